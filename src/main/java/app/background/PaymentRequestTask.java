/*
 * Each run makes one POST whose body is the amount as a form field, with the signed-in token from
 * the "appName" preferences in a "token" header. It reads the reply as a single JSON object and
 * posts a result, failure or error task to the UI thread. The modes differ in endpoint, in which
 * "data" fields they read, and in the modes of the follow-up tasks. A "status" of "success" in any
 * letter case counts as success.
 */
package app.background;

import android.content.Context;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Sends one payment-creation request off the UI thread and posts the outcome back with
 * runOnUiThread. mode picks the endpoint and the modes of the result, failure and error tasks: 0
 * uses 0/0/0, 1 uses 3/2/3, 2 uses 1/1/1, and any other value uses 2/2/2.
 */
public final class PaymentRequestTask implements Runnable {
    /**
     * Selects the endpoint path: 0 create_pay0_payment, 1 create_payment, 2 createPayIndiaOrder,
     * and any other value create_imb_payment.
     */
    public final int mode;
    public final AddCoinActivity activity;
    /**
     * The amount text as entered. In mode 1 it later goes through Integer.parseInt in
     * PaymentResultTask, so there it must be whole-number digits such as "500".
     */
    public final String amount;

    public PaymentRequestTask(AddCoinActivity addCoinActivity, String str, int i) {
        this.mode = i;
        this.activity = addCoinActivity;
        this.amount = str;
    }

    @Override
    public final void run() {
        AddCoinActivity activity = this.activity;
        switch (mode) {
            case 0: {
                try {
                    // URLEncoder turns spaces into '+' and reserved characters into %XX, so "500"
                    // is sent as amount=500 and odd input still forms one field.
                    String params = "amount=" + URLEncoder.encode(amount, "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL("https://payments.example/api/ApiController/create_pay0_payment").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // The token is read on every request, so the header always carries the latest
                    // stored sign-in.
                    connection.setRequestProperty("token", activity.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("SignInToken", null));
                    OutputStream outputStream = connection.getOutputStream();
                    // The body is written in UTF-8, matching the charset given to URLEncoder.
                    outputStream.write(params.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();
                    // getInputStream sends the request and waits for the reply. On an HTTP error
                    // status it throws, which goes to the error task, not the failure task.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    // readLine strips line breaks; the lines are joined back into one string for
                    // JSONObject.
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    reader.close();
                    JSONObject response = new JSONObject(sb.toString());
                    // Calling equalsIgnoreCase on the literal needs no null check. optString gives
                    // "" when "status" is missing, so that case counts as a failure.
                    if ("success".equalsIgnoreCase(response.optString("status"))) {
                        // data, payment_url and order_id are required. If any is missing, a getter
                        // throws and error mode 0 reports it.
                        JSONObject data = response.getJSONObject("data");
                        String paymentUrl = data.getString("payment_url");
                        String orderId = data.getString("order_id");
                        activity.runOnUiThread(new PaymentResultTask(activity, paymentUrl, orderId, 0));
                    } else {
                        activity.runOnUiThread(new PaymentFailureTask(activity, response, 0));
                    }
                } catch (Exception e) {
                    activity.runOnUiThread(new PaymentErrorTask(activity, e, 0));
                }
                return;
            }
            case 1: {
                try {
                    // Builds the same body and headers as mode 0; only the endpoint and the reply
                    // handling differ.
                    String params = "amount=" + URLEncoder.encode(amount, "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL("https://payments.example/api/ApiController/create_payment").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty("token", activity.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("SignInToken", null));
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(params.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();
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
                    if ("success".equalsIgnoreCase(response.optString("status"))) {
                        // This mode reads only "txn_id" from the reply; it gets no payment URL.
                        String txnId = response.getJSONObject("data").getString("txn_id");
                        // The amount is passed in PaymentResultTask's paymentUrl slot and the txn
                        // id in orderId. Result mode 3 then parses the amount and starts
                        // EkqrOrderTask. For example, amount "500" with txn_id "T1" leads to
                        // EkqrOrderTask(activity, "T1", 500).
                        activity.runOnUiThread(new PaymentResultTask(activity, amount, txnId, 3));
                    } else {
                        // Failure mode 2 falls back to "Txn failed" when there is no message.
                        activity.runOnUiThread(new PaymentFailureTask(activity, response, 2));
                    }
                } catch (Exception e) {
                    activity.runOnUiThread(new PaymentErrorTask(activity, e, 3));
                }
                return;
            }
            case 2: {
                try {
                    String params = "amount=" + URLEncoder.encode(amount, "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL("https://payments.example/api/ApiController/createPayIndiaOrder").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty("token", activity.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("SignInToken", null));
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(params.getBytes("UTF-8"));
                    outputStream.flush();
                    outputStream.close();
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
                    if ("success".equalsIgnoreCase(response.optString("status"))) {
                        JSONObject data = response.getJSONObject("data");
                        String paymentUrl = data.getString("payment_url");
                        String orderId = data.getString("order_id");
                        // Result mode 1 opens the web view with the extra gateway "payupi".
                        activity.runOnUiThread(new PaymentResultTask(activity, paymentUrl, orderId, 1));
                    } else {
                        activity.runOnUiThread(new PaymentFailureTask(activity, response, 1));
                    }
                } catch (Exception e) {
                    // Only this mode prints the stack trace before the error toast.
                    e.printStackTrace();
                    activity.runOnUiThread(new PaymentErrorTask(activity, e, 1));
                }
                return;
            }
            default: {
                try {
                    String params = "amount=" + URLEncoder.encode(amount, "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL("https://payments.example/api/ApiController/create_imb_payment").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("token", activity.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("SignInToken", null));
                    OutputStream outputStream = connection.getOutputStream();
                    // getBytes() without a charset uses the platform default, which is UTF-8 on
                    // Android.
                    outputStream.write(params.getBytes());
                    outputStream.flush();
                    outputStream.close();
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
                    if ("success".equalsIgnoreCase(response.optString("status"))) {
                        JSONObject data = response.getJSONObject("data");
                        String paymentUrl = data.getString("payment_url");
                        String orderId = data.getString("order_id");
                        // Result mode 2 opens the web view with the extra gateway "imb".
                        activity.runOnUiThread(new PaymentResultTask(activity, paymentUrl, orderId, 2));
                        return;
                    }
                    // This is reached only when the status is not "success"; exceptions go to the
                    // catch instead.
                    activity.runOnUiThread(new PaymentFailureTask(activity, response, 2));
                    return;
                } catch (Exception e) {
                    activity.runOnUiThread(new PaymentErrorTask(activity, e, 2));
                    return;
                }
            }
        }
    }
}
