/*
 * Holds five compile-time integer constants in a class that cannot be instantiated; callers inline
 * the values at build time, so changing one requires recompiling every reader.
 */
package app.notification.res;

public final class BgImageNotificationIds {
    private BgImageNotificationIds() { }

    public static final int os_bgimage_notif_bgimage = 2131296838;
    public static final int os_bgimage_notif_bgimage_align_layout = 2131296839;
    public static final int os_bgimage_notif_bgimage_right_aligned = 2131296840;
    public static final int os_bgimage_notif_body = 2131296841;
    public static final int os_bgimage_notif_title = 2131296842;
}
