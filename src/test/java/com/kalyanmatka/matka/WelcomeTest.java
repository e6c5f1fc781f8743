/*
 * Checks what the welcome screen does with each app-details reply. Success stores the details and
 * opens the dashboard, code 505 clears the session and opens registration, and any other failure
 * only shows its message. An HTTP error and a missing connection show their own strings. Each case
 * serves new data and launches a new welcome screen, so the latest toast belongs to that launch.
 */
package com.kalyanmatka.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.kalyanmatka.matka.activityclass.DashboardActivity;
import com.kalyanmatka.matka.activityclass.RegistrationActivity;
import com.kalyanmatka.matka.activityclass.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.AppPreferences;

/**
 * The app's start asks the backend stand-in for the app details.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Builds the app_details reply for serveJson; the values are put in unescaped, so they must
     * not contain quotes.
     */
    private static String appDetails(String status, String code, String message) {
        return "{\"app_details\": {\"status\": \"" + status + "\", \"code\": \"" + code + "\", \"message\": \"" + message + "\"}}";
    }

    @Test
    public void successStoresTheDetailsAndOpensTheDashboard() throws Exception {
        StandIn.serveSample();
        WelcomeActivity activity = StandIn.launch();
        // On success the dashboard must be the next screen started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences preferences = AppPreferences.get(activity);
        // Each stored key is checked against its value in the sample data.
        assertEquals("Welcome to Kalyan Matka: results every day", preferences.getString("marTxt", null));
        assertEquals("+919876543210", preferences.getString("phoneNumber1", null));
        assertEquals("https://t.me/kalyan_results", preferences.getString("phoneNumber2", null));
        assertEquals("+919123456780", preferences.getString("whtappNumber", null));
        assertEquals("help@payments.example", preferences.getString("reachusEmail", null));
        assertEquals("https://payments.example/banners/3.png", preferences.getString("posterImages3", null));
    }

    @Test
    public void otherRepliesAndErrorsAreToldToTheUser() throws Exception {
        // Code 505: the session is cleared and the user goes to registration.
        StandIn.serveJson(appDetails("failure", "505", "Session expired"));
        // A token stored before the launch shows that the 505 case removes it.
        AppPreferences.putString(RuntimeEnvironment.getApplication(), "SignInToken", "token-1");
        WelcomeActivity expired = StandIn.launch();
        assertNull(AppPreferences.get(expired).getString("SignInToken", null));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast());

        // Another status: the message is shown and the user stays.
        StandIn.serveJson(appDetails("failure", "200", "Under maintenance"));
        WelcomeActivity other = StandIn.launch();
        // Null means that this screen started nothing.
        assertNull(shadowOf(other).getNextStartedActivity());
        assertEquals("Under maintenance", ShadowToast.getTextOfLatestToast());

        // An HTTP error: the backend lacks the call.
        StandIn.serveJson("{}");
        StandIn.launch();
        // other only supplies the resources; the toast itself comes from the third launch.
        assertEquals(other.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());

        // No connection.
        StandIn.stop();
        // With the server stopped the request can't connect, so the no-connection string is shown.
        StandIn.launch();
        assertEquals(other.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }
}
