/*
 * View contract taking CookbookInfoEntry data through two separate callbacks, plus a load-complete
 * signal and a tab position to select.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookInfoEntry;

/**
 * 菜谱信息
 */

public interface CookbookView extends IView {

    void showCookbookInfo(CookbookInfoEntry data);

    void showCookbookDetail(CookbookInfoEntry data);

    void onLoadComplete();

    void selectTab(int position);

}
