/*
 * Shows the loading view, then after SPLASH_MILLIS posts a WelcomeTask with mode 0 to the main
 * looper. continueLaunch asks the backend for the app details and hands the reply to
 * AppDetailsCallback.
 */
package com.kalyanmatka.matka.activityclass;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kalyanmatka.matka.R;
import com.kalyanmatka.matka.apiclass.ApiService;

import app.background.AppDetailsCallback;
import app.background.WelcomeHost;
import app.background.WelcomeTask;
import util.AppPreferences;

/**
 * The launcher: a splash, then the app details decide where the user goes.
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * The delay in milliseconds before WelcomeTask runs.
     */
    public static final long SPLASH_MILLIS = 1500;
    public View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new WelcomeTask(new WelcomeHost(this), 0), SPLASH_MILLIS);
    }

    public static void continueLaunch(WelcomeActivity activity) {
        String token = AppPreferences.get(activity).getString("SignInToken", null);
        // The activity is passed twice. The token may be null when none is stored.
        ApiService.create().getAppDetails(token).enqueue(new AppDetailsCallback(activity, activity));
    }
}
