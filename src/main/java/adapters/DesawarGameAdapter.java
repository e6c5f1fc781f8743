/*
 * Binds each GaliDesawarGame in games to a DesawarViewHolder, showing its open and close times,
 * name and result. isPlay switches the icon, icon background and status text between a running
 * look and a closed look. Each bound row gets a DesawarClickListener built with mode 0, the
 * StarlineSelectListener passed in, and that row's game.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.responseclass.DataDesawarList;

import listeners.StarlineSelectListener;
import views.ViewInflater;

import java.util.List;

public final class DesawarGameAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List games;
    public final StarlineSelectListener clickListener;

    public DesawarGameAdapter(Context context, List games, StarlineSelectListener clickListener) {
        this.context = context;
        this.games = games;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.games.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, 2131492957, parent, false);
        // There is one holder type for all rows; viewType is ignored.
        return new DesawarViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DesawarViewHolder viewHolder = (DesawarViewHolder) holder;
        // games is a raw List, so each element is cast here; an element of any other type fails
        // with ClassCastException at bind time.
        DataDesawarList.Data.GaliDesawarGame galiDesawarGame = (DataDesawarList.Data.GaliDesawarGame) this.games.get(position);
        viewHolder.timeText.setText("Open: " + galiDesawarGame.getOpenTime());
        viewHolder.subtitleText.setText("Close: " + galiDesawarGame.getCloseTime());
        viewHolder.titleText.setText(galiDesawarGame.getName());
        viewHolder.valueText.setText(galiDesawarGame.getResult());
        // Both branches set the icon, background, status text and status color, so a recycled
        // holder never keeps the other state's look.
        if (galiDesawarGame.isPlay()) {
            viewHolder.iconImage.setImageResource(2131165574);
            viewHolder.iconImage.setBackgroundColor(Color.parseColor("#FF9800"));
            viewHolder.statusText.setText("Running Now");
            viewHolder.statusText.setTextColor(ContextCompat.getColor(this.context, 2131034247));
        } else {
            viewHolder.iconImage.setImageResource(2131165380);
            viewHolder.statusText.setText("Closed For Today");
            viewHolder.iconImage.setBackgroundColor(Color.parseColor("#9E9E9E"));
            viewHolder.statusText.setTextColor(ContextCompat.getColor(this.context, 2131034759));
        }
        // setAnimation only attaches the animation to valueText; unlike startAnimation it does not
        // force an immediate start, and it plays when the view is next drawn.
        viewHolder.valueText.setAnimation(AnimationUtils.loadAnimation(this.context, 2130772007));
        // A new listener is created on every bind, so it holds the game for this position rather
        // than the one the holder showed before.
        viewHolder.itemView.setOnClickListener(new DesawarClickListener(0, this.clickListener, galiDesawarGame));
    }
}
