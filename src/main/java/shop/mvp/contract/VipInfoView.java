/*
 * View contract with one callback taking a VipInfo result.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.VipInfo;

/**
 * 会员信息
 */

public interface VipInfoView extends IView {
    void showVipInfo(VipInfo info);
}
