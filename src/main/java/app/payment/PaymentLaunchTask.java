/*
 * Builds a PaymentResultTask with mode 0 from an order's payment address and id, and runs it at
 * once on the calling thread. The amount passed in is dropped, and mode is stored but run never
 * reads it.
 */
package app.payment;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;

import app.background.PaymentResultTask;

/**
 * Runs on the UI thread once the EKQR order exists: mode 1 opens its payment page for the
 * transaction, and the result comes back under request code 888.
 */
public final class PaymentLaunchTask implements Runnable {
    public final int mode;
    public final AddCoinActivity activity;
    public final String paymentUrl;
    public final String orderId;

    /**
     * The arguments do not follow field order: str is the payment address, str2 is the order id
     * and i is the mode.
     */
    public PaymentLaunchTask(AddCoinActivity addCoinActivity, String str, int amount, String str2, int i) {
        this.mode = i;
        this.activity = addCoinActivity;
        this.paymentUrl = str;
        this.orderId = str2;
    }

    @Override
    public final void run() {
        // The EKQR page opens as PaymentResultTask's mode 0 opens a Pay0 page.
        new PaymentResultTask(activity, paymentUrl, orderId, 0).run();
    }
}
