/*
 * Finds the nested RecyclerView in a RefundParentAdapter.ViewHolder's item view and assigns it to
 * the holder, failing if that id is missing or has another view type. unbind clears the field and
 * the holder reference, and throws if it is called twice.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;

public class RefundParentAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RefundParentAdapter.ViewHolder target;

    @UiThread
    public RefundParentAdapter$ViewHolder_ViewBinding(RefundParentAdapter.ViewHolder target, View source) {
        this.target = target;
        target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item_item, "field 'rvItemItem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundParentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvItemItem = null;
    }

}
