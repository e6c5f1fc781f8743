/*
 * Click handler that opens TableActivity for one game's chart, passing the game's chart URL as an
 * intent extra keyed by a string resource. The mode picks a switch branch, but both branches build
 * the same intent, so mode 0 and any other mode behave alike.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kalyanmatka.matka.activityclass.TableActivity;
import com.kalyanmatka.matka.responseclass.DataGameList;

public final class ChartClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final DataGameList.Data chartData;

    public ChartClickListener(Context context, DataGameList.Data data, int i) {
        mode = i;
        this.context = context;
        this.chartData = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                Context context = this.context;
                Intent intent = new Intent(context, TableActivity.class);
                DataGameList.Data data = this.chartData;
                // The receiving activity has to look the URL up under this same resource string.
                intent.putExtra(context.getString(2131820599), data.getChart_url());
                context.startActivity(intent);
                return;
            case 0:
                Context launchContext = this.context;
                Intent launchIntent = new Intent(launchContext, TableActivity.class);
                DataGameList.Data launchData = this.chartData;
                launchIntent.putExtra(launchContext.getString(2131820599), launchData.getChart_url());
                launchContext.startActivity(launchIntent);
                return;
        }
    }
}
