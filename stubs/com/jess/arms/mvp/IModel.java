// Stand-in for MVPArms (not served): the model side of a screen's contract.
package com.jess.arms.mvp;

public interface IModel {
    /** Called by {@link BasePresenter#onDestroy()}. */
    void onDestroy();
}
