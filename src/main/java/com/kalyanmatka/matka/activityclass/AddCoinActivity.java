/*
 * Builds the add-coin screen and wires its buttons by array position. The preset index becomes the
 * AmountClickListener mode, and the gateway index becomes the PaymentRequestTask mode. Each
 * request runs on a new thread and is given this activity, through which ekqrKey, paymentApp and
 * progressBar can be reached. The outcome of the payment page comes back through onActivityResult.
 */
package com.kalyanmatka.matka.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kalyanmatka.matka.R;

import app.background.AmountClickListener;
import app.background.GatewayCheckedListener;
import app.background.PaymentRequestTask;
import upi.PaymentApp;

/**
 * Adds coins: an amount, typed or preset, paid through one of four gateways on their payment page.
 */
public class AddCoinActivity extends AppCompatActivity {
    /** Preset buttons, in AmountClickListener's mode order. */
    static final int[] PRESETS = {R.id.preset0, R.id.preset1, R.id.preset2, R.id.preset3, R.id.preset4, R.id.preset5};
    /** Pay buttons, in PaymentRequestTask's mode order: Pay0, create_payment then EKQR, PayIndia, IMB. */
    static final int[] GATEWAYS = {R.id.pay0Button, R.id.upiButton, R.id.payIndiaButton, R.id.imbButton};
    public String ekqrKey;
    public ProgressBar progressBar;
    public PaymentApp paymentApp = PaymentApp.ALL;
    private EditText amountInput;
    private TextView paymentStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coin);
        ekqrKey = getString(R.string.ekqr_key);
        progressBar = findViewById(R.id.progressBar);
        amountInput = findViewById(R.id.amountInput);
        paymentStatusText = findViewById(R.id.paymentStatusText);
        // The loop index is the mode, so preset3 gets mode 3.
        for (int i = 0; i < PRESETS.length; i++) {
            findViewById(PRESETS[i]).setOnClickListener(new AmountClickListener(this, i));
        }
        ((RadioGroup) findViewById(R.id.upiGroup)).setOnCheckedChangeListener(new GatewayCheckedListener(this, 0));
        for (int i = 0; i < GATEWAYS.length; i++) {
            // A fresh local for each pass lets every lambda keep its own index. For example,
            // imbButton calls pay(3).
            int mode = i;
            findViewById(GATEWAYS[i]).setOnClickListener(v -> pay(mode));
        }
    }

    private void pay(int mode) {
        // Shown before the request starts. Nothing in this class hides it again.
        progressBar.setVisibility(View.VISIBLE);
        // The amount is read as text on the UI thread, so the task gets a String, possibly empty,
        // rather than the view.
        new Thread(new PaymentRequestTask(this, amountInput.getText().toString(), mode)).start();
    }

    public void setAmount(String amount) {
        amountInput.setText(amount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes go only to super. Any result code other than RESULT_OK,
        // including a cancel, reports the payment as not completed.
        if (requestCode == 888) {
            paymentStatusText.setText(resultCode == RESULT_OK ? "Payment completed" : "Payment not completed");
        }
    }
}
