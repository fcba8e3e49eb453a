/*
 * Binds SelectAddressActivity's title bar, refresh layout, address list and keyword field from the
 * inflated root view onto its fields, and clears those four fields in unbind. No click handlers
 * are attached here, so input and list events must be wired by the activity itself.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  public SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, 2131297664, "field 'titlebar'", CommonTitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, 2131297209, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297204, "field 'mRecyclerView'", RecyclerView.class);
    // et_keyword must be an EditText or a subclass; any other widget at this id makes the
    // constructor throw.
    target.et_keyword = Utils.findRequiredViewAsType(source, 2131296696, "field 'et_keyword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // unbind works once: the first call nulls this.target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.et_keyword = null;
  }
}
