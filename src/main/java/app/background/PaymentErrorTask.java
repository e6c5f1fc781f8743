/*
 * Runs on the UI thread after the payment tasks post it with runOnUiThread, carrying the caught
 * exception and a mode that names the failing request. PaymentRequestTask uses modes 0 to 3 and
 * EkqrOrderTask uses 4, which lands in the default branch.
 */
package app.background;

import android.view.View;
import android.widget.Toast;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;

/**
 * Reports a payment request exception on the UI thread and hides the progress bar. Mode 2 shows
 * the bare message. Other modes add a gateway prefix, where a null message shows as "null".
 */
public final class PaymentErrorTask implements Runnable {
    /**
     * The prefixes are "Pay0 Backend Error" for 0, "PayIndia Error" for 1 and "Backend Error" for
     * 3. Any value outside 0 to 3 uses "EKQR Error".
     */
    public final int mode;
    public final AddCoinActivity activity;
    public final Exception error;

    public PaymentErrorTask(AddCoinActivity addCoinActivity, Exception exc, int i) {
        this.mode = i;
        this.activity = addCoinActivity;
        this.error = exc;
    }

    @Override
    public final void run() {
        Exception exc = this.error;
        AddCoinActivity addCoinActivity = this.activity;
        switch (mode) {
            case 0:
                // Each branch first hides the progress bar, ending the busy state shown while the
                // request ran.
                addCoinActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(addCoinActivity, "Pay0 Backend Error: " + exc.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 1:
                addCoinActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(addCoinActivity, "PayIndia Error : " + exc.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 2:
                addCoinActivity.progressBar.setVisibility(View.GONE);
                // Mode 2 comes from PaymentRequestTask's default mode.
                Toast.makeText(addCoinActivity, exc.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 3:
                addCoinActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(addCoinActivity, "Backend Error: " + exc.getMessage(), Toast.LENGTH_LONG).show();
                return;
            default:
                addCoinActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(addCoinActivity, "EKQR Error: " + exc.getMessage(), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
