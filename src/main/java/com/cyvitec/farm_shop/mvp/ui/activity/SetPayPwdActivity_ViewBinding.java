/*
 * Binds SetPayPwdActivity's form: a title bar, three ClearEditText inputs, a send-code button, a
 * confirm button, two hint labels and two divider views. No click handlers are set here, so the
 * activity must wire the buttons itself. unbind clears all ten fields once and throws on a repeat
 * call.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  public SetPayPwdActivity target;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, 2131297664, "field 'titlebar'", CommonTitleBar.class);
    // mobile, confirm and verifyCode must each be a ClearEditText or a subclass; any other type at
    // these ids throws at bind time.
    target.mobile = Utils.findRequiredViewAsType(source, 2131296694, "field 'mobile'", ClearEditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, 2131296693, "field 'confirm'", ClearEditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, 2131296695, "field 'verifyCode'", ClearEditText.class);
    target.sendCode = Utils.findRequiredViewAsType(source, 2131296517, "field 'sendCode'", Button.class);
    target.inconsistentPasswords = Utils.findRequiredViewAsType(source, 2131296899, "field 'inconsistentPasswords'", TextView.class);
    target.sendCodeHint = Utils.findRequiredViewAsType(source, 2131297555, "field 'sendCodeHint'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, 2131296520, "field 'btn_sure'", Button.class);
    // line1 is looked up through the imported R class's id, while every other view uses a numeric
    // id. line1 and line2 bind as plain View, so no type check applies to them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, 2131297069, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // Rejects a second unbind, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mobile = null;
    target.confirm = null;
    target.verifyCode = null;
    target.sendCode = null;
    target.inconsistentPasswords = null;
    target.sendCodeHint = null;
    target.btn_sure = null;
    target.line1 = null;
    target.line2 = null;
  }
}
