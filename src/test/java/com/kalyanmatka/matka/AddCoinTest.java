/*
 * Drives the add-coin screen from the dashboard through each payment button, checking the page
 * intent it opens, the preset amounts and the UPI app choice, how refused orders and network
 * failures reach the user, and that the payment page's success result comes back. openAddCoin
 * empties the queue of started screens first, so that pay can take the next started-for-result
 * intent as the one its own click produced. tearDown stops the server after each test, and one
 * test also stops it midway to make the requests fail.
 */
package com.kalyanmatka.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.kalyanmatka.matka.activityclass.AddCoinActivity;
import com.kalyanmatka.matka.activityclass.Pay0WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import upi.PaymentApp;

/**
 * Adding coins through each gateway of the stand-in, and the payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCoinTest {
    /**
     * Runs after each test, even a failed one, so that no server outlives its test.
     */
    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static AddCoinActivity openAddCoin() throws Exception {
        Activity dashboard = StandIn.openDashboard();
        dashboard.findViewById(R.id.addCoinButton).performClick();
        // next takes the intent the dashboard started and sets the screen up fully, so its buttons
        // can be clicked at once.
        AddCoinActivity addCoin = StandIn.next(dashboard);
        // Drops the screens started so far, which the queue of results also holds.
        while (shadowOf(addCoin).getNextStartedActivityForResult() != null) {
            continue;
        }
        return addCoin;
    }

    /** Pays the amount through a gateway's button and returns the payment page it opens. */
    private static IntentForResult pay(AddCoinActivity addCoin, int preset, int gateway) throws InterruptedException {
        // The preset click fills the amount field; the gateway click then sends the order for that
        // amount.
        addCoin.findViewById(preset).performClick();
        addCoin.findViewById(gateway).performClick();
        // The progress bar must show right after the click, before any reply, because the looper
        // has not yet run.
        assertEquals(View.VISIBLE, addCoin.progressBar.getVisibility());
        // peek leaves the entry in the queue, so the get below returns that same entry; await
        // fails after about ten seconds if no page starts.
        StandIn.await(() -> shadowOf(addCoin).peekNextStartedActivityForResult() != null);
        IntentForResult page = shadowOf(addCoin).getNextStartedActivityForResult();
        // Every gateway must start the page with request code 888 and as Pay0WebView, whichever
        // button was pressed.
        assertEquals(888, page.requestCode);
        assertEquals(Pay0WebView.class.getName(), page.intent.getComponent().getClassName());
        return page;
    }

    @Test
    public void eachGatewayOpensItsPaymentPage() throws Exception {
        AddCoinActivity addCoin = openAddCoin();
        // Pay0 takes its URL from the backend, its order id ends in the amount, and it adds no
        // gateway extra; the progress bar is hidden again once the page is opened.
        Intent pay0 = pay(addCoin, R.id.preset1, R.id.pay0Button).intent;
        assertEquals("500", ((EditText) addCoin.findViewById(R.id.amountInput)).getText().toString());
        assertTrue(pay0.getStringExtra("payment_url").startsWith("https://payments.example/pay/create_pay0_payment/ORD"));
        assertTrue(pay0.getStringExtra("order_id").endsWith("-500"));
        assertNull(pay0.getStringExtra("gateway"));
        assertEquals(View.GONE, addCoin.progressBar.getVisibility());

        // The UPI button builds the page URL from the order id itself, TXN then digits then the
        // amount, so preset0 gives an id ending in -200.
        Intent ekqr = pay(addCoin, R.id.preset0, R.id.upiButton).intent;
        assertTrue(ekqr.getStringExtra("order_id").matches("TXN[0-9]+-200"));
        assertEquals("https://api.ekqr.in/pay/" + ekqr.getStringExtra("order_id"), ekqr.getStringExtra("payment_url"));

        // The other two gateways tag the intent with a gateway extra; preset5 puts 10000 into the
        // order id suffix.
        Intent payIndia = pay(addCoin, R.id.preset2, R.id.payIndiaButton).intent;
        assertEquals("payupi", payIndia.getStringExtra("gateway"));
        assertTrue(payIndia.getStringExtra("payment_url").contains("/createPayIndiaOrder/"));

        Intent imb = pay(addCoin, R.id.preset5, R.id.imbButton).intent;
        assertEquals("imb", imb.getStringExtra("gateway"));
        assertTrue(imb.getStringExtra("order_id").endsWith("-10000"));
    }

    @Test
    public void presetsAndTheUpiAppChoice() throws Exception {
        AddCoinActivity addCoin = openAddCoin();
        // The presets are in a fixed order: preset i must write amounts[i] into the field, so
        // preset3 writes 3000.
        String[] amounts = {"200", "500", "1000", "3000", "5000", "10000"};
        int[] presets = {R.id.preset0, R.id.preset1, R.id.preset2, R.id.preset3, R.id.preset4, R.id.preset5};
        for (int i = 0; i < presets.length; i++) {
            addCoin.findViewById(presets[i]).performClick();
            assertEquals(amounts[i], ((EditText) addCoin.findViewById(R.id.amountInput)).getText().toString());
        }
        // Checking a radio button updates paymentApp through the group's listener; anyUpiRadio
        // maps to ALL.
        RadioGroup apps = addCoin.findViewById(R.id.upiGroup);
        apps.check(R.id.gpayRadio);
        assertEquals(PaymentApp.GOOGLE_PAY, addCoin.paymentApp);
        apps.check(R.id.paytmRadio);
        assertEquals(PaymentApp.PAYTM, addCoin.paymentApp);
        apps.check(R.id.phonepeRadio);
        assertEquals(PaymentApp.PHONE_PE, addCoin.paymentApp);
        apps.check(R.id.anyUpiRadio);
        assertEquals(PaymentApp.ALL, addCoin.paymentApp);
    }

    @Test
    public void refusedOrdersAndErrorsAreToldToTheUser() throws Exception {
        AddCoinActivity addCoin = openAddCoin();
        // With an amount of 0 the order must be refused for both gateways, with the toast shown
        // and the progress bar hidden again.
        addCoin.setAmount("0");
        for (int gateway : new int[] {R.id.payIndiaButton, R.id.imbButton}) {
            // Resetting first makes the await wait for this click's toast and not for the one left
            // by the previous gateway.
            ShadowToast.reset();
            addCoin.findViewById(gateway).performClick();
            StandIn.await(() -> "Enter a valid amount".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, addCoin.progressBar.getVisibility());
        }

        // With the server stopped the requests can't connect; Pay0 reports that under its own
        // prefix.
        StandIn.stop();
        addCoin.findViewById(R.id.pay0Button).performClick();
        // String.valueOf turns a still-missing toast into the text null, so the check is false
        // rather than throwing while it waits.
        StandIn.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Pay0 Backend Error: "));
        assertEquals(View.GONE, addCoin.progressBar.getVisibility());
        ShadowToast.reset();
        addCoin.findViewById(R.id.imbButton).performClick();
        // The imb failure is awaited only through the progress bar; after that, exactly one toast
        // must have been shown since the reset.
        StandIn.await(() -> addCoin.progressBar.getVisibility() == View.GONE);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void thePaymentPageReturnsItsResultToAddCoins() throws Exception {
        AddCoinActivity addCoin = openAddCoin();
        Intent intent = pay(addCoin, R.id.preset1, R.id.pay0Button).intent;
        // The page is built from the very intent that the add-coin screen started, as Android
        // would build it.
        Pay0WebView page = Robolectric.buildActivity(Pay0WebView.class, intent).setup().get();
        // The WebView is set as the whole content view, so it is child 0 of the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(intent.getStringExtra("payment_url"), shadowOf(webView).getLastLoadedUrl());

        // Firing onPageStarted with SUCCESS_URL is enough: the page must finish with RESULT_OK
        // without ever loading that URL.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, Pay0WebView.SUCCESS_URL, null);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // receiveResult hands the page's result back to the add-coin screen under the original
        // intent, and the screen must then show the completed status.
        shadowOf(addCoin).receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("Payment completed", ((TextView) addCoin.findViewById(R.id.paymentStatusText)).getText().toString());
    }
}
