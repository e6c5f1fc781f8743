/*
 * Binds each DataGameList.Data in games to a GameViewHolder showing the game's name, open and
 * close times, and result. Behaviour depends on isLiveUser, which is read once from the "liveUser"
 * entry in AppPreferences. Live users see a market badge and a play or closed state, chosen by
 * isMarket_open and isPlay together. Other users get a chart icon, and tapping the time area opens
 * the chart. Row clicks go through ItemClickListener mode 0, which reaches the GameSelectListener
 * only for live users. The chart container opens the chart for every user.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.responseclass.DataGameList;

import util.AppPreferences;
import views.ViewInflater;

import java.util.ArrayList;

public final class GameListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final GameSelectListener listener;
    public final boolean isLiveUser;
    public final ArrayList games;

    public GameListAdapter(Context context, ArrayList games, GameSelectListener listener) {
        this.context = context;
        this.games = games;
        this.listener = listener;
        // The value defaults to false when the key is missing. A later change to the preference is
        // not seen until a new adapter is built.
        isLiveUser = AppPreferences.get(context).getBoolean("liveUser", false);
    }

    @Override
    public final int getItemCount() {
        return games.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, 2131493053, parent, false);
        return new GameViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameViewHolder gameViewHolder = (GameViewHolder) holder;
        // games is a raw ArrayList, so each element is cast; an element of another type throws
        // ClassCastException here.
        DataGameList.Data data = (DataGameList.Data) games.get(position);

        // isLiveUser is fixed for the adapter's life, so every row takes the same branch, and no
        // recycled row carries state from the other branch.
        if (gameViewHolder.adapter.isLiveUser) {
            gameViewHolder.marketText.setVisibility(View.VISIBLE);
            // Both flags must be true. A market that is open but not playable, or playable but
            // closed, gets the closed look.
            if (data.isMarket_open() && data.isPlay()) {
                gameViewHolder.statusIcon.setImageResource(2131165574);
                gameViewHolder.statusText.setText("PLAY NOW");
                gameViewHolder.statusText.setTextColor(ContextCompat.getColor(context, 2131034803));
                gameViewHolder.timeContainer.setBackgroundResource(2131165571);
                gameViewHolder.marketText.setText("Market Open");
                gameViewHolder.marketText.setTextColor(ContextCompat.getColor(context, 2131034247));
                gameViewHolder.marketText.setBackgroundResource(2131165570);
            } else {
                gameViewHolder.statusIcon.setImageResource(2131165380);
                gameViewHolder.statusText.setText("CLOSED");
                gameViewHolder.statusText.setTextColor(ContextCompat.getColor(context, 2131034803));
                gameViewHolder.timeContainer.setBackgroundResource(2131165571);
                gameViewHolder.marketText.setText("Market Closed");
                gameViewHolder.marketText.setTextColor(ContextCompat.getColor(context, 2131034759));
                gameViewHolder.marketText.setBackgroundResource(2131165573);
            }
            if (data.isMarket_open() && data.isPlay()) {
                gameViewHolder.statusIcon.setImageResource(2131165574);
                gameViewHolder.marketText.setText("Market Open");
                gameViewHolder.marketText.setTextColor(ContextCompat.getColor(gameViewHolder.adapter.context, 2131034247));
            } else {
                gameViewHolder.statusIcon.setImageResource(2131165380);
                gameViewHolder.marketText.setText("Market Closed");
                gameViewHolder.marketText.setTextColor(ContextCompat.getColor(gameViewHolder.adapter.context, 2131034759));
            }
        } else {
            gameViewHolder.statusIcon.setImageResource(2131165369);
            // Only this branch attaches a listener to timeContainer; it uses ChartClickListener
            // mode 0.
            gameViewHolder.timeContainer.setOnClickListener(new ChartClickListener(context, data, 0));
            gameViewHolder.marketText.setVisibility(View.GONE);
        }

        gameViewHolder.nameText.setText(data.getName());
        gameViewHolder.openTimeText.setText(data.getOpen_time());
        gameViewHolder.closeTimeText.setText(data.getClose_time());
        gameViewHolder.resultText.setText(data.getResult());

        // The holder is passed in so the listener reads isLiveUser through holder.adapter when the
        // click happens.
        gameViewHolder.itemView.setOnClickListener(new ItemClickListener(gameViewHolder, listener, data, 0));
        // container is the chartContainer view; it opens the chart whether or not the user is
        // live.
        gameViewHolder.container.setOnClickListener(new ChartClickListener(context, data, 1));
    }
}
