/*
 * Helper shared by all the tests: it keeps at most one StandInServer in a static field, starts the
 * app the way Android would and steps the main looper until a condition holds. The usual order is
 * to serve data, launch or openDashboard, then call next for each started screen and await for
 * replies. stop must run after every test so that no server outlives it.
 */
package com.kalyanmatka.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.kalyanmatka.matka.activityclass.DashboardActivity;
import com.kalyanmatka.matka.activityclass.WelcomeActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * Runs the backend stand-in for the tests, and waits for the network and the main looper.
 */
public final class StandIn {
    /**
     * Holds at most one server: serve stops the old one first, and stop nulls the field so that a
     * second stop does nothing.
     */
    private static StandInServer server;

    private StandIn() { }

    public static void serveSample() throws Exception {
        serve(Paths.get("stubs/sample-data.json"));
    }

    /** Serves data given as JSON text, keyed by endpoint name. */
    public static void serveJson(String json) throws Exception {
        // Written to a temp file because the server is started from a path; the JSON keys name the
        // endpoints it answers.
        Path data = Files.createTempFile("standin", ".json");
        Files.writeString(data, json);
        serve(data);
    }

    private static void serve(Path data) throws Exception {
        stop();
        server = StandInServer.start(data);
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Starts the app, lets the splash pass and waits until the loading view hides. */
    public static WelcomeActivity launch() throws InterruptedException {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The loading view shows as soon as the activity is set up, before the splash delay has
        // passed.
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        // Moves the looper past the splash delay in one step so the start request goes out; await
        // then waits for its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.SPLASH_MILLIS));
        await(() -> activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    /** Starts the app with the sample data and follows it to the dashboard. */
    public static DashboardActivity openDashboard() throws Exception {
        serveSample();
        return next(launch());
    }

    /** Starts the activity that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        // Takes the next started intent; if the activity started nothing this is null and the next
        // line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so the caller's T must match it, or the
        // assignment at the call site throws ClassCastException.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, frames included, until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms looper time and a 20 ms sleep make about ten seconds; the sleeps
        // give the server and network threads real time to answer.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked only after each idle step, so even a condition that already holds costs one
            // 20 ms step.
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
