/*
 * Marker view contract that adds no methods beyond the framework IView.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface EmptyView2 extends IView {
}
