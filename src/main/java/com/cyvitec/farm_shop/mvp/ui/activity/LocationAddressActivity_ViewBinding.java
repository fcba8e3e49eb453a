/*
 * Binds four views of a LocationAddressActivity layout into the activity's fields and clears them
 * on unbind: a title bar, an input EditText, a PullLoadMoreRecyclerView and a ConstraintLayout. No
 * listeners are set, so unbinding only drops references.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class LocationAddressActivity_ViewBinding implements Unbinder {
  public LocationAddressActivity target;

  @UiThread
  public LocationAddressActivity_ViewBinding(LocationAddressActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
    // The layout id is recyclerView but the field is mPullLoadMoreRecyclerView; the lookup throws
    // IllegalStateException if that id holds any other view class.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAddressActivity target = this.target;
    // Only one unbind is allowed; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.inputEdit = null;
    target.mPullLoadMoreRecyclerView = null;
    target.rv_search = null;
  }
}
