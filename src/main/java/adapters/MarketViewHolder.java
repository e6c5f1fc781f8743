/*
 * Finds the views of one market row once, when the holder is created, and keeps the
 * GameListAdapter passed in. The constructor hides closeText and two views it does not keep, so a
 * new holder starts with all three gone.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.kalyanmatka.matka.R;

public final class MarketViewHolder extends RecyclerView.ViewHolder {
    /**
     * Through this reference a bind step can reach the adapter's context and isLiveUser.
     */
    public final GameListAdapter marketAdapter;
    public final MaterialTextView nameText;
    public final MaterialTextView resultText;
    public final MaterialTextView dateText;
    public final MaterialTextView closeText;
    public final MaterialTextView noteText;
    public final LinearLayout container;

    public MarketViewHolder(GameListAdapter marketAdapter, View view) {
        super(view);
        this.marketAdapter = marketAdapter;
        this.nameText = (MaterialTextView) view.findViewById(R.id.nameText);
        this.resultText = (MaterialTextView) view.findViewById(R.id.marketResultText);
        this.dateText = (MaterialTextView) view.findViewById(R.id.marketDateText);
        this.closeText = (MaterialTextView) view.findViewById(R.id.closeText);
        MaterialTextView valueText = (MaterialTextView) view.findViewById(R.id.marketValueText);
        this.noteText = (MaterialTextView) view.findViewById(R.id.noteText);
        MaterialTextView labelText = (MaterialTextView) view.findViewById(R.id.marketLabelText);
        // container is the view with id marketContainer; it is null if the layout lacks that id.
        this.container = (LinearLayout) view.findViewById(R.id.marketContainer);
        // These views are hidden once, when the holder is built. valueText and
        // labelText are not kept as fields, so binding can show only closeText again.
        this.closeText.setVisibility(View.GONE);
        labelText.setVisibility(View.GONE);
        valueText.setVisibility(View.GONE);
    }
}
