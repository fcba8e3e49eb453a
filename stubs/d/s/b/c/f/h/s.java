package d.s.b.c.f.h;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for classes of an unidentified library (not in the tree, not served; names not recoverable, so the R8 names the code uses are kept): spacing for a grid (GridLayoutManager): equal gaps of space between the columns and
 * between the rows, none on the outer edges. The gaps are left blank.
 */
public class s implements d0 {
    private final int space;
    private final int spanCount;
    private final int orientation;

    public s(int space, int spanCount, int orientation) {
        this.space = space;
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : Math.max(1, spanCount);
        int column = position % spans;
        outRect.left = column * space / spans;
        outRect.right = space - (column + 1) * space / spans;
        if (position >= spans) outRect.top = space;
    }

    @Override
    public void b(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    }
}
