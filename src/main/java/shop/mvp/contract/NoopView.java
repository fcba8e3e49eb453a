package shop.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * No methods beyond IView; only the IView contract applies.
 */
public interface NoopView extends IView {
}
