/*
 * Binds SettingAccountActivity's title bar, its three LinearLayout rows for resetting the account
 * password, resetting the pay password and cancelling the account, and the tv_reset_pay_pwd label.
 * No click handlers are bound here, so the rows' behaviour is set up by the activity. unbind
 * clears all five fields and may run only once.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingAccountActivity_ViewBinding implements Unbinder {
  public SettingAccountActivity target;

  @UiThread
  public SettingAccountActivity_ViewBinding(SettingAccountActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, 2131297664, "field 'titlebar'", CommonTitleBar.class);
    target.ll_reset_account_pwd = Utils.findRequiredViewAsType(source, 2131297142, "field 'll_reset_account_pwd'", LinearLayout.class);
    target.ll_reset_pay_pwd = Utils.findRequiredViewAsType(source, 2131297143, "field 'll_reset_pay_pwd'", LinearLayout.class);
    target.ll_cancel_account = Utils.findRequiredViewAsType(source, 2131297136, "field 'll_cancel_account'", LinearLayout.class);
    // Bound as a TextView so the activity can set its text; a different widget type at this id
    // throws at bind time.
    target.tv_reset_pay_pwd = Utils.findRequiredViewAsType(source, 2131298083, "field 'tv_reset_pay_pwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAccountActivity target = this.target;
    // The first unbind leaves this.target null, so a second call throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ll_reset_account_pwd = null;
    target.ll_reset_pay_pwd = null;
    target.ll_cancel_account = null;
    target.tv_reset_pay_pwd = null;
  }
}
