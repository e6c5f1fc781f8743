package com.kalyanmatka.matka.activityclass;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.kalyanmatka.matka.R;
import com.kalyanmatka.matka.apiclass.ApiService;
import com.kalyanmatka.matka.responseclass.DataDesawarList;

import adapters.DesawarGameAdapter;
import listeners.StarlineSelectListener;

/**
 * The Gali Desawar games from the backend.
 */
public class DesawarActivity extends AppCompatActivity implements StarlineSelectListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ApiService.create().getDesawarGames(f_2.n(this).getString("SignInToken", null)).enqueue(ApiService.onReply(this,
                (DataDesawarList reply) -> list.setAdapter(new DesawarGameAdapter(this, reply.getData().getGames(), this))));
    }

    @Override
    public void onStarlineSelected(Object game, View view) {
        DashboardActivity.pickGameType(this);
    }
}
