/*
 * Inflates the background-image notification layout named in OneSignalLayoutIds and checks that
 * each id in BgImageNotificationIds finds a view of the right type in it. It also checks that the
 * two permission string ids in NotificationPermissionIds resolve to text.
 */
package com.kalyanmatka.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notification.res.BgImageNotificationIds;
import app.notification.res.NotificationPermissionIds;
import app.notification.res.OneSignalLayoutIds;

@RunWith(RobolectricTestRunner.class)
public class NotificationResourcesTest {
    @Test
    public void notificationIdsNameARealLayoutItsViewsAndTwoStrings() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated with no parent, so the layout's root comes back and findViewById searches its
        // whole tree.
        View layout = LayoutInflater.from(context).inflate(OneSignalLayoutIds.onesignal_bgimage_notif_layout, null);
        assertTrue(layout.findViewById(BgImageNotificationIds.os_bgimage_notif_bgimage) instanceof ImageView);
        assertTrue(layout.findViewById(BgImageNotificationIds.os_bgimage_notif_bgimage_right_aligned) instanceof ImageView);
        // The align layout only has to exist; its view type is not checked.
        assertTrue(layout.findViewById(BgImageNotificationIds.os_bgimage_notif_bgimage_align_layout) != null);
        assertTrue(layout.findViewById(BgImageNotificationIds.os_bgimage_notif_title) instanceof TextView);
        assertTrue(layout.findViewById(BgImageNotificationIds.os_bgimage_notif_body) instanceof TextView);
        // Only the title string is matched exactly; the settings message just has to contain
        // Settings.
        assertEquals("Notifications", context.getString(NotificationPermissionIds.notification_permission_name_for_title));
        assertTrue(context.getString(NotificationPermissionIds.notification_permission_settings_message).contains("Settings"));
    }
}
