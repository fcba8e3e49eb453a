/*
 * Checks a version name string and returns a VersionBean Observable, with a needLogin flag.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

public interface VersionModel2 extends IModel {
    Observable<VersionBean> checkVersion(String versionName, boolean needLogin);
}
