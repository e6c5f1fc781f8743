/*
 * Looks up the views of one Desawar row a single time, when RecyclerView creates the holder.
 * DesawarGameAdapter's bind step then sets text, icons and colors through these fields without
 * searching the view tree again.
 */
package adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.kalyanmatka.matka.R;

public final class DesawarViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final ShapeableImageView iconImage;
    public final MaterialTextView timeText;
    public final MaterialTextView statusText;
    public final View divider;
    public final MaterialTextView valueText;
    public final MaterialTextView labelText;
    public final LinearLayout footer;

    public DesawarViewHolder(View view) {
        super(view);
        // findViewById returns null when the inflated layout has no view with the given id, and
        // any later use of that field then throws NullPointerException. Every id here must
        // therefore exist in the row layout.
        this.titleText = (MaterialTextView) view.findViewById(R.id.titleText);
        this.subtitleText = (MaterialTextView) view.findViewById(R.id.subtitleText);
        this.iconImage = (ShapeableImageView) view.findViewById(R.id.iconImage);
        this.timeText = (MaterialTextView) view.findViewById(R.id.timeText);
        this.statusText = (MaterialTextView) view.findViewById(R.id.statusText);
        this.divider = view.findViewById(R.id.divider);
        this.container = (LinearLayout) view.findViewById(R.id.container);
        this.valueText = (MaterialTextView) view.findViewById(R.id.valueText);
        this.labelText = (MaterialTextView) view.findViewById(R.id.labelText);
        this.footer = (LinearLayout) view.findViewById(R.id.footer);
    }
}
