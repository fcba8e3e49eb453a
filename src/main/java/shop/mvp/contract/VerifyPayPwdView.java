/*
 * View contract with one callback taking the VerifyPayPwdBean that VerifyPayPwdModel2 emits.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;

/**
 * 验证支付密码输入
 */

public interface VerifyPayPwdView extends IView {
    void showVerifyResult(VerifyPayPwdBean data);
}
