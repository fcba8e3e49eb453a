/*
 * Receives a plain message and turns a refreshing state on or off.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ProgressView extends IView {
    void showMessage2(String v);

    void setRefreshing(boolean refreshing);
}
