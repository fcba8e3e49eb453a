package d.s.b.c.f.h;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for classes of an unidentified library (not in the tree, not served; names not recoverable, so the R8 names the code uses are kept): the spacing helper an item decoration hands its work to. a = getItemOffsets,
 * b = onDraw.
 */
public interface d0 {
    void a(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    void b(Canvas canvas, RecyclerView parent, RecyclerView.State state);
}
