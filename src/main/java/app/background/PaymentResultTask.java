/*
 * Acts on a successful payment-creation reply on the UI thread. Modes 0 to 2 open Pay0WebView for
 * a result under request code 888, passing the payment URL and order id; mode 1 also adds gateway
 * "payupi" and mode 2 adds gateway "imb". Any other mode treats the two strings as an amount and a
 * transaction id and starts EkqrOrderTask on a new thread.
 */
package app.background;

import android.content.Intent;
import android.view.View;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;
import com.kalyanmatka.matka.activityclass.Pay0WebView;

public final class PaymentResultTask implements Runnable {
    public final int mode;
    public final AddCoinActivity activity;
    public final String paymentUrl;
    public final String orderId;

    public PaymentResultTask(AddCoinActivity addCoinActivity, String str, String str2, int i) {
        this.mode = i;
        this.activity = addCoinActivity;
        this.paymentUrl = str;
        this.orderId = str2;
    }

    @Override
    public final void run() {
        String orderId = this.orderId;
        String paymentUrl = this.paymentUrl;
        AddCoinActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.progressBar.setVisibility(View.GONE);
                Intent intent = new Intent(activity, Pay0WebView.class);
                intent.putExtra("payment_url", paymentUrl);
                intent.putExtra("order_id", orderId);
                // The activity's onActivityResult must match request code 888 to read the outcome;
                // all three web view modes share this code.
                activity.startActivityForResult(intent, 888);
                return;
            }
            case 1: {
                activity.progressBar.setVisibility(View.GONE);
                Intent intent = new Intent(activity, Pay0WebView.class);
                intent.putExtra("payment_url", paymentUrl);
                intent.putExtra("order_id", orderId);
                intent.putExtra("gateway", "payupi");
                activity.startActivityForResult(intent, 888);
                return;
            }
            case 2: {
                // This branch leaves the progress bar as it is while the web view opens.
                Intent intent = new Intent(activity, Pay0WebView.class);
                intent.putExtra("payment_url", paymentUrl);
                intent.putExtra("gateway", "imb");
                intent.putExtra("order_id", orderId);
                activity.startActivityForResult(intent, 888);
                return;
            }
            default: {
                // In this mode paymentUrl carries the amount and orderId the transaction id
                activity.progressBar.setVisibility(View.GONE);
                // The amount must be whole-number text, so "500" gives 500; other text makes
                // parseInt throw NumberFormatException.
                int amount = Integer.parseInt(paymentUrl);
                // Hiding and then showing the bar leaves it visible while the second order request
                // runs.
                activity.progressBar.setVisibility(View.VISIBLE);
                // A new Thread is needed because EkqrOrderTask does blocking network I/O.
                new Thread(new EkqrOrderTask(activity, orderId, amount)).start();
                return;
            }
        }
    }
}
