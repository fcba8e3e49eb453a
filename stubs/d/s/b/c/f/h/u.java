package d.s.b.c.f.h;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for classes of an unidentified library (not in the tree, not served; names not recoverable, so the R8 names the code uses are kept): spacing for a list (LinearLayoutManager or any other manager): space before every item but
 * the first, along the list's orientation (the LinearLayoutManager's own, else the one given).
 * The gaps are left blank.
 */
public class u implements d0 {
    private final int space;
    private final int spanCount;
    private final int orientation;

    public u(int space, int spanCount, int orientation) {
        this.space = space;
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= 0) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int o = manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).getOrientation() : orientation;
        if (o == RecyclerView.HORIZONTAL) outRect.left = space;
        else outRect.top = space;
    }

    @Override
    public void b(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }
}
