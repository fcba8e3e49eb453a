/*
 * Marker view interface with no members beyond those inherited from IView.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface DefaultView extends IView {
}
