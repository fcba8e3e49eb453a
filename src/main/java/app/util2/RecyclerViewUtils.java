/*
 * Reports whether a RecyclerView's content is too short to scroll, checked along the axis of its
 * layout manager.
 */
package app.util2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtils {

    /**
     * 判断recyclerview是否不能滑动
     */
    public static boolean isNotScrollable(RecyclerView rv) {

        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too. Direction
        // 1 checks toward the end and -1 toward the start; both must fail.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            if (llm.getOrientation() == RecyclerView.HORIZONTAL) {
                return !rv.canScrollHorizontally(1) && !rv.canScrollHorizontally(-1);
            } else {
                return !rv.canScrollVertically(1) && !rv.canScrollVertically(-1);
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
            if (sglm.getOrientation() == RecyclerView.HORIZONTAL) {
                return !rv.canScrollHorizontally(1) && !rv.canScrollHorizontally(-1);
            } else {
                return !rv.canScrollVertically(1) && !rv.canScrollVertically(-1);
            }
        }

        // Any other layout manager, or none, is reported as scrollable.
        return false;
    }
}
