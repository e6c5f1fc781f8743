/*
 * Opens the dashboard through the full app start with the sample data and checks its banners,
 * marquee and two-row market list, then follows row taps into the playing and chart screens. The
 * liveUser preference, written before the start, decides whether rows show the market state and
 * ask for a game type. Without it rows show no state, a row tap opens nothing, and only the chart
 * areas lead on. The qualifier gives a tall screen so that both rows are laid out.
 */
package com.kalyanmatka.matka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kalyanmatka.matka.activityclass.DashboardActivity;
import com.kalyanmatka.matka.activityclass.PlayingActivity;
import com.kalyanmatka.matka.activityclass.TableActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import util.AppPreferences;

/**
 * The dashboard as the app opens it, with the market list from the stand-in, and the chart and
 * playing screens that it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class DashboardTest {
    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Waits until both sample markets are laid out; since both fit on screen, child 0 and child 1
     * are rows 0 and 1.
     */
    private static RecyclerView marketList(DashboardActivity dashboard) throws InterruptedException {
        RecyclerView list = dashboard.findViewById(R.id.marketList);
        StandIn.await(() -> list.getChildCount() == 2);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void bannersAndMarqueeShowTheStoredDetails() throws Exception {
        DashboardActivity dashboard = StandIn.openDashboard();
        ViewPager pager = dashboard.findViewById(R.id.bannerPager);
        // One page per stored banner image; measuring the height needs a laid-out child, hence the
        // wait.
        assertEquals(3, pager.getAdapter().getCount());
        StandIn.await(() -> pager.getChildCount() > 0);
        int width = dashboard.getResources().getDisplayMetrics().widthPixels;
        // The banner height is 0.4 of the display width, truncated, so a width of 1000 px gives
        // 400.
        assertEquals((int) (0.4 * width), pager.getChildAt(0).findViewById(R.id.banner).getLayoutParams().height);
        assertEquals("Welcome to Kalyan Matka: results every day", ((TextView) dashboard.findViewById(R.id.marqueeText)).getText().toString());
    }

    @Test
    public void liveUsersSeeTheMarketStateAndPickAGame() throws Exception {
        // Written before the app starts, so the dashboard already sees it when it builds the rows.
        AppPreferences.get(RuntimeEnvironment.getApplication()).edit().putBoolean("liveUser", true).apply();
        DashboardActivity dashboard = StandIn.openDashboard();
        RecyclerView list = marketList(dashboard);
        assertEquals("KALYAN MORNING", text(list, 0, R.id.gameNameText));
        assertEquals("PLAY NOW", text(list, 0, R.id.playStatusText));
        assertEquals("Market Open", text(list, 0, R.id.marketText));
        assertEquals("CLOSED", text(list, 1, R.id.playStatusText));
        assertEquals("Market Closed", text(list, 1, R.id.marketText));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.marketText).getVisibility());

        // A row tap asks for the game type; Half Sangam (type 6) follows the open/close choice.
        list.getChildAt(0).performClick();
        // Item 5 is the sixth entry, and the playing screen must get game type 6 for it.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(5);
        PlayingActivity playing = StandIn.next(dashboard);
        assertEquals(6, playing.gameType);
        EditText first = playing.findViewById(R.id.firstInput);
        // For type 6 the first field's hint follows the session choice: Open digit while open is
        // chosen, Open pana once close is checked.
        assertEquals("Open digit", first.getHint().toString());
        ((RadioGroup) playing.findViewById(R.id.sessionGroup)).check(R.id.closeRadio);
        assertEquals("Open pana", first.getHint().toString());

        // Any other type ignores the choice.
        list.getChildAt(1).performClick();
        // Item 0 picks the first type; its hint stays Open digit even after close is checked.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        PlayingActivity single = StandIn.next(dashboard);
        ((RadioGroup) single.findViewById(R.id.sessionGroup)).check(R.id.closeRadio);
        assertEquals("Open digit", ((EditText) single.findViewById(R.id.firstInput)).getHint().toString());
    }

    @Test
    public void otherUsersGetTheChartShortcutAndEveryoneTheChart() throws Exception {
        DashboardActivity dashboard = StandIn.openDashboard();
        RecyclerView list = marketList(dashboard);
        // Without liveUser the state line is hidden and a row tap opens no dialog.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.marketText).getVisibility());
        list.getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // The time area of a row opens its chart too; this row's chart URL must be the one loaded.
        list.getChildAt(1).findViewById(R.id.timeContainer).performClick();
        TableActivity table = StandIn.next(dashboard);
        assertEquals("https://payments.example/chart/milan-day", shadowOf(webView(table)).getLastLoadedUrl());

        // The chart area opens the chart of its own row, here row 0.
        list.getChildAt(0).findViewById(R.id.chartContainer).performClick();
        table = StandIn.next(dashboard);
        assertEquals("https://payments.example/chart/kalyan-morning", shadowOf(webView(table)).getLastLoadedUrl());
    }

    /**
     * TableActivity's WebView is set as its whole content, so it is child 0 of
     * android.R.id.content.
     */
    private static WebView webView(TableActivity table) {
        return (WebView) ((android.view.ViewGroup) table.findViewById(android.R.id.content)).getChildAt(0);
    }
}
