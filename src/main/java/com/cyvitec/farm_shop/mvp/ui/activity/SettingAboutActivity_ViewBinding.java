/*
 * Binds SettingAboutActivity's title bar and two LinearLayout rows, llOne and llTwo, from the
 * inflated root view into the activity, and nulls them in unbind. No listeners are attached here;
 * a second unbind throws IllegalStateException.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingAboutActivity_ViewBinding implements Unbinder {
  public SettingAboutActivity target;

  @UiThread
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, 2131297664, "field 'titlebar'", CommonTitleBar.class);
    // Both rows must be LinearLayout or a subclass; switching either one to another container type
    // makes the constructor throw with the quoted field name.
    target.llOne = Utils.findRequiredViewAsType(source, 2131297106, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, 2131297129, "field 'llTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.llOne = null;
    target.llTwo = null;
  }
}
