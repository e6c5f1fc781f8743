/*
 * Holds one inlined compile-time integer constant; the private constructor blocks instantiation.
 */
package app.notification.res;

public final class OneSignalLayoutIds {
    private OneSignalLayoutIds() { }

    public static final int onesignal_bgimage_notif_layout = 2131493025;
}
