/*
 * Click handler whose fields are untyped Objects, and each click casts them back according to the
 * mode. Mode 0, used by GameListAdapter, forwards the game to the GameSelectListener only when the
 * holder's adapter belongs to a live user. Other modes forward every click.
 */
package adapters;

import android.content.Context;
import android.view.View;

import com.kalyanmatka.matka.responseclass.DataGameList;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    // Mode 0 holds a GameViewHolder here, other modes a Context.
    public final Object holder;
    public final Object listener;
    public final Object game;

    public ItemClickListener(Object obj, Object obj2, Object obj3, int i) {
        mode = i;
        this.holder = obj;
        this.listener = obj2;
        this.game = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                Context context = (Context) this.holder;
                GameSelectListener onItemClickListener = (GameSelectListener) this.listener;
                DataGameList.Data data = (DataGameList.Data) this.game;
                onItemClickListener.onGameSelected(data, view);
                return;
            case 0:
                // isLiveUser is read through holder.adapter at click time. If the wrong object
                // type was passed for this mode, it fails here with ClassCastException rather than
                // at construction.
                if (((GameViewHolder) this.holder).adapter.isLiveUser) {
                    GameSelectListener gameSelectListener = (GameSelectListener) this.listener;
                    DataGameList.Data selectedData = (DataGameList.Data) this.game;
                    gameSelectListener.onGameSelected(selectedData, view);
                    return;
                }
                return;
        }
    }
}
