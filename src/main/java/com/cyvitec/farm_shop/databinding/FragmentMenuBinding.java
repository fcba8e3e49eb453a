/*
 * Binds a layout whose root is a LinearLayout to an icon, a RecyclerView and a SmartRefreshLayout,
 * and exposes the root under two fields. inflate inflates the layout resource detached, adds it to
 * parent on request, and calls bind. bind casts the root first, then finds the three children by
 * id, building the binding or throwing an exception that names the first missing child.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMenuBinding implements ViewBinding {
    /**
     * Same object as contentLayout; bind passes the cast of rootView for both.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores references without checks; non-null values are guaranteed only when this is called
     * from bind.
     */
    public FragmentMenuBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout, @NonNull ImageView menuIcon,
            @NonNull RecyclerView menuList, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.menuIcon = menuIcon;
        this.menuList = menuList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is returned; it is added to parent afterwards by
        // hand.
        View root = inflater.inflate(2131493111, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException even when children are also missing.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = 2131296970;
            ImageView menuIcon = rootView.findViewById(2131296970);
            if (menuIcon == null) {
                break missingId;
            }

            // findViewById searches only rootView and its descendants, so this resolves to this
            // layout's view even if other layouts reuse the same id value.
            id = 2131297178;
            RecyclerView menuList = rootView.findViewById(2131297178);
            if (menuList == null) {
                break missingId;
            }

            id = 2131297184;
            SmartRefreshLayout refreshLayout = rootView.findViewById(2131297184);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only after all three lookups found a view.
            return new FragmentMenuBinding((LinearLayout) rootView, contentLayout, menuIcon,
                    menuList, refreshLayout);
        }
        // id is the id of the failed lookup; getResourceName turns it into a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
