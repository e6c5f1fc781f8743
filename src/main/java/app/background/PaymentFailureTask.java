/*
 * Reports, on the UI thread, a payment reply whose status was not a success. It hides the progress
 * bar and toasts the server's message, with a fallback text for each mode when the key is absent.
 * Modes 0, 1 and 2 read "message". Any other mode reads "msg"; EkqrOrderTask uses this with mode
 * 3.
 */
package app.background;

import android.view.View;
import android.widget.Toast;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;

import org.json.JSONObject;

public final class PaymentFailureTask implements Runnable {
    public final int mode;
    public final AddCoinActivity activity;
    public final JSONObject response;

    public PaymentFailureTask(AddCoinActivity addCoinActivity, JSONObject jsonObject, int i) {
        this.mode = i;
        this.activity = addCoinActivity;
        this.response = jsonObject;
    }

    @Override
    public final void run() {
        JSONObject response = this.response;
        AddCoinActivity addCoinActivity = this.activity;
        switch (mode) {
            case 0:
                addCoinActivity.progressBar.setVisibility(View.GONE);
                // optString returns the fallback only when the key is missing. For example,
                // {"status":"failed"} shows "Pay0 failed".
                Toast.makeText(addCoinActivity, response.optString("message", "Pay0 failed"), Toast.LENGTH_LONG).show();
                return;
            case 1:
                addCoinActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(addCoinActivity, response.optString("message", "PayIndia order failed"), Toast.LENGTH_LONG).show();
                return;
            case 2:
                addCoinActivity.progressBar.setVisibility(View.GONE);
                // PaymentRequestTask modes 1 and default both use mode 2, so both show "Txn
                // failed" when no message comes back.
                Toast.makeText(addCoinActivity, response.optString("message", "Txn failed"), Toast.LENGTH_LONG).show();
                return;
            default:
                addCoinActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(addCoinActivity, response.optString("msg", "Order failed"), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
