/*
 * Opens the Starline and Gali Desawar lists from the dashboard with the sample data, checking each
 * row's text and state and whether a tap reaches the list's listener. Each sample list holds one
 * closed and one running game, in opposite orders in the two lists. A tap counts as reaching the
 * listener when a dialog opens, so ShadowDialog is reset before each tap.
 */
package com.kalyanmatka.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Starline and Gali Desawar lists, opened from the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {
    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * next sets up the screen the button started; both lists use the id list, and the sample data
     * fills two rows.
     */
    private static RecyclerView openList(int button) throws Exception {
        Activity dashboard = StandIn.openDashboard();
        dashboard.findViewById(button).performClick();
        RecyclerView list = StandIn.next(dashboard).findViewById(R.id.list);
        StandIn.await(() -> list.getChildCount() == 2);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether a tap reached the list's listener, which asks for the game type. */
    private static boolean tapReachesListener(View view) {
        // Reset first, so that a dialog left by an earlier tap doesn't count.
        ShadowDialog.reset();
        view.performClick();
        return ShadowDialog.getLatestDialog() != null;
    }

    @Test
    public void starlineRowsShowTheirStateAndOverlayTapsCountOnlyWhileOpen() throws Exception {
        RecyclerView list = openList(R.id.starlineButton);
        View closed = list.getChildAt(0);
        View running = list.getChildAt(1);
        assertEquals("11:00 AM", text(closed, R.id.nameText));
        assertEquals("Closed for Today", text(closed, R.id.starlineStatusText));
        // A closed row's overlay is disabled, so a tap on it does nothing, yet a tap on the row
        // itself still reaches the listener.
        assertFalse(closed.findViewById(R.id.overlay).isEnabled());
        assertEquals("Running now", text(running, R.id.starlineStatusText));
        assertTrue(running.findViewById(R.id.overlay).isEnabled());

        assertFalse(tapReachesListener(closed.findViewById(R.id.overlay)));
        assertTrue(tapReachesListener(running.findViewById(R.id.overlay)));
        assertTrue(tapReachesListener(closed));
    }

    @Test
    public void desawarRowsShowTheirStateAndTapsReachTheListener() throws Exception {
        RecyclerView list = openList(R.id.desawarButton);
        View running = list.getChildAt(0);
        View closed = list.getChildAt(1);
        assertEquals("GALI", text(running, R.id.titleText));
        assertEquals("45", text(running, R.id.valueText));
        assertEquals("Open: 11:00 PM", text(running, R.id.timeText));
        assertEquals("Close: 11:30 PM", text(running, R.id.subtitleText));
        assertEquals("Running Now", text(running, R.id.statusText));
        assertEquals("Closed For Today", text(closed, R.id.statusText));
        // This only checks that the running row's value has an animation attached.
        assertNotNull(running.findViewById(R.id.valueText).getAnimation());
        assertTrue(tapReachesListener(closed));
    }
}
