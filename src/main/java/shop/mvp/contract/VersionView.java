/*
 * View callbacks that display a VersionBean or an error message.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;

public interface VersionView extends IView {
    void showVersionError(String message);

    void showVersion(VersionBean version);
}
