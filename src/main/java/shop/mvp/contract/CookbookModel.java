/*
 * Declares model calls that return RxJava Observables for a cookbook count and for cookbook
 * details.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookInfoEntry;

import io.reactivex.Observable;

public interface CookbookModel extends IModel {
    Observable<Integer> loadCookbookCount(String tag, int reqFlag);

    Observable<CookbookInfoEntry> loadCookbook(String url, boolean isLogin);
}
