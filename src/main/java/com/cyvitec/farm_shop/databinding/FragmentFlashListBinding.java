/*
 * Binds a layout whose root is a LinearLayout to typed fields for a refresh layout, an
 * auto-loading list, an icon, a container and two text views. inflate inflates the layout resource
 * detached, adds it to parent when asked, and passes the root to bind. bind finds the six children
 * by id in the order the fields are declared, then builds the binding or throws an exception
 * naming the first missing child.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.AutoLoadRecyclerView;

public final class FragmentFlashListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AutoLoadRecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Does no checking of its own; bind supplies six non-null children and the root cast to
     * LinearLayout.
     */
    public FragmentFlashListBinding(@NonNull LinearLayout rootLayout,
            @NonNull AutoLoadRecyclerView recyclerView, @NonNull TextView footerText,
            @NonNull ImageView icon, @NonNull LinearLayout container,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.icon = icon;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static FragmentFlashListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand after a detached inflate, so the value here is the layout
        // root itself, which bind later casts.
        View root = inflater.inflate(2131493107, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlashListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Control leaves this block only through the return at its end or a break, and each break
        // goes straight to the throw.
        missingId: {
            id = 2131296398;
            AutoLoadRecyclerView recyclerView = rootView.findViewById(2131296398);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131296471;
            TextView footerText = rootView.findViewById(2131296471);
            if (footerText == null) {
                break missingId;
            }

            id = 2131296996;
            ImageView icon = rootView.findViewById(2131296996);
            if (icon == null) {
                break missingId;
            }

            id = 2131297074;
            LinearLayout container = rootView.findViewById(2131297074);
            if (container == null) {
                break missingId;
            }

            id = 2131297184;
            // The refresh layout is a child found by id here, not the root view.
            SmartRefreshLayout refreshLayout = rootView.findViewById(2131297184);
            if (refreshLayout == null) {
                break missingId;
            }

            // If only titleText is missing, the five earlier lookups succeed, id is left at
            // titleText's id, and the error names that resource.
            id = 2131297863;
            TextView titleText = rootView.findViewById(2131297863);
            if (titleText == null) {
                break missingId;
            }

            // The cast of rootView comes only after all six lookups pass, so a root of the wrong
            // type with a missing child reports the missing child, not a ClassCastException.
            return new FragmentFlashListBinding((LinearLayout) rootView, recyclerView, footerText,
                    icon, container, refreshLayout, titleText);
        }
        // getResourceName gives the package:type/entry name of the failed id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
