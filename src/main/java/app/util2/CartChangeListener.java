/*
 * Serializable pair of callbacks that report a cart refresh or a cart clear.
 */
package app.util2;

import java.io.Serializable;

public interface CartChangeListener extends Serializable {

    void onCartRefresh();

    void onCartClear();
}
