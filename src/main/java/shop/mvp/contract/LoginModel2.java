/*
 * Logs in by submitting a LoginEntity for a User. It also requests a phone code from a map and
 * returns a Boolean check built from a LoginEntity.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginModel2 extends IModel {
    Observable<User> loginUser(LoginEntity body, boolean needLogin);

    Observable<PhoneCodeEntity> requestPhoneCode(Map<String, Object> data);

    Observable<Boolean> checkLogin(LoginEntity loginModel);
}
