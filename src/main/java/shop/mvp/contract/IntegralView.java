/*
 * View callbacks that show a list of IntegralBean entries or an error string.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.IntegralBean;

import java.util.List;

public interface IntegralView extends IView {

    void showIntegralList(List<IntegralBean> data);
    void showIntegralError(String s);
}
