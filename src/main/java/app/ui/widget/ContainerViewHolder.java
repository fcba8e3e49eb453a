/*
 * Supplies RecyclerView holders whose item view is a new full-size FrameLayout. Holders are made
 * only through create(), so the cast in getContainer always holds.
 */
package app.ui.widget;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ContainerViewHolder extends RecyclerView.ViewHolder {

    private ContainerViewHolder(@NonNull FrameLayout itemView) {
        super(itemView);
    }

    @NonNull
    public static ContainerViewHolder create(@NonNull ViewGroup parent) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Each frame gets a freshly generated id, so containers can be told apart by id.
        frameLayout.setId(ViewCompat.generateViewId());
        // Keeps the frame itself out of saved view state.
        frameLayout.setSaveEnabled(false);
        return new ContainerViewHolder(frameLayout);
    }

    @NonNull
    public FrameLayout getContainer() {
        return (FrameLayout) itemView;
    }

}
