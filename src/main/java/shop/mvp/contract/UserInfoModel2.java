/*
 * Returns a token string, a list of strings from loadDepartments, and a User, each as an
 * Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UserInfoModel2 extends IModel {
    Observable<String> loadToken(Map<String,Object> map);
    Observable<List<String>> loadDepartments();
    Observable<User> loadUserInfo(Map<String,Object> map);
}
