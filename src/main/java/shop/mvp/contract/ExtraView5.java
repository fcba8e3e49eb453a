/*
 * Another memberless view interface, used only for its IView type.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ExtraView5 extends IView {
}
