/*
 * Fills in the top-up amount on AddCoinActivity when a preset amount button is clicked. Each
 * listener instance is created with a fixed mode, and onClick turns that mode into one amount
 * string, which it passes to setAmount.
 */
package app.background;

import android.view.View;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;

public final class AmountClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 4 select 200, 500, 1000, 3000 and 5000. Any other value, including a negative
     * one, falls to the default of 10000.
     */
    public final int mode;
    public final AddCoinActivity activity;

    public AmountClickListener(AddCoinActivity addCoinActivity, int i) {
        this.mode = i;
        this.activity = addCoinActivity;
    }

    @Override
    public final void onClick(View view) {
        AddCoinActivity addCoinActivity = this.activity;
        switch (mode) {
            case 0: {
                addCoinActivity.setAmount("200");
                return;
            }
            case 1: {
                addCoinActivity.setAmount("500");
                return;
            }
            case 2: {
                addCoinActivity.setAmount("1000");
                return;
            }
            case 3: {
                addCoinActivity.setAmount("3000");
                return;
            }
            case 4: {
                addCoinActivity.setAmount("5000");
                return;
            }
            default: {
                addCoinActivity.setAmount("10000");
                return;
            }
        }
    }
}
