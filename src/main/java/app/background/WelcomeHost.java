/*
 * Holds the activity a WelcomeTask is given, fixed at construction.
 */
package app.background;

import android.app.Activity;

/**
 * Carries the welcome screen to WelcomeTask.
 */
public final class WelcomeHost {
    public final Activity owner;

    public WelcomeHost(Activity owner) {
        this.owner = owner;
    }
}
