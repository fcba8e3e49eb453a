/*
 * Binds a ConstraintLayout-rooted layout to typed fields. bind finds each required child by id in
 * a fixed order and stops at the first id that resolves to nothing, throwing a
 * NullPointerException that names it. Otherwise it passes the root and children to the
 * constructor, which keeps them in public final fields; getRoot returns the root as given.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;

public final class IncludeAddressSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the project's ClearEditText, so the view under cet_content_layout_search must be
     * that class or a subclass; any other class there fails the cast in bind.
     */
    @NonNull
    public final ClearEditText cetContentLayoutSearch;

    @NonNull
    public final ImageView ivContentSearchImage;

    @NonNull
    public final ImageView ivContentSearchLayoutClear;

    @NonNull
    public final TextView tvContentSearchText;

    @NonNull
    public final View views;

    /**
     * Stores the references unchecked. The parameter order must match the call in bind, where the
     * two ImageViews sit side by side and could be swapped without a compile error.
     */
    public IncludeAddressSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClearEditText cetContentLayoutSearch, @NonNull ImageView ivContentSearchImage,
            @NonNull ImageView ivContentSearchLayoutClear, @NonNull TextView tvContentSearchText,
            @NonNull View views) {
        this.rootView = rootView;
        this.cetContentLayoutSearch = cetContentLayoutSearch;
        this.ivContentSearchImage = ivContentSearchImage;
        this.ivContentSearchLayoutClear = ivContentSearchLayoutClear;
        this.tvContentSearchText = tvContentSearchText;
        this.views = views;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAddressSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cet_content_layout_search;
            // A view of the wrong class under this id throws ClassCastException on assignment
            // rather than taking the null branch.
            ClearEditText cetContentLayoutSearch = rootView.findViewById(R.id.cet_content_layout_search);
            if (cetContentLayoutSearch == null) {
                break missingId;
            }

            id = R.id.iv_content_search_image;
            ImageView ivContentSearchImage = rootView.findViewById(R.id.iv_content_search_image);
            if (ivContentSearchImage == null) {
                break missingId;
            }

            id = R.id.iv_content_search_layout_clear;
            ImageView ivContentSearchLayoutClear = rootView.findViewById(R.id.iv_content_search_layout_clear);
            if (ivContentSearchLayoutClear == null) {
                break missingId;
            }

            id = R.id.tv_content_search_text;
            TextView tvContentSearchText = rootView.findViewById(R.id.tv_content_search_text);
            if (tvContentSearchText == null) {
                break missingId;
            }

            id = R.id.views;
            // Typed as View, so this lookup can fail only when the id is absent.
            View views = rootView.findViewById(R.id.views);
            if (views == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException.
            return new IncludeAddressSearchBinding((ConstraintLayout) rootView, cetContentLayoutSearch,
                    ivContentSearchImage, ivContentSearchLayoutClear, tvContentSearchText, views);
        }
        // Example: if only iv_content_search_layout_clear is absent, id equals
        // R.id.iv_content_search_layout_clear here, and the message ends with a resource name
        // ending in id/iv_content_search_layout_clear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
