/*
 * Binds UserFragment's layout to its fields. The constructor looks up thirteen views by id under
 * the given root, checks each against its declared class and stores it on the fragment. unbind
 * later nulls them all. No click listeners are installed, so the binding keeps no view references
 * of its own, only the fragment.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;

public class UserFragment_ViewBinding implements Unbinder {
  public UserFragment target;

  /**
   * Must run on the main thread. Any id missing from source, or bound to a view of another class,
   * throws here and names the field in the quoted description.
   */
  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.vFull = Utils.findRequiredViewAsType(source, R.id.v_full, "field 'vFull'", TextView.class);
    // The field cl_title is filled from id fragment_user_cl_title, so renaming either the id or
    // the field means updating this line.
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.fragment_user_cl_title, "field 'cl_title'", ConstraintLayout.class);
    target.rl_title_color = Utils.findRequiredViewAsType(source, R.id.rl_title_color, "field 'rl_title_color'", RelativeLayout.class);
    target.fragment_user_tv_title = Utils.findRequiredViewAsType(source, R.id.fragment_user_tv_title, "field 'fragment_user_tv_title'", TextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_redPoint, "field 'tv_redPoint'", TextView.class);
    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
    target.fragment_user_tv_Setting = Utils.findRequiredViewAsType(source, R.id.fragment_user_tv_Setting, "field 'fragment_user_tv_Setting'", ImageView.class);
    target.clAvatar = Utils.findRequiredViewAsType(source, R.id.cl_avatar, "field 'clAvatar'", ConstraintLayout.class);
    target.iv_head_img = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'iv_head_img'", ImageView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Single use: target is cleared first, so a second call throws IllegalStateException. After a
   * successful call every view field listed below reads null on the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFull = null;
    target.cl_title = null;
    target.rl_title_color = null;
    target.fragment_user_tv_title = null;
    target.iv_message = null;
    target.tv_redPoint = null;
    target.iv_qrCode = null;
    target.fragment_user_tv_Setting = null;
    target.clAvatar = null;
    target.iv_head_img = null;
    target.tv_user_phone = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
