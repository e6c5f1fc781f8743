/*
 * Callback for a tap on a game row; game is typed Object, so each implementer casts it to the row
 * type it expects.
 */
package listeners;

import android.view.View;

/**
 * Receives a tapped Starline or Gali Desawar game and the view that was clicked.
 */
public interface StarlineSelectListener {

    void onStarlineSelected(Object game, View view);
}
