/*
 * Wraps an inflated coupon-center layout and keeps direct references to its list, state container,
 * title bar, text view and plain view, so callers reach them without repeated lookups. inflate
 * loads the layout resource and passes the tree to bind, and bind can also be called on a tree the
 * caller already has. bind resolves each child by id in a fixed order and throws on the first one
 * it cannot find, so a binding it returns has all six references set.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lonn.core.view.StateLayout;
import com.cyvitec.farm_shop.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityCouponCenterBinding implements ViewBinding {

    /**
     * Root of the tree passed to bind; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView couponList;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView txtVandoutList;

    @NonNull
    public final View vanishView;

    /**
     * Only stores the references, with no lookups or null checks, so bind is the path that
     * guarantees the views exist.
     */
    public ActivityCouponCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView couponList, @NonNull StateLayout stateLayout,
            @NonNull CommonTitleBar titleBar, @NonNull TextView txtVandoutList,
            @NonNull View vanishView) {
        this.rootView = rootView;
        this.couponList = couponList;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.txtVandoutList = txtVandoutList;
        this.vanishView = vanishView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards lets the parent supply layout params
        // while attachment follows the caller's flag; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_coupon_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponCenterBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error message.
        int id;
        missingId: {
            id = R.id.coupon_list;
            RecyclerView couponList = rootView.findViewById(id);
            if (couponList == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtVandoutList;
            TextView txtVandoutList = rootView.findViewById(id);
            if (txtVandoutList == null) {
                break missingId;
            }

            id = R.id.vanishView;
            View vanishView = rootView.findViewById(id);
            if (vanishView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityCouponCenterBinding((ConstraintLayout) rootView, couponList,
                    stateLayout, titleBar, txtVandoutList, vanishView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
