/*
 * Binds the coupon list screen: a LinearLayout root with a title row (title, back icon, right-hand
 * text), a tab indicator, a ViewPager and an empty-state text. inflate produces the view tree and
 * hands it to bind, which checks the six ids in order and either builds the binding or throws
 * naming the first missing one.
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
import androidx.viewpager.widget.ViewPager;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.TabPageIndicator;

/**
 * 我的卡券
 */
public final class ActivityMyCouponBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so bind casts the root to LinearLayout; a tree with another root type
     * fails with ClassCastException after all lookups pass.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TabPageIndicator tabIndicator;

    /**
     * Support ViewPager found under vp_pager; the binding holds it but sets no adapter.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView emptyText;

    /**
     * Stores references only; views are neither created nor attached here.
     */
    public ActivityMyCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                    @NonNull ImageView backIcon, @NonNull TextView rightText,
                                    @NonNull TabPageIndicator tabIndicator, @NonNull ViewPager viewPager, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.rightText = rightText;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
        this.emptyText = emptyText;
    }

    /**
     * Returns the same LinearLayout the binding was built from.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root pointing at the inflated LinearLayout rather than at
        // parent.
        View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            // tv_title is checked first, so a layout missing every id reports tv_title.
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            TabPageIndicator tabIndicator = rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.vp_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tv_empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new ActivityMyCouponBinding((LinearLayout) rootView, titleText, backIcon, rightText,
                    tabIndicator, viewPager, emptyText);
        }
        // The thrown message carries the resource name, for example
        // com.cyvitec.farm_shop:id/vp_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
