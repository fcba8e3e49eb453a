/*
 * inflate builds the layout from a resource, attaches it to parent on request, and passes the root
 * to bind. bind finds the two lists by id in order and then builds the binding, or throws an
 * exception naming the first list it could not find.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;

/**
 * Binds a layout whose root is a RelativeLayout holding the RecyclerViews goodList and
 * commodityList.
 */
public final class FragmentHomeCommodityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView goodList;

    @NonNull
    public final RecyclerView commodityList;

    /**
     * Does no checking; bind is the path that supplies non-null lists and a root cast to
     * RelativeLayout.
     */
    public FragmentHomeCommodityBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView goodList, @NonNull RecyclerView commodityList) {
        this.rootLayout = rootLayout;
        this.goodList = goodList;
        this.commodityList = commodityList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static FragmentHomeCommodityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate returns the layout root itself; parent, when given, only supplies
        // layout params until addView runs.
        View root = inflater.inflate(2131493110, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeCommodityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // goodList is looked up first, so if both lists are missing the error names goodList's
            // id.
            id = 2131297178;
            RecyclerView goodList = rootView.findViewById(2131297178);
            if (goodList == null) {
                break missingId;
            }

            // id is taken from the R.id constant and passed to findViewById, so the reported id is
            // the one searched for.
            id = R.id.commodityList;
            RecyclerView commodityList = rootView.findViewById(id);
            if (commodityList == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new FragmentHomeCommodityBinding((RelativeLayout) rootView, goodList, commodityList);
        }
        // getResourceName converts the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
