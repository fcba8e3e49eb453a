/*
 * Marker model interface with no members beyond those inherited from IModel.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface DefaultModel extends IModel {
}
