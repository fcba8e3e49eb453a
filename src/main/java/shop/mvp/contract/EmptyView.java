/*
 * Empty view interface; implementers only need to satisfy the inherited IView contract.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface EmptyView extends IView {
}
