/*
 * View with one callback that shows a message string as a toast.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ToastView extends IView {
    void showToast(String message);
}
