/*
 * Receives a logout signal and a User to display.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.User;

public interface LogoutView extends IView {
    void onLogout();

    void showUser(User data);
}
