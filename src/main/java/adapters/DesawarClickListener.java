/*
 * Click handler for a game row. It passes the game and the tapped view to the
 * StarlineSelectListener it was built with. onClick never reads mode, so every mode forwards in
 * the same way.
 */
package adapters;

import android.view.View;

import com.kalyanmatka.matka.responseclass.DataDesawarList;

import listeners.StarlineSelectListener;

public final class DesawarClickListener implements View.OnClickListener {
    // Mode 0 forwards the tapped Gali Desawar game to the listener.
    public final int mode;
    public final StarlineSelectListener listener;
    public final DataDesawarList.Data.GaliDesawarGame game;

    public DesawarClickListener(int i, StarlineSelectListener starlineSelectListener, DataDesawarList.Data.GaliDesawarGame galiDesawarGame) {
        mode = i;
        this.listener = starlineSelectListener;
        this.game = galiDesawarGame;
    }

    @Override
    public final void onClick(View view) {
        listener.onStarlineSelected(game, view);
    }
}
