/*
 * Connects a CategoryTextAdapter.ViewHolder to one inflated row. The constructor finds the root,
 * name, icon and divider views in the source view and stores them in the holder, and unbind sets
 * those fields back to null.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;

public class CategoryTextAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CategoryTextAdapter.ViewHolder target;

    @UiThread
    public CategoryTextAdapter$ViewHolder_ViewBinding(CategoryTextAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type.
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryTextAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_root = null;
        target.tv_name = null;
        target.iv_icon = null;
        target.v_line = null;
    }
}
