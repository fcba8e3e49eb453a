/*
 * Verifies a phone code to a Boolean and requests a code send, both from String-to-Object maps.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface PhoneCodeModel2 extends IModel {
    Observable<Boolean> verifyPhoneCode(Map<String,Object> map);
    Observable<PhoneCodeEntity> requestPhoneCodeSend(Map<String,Object> map);
}
