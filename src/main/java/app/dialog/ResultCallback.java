/*
 * Serializable single-result callback; onCancel is an optional no-op.
 */
package app.dialog;

import java.io.Serializable;

public interface ResultCallback<T> extends Serializable {

    void onResult(T result);

    default void onCancel() {
    }
}
