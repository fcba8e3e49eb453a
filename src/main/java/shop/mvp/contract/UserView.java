/*
 * Receives a list of strings, a User, and a message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import java.util.List;

public interface UserView extends IView {

    void showTokens(List<String> data);

    void showUser(User data);

    void showUserMessage(String msg);
}
