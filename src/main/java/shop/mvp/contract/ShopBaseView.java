/*
 * Empty view interface that adds no methods to IView.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ShopBaseView extends IView {
}
