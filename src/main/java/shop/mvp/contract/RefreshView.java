/*
 * View with a single refresh callback that takes no data.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface RefreshView extends IView {
    void refresh();
}
