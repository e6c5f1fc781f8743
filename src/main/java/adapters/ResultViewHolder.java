/*
 * Keeps four views of a result row, found once when the holder is created.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.kalyanmatka.matka.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView titleText;
    public final MaterialTextView statusText;
    public final MaterialTextView valueText;
    public final ShapeableImageView iconImage;

    public ResultViewHolder(View view) {
        super(view);
        // Field names differ from the ids: titleText holds the view with id subtitleText, and
        // valueText holds the one with id labelText. Binding code therefore sets those layout
        // views through these fields.
        this.titleText = (MaterialTextView) view.findViewById(R.id.subtitleText);
        this.statusText = (MaterialTextView) view.findViewById(R.id.statusText);
        this.valueText = (MaterialTextView) view.findViewById(R.id.labelText);
        this.iconImage = (ShapeableImageView) view.findViewById(R.id.iconImage);
    }
}
