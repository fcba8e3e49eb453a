/*
 * Marker model contract that adds no methods beyond the framework IModel.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface EmptyModel2 extends IModel {
}
