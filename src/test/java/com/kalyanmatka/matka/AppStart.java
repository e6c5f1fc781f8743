/*
 * Walks the app from its welcome screen with the sample data. It prints the text of every screen
 * and then opens whatever that screen started, and stops at a screen that starts nothing. Each
 * screen gets about two seconds of looper time, with real sleeps between steps, so network replies
 * and delays land before it is printed.
 */
package com.kalyanmatka.matka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kalyanmatka.matka.activityclass.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's example, not a test: runs the app from its start against the stand-in with the
 * sample data, doing the host's part: it starts each screen the app asks for and prints it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AppStart {
    @Test
    public void run() throws Exception {
        StandIn.serveSample();
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        while (screen != null) {
            // 100 rounds of 20 ms looper time give two seconds of virtual time; the 20 ms sleeps
            // give the server thread real time to answer.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            // peek checks without taking the intent, so next can still take it; a screen that
            // started nothing ends the loop.
            screen = shadowOf(screen).peekNextStartedActivity() == null ? null : StandIn.next(screen);
        }
        StandIn.stop();
    }

    /**
     * Visits the view tree depth first and prints only TextViews that have text; EditTexts and
     * Buttons are TextViews, so they print too.
     */
    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
