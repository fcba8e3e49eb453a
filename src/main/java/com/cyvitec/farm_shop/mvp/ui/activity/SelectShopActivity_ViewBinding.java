/*
 * Looks up SelectShopActivity's title bar and shop list in the given root view and stores them in
 * the activity; unbind clears both and throws if it is called again. No listeners are attached, so
 * nothing else needs undoing.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectShopActivity_ViewBinding implements Unbinder {
  public SelectShopActivity target;

  @UiThread
  public SelectShopActivity_ViewBinding(SelectShopActivity target, View source) {
    this.target = target;

    // These two ids match the ones SelectAddressActivity's binding uses, so both screens' layouts
    // must define them.
    target.titlebar = Utils.findRequiredViewAsType(source, 2131297664, "field 'titlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131297204, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecyclerView = null;
  }
}
