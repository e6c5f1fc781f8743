/*
 * Click handler for a starline game that forwards the game and the clicked view to a
 * StarlineSelectListener. The constructor's argument order selects the mode: game first gives mode
 * 0, listener first gives mode 1. StarlineGameAdapter uses the two orders for the overlay and for
 * the whole row.
 */
package adapters;

import android.view.View;

import com.kalyanmatka.matka.responseclass.DataStarlineGameList;

import listeners.StarlineSelectListener;

public final class GameClickListener implements View.OnClickListener {
    // Mode 0 forwards the click only while the game is open; other modes always forward it.
    public final int mode;
    public final StarlineSelectListener listener;
    public final DataStarlineGameList.Data.StarlineGame game;

    /**
     * Game-first order sets mode 0, so clicks pass through only while isPlay() is true.
     */
    public GameClickListener(DataStarlineGameList.Data.StarlineGame starlineGame, StarlineSelectListener starlineSelectListener) {
        mode = 0;
        this.game = starlineGame;
        this.listener = starlineSelectListener;
    }

    public GameClickListener(StarlineSelectListener starlineSelectListener, DataStarlineGameList.Data.StarlineGame starlineGame) {
        mode = 1;
        this.listener = starlineSelectListener;
        this.game = starlineGame;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                StarlineSelectListener starlineSelectListener = this.listener;
                DataStarlineGameList.Data.StarlineGame starlineGame = this.game;
                starlineSelectListener.onStarlineSelected(starlineGame, view);
                return;
            case 0:
                StarlineSelectListener selectListener = this.listener;
                DataStarlineGameList.Data.StarlineGame selectedGame = this.game;
                // isPlay is checked on the held game object at click time, not when the listener
                // was built.
                if (selectedGame.isPlay()) {
                    selectListener.onStarlineSelected(selectedGame, view);
                    return;
                }
                return;
        }
    }
}
