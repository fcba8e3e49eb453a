/*
 * Stub model interface with no members beyond IModel's.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface StubModel extends IModel {
}
