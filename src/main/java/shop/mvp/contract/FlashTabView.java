/*
 * View contract that shows the FlashTabBean list FlashTabModel loads, or an error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.FlashTabBean;

import java.util.List;

/**
 * 闪购tab
 */

public interface FlashTabView extends IView {
    void showFlashTabs(List<FlashTabBean> list);

    void showError(String error);
}
