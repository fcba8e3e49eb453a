/*
 * Model interface declaring no methods of its own beyond IModel's.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface ExtraModel extends IModel {
}
