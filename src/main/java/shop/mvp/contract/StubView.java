/*
 * Stub view interface with no members beyond IView's.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface StubView extends IView {
}
