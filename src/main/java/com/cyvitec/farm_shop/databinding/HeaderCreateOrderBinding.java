/*
 * Binds a ConstraintLayout-rooted layout to typed fields. bind expects an already inflated root
 * and walks a fixed list of ids under it, requiring each to resolve to a view of the declared
 * field type. It then passes the results positionally to the constructor, which stores them in
 * public final fields. The first id that finds no view stops the walk and raises a
 * NullPointerException naming it, so the order of lookups decides which missing view gets
 * reported. The root itself is cast to ConstraintLayout and returned by getRoot.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;

public final class HeaderCreateOrderBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; every other field was found under it, and
     * getRoot returns it as is.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAddrLayout;

    @NonNull
    public final ConstraintLayout clDeliveryLayout;

    @NonNull
    public final ConstraintLayout clDistributionLayout;

    @NonNull
    public final ConstraintLayout clInvoiceLayout;

    /**
     * Declared as EditText, so bind succeeds for an EditText or any subclass under
     * et_order_invoiceorderinvoice, while a plain TextView there fails with ClassCastException.
     */
    @NonNull
    public final EditText etOrderInvoiceorderinvoice;

    @NonNull
    public final EditText etOrderRemarks;

    /**
     * ConstraintLayout Group objects are helpers that apply visibility changes to the views they
     * reference, so toggling one of these fields shows or hides a whole set of views at once.
     */
    @NonNull
    public final Group groupOne;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final Group groupThree;

    @NonNull
    public final Group groupFour;

    @NonNull
    public final Group groupFive;

    @NonNull
    public final ImageView ivAddrIcon;

    @NonNull
    public final ImageView ivDeliveryIcon;

    @NonNull
    public final ImageView ivDistributionIcon;

    @NonNull
    public final ImageView ivInvoiceIcon;

    /**
     * The TextView fields accept any TextView subclass, EditText included, so turning one of these
     * widgets into an input field in the layout still binds without error.
     */
    @NonNull
    public final TextView tvAddrLabel;

    @NonNull
    public final TextView tvAddrTip;

    @NonNull
    public final TextView tvDeliveryLabel;

    @NonNull
    public final TextView tvDeliveryTip;

    @NonNull
    public final TextView tvDistributionLabel;

    @NonNull
    public final TextView tvInvoiceLabel;

    @NonNull
    public final TextView tvInvoiceTip;

    @NonNull
    public final TextView tvOrderRemarks;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvUserAddressAreaDescription;

    @NonNull
    public final TextView tvUserAddressDetail;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPhone;

    @NonNull
    public final TextView tvUserSexName;

    @NonNull
    public final TextView tvUserZipCode;

    @NonNull
    public final TextView tvUserinvoice;

    @NonNull
    public final TextView tvUserinvoicecode;

    @NonNull
    public final TextView tvUserinvoicetitle;

    @NonNull
    public final TextView tvVipTip;

    @NonNull
    public final TextView tvWarmTip;

    /**
     * Typed only as View, so any widget class placed under view_addr_line satisfies bind; nothing
     * beyond View is assumed about it.
     */
    @NonNull
    public final View viewAddrLine;

    @NonNull
    public final View viewInvoiceLine;

    @NonNull
    public final View viewRemarkLine;

    @NonNull
    public final View C;

    @NonNull
    public final TextView D;

    @NonNull
    public final TextView E;

    @NonNull
    public final View F;

    @NonNull
    public final TextView G;

    @NonNull
    public final View H;

    @NonNull
    public final TextView I;

    @NonNull
    public final TextView J;

    @NonNull
    public final View M;

    @NonNull
    public final View b;

    @NonNull
    public final View c;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final EditText f;

    @NonNull
    public final EditText g;

    @NonNull
    public final View h;

    @NonNull
    public final View i;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final View l;

    @NonNull
    public final View o;

    @NonNull
    public final View p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    @NonNull
    public final TextView s;

    @NonNull
    public final TextView t;

    @NonNull
    public final View u;

    @NonNull
    public final TextView v;

    @NonNull
    public final TextView x;

    @NonNull
    public final TextView z;

    /**
     * Arguments are positional, and many neighbours share a type. Swapping two TextViews here or
     * in bind's call still compiles and quietly binds each field to the other view. Keep this
     * parameter list, the field list and bind's call in the same order. No argument is checked for
     * null.
     */
    public HeaderCreateOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAddrLayout,
            @NonNull ConstraintLayout clDeliveryLayout, @NonNull ConstraintLayout clDistributionLayout,
            @NonNull ConstraintLayout clInvoiceLayout, @NonNull EditText etOrderInvoiceorderinvoice,
            @NonNull EditText etOrderRemarks, @NonNull Group groupOne, @NonNull Group groupTwo,
            @NonNull Group groupThree, @NonNull Group groupFour, @NonNull Group groupFive,
            @NonNull ImageView ivAddrIcon, @NonNull ImageView ivDeliveryIcon, @NonNull ImageView ivDistributionIcon,
            @NonNull ImageView ivInvoiceIcon, @NonNull TextView tvAddrLabel, @NonNull TextView tvAddrTip,
            @NonNull TextView tvDeliveryLabel, @NonNull TextView tvDeliveryTip,
            @NonNull TextView tvDistributionLabel, @NonNull TextView tvInvoiceLabel, @NonNull TextView tvInvoiceTip,
            @NonNull TextView tvOrderRemarks, @NonNull TextView tvRemarks,
            @NonNull TextView tvUserAddressAreaDescription, @NonNull TextView tvUserAddressDetail,
            @NonNull TextView tvUserName, @NonNull TextView tvUserPhone, @NonNull TextView tvUserSexName,
            @NonNull TextView tvUserZipCode, @NonNull TextView tvUserinvoice, @NonNull TextView tvUserinvoicecode,
            @NonNull TextView tvUserinvoicetitle, @NonNull TextView tvVipTip, @NonNull TextView tvWarmTip,
            @NonNull View viewAddrLine, @NonNull View viewInvoiceLine, @NonNull View viewRemarkLine,
            @NonNull View C, @NonNull TextView D, @NonNull TextView E, @NonNull View F, @NonNull TextView G, @NonNull View H, @NonNull TextView I, @NonNull TextView J, @NonNull View M, @NonNull View b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull EditText f, @NonNull EditText g, @NonNull View h, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull View l, @NonNull View o, @NonNull View p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull View u, @NonNull TextView v, @NonNull TextView x, @NonNull TextView z) {
        this.rootView = rootView;
        this.clAddrLayout = clAddrLayout;
        this.clDeliveryLayout = clDeliveryLayout;
        this.clDistributionLayout = clDistributionLayout;
        this.clInvoiceLayout = clInvoiceLayout;
        this.etOrderInvoiceorderinvoice = etOrderInvoiceorderinvoice;
        this.etOrderRemarks = etOrderRemarks;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.ivAddrIcon = ivAddrIcon;
        this.ivDeliveryIcon = ivDeliveryIcon;
        this.ivDistributionIcon = ivDistributionIcon;
        this.ivInvoiceIcon = ivInvoiceIcon;
        this.tvAddrLabel = tvAddrLabel;
        this.tvAddrTip = tvAddrTip;
        this.tvDeliveryLabel = tvDeliveryLabel;
        this.tvDeliveryTip = tvDeliveryTip;
        this.tvDistributionLabel = tvDistributionLabel;
        this.tvInvoiceLabel = tvInvoiceLabel;
        this.tvInvoiceTip = tvInvoiceTip;
        this.tvOrderRemarks = tvOrderRemarks;
        this.tvRemarks = tvRemarks;
        this.tvUserAddressAreaDescription = tvUserAddressAreaDescription;
        this.tvUserAddressDetail = tvUserAddressDetail;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.tvUserSexName = tvUserSexName;
        this.tvUserZipCode = tvUserZipCode;
        this.tvUserinvoice = tvUserinvoice;
        this.tvUserinvoicecode = tvUserinvoicecode;
        this.tvUserinvoicetitle = tvUserinvoicetitle;
        this.tvVipTip = tvVipTip;
        this.tvWarmTip = tvWarmTip;
        this.viewAddrLine = viewAddrLine;
        this.viewInvoiceLine = viewInvoiceLine;
        this.viewRemarkLine = viewRemarkLine;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.M = M;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.x = x;
        this.z = z;
    }

    /**
     * Returns the same root object bind received, so changes made through it act on the live view
     * hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every listed id is required and none is optional, so a layout variant that lacks any one of
     * them cannot be bound here.
     */
    @NonNull
    public static HeaderCreateOrderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the error path reads it to name the view that
        // was missing.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path; only a
        // pass through every lookup reaches the constructor call.
        missingId: {
            id = R.id.cl_addr_layout;
            // findViewById checks the root itself and then its descendants and returns the first
            // view carrying the id, so a duplicated id in the layout binds whichever is met first.
            ConstraintLayout clAddrLayout = rootView.findViewById(R.id.cl_addr_layout);
            if (clAddrLayout == null) {
                break missingId;
            }

            id = R.id.cl_delivery_layout;
            ConstraintLayout clDeliveryLayout = rootView.findViewById(R.id.cl_delivery_layout);
            if (clDeliveryLayout == null) {
                break missingId;
            }

            id = R.id.cl_distribution_layout;
            ConstraintLayout clDistributionLayout = rootView.findViewById(R.id.cl_distribution_layout);
            if (clDistributionLayout == null) {
                break missingId;
            }

            id = R.id.cl_invoice_layout;
            ConstraintLayout clInvoiceLayout = rootView.findViewById(R.id.cl_invoice_layout);
            if (clInvoiceLayout == null) {
                break missingId;
            }

            id = R.id.et_order_invoiceorderinvoice;
            // The generic findViewById result is cast to the declared type on assignment, so a
            // view of the wrong class under this id throws ClassCastException here instead of
            // reaching the null check.
            EditText etOrderInvoiceorderinvoice = rootView.findViewById(R.id.et_order_invoiceorderinvoice);
            if (etOrderInvoiceorderinvoice == null) {
                break missingId;
            }

            id = R.id.et_order_remarks;
            EditText etOrderRemarks = rootView.findViewById(R.id.et_order_remarks);
            if (etOrderRemarks == null) {
                break missingId;
            }

            id = R.id.group_one;
            // A Group is itself a View inside the ConstraintLayout hierarchy, so findViewById
            // finds it by id just like a visible widget.
            Group groupOne = rootView.findViewById(R.id.group_one);
            if (groupOne == null) {
                break missingId;
            }

            id = R.id.group_two;
            Group groupTwo = rootView.findViewById(R.id.group_two);
            if (groupTwo == null) {
                break missingId;
            }

            id = R.id.group_three;
            Group groupThree = rootView.findViewById(R.id.group_three);
            if (groupThree == null) {
                break missingId;
            }

            id = R.id.group_four;
            Group groupFour = rootView.findViewById(R.id.group_four);
            if (groupFour == null) {
                break missingId;
            }

            id = R.id.group_five;
            Group groupFive = rootView.findViewById(R.id.group_five);
            if (groupFive == null) {
                break missingId;
            }

            id = R.id.iv_addr_icon;
            // ImageButton extends ImageView, so either class under these ids passes the cast.
            ImageView ivAddrIcon = rootView.findViewById(R.id.iv_addr_icon);
            if (ivAddrIcon == null) {
                break missingId;
            }

            id = R.id.iv_delivery_icon;
            ImageView ivDeliveryIcon = rootView.findViewById(R.id.iv_delivery_icon);
            if (ivDeliveryIcon == null) {
                break missingId;
            }

            id = R.id.iv_distribution_icon;
            ImageView ivDistributionIcon = rootView.findViewById(R.id.iv_distribution_icon);
            if (ivDistributionIcon == null) {
                break missingId;
            }

            id = R.id.iv_invoice_icon;
            ImageView ivInvoiceIcon = rootView.findViewById(R.id.iv_invoice_icon);
            if (ivInvoiceIcon == null) {
                break missingId;
            }

            id = R.id.tv_addr_label;
            TextView tvAddrLabel = rootView.findViewById(R.id.tv_addr_label);
            if (tvAddrLabel == null) {
                break missingId;
            }

            id = R.id.tv_addr_tip;
            TextView tvAddrTip = rootView.findViewById(R.id.tv_addr_tip);
            if (tvAddrTip == null) {
                break missingId;
            }

            id = R.id.tv_delivery_label;
            TextView tvDeliveryLabel = rootView.findViewById(R.id.tv_delivery_label);
            if (tvDeliveryLabel == null) {
                break missingId;
            }

            id = R.id.tv_delivery_tip;
            TextView tvDeliveryTip = rootView.findViewById(R.id.tv_delivery_tip);
            if (tvDeliveryTip == null) {
                break missingId;
            }

            id = R.id.tv_distribution_label;
            TextView tvDistributionLabel = rootView.findViewById(R.id.tv_distribution_label);
            if (tvDistributionLabel == null) {
                break missingId;
            }

            id = R.id.tv_invoice_label;
            TextView tvInvoiceLabel = rootView.findViewById(R.id.tv_invoice_label);
            if (tvInvoiceLabel == null) {
                break missingId;
            }

            id = R.id.tv_invoice_tip;
            TextView tvInvoiceTip = rootView.findViewById(R.id.tv_invoice_tip);
            if (tvInvoiceTip == null) {
                break missingId;
            }

            id = R.id.tv_order_remarks;
            TextView tvOrderRemarks = rootView.findViewById(R.id.tv_order_remarks);
            if (tvOrderRemarks == null) {
                break missingId;
            }

            id = R.id.tv_remarks;
            TextView tvRemarks = rootView.findViewById(R.id.tv_remarks);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tv_user_address_area_description;
            TextView tvUserAddressAreaDescription = rootView.findViewById(R.id.tv_user_address_area_description);
            if (tvUserAddressAreaDescription == null) {
                break missingId;
            }

            id = R.id.tv_user_address_detail;
            TextView tvUserAddressDetail = rootView.findViewById(R.id.tv_user_address_detail);
            if (tvUserAddressDetail == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_phone;
            TextView tvUserPhone = rootView.findViewById(R.id.tv_user_phone);
            if (tvUserPhone == null) {
                break missingId;
            }

            id = R.id.tv_user_sex_name;
            TextView tvUserSexName = rootView.findViewById(R.id.tv_user_sex_name);
            if (tvUserSexName == null) {
                break missingId;
            }

            id = R.id.tv_user_zip_code;
            TextView tvUserZipCode = rootView.findViewById(R.id.tv_user_zip_code);
            if (tvUserZipCode == null) {
                break missingId;
            }

            id = R.id.tv_userinvoice;
            TextView tvUserinvoice = rootView.findViewById(R.id.tv_userinvoice);
            if (tvUserinvoice == null) {
                break missingId;
            }

            id = R.id.tv_userinvoicecode;
            TextView tvUserinvoicecode = rootView.findViewById(R.id.tv_userinvoicecode);
            if (tvUserinvoicecode == null) {
                break missingId;
            }

            id = R.id.tv_userinvoicetitle;
            TextView tvUserinvoicetitle = rootView.findViewById(R.id.tv_userinvoicetitle);
            if (tvUserinvoicetitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_tip;
            TextView tvVipTip = rootView.findViewById(R.id.tv_vip_tip);
            if (tvVipTip == null) {
                break missingId;
            }

            id = R.id.tv_warm_tip;
            TextView tvWarmTip = rootView.findViewById(R.id.tv_warm_tip);
            if (tvWarmTip == null) {
                break missingId;
            }

            id = R.id.view_addr_line;
            // Plain View lookups cannot fail the cast; they fail only when the id is absent.
            View viewAddrLine = rootView.findViewById(R.id.view_addr_line);
            if (viewAddrLine == null) {
                break missingId;
            }

            id = R.id.view_invoice_line;
            View viewInvoiceLine = rootView.findViewById(R.id.view_invoice_line);
            if (viewInvoiceLine == null) {
                break missingId;
            }

            id = R.id.view_remark_line;
            View viewRemarkLine = rootView.findViewById(R.id.view_remark_line);
            if (viewRemarkLine == null) {
                break missingId;
            }

            id = R.id.C;
            // From here each lookup passes the id variable just set instead of repeating the
            // constant. Both hold the same value, so the error path still reports the id that was
            // searched.
            View C = rootView.findViewById(id);
            if (C == null) {
                break missingId;
            }

            id = R.id.D;
            TextView D = rootView.findViewById(id);
            if (D == null) {
                break missingId;
            }

            id = R.id.E;
            TextView E = rootView.findViewById(id);
            if (E == null) {
                break missingId;
            }

            id = R.id.F;
            View F = rootView.findViewById(id);
            if (F == null) {
                break missingId;
            }

            id = R.id.G;
            TextView G = rootView.findViewById(id);
            if (G == null) {
                break missingId;
            }

            id = R.id.H;
            View H = rootView.findViewById(id);
            if (H == null) {
                break missingId;
            }

            id = R.id.I;
            TextView I = rootView.findViewById(id);
            if (I == null) {
                break missingId;
            }

            id = R.id.J;
            TextView J = rootView.findViewById(id);
            if (J == null) {
                break missingId;
            }

            id = R.id.M;
            View M = rootView.findViewById(id);
            if (M == null) {
                break missingId;
            }

            id = R.id.b;
            View b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }

            id = R.id.c;
            View c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }

            id = R.id.d;
            View d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }

            id = R.id.e;
            View e = rootView.findViewById(id);
            if (e == null) {
                break missingId;
            }

            id = R.id.f;
            EditText f = rootView.findViewById(id);
            if (f == null) {
                break missingId;
            }

            id = R.id.g;
            EditText g = rootView.findViewById(id);
            if (g == null) {
                break missingId;
            }

            id = R.id.h;
            View h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }

            id = R.id.i;
            View i = rootView.findViewById(id);
            if (i == null) {
                break missingId;
            }

            id = R.id.j;
            View j = rootView.findViewById(id);
            if (j == null) {
                break missingId;
            }

            id = R.id.k;
            View k = rootView.findViewById(id);
            if (k == null) {
                break missingId;
            }

            id = R.id.l;
            View l = rootView.findViewById(id);
            if (l == null) {
                break missingId;
            }

            id = R.id.o;
            View o = rootView.findViewById(id);
            if (o == null) {
                break missingId;
            }

            id = R.id.p;
            View p = rootView.findViewById(id);
            if (p == null) {
                break missingId;
            }

            id = R.id.q;
            TextView q = rootView.findViewById(id);
            if (q == null) {
                break missingId;
            }

            id = R.id.r;
            TextView r = rootView.findViewById(id);
            if (r == null) {
                break missingId;
            }

            id = R.id.s;
            TextView s = rootView.findViewById(id);
            if (s == null) {
                break missingId;
            }

            id = R.id.t;
            TextView t = rootView.findViewById(id);
            if (t == null) {
                break missingId;
            }

            id = R.id.u;
            View u = rootView.findViewById(id);
            if (u == null) {
                break missingId;
            }

            id = R.id.v;
            TextView v = rootView.findViewById(id);
            if (v == null) {
                break missingId;
            }

            id = R.id.x;
            TextView x = rootView.findViewById(id);
            if (x == null) {
                break missingId;
            }

            id = R.id.z;
            TextView z = rootView.findViewById(id);
            if (z == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view exception.
            // The argument order must match the constructor's parameters one for one.
            return new HeaderCreateOrderBinding((ConstraintLayout) rootView, clAddrLayout, clDeliveryLayout,
                    clDistributionLayout, clInvoiceLayout, etOrderInvoiceorderinvoice, etOrderRemarks, groupOne,
                    groupTwo, groupThree, groupFour, groupFive, ivAddrIcon, ivDeliveryIcon, ivDistributionIcon,
                    ivInvoiceIcon, tvAddrLabel, tvAddrTip, tvDeliveryLabel, tvDeliveryTip, tvDistributionLabel,
                    tvInvoiceLabel, tvInvoiceTip, tvOrderRemarks, tvRemarks, tvUserAddressAreaDescription,
                    tvUserAddressDetail, tvUserName, tvUserPhone, tvUserSexName, tvUserZipCode, tvUserinvoice,
                    tvUserinvoicecode, tvUserinvoicetitle, tvVipTip, tvWarmTip, viewAddrLine, viewInvoiceLine,
                    viewRemarkLine,
                    C, D, E, F, G, H, I, J, M, b, c, d, e, f, g, h, i, j, k, l, o, p, q, r, s, t, u, v, x, z);
        }
        // Example: if every view up to tv_warm_tip is found but view_addr_line is not, id equals
        // R.id.view_addr_line when the block is left. getResourceName returns a name ending in
        // id/view_addr_line, and the message is Missing required view with ID: plus that name. No
        // later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here even though nothing null was dereferenced, so
        // callers that want to handle a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
