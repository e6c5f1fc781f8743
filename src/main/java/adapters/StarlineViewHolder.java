/*
 * Finds the five views of a starline row once, when the holder is created. StarlineGameAdapter
 * then sets text, icon, overlay alpha and click listeners through these fields on each bind.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.kalyanmatka.matka.R;

public final class StarlineViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView nameText;
    public final MaterialTextView resultText;
    public final ShapeableImageView iconImage;
    public final View overlay;
    public final MaterialTextView timeText;

    public StarlineViewHolder(View view) {
        super(view);
        this.nameText = (MaterialTextView) view.findViewById(R.id.nameText);
        this.resultText = (MaterialTextView) view.findViewById(R.id.resultText);
        this.iconImage = (ShapeableImageView) view.findViewById(R.id.starlineIcon);
        // overlay is kept as a plain View because the adapter changes only its alpha, enabled
        // state and click listener.
        this.overlay = view.findViewById(R.id.overlay);
        this.timeText = (MaterialTextView) view.findViewById(R.id.starlineStatusText);
    }
}
