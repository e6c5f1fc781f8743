/*
 * Handles the asynchronous Retrofit reply for app details on WelcomeActivity. If the code is 505,
 * it clears the session and sends the user to registration. If the status matches, it caches the
 * marquee text, contact details and banner image values in AppPreferences and opens the dashboard.
 * Any other outcome shows a toast. Every path hides the loading view, in onFailure and at the end
 * of onResponse.
 */
package app.background;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.kalyanmatka.matka.activityclass.DashboardActivity;
import com.kalyanmatka.matka.activityclass.RegistrationActivity;
import com.kalyanmatka.matka.activityclass.WelcomeActivity;
import com.kalyanmatka.matka.responseclass.DataApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppPreferences;

public final class AppDetailsCallback implements Callback {
    /**
     * Both fields hold a WelcomeActivity. welcome drives views, strings and navigation, while
     * context is passed to toasts, preferences and intents.
     */
    public final WelcomeActivity welcome;
    public final WelcomeActivity context;

    public AppDetailsCallback(WelcomeActivity welcomeActivity, WelcomeActivity context) {
        this.welcome = welcomeActivity;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        WelcomeActivity welcome = this.welcome;
        welcome.loadingView.setVisibility(View.GONE);
        // The throwable is only printed; the user sees a generic string resource instead of its
        // message.
        System.out.println("getAppDetails error " + th);
        String string = welcome.getString(2131820803);
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // raw().isSuccessful() checks for a 2xx HTTP status. For any other status the body is
        // never read and a fixed string resource is shown.
        boolean isSuccessful = response.raw().isSuccessful();
        WelcomeActivity welcome = this.welcome;
        WelcomeActivity context = this.context;
        if (isSuccessful) {
            DataApp dataApp = (DataApp) response.body();
            // Code "505", in any letter case, sends the user to registration, and the status check
            // below is skipped.
            if (dataApp.getCode().equalsIgnoreCase("505")) {
                AppPreferences.clearSession(context);
                Toast.makeText(context, dataApp.getMessage(), Toast.LENGTH_SHORT).show();
                welcome.startActivity(new Intent(context, RegistrationActivity.class));
                welcome.finish();
            } else if (dataApp.getStatus().equalsIgnoreCase(welcome.getString(2131820879))) {
                AppPreferences.putString(context, "marTxt", dataApp.getData().getBanner_marquee());
                // The mobile and WhatsApp numbers are stored with "+91" in front of the digits the
                // server sent. The Telegram link is stored under phoneNumber2 unchanged.
                AppPreferences.putString(context, "phoneNumber1", "+91" + dataApp.getData().getContact_details().getMobile_no_1());
                AppPreferences.putString(context, "phoneNumber2", dataApp.getData().getContact_details().getTelegram_channel_link());
                AppPreferences.putString(context, "whtappNumber", "+91" + dataApp.getData().getContact_details().getWhatsapp_no());
                AppPreferences.putString(context, "reachusEmail", dataApp.getData().getContact_details().getEmail_1());
                AppPreferences.putString(context, "posterImages1", dataApp.getData().getBanner_image().getBanner_img_1());
                AppPreferences.putString(context, "posterImages2", dataApp.getData().getBanner_image().getBanner_img_2());
                AppPreferences.putString(context, "posterImages3", dataApp.getData().getBanner_image().getBanner_img_3());
                // Calling finish() after starting the next screen removes the welcome screen from
                // the back stack.
                welcome.startActivity(new Intent(context, DashboardActivity.class));
                welcome.finish();
            } else {
                Toast.makeText(context, dataApp.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, welcome.getString(2131820863), Toast.LENGTH_SHORT).show();
        }
        // This runs after every branch of onResponse, including after finish(), so the loading
        // view is hidden whatever the reply was.
        welcome.loadingView.setVisibility(View.GONE);
    }
}
