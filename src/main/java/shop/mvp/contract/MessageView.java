/*
 * View callbacks that report either an error message or plain success.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;

public interface MessageView extends IView {
    void showError(String message);

    void showSuccess();
}
