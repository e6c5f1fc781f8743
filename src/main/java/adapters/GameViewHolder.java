/*
 * Holds the views of one game row, found once when GameListAdapter creates the holder. It also
 * keeps a reference back to that adapter, so bind code and ItemClickListener can read the
 * adapter's isLiveUser and context.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.R;

public final class GameViewHolder extends RecyclerView.ViewHolder {
    public final TextView closeTimeText;
    public final GameListAdapter adapter;
    public final LinearLayout container;
    public final TextView resultText;
    public final LinearLayout timeContainer;
    public final TextView marketText;
    public final TextView openTimeText;
    public final TextView nameText;
    public final ImageView statusIcon;
    public final TextView statusText;

    public GameViewHolder(GameListAdapter gameListAdapter, View view) {
        super(view);
        this.adapter = gameListAdapter;
        // container is the view with id chartContainer, which GameListAdapter uses to open the
        // chart.
        this.container = (LinearLayout) view.findViewById(R.id.chartContainer);
        this.nameText = (TextView) view.findViewById(R.id.gameNameText);
        this.resultText = (TextView) view.findViewById(R.id.gameResultText);
        this.timeContainer = (LinearLayout) view.findViewById(R.id.timeContainer);
        // statusIcon and statusText are searched only inside timeContainer, so they must be its
        // descendants in the layout; otherwise these lookups return null.
        this.statusIcon = (ImageView) this.timeContainer.findViewById(R.id.statusIcon);
        this.statusText = (TextView) this.timeContainer.findViewById(R.id.playStatusText);
        this.openTimeText = (TextView) view.findViewById(R.id.openTimeText);
        this.closeTimeText = (TextView) view.findViewById(R.id.closeTimeText);
        this.marketText = (TextView) view.findViewById(R.id.marketText);
    }
}
