/*
 * Two compile-time integer constants in a non-instantiable holder, whose values are inlined into
 * each class referencing them.
 */
package app.notification.res;

public final class NotificationPermissionIds {
    private NotificationPermissionIds() { }

    public static final int notification_permission_name_for_title = 2131820800;
    public static final int notification_permission_settings_message = 2131820801;
}
