package com.kalyanmatka.matka;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the backend stand-in for the tests, and waits for the network and the main looper.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() { }

    public static void serveSample() throws Exception {
        serve(Paths.get("stubs/sample-data.json"));
    }

    /** Serves data given as JSON text, keyed by endpoint name. */
    public static void serveJson(String json) throws Exception {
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

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
