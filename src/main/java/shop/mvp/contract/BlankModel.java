/*
 * Marker model interface that adds nothing beyond the IModel contract it extends.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface BlankModel extends IModel {
}
