/*
 * Model contract that loads VipInfo as an Observable from a String-to-Object parameter map.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.VipInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 会员信息
 */

public interface VipInfoModel extends IModel {
    Observable<VipInfo> loadVipInfo(Map<String, Object> map);
}
