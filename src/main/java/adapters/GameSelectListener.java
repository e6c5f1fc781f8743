/*
 * Callback that receives a selected game's data and the clicked view.
 */
package adapters;

import android.view.View;

import com.kalyanmatka.matka.responseclass.DataGameList;

public interface GameSelectListener {

    void onGameSelected(DataGameList.Data data, View v);
}
