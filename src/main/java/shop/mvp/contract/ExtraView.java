/*
 * View interface declaring no methods of its own beyond IView's.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ExtraView extends IView {
}
