/*
 * Connects a CategoryTextAdapter2.ViewHolder to one inflated row. The constructor finds the name,
 * root and divider views and stores them in the holder, and unbind sets those fields back to null.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;

public class CategoryTextAdapter2$ViewHolder_ViewBinding implements Unbinder {
    public CategoryTextAdapter2.ViewHolder target;

    @UiThread
    public CategoryTextAdapter2$ViewHolder_ViewBinding(CategoryTextAdapter2.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws an exception naming the field.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryTextAdapter2.ViewHolder target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.rl_root = null;
        target.v_line = null;
    }
}
