package com.kalyanmatka.matka.activityclass;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.kalyanmatka.matka.R;
import com.kalyanmatka.matka.apiclass.ApiService;
import com.kalyanmatka.matka.responseclass.DataStarlineGameList;

import adapters.StarlineGameAdapter;
import listeners.StarlineSelectListener;

/**
 * The Starline games from the backend.
 */
public class StarlineActivity extends AppCompatActivity implements StarlineSelectListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ApiService.create().getStarlineGames(f_2.n(this).getString("SignInToken", null)).enqueue(ApiService.onReply(this,
                (DataStarlineGameList reply) -> list.setAdapter(new StarlineGameAdapter(this, reply.getData().getGames(), this))));
    }

    @Override
    public void onStarlineSelected(Object game, View view) {
        DashboardActivity.pickGameType(this);
    }
}
