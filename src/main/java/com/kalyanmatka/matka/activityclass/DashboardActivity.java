/*
 * Builds the home screen from stored preferences and one backend call, and wires one button per
 * other screen. Picking a market, like picking a Starline game, goes through pickGameType.
 * pickGameType passes the chosen position to PlayingActivity as a 1-based gameType.
 */
package com.kalyanmatka.matka.activityclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kalyanmatka.matka.R;
import com.kalyanmatka.matka.apiclass.ApiService;
import com.kalyanmatka.matka.responseclass.DataGameList;

import java.util.ArrayList;
import java.util.List;

import adapters.BannerPagerAdapter;
import adapters.GameListAdapter;
import adapters.GameSelectListener;
import util.AppPreferences;

/**
 * The home screen: banners, the marquee, the market list and a way to every other screen.
 */
public class DashboardActivity extends AppCompatActivity implements GameSelectListener {
    /** PlayingActivity's gameType is a position in this list, counted from 1. */
    public static final String[] GAME_TYPES = {"Single Digit", "Jodi Digit", "Single Pana", "Double Pana",
            "Triple Pana", "Half Sangam", "Full Sangam"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        SharedPreferences preferences = AppPreferences.get(this);
        List<String> banners = new ArrayList<>();
        // Reads posterImages1 to posterImages3 and skips any that are missing, so the pager shows
        // zero to three banners.
        for (int i = 1; i <= 3; i++) {
            String url = preferences.getString("posterImages" + i, null);
            if (url != null) {
                banners.add(url);
            }
        }
        ViewPager bannerPager = findViewById(R.id.bannerPager);
        bannerPager.setAdapter(new BannerPagerAdapter(this, banners.toArray(new String[0])));
        TextView marqueeText = findViewById(R.id.marqueeText);
        marqueeText.setText(preferences.getString("marTxt", ""));
        // A TextView that ellipsizes as a marquee scrolls only while it is selected.
        marqueeText.setSelected(true);

        RecyclerView marketList = findViewById(R.id.marketList);
        marketList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set only on a successful reply. On an error the list stays empty and
        // onReply shows a toast.
        ApiService.create().getGameList(preferences.getString("SignInToken", null)).enqueue(ApiService.onReply(this,
                (DataGameList reply) -> marketList.setAdapter(new GameListAdapter(this, reply.getData(), this))));

        open(R.id.addCoinButton, AddCoinActivity.class);
        open(R.id.walletButton, WalletHistoryActivity.class);
        open(R.id.wonHistoryButton, WonHistoryActivity.class);
        open(R.id.starlineButton, StarlineActivity.class);
        open(R.id.desawarButton, DesawarActivity.class);
    }

    /**
     * The button opens the screen with no extras.
     */
    private void open(int button, Class<? extends Activity> screen) {
        findViewById(button).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    public void onGameSelected(DataGameList.Data data, View v) {
        pickGameType(this);
    }

    /**
     * Asks for a game type and opens PlayingActivity with it.
     */
    public static void pickGameType(Activity activity) {
        // which is 0-based, so tapping "Single Pana" (index 2) sends gameType 3. PlayingActivity
        // turns this back into index 2 with gameType - 1. The method is static so that
        // StarlineActivity can reuse it.
        new AlertDialog.Builder(activity)
                .setTitle("Select game type")
                .setItems(GAME_TYPES, (dialog, which) -> activity.startActivity(
                        new Intent(activity, PlayingActivity.class).putExtra("gameType", which + 1)))
                .show();
    }
}
