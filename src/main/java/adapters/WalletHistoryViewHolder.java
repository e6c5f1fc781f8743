/*
 * Finds the views of one wallet statement row once, when WalletHistoryAdapter creates the holder.
 * It keeps that adapter so binding can reach its context for color lookups.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.kalyanmatka.matka.R;

public final class WalletHistoryViewHolder extends RecyclerView.ViewHolder {
    public final WalletHistoryAdapter walletHistoryAdapter;
    public final MaterialTextView messageText;
    public final MaterialTextView amountText;
    public final MaterialTextView dateText;
    public final MaterialTextView statusText;
    /**
     * WalletHistoryAdapter sets the background tint of indicator for each transaction type and
     * clears it for any other type.
     */
    public final LinearLayout indicator;

    public WalletHistoryViewHolder(WalletHistoryAdapter walletHistoryAdapter, View view) {
        super(view);
        this.walletHistoryAdapter = walletHistoryAdapter;
        this.messageText = (MaterialTextView) view.findViewById(R.id.messageText);
        this.amountText = (MaterialTextView) view.findViewById(R.id.amountText);
        this.dateText = (MaterialTextView) view.findViewById(R.id.dateText);
        this.indicator = (LinearLayout) view.findViewById(R.id.indicator);
        // statusText is the view with id transStatusText, not statusText.
        this.statusText = (MaterialTextView) view.findViewById(R.id.transStatusText);
    }
}
