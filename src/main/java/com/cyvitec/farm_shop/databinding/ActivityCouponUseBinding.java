/*
 * Wraps an inflated coupon-use layout whose root is a LinearLayout and keeps typed references to
 * thirty-four child views: search controls, four filter tabs, a refreshable auto-loading list, a
 * commodity list, sort controls and two state containers. inflate loads the layout resource and
 * passes the tree to bind, which can also be called directly on an existing tree. bind looks up
 * each child by id in declaration order, stops at the first absent one and throws, so a binding it
 * returns holds no null reference. Several fields differ in name from their ids, so the id in bind
 * is what ties a field to the layout.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.farm_shop.mvp.ui.widget.EasyStateLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public final class ActivityCouponUseBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clSearch;

    /**
     * Read from the view with id auto_load_list, not coupon_list as in the coupon-center binding,
     * and typed as the app's auto-loading list rather than a plain RecyclerView.
     */
    @NonNull
    public final AutoLoadRecyclerView couponList;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llAvailable;

    @NonNull
    public final LinearLayout llUnavailable;

    @NonNull
    public final LinearLayout llUsed;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * This StateLayout is the app's own widget class, a different type from the StateLayout in the
     * coupon-center binding despite the same simple name and the same stateLayout id.
     */
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAvailable;

    @NonNull
    public final TextView tvUnavailable;

    @NonNull
    public final TextView tvUsed;

    @NonNull
    public final View viewLine;

    @NonNull
    public final LinearLayout llTopBar;

    /**
     * Read from id firstImageView; the view under that id must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * Read from id fourthImageView, with the same RelativeLayout requirement as rlBack.
     */
    @NonNull
    public final RelativeLayout rlCart;

    @NonNull
    public final TextView tvCartNum;

    /**
     * Read from id categoryFilter.
     */
    @NonNull
    public final LinearLayout llCategory;

    @NonNull
    public final ImageView ivCategoryArrow;

    /**
     * Read from id salesSort; llPriceSort below comes from id priceSort.
     */
    @NonNull
    public final LinearLayout llSalesSort;

    @NonNull
    public final TextView tvSales;

    @NonNull
    public final LinearLayout llPriceSort;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final ImageView ivPriceSort;

    @NonNull
    public final RecyclerView rvCommodity;

    /**
     * A second state container, an EasyStateLayout under id status_view, held alongside
     * stateLayout; both must be present for bind to succeed.
     */
    @NonNull
    public final EasyStateLayout statusView;

    /**
     * Assigns the thirty-five references in parameter order with no checks; because many
     * parameters share a type, such as the ImageViews, two swapped arguments still compile, so the
     * call at the end of bind must stay in the same order as this list.
     */
    public ActivityCouponUseBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clSearch, @NonNull AutoLoadRecyclerView couponList,
            @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull ImageView ivDelete,
            @NonNull ImageView ivHelp, @NonNull ImageView ivMore, @NonNull ImageView ivSearch,
            @NonNull ImageView ivScan, @NonNull LinearLayout llAll,
            @NonNull LinearLayout llAvailable, @NonNull LinearLayout llUnavailable,
            @NonNull LinearLayout llUsed, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateLayout, @NonNull TextView tvAll,
            @NonNull TextView tvAvailable, @NonNull TextView tvUnavailable,
            @NonNull TextView tvUsed, @NonNull View viewLine,
            @NonNull LinearLayout llTopBar,
            @NonNull RelativeLayout rlBack,
            @NonNull LinearLayout llSearch,
            @NonNull RelativeLayout rlCart,
            @NonNull TextView tvCartNum,
            @NonNull LinearLayout llCategory,
            @NonNull ImageView ivCategoryArrow,
            @NonNull LinearLayout llSalesSort,
            @NonNull TextView tvSales,
            @NonNull LinearLayout llPriceSort,
            @NonNull TextView tvPrice,
            @NonNull ImageView ivPriceSort,
            @NonNull RecyclerView rvCommodity,
            @NonNull EasyStateLayout statusView) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.couponList = couponList;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.ivDelete = ivDelete;
        this.ivHelp = ivHelp;
        this.ivMore = ivMore;
        this.ivSearch = ivSearch;
        this.ivScan = ivScan;
        this.llAll = llAll;
        this.llAvailable = llAvailable;
        this.llUnavailable = llUnavailable;
        this.llUsed = llUsed;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.tvAll = tvAll;
        this.tvAvailable = tvAvailable;
        this.tvUnavailable = tvUnavailable;
        this.tvUsed = tvUsed;
        this.viewLine = viewLine;
        this.llTopBar = llTopBar;
        this.rlBack = rlBack;
        this.llSearch = llSearch;
        this.rlCart = rlCart;
        this.tvCartNum = tvCartNum;
        this.llCategory = llCategory;
        this.ivCategoryArrow = ivCategoryArrow;
        this.llSalesSort = llSalesSort;
        this.tvSales = tvSales;
        this.llPriceSort = llPriceSort;
        this.tvPrice = tvPrice;
        this.ivPriceSort = ivPriceSort;
        this.rvCommodity = rvCommodity;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponUseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponUseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand lets the parent shape layout params while
        // attachment follows the flag; attachToParent true needs a non-null parent, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_coupon_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponUseBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error message.
        int id;
        // Lookups run in the order below and the first null breaks out with id still naming that
        // view; if both iv_help and tv_used were absent, the message names iv_help because it is
        // checked first.
        missingId: {
            id = R.id.cl_search;
            ConstraintLayout clSearch = rootView.findViewById(id);
            if (clSearch == null) {
                break missingId;
            }

            // The couponList field comes from auto_load_list, so renaming either the id or the
            // field means changing this line.
            id = R.id.auto_load_list;
            AutoLoadRecyclerView couponList = rootView.findViewById(id);
            if (couponList == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_help;
            ImageView ivHelp = rootView.findViewById(id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = rootView.findViewById(id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_available;
            LinearLayout llAvailable = rootView.findViewById(id);
            if (llAvailable == null) {
                break missingId;
            }

            id = R.id.ll_unavailable;
            LinearLayout llUnavailable = rootView.findViewById(id);
            if (llUnavailable == null) {
                break missingId;
            }

            id = R.id.ll_used;
            LinearLayout llUsed = rootView.findViewById(id);
            if (llUsed == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // R.id.stateLayout is the same constant the coupon-center binding uses; each binding
            // searches only its own tree, so the shared id does not clash.
            id = R.id.stateLayout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_available;
            TextView tvAvailable = rootView.findViewById(id);
            if (tvAvailable == null) {
                break missingId;
            }

            id = R.id.tv_unavailable;
            TextView tvUnavailable = rootView.findViewById(id);
            if (tvUnavailable == null) {
                break missingId;
            }

            id = R.id.tv_used;
            TextView tvUsed = rootView.findViewById(id);
            if (tvUsed == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.ll_top_bar;
            LinearLayout llTopBar = rootView.findViewById(id);
            if (llTopBar == null) {
                break missingId;
            }

            // A view under firstImageView that is not a RelativeLayout throws ClassCastException
            // here instead of reaching the missing-id path, because findViewById returns it
            // non-null.
            id = R.id.firstImageView;
            RelativeLayout rlBack = rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.fourthImageView;
            RelativeLayout rlCart = rootView.findViewById(id);
            if (rlCart == null) {
                break missingId;
            }

            id = R.id.tv_cart_num;
            TextView tvCartNum = rootView.findViewById(id);
            if (tvCartNum == null) {
                break missingId;
            }

            // Ids categoryFilter, salesSort and priceSort feed the llCategory, llSalesSort and
            // llPriceSort fields.
            id = R.id.categoryFilter;
            LinearLayout llCategory = rootView.findViewById(id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.iv_category_arrow;
            ImageView ivCategoryArrow = rootView.findViewById(id);
            if (ivCategoryArrow == null) {
                break missingId;
            }

            id = R.id.salesSort;
            LinearLayout llSalesSort = rootView.findViewById(id);
            if (llSalesSort == null) {
                break missingId;
            }

            id = R.id.tv_sales;
            TextView tvSales = rootView.findViewById(id);
            if (tvSales == null) {
                break missingId;
            }

            id = R.id.priceSort;
            LinearLayout llPriceSort = rootView.findViewById(id);
            if (llPriceSort == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.iv_price_sort;
            ImageView ivPriceSort = rootView.findViewById(id);
            if (ivPriceSort == null) {
                break missingId;
            }

            id = R.id.rv_commodity;
            RecyclerView rvCommodity = rootView.findViewById(id);
            if (rvCommodity == null) {
                break missingId;
            }

            // Last lookup; the binding is built only after every earlier lookup has succeeded.
            id = R.id.status_view;
            EasyStateLayout statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, and the arguments follow the
            // constructor's parameter order exactly.
            return new ActivityCouponUseBinding((LinearLayout) rootView, clSearch,
                    couponList, etSearch, ivClose, ivDelete, ivHelp, ivMore, ivSearch, ivScan,
                    llAll, llAvailable, llUnavailable, llUsed, refreshLayout, stateLayout, tvAll,
                    tvAvailable, tvUnavailable, tvUsed, viewLine, llTopBar, rlBack, llSearch, rlCart, tvCartNum, llCategory, ivCategoryArrow, llSalesSort, tvSales, llPriceSort, tvPrice, ivPriceSort, rvCommodity, statusView);
        }
        // getResourceName returns the full package:type/entry form. A missing scan icon yields
        // "Missing required view with ID: com.cyvitec.farm_shop:id/iv_scan".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced, so code handling
        // a missing view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
