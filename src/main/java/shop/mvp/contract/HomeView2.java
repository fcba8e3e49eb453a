/*
 * Receives home screen data: category lists and banners, plus tab selection and paired show and
 * hide loading hooks.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import java.util.List;

public interface HomeView2 extends IView {
    void onHomeLoadFinished();

    void showFirstCategories(List<FirstCategory> data);

    void selectTab(int index);

    /**
     * Second-level categories arrive with an int index passed alongside the list.
     */
    void showSecondCategories(List<SecondCategory> data, int index);

    void showBanners(List<AD> adDatas);

    void showHomeLoading();

    void hideHomeLoading();
}
