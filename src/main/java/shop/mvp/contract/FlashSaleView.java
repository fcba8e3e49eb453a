/*
 * Receives either the flash-sale list as a plain List, not the PageInfoObj the model emits, or an
 * error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.FlashListBean;

import java.util.List;

public interface FlashSaleView extends IView {

    void showFlashList(List<FlashListBean> data);

    void showFlashError(String msg);

}
