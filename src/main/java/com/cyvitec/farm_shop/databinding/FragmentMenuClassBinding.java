/*
 * Binds a layout whose root is a StateLayout to a RecyclerView and a SmartRefreshLayout inside it.
 * inflate inflates the layout resource detached, adds it to parent on request, and calls bind.
 * bind finds the two children by id, casts the root last, and builds the binding, or throws an
 * exception naming the first missing child. The root is stored as both rootLayout and stateLayout.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public final class FragmentMenuClassBinding implements ViewBinding {
    /**
     * Same object as stateLayout, because bind passes the one cast root for both parameters.
     */
    @NonNull
    public final StateLayout rootLayout;

    @NonNull
    public final RecyclerView classList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    public FragmentMenuClassBinding(@NonNull StateLayout rootLayout,
            @NonNull RecyclerView classList, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.classList = classList;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMenuClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate returns the layout root, which is added to parent only when
        // attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(2131493112, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuClassBinding bind(@NonNull View rootView) {
        // id holds the view that was not found, so it can be named in the error.
        int id;
        // id is assigned only on a failing branch just before break, and success returns from
        // inside the block, so id is always set when the throw is reached.
        missingId: {
            RecyclerView classList = rootView.findViewById(2131297178);
            if (classList == null) {
                // If classList and refreshLayout are both missing, this branch runs first, so only
                // classList's id is reported.
                id = 2131297178;
                break missingId;
            }

            SmartRefreshLayout refreshLayout = rootView.findViewById(2131297184);
            if (refreshLayout == null) {
                id = 2131297184;
                break missingId;
            }

            // The cast follows both lookups, so a missing child is reported before a root of the
            // wrong type would fail with ClassCastException.
            StateLayout stateLayout = (StateLayout) rootView;

            return new FragmentMenuClassBinding(stateLayout, classList, refreshLayout,
                    stateLayout);
        }
        // getResourceName converts the recorded id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
