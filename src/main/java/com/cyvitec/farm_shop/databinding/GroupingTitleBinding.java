package com.cyvitec.farm_shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single TextView with no id of its own, so text is the root view. bind throws
 * ClassCastException if the view is not a TextView.
 */
public final class GroupingTitleBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @NonNull
    public TextView text;

    @NonNull
    public static GroupingTitleBinding bind(@NonNull View rootView) {
        GroupingTitleBinding binding = new GroupingTitleBinding();
        binding.rootView = (TextView) rootView;
        binding.text = binding.rootView;
        return binding;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
