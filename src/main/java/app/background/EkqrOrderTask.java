/*
 * Creates a payment order on a worker thread. run builds a JSON request from the activity's key,
 * the given order id and amount, and the stored user name and phone, then POSTs it and reads the
 * whole reply. A true "status" hands the returned payment URL to PaymentLaunchTask on the UI
 * thread. Otherwise PaymentFailureTask mode 3 or PaymentErrorTask mode 4 reports the problem
 * there. PaymentResultTask starts this task in its default mode, passing the transaction id as
 * orderId.
 */
package app.background;

import android.content.Context;

import app.payment.PaymentLaunchTask;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class EkqrOrderTask implements Runnable {
    public final AddCoinActivity activity;
    public final String orderId;
    /**
     * The amount is in whole units and is sent as text, so 500 becomes "500".
     */
    public final int amount;

    public EkqrOrderTask(AddCoinActivity addCoinActivity, String str, int i) {
        this.activity = addCoinActivity;
        this.orderId = str;
        this.amount = i;
    }

    @Override
    public final void run() {
        String orderId = this.orderId;
        int amount = this.amount;
        AddCoinActivity activity = this.activity;
        try {
            JSONObject request = new JSONObject();
            request.put("key", activity.ekqrKey);
            request.put("client_txn_id", orderId);
            request.put("amount", String.valueOf(amount));
            request.put("p_info", "Wallet Topup");
            // Name and phone are read from the "appName" preferences. A missing key gives null,
            // and org.json's put with a null value leaves that key out of the request.
            request.put("customer_name", activity.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("userName", null));
            request.put("customer_email", "user@gmail.com");
            request.put("customer_mobile", activity.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("phoneNumber", null));
            request.put("redirect_url", "https://payments.example/payment-success.php");
            request.put("udf1", "wallet");
            request.put("udf2", "android");
            request.put("udf3", "v1");
            // Opening the connection and the reads that follow are blocking network I/O, which is
            // why this runs on its own Thread and not on the main thread.
            HttpURLConnection connection = (HttpURLConnection) new URL("https://api.ekqr.in/api/create_order").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(request.toString().getBytes());
            outputStream.flush();
            outputStream.close();
            // readLine drops line breaks, so the reply is rejoined into one string before JSON
            // parsing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            reader.close();
            JSONObject response = new JSONObject(sb.toString());
            // optBoolean gives false when "status" is missing or not boolean-like, so such replies
            // go to the failure task.
            if (response.optBoolean("status")) {
                // If "data" or "payment_url" is missing, getJSONObject or getString throws, and
                // the catch reports it through error mode 4.
                String paymentUrl = response.getJSONObject("data").getString("payment_url");
                activity.runOnUiThread(new PaymentLaunchTask(activity, paymentUrl, amount, orderId, 1));
            } else {
                activity.runOnUiThread(new PaymentFailureTask(activity, response, 3));
            }
        } catch (Exception e) {
            activity.runOnUiThread(new PaymentErrorTask(activity, e, 4));
        }
    }
}
