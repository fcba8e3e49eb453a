/*
 * Model contract for phone codes: one call requests a code and emits a PhoneCodeEntity, and the
 * other verifies a code and emits a Boolean.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface PhoneCodeModel extends IModel {
    Observable<PhoneCodeEntity> requestPhoneCode(Map<String, Object> map);

    Observable<Boolean> verifyPhoneCode(Map<String, Object> map);
}
