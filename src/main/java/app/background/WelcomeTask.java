/*
 * Resumes WelcomeActivity's launch by calling WelcomeActivity.continueLaunch with the host's
 * owner; every value of kind leads to that same call.
 */
package app.background;

import com.kalyanmatka.matka.activityclass.WelcomeActivity;

public final class WelcomeTask implements Runnable {
    public final int kind;
    /**
     * target.owner must be a WelcomeActivity, or the cast throws ClassCastException.
     */
    public final WelcomeHost target;

    public WelcomeTask(WelcomeHost host, int i) {
        this.kind = i;
        this.target = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WelcomeActivity.continueLaunch((WelcomeActivity) target.owner);
                return;
            default:
                WelcomeActivity.continueLaunch((WelcomeActivity) target.owner);
                return;
        }
    }
}
