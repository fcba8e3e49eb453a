/*
 * Model contract for version checks: one call emits a String, and the other fetches a VersionBean
 * from a given URL.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

public interface VersionModel extends IModel {
    Observable<String> checkVersion(boolean update);

    Observable<VersionBean> getVersionInfo(String url,boolean update);
}
