/*
 * Fetches the Starline games into the inherited list. The adapter gets this activity both as its
 * context and as its selection listener. Any pick opens the shared game-type dialog.
 */
package com.kalyanmatka.matka.activityclass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.apiclass.ApiService;
import com.kalyanmatka.matka.responseclass.DataStarlineGameList;

import adapters.StarlineGameAdapter;
import listeners.StarlineSelectListener;

/**
 * The Starline games from the backend. A picked game asks for the game type to play.
 */
public class StarlineActivity extends BackendListActivity implements StarlineSelectListener {
    @Override
    protected void load(RecyclerView list, String token) {
        // Reads reply.getData().getGames() directly, so the reply must carry data.
        ApiService.create().getStarlineGames(token).enqueue(ApiService.onReply(this,
                (DataStarlineGameList reply) -> list.setAdapter(new StarlineGameAdapter(this, reply.getData().getGames(), this))));
    }

    @Override
    public void onStarlineSelected(Object game, View view) {
        DashboardActivity.pickGameType(this);
    }
}
