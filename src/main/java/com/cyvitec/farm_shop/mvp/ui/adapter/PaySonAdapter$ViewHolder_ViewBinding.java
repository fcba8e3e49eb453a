/*
 * Binds and releases the tips text view of a PaySonAdapter holder. The constructor looks up
 * tv_tips in the source view and assigns it, and unbind clears both references.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.cyvitec.farm_shop.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaySonAdapter$ViewHolder_ViewBinding implements Unbinder {

    public PaySonAdapter.ViewHolder viewHolder;

    @UiThread
    public PaySonAdapter$ViewHolder_ViewBinding(PaySonAdapter.ViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;
        // findRequiredViewAsType fails if tv_tips is absent from the layout or has the wrong type.
        viewHolder.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaySonAdapter.ViewHolder viewHolder = this.viewHolder;
        // A second unbind call throws, because the first call already nulled the holder reference.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.viewHolder = null;
        viewHolder.tvTips = null;
    }
}
