/*
 * Differs from StarlineActivity only in its request and adapter. It fetches the Desawar games and
 * gives DesawarGameAdapter this activity as listener, so the inherited onStarlineSelected opens
 * the game-type dialog.
 */
package com.kalyanmatka.matka.activityclass;

import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.apiclass.ApiService;
import com.kalyanmatka.matka.responseclass.DataDesawarList;

import adapters.DesawarGameAdapter;

/**
 * The Gali Desawar games from the backend; a picked game goes on as a Starline one does.
 */
public class DesawarActivity extends StarlineActivity {
    @Override
    protected void load(RecyclerView list, String token) {
        ApiService.create().getDesawarGames(token).enqueue(ApiService.onReply(this,
                (DataDesawarList reply) -> list.setAdapter(new DesawarGameAdapter(this, reply.getData().getGames(), this))));
    }
}
