/*
 * Empty model interface; implementers only need to satisfy the inherited IModel contract.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface EmptyModel extends IModel {
}
