/*
 * Fills the inherited list with the reply's statements. Its adapter takes no listener, so rows do
 * nothing when tapped.
 */
package com.kalyanmatka.matka.activityclass;

import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.apiclass.ApiService;
import com.kalyanmatka.matka.responseclass.DataWalletHistory;

import adapters.WalletHistoryAdapter;

/**
 * The wallet statements from the backend.
 */
public class WalletHistoryActivity extends BackendListActivity {
    @Override
    protected void load(RecyclerView list, String token) {
        ApiService.create().getWalletHistory(token).enqueue(ApiService.onReply(this,
                (DataWalletHistory reply) -> list.setAdapter(new WalletHistoryAdapter(this, reply.getData().getStatements()))));
    }
}
