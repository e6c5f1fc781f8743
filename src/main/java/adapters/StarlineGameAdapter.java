/*
 * Binds each starline game in games to a StarlineViewHolder, showing its name and result. isPlay
 * chooses between a running look and a closed look for the time text, icon and overlay. Each row
 * gets two GameClickListeners: the overlay's is in mode 0 and forwards only while the game is
 * playable, and the whole row's is in mode 1 and forwards every click to listener.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.kalyanmatka.matka.responseclass.DataStarlineGameList;

import listeners.StarlineSelectListener;
import views.ViewInflater;

import java.util.List;

public final class StarlineGameAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final StarlineSelectListener listener;
    public final List games;

    public StarlineGameAdapter(Context context, List games, StarlineSelectListener listener) {
        this.context = context;
        this.games = games;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return games.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, 2131493031, parent, false);
        return new StarlineViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StarlineViewHolder starlineViewHolder = (StarlineViewHolder) holder;
        // games is a raw List, so each element is cast; an element of another type throws
        // ClassCastException at bind time.
        DataStarlineGameList.Data.StarlineGame game = (DataStarlineGameList.Data.StarlineGame) games.get(position);

        starlineViewHolder.nameText.setText(game.getName());
        starlineViewHolder.resultText.setText(game.getResult());

        if (game.isPlay()) {
            starlineViewHolder.timeText.setText("Running now");
            starlineViewHolder.timeText.setTextColor(context.getResources().getColor(2131034247));
            starlineViewHolder.iconImage.setImageResource(2131165575);
            // Both branches reset alpha and the enabled state, so a recycled row never keeps the
            // other look. A closed game's overlay is dimmed to 60% and disabled, and a disabled
            // view does not act on taps.
            starlineViewHolder.overlay.setAlpha(1.0f);
            starlineViewHolder.overlay.setEnabled(true);
        } else {
            starlineViewHolder.timeText.setText("Closed for Today");
            starlineViewHolder.timeText.setTextColor(context.getResources().getColor(2131034759));
            starlineViewHolder.iconImage.setImageResource(2131165328);
            starlineViewHolder.overlay.setAlpha(0.6f);
            starlineViewHolder.overlay.setEnabled(false);
        }

        // startAnimation starts the animation immediately on every bind, so the result animates
        // again each time a row is bound.
        starlineViewHolder.resultText.startAnimation(
                AnimationUtils.loadAnimation(context, 2130771999)
        );

        // The game-first argument order selects mode 0, which forwards the click only while isPlay
        // is true.
        starlineViewHolder.overlay.setOnClickListener(
                new GameClickListener(game, listener)
        );

        // The listener-first argument order selects mode 1, which forwards every row click
        // regardless of isPlay.
        starlineViewHolder.itemView.setOnClickListener(
                new GameClickListener(listener, game)
        );
    }
}
