package com.kalyanmatka.matka.activityclass;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.kalyanmatka.matka.R;
import com.kalyanmatka.matka.apiclass.ApiService;
import com.kalyanmatka.matka.responseclass.DataWalletHistory;

import adapters.WalletHistoryAdapter;

/**
 * The wallet statements from the backend.
 */
public class WalletHistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ApiService.create().getWalletHistory(f_2.n(this).getString("SignInToken", null)).enqueue(ApiService.onReply(this,
                (DataWalletHistory reply) -> list.setAdapter(new WalletHistoryAdapter(this, reply.getData().getStatements()))));
    }
}
