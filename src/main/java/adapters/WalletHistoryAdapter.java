/*
 * Binds each wallet statement in statements to a WalletHistoryViewHolder, showing its message,
 * status, signed amount and creation date. The status text takes one color when it equals
 * "pending", ignoring case, and another color otherwise. The transaction type, "credit" or "debit"
 * ignoring case, picks the indicator tint and a "+" or "-" sign. The sign goes to
 * StringUtil.withSign, and the points are appended to the result.
 */
package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.responseclass.DataWalletHistory;

import util.StringUtil;
import views.ViewInflater;

import java.util.List;

public final class WalletHistoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List statements;

    public WalletHistoryAdapter(Context context, List statements) {
        this.context = context;
        this.statements = statements;
    }

    @Override
    public final int getItemCount() {
        return this.statements.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, 2131493027, parent, false);
        // The holder gets the adapter so bind code can reach its context through
        // viewHolder.walletHistoryAdapter.
        return new WalletHistoryViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WalletHistoryViewHolder viewHolder = (WalletHistoryViewHolder) holder;
        // statements is a raw List, so each element is cast; an element of another type throws
        // ClassCastException here.
        DataWalletHistory.Data.Statement statement = (DataWalletHistory.Data.Statement) this.statements.get(position);
        viewHolder.messageText.setText(statement.getTransMsg());
        viewHolder.statusText.setText(statement.getTransStatus());
        // The status must be non-null, because equalsIgnoreCase is called on it; "Pending" and
        // "PENDING" both match.
        if (statement.getTransStatus().equalsIgnoreCase("pending")) {
            viewHolder.statusText.setTextColor(ContextCompat.getColor(viewHolder.walletHistoryAdapter.context, 2131034804));
        } else {
            viewHolder.statusText.setTextColor(ContextCompat.getColor(viewHolder.walletHistoryAdapter.context, 2131034803));
        }
        // Stays null when the type is neither credit nor debit, and then the amount gets the same
        // color and the indicator loses its tint, so a recycled row keeps no earlier marking.
        String sign = null;
        // The type must be non-null, for the same reason. The comparison ignores case, so "Credit"
        // and "CREDIT" both take this branch.
        if (statement.getTransType().equalsIgnoreCase("credit")) {
            viewHolder.amountText.setTextColor(ContextCompat.getColor(viewHolder.walletHistoryAdapter.context, 2131034803));
            viewHolder.indicator.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(viewHolder.walletHistoryAdapter.context, 2131034247)));
            sign = "+";
        } else if (statement.getTransType().equalsIgnoreCase("debit")) {
            viewHolder.amountText.setTextColor(ContextCompat.getColor(viewHolder.walletHistoryAdapter.context, 2131034803));
            viewHolder.indicator.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(viewHolder.walletHistoryAdapter.context, 2131034759)));
            sign = "-";
        } else {
            viewHolder.amountText.setTextColor(ContextCompat.getColor(viewHolder.walletHistoryAdapter.context, 2131034803));
            viewHolder.indicator.setBackgroundTintList(null);
        }
        TextView tvAmount = viewHolder.amountText;
        // StringUtil.withSign receives the sign chosen above, and the points are appended to the
        // builder it returns before it is turned into text.
        tvAmount.setText(StringUtil.withSign(sign).append(statement.getPoints()).toString());
        viewHolder.dateText.setText(statement.getCreatedAt());
    }
}
