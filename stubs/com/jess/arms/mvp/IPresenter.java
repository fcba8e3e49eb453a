// Stand-in for MVPArms (not served): what views hold their presenter as.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
