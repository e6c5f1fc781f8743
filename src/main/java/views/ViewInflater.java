/*
 * Holds one static helper that inflates a layout with a parent's LayoutInflater.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    private ViewInflater() { }

    /**
     * Inflates a layout with the parent's context.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // Only the context comes from parent; root and attach are handed to LayoutInflater
        // unchanged, so with attach true the view is added to root and root is what comes back.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
