/*
 * Checks the wallet history rows, the date check on the won history screen and the tournament row
 * tap. The wallet rows come from the sample data through the dashboard, the date test calls the
 * picker's callback directly, and the tap test builds an ItemClickListener by hand without any
 * server.
 */
package com.kalyanmatka.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.activityclass.WonHistoryActivity;
import com.kalyanmatka.matka.responseclass.DataGameList;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapters.GameSelectListener;
import adapters.ItemClickListener;

/**
 * Wallet history, won history dates and the tournament row tap.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Resolves the colour resource with the view's own context, so it compares equal to the tint
     * and text colours set on the rows.
     */
    private static int color(View view, int id) {
        return ContextCompat.getColor(view.getContext(), id);
    }

    @Test
    public void walletRowsShowSignsStatusColoursAndTints() throws Exception {
        Activity dashboard = StandIn.openDashboard();
        dashboard.findViewById(R.id.walletButton).performClick();
        RecyclerView list = StandIn.next(dashboard).findViewById(R.id.list);
        StandIn.await(() -> list.getChildCount() == 3);
        // Expectations per row: the +500 row gets the market_open tint, the minus rows the
        // market_closed tint, and only the third row's status gets the pending colour.
        String[] amounts = {"+500", "-100", "-200"};
        int[] tints = {R.color.market_open, R.color.market_closed, R.color.market_closed};
        int[] statusColours = {R.color.text_main, R.color.text_main, R.color.status_pending};
        for (int row = 0; row < 3; row++) {
            View view = list.getChildAt(row);
            assertEquals(amounts[row], ((TextView) view.findViewById(R.id.amountText)).getText().toString());
            assertEquals(color(view, tints[row]), view.findViewById(R.id.indicator).getBackgroundTintList().getDefaultColor());
            assertEquals(color(view, statusColours[row]), ((TextView) view.findViewById(R.id.transStatusText)).getCurrentTextColor());
        }
    }

    /**
     * The click opens the picker; the date is then set by calling its listener, as a user picking
     * it would.
     */
    private static void pickDate(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(), year, month, day);
    }

    @Test
    public void aToDateBeforeTheFromDateIsRefused() throws Exception {
        Activity dashboard = StandIn.openDashboard();
        dashboard.findViewById(R.id.wonHistoryButton).performClick();
        WonHistoryActivity won = StandIn.next(dashboard);
        // The picker's month is zero-based, so month 11 is shown as 12.
        pickDate(won.fromDateText, 2026, 11, 1);
        assertEquals("01/12/2026", won.fromDateText.getText().toString());
        pickDate(won.toDateText, 2026, 11, 10);
        assertEquals("10/12/2026", won.toDateText.getText().toString());

        // Month 10 makes the to date earlier than the from date, so it is refused with a toast and
        // the earlier to date is kept.
        pickDate(won.toDateText, 2026, 10, 20);
        assertEquals("To Date can't be smaller then From Date", ShadowToast.getTextOfLatestToast());
        assertEquals("10/12/2026", won.toDateText.getText().toString());
    }

    @Test
    public void tournamentRowTapHandsTheGameToItsListener() {
        List<Object> picked = new ArrayList<>();
        // Records both arguments, so the test can check which objects were passed on.
        GameSelectListener listener = (data, v) -> {
            picked.add(data);
            picked.add(v);
        };
        // An empty Data is enough, because the listener only has to get the object passed through.
        DataGameList.Data game = new DataGameList.Data();
        View row = new View(RuntimeEnvironment.getApplication());
        // The listener must receive the very same game and view objects, which assertSame checks
        // by identity.
        new ItemClickListener(RuntimeEnvironment.getApplication(), listener, game, 1).onClick(row);
        assertSame(game, picked.get(0));
        assertSame(row, picked.get(1));
    }
}
