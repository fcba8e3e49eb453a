/*
 * Model contract with one call that takes an ipAddr string and returns a VerifyPayPwdBean
 * Observable.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

import io.reactivex.Observable;

/**
 * 验证支付密码输入
 */

public interface VerifyPayPwdModel2 extends IModel {
    Observable<VerifyPayPwdBean> verifyPayPwd(String ipAddr);
}
