/*
 * Empty model interface that adds no methods to IModel.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface MarkerBaseModel extends IModel {
}
