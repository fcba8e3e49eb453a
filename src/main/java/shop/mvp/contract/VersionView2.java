/*
 * Receives the VersionBean produced by a version check.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

public interface VersionView2 extends IView {
    void showVersion(VersionBean data);
}
