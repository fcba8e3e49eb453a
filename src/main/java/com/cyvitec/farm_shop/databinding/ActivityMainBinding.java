/*
 * Binds the main screen's layout, whose RelativeLayout root holds a content FrameLayout, an
 * included menu layout and a bottom LinearLayout. Each inflate overload ends in bind, which fails
 * on the first missing id. The included menu is the one view that bind turns into its own nested
 * IncludeMenuBinding.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Holds a nested binding built from the included layout's root rather than the raw View.
     */
    @NonNull
    public final IncludeMenuBinding menuInclude;

    @NonNull
    public final LinearLayout bottomLayout;

    public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
                                @NonNull IncludeMenuBinding menuInclude,
                                @NonNull LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.menuInclude = menuInclude;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned binding's root is detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.fl_content;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.menu_include;
            // Fetched as a plain View, then handed to IncludeMenuBinding.bind, whose result
            // replaces it in the returned binding.
            View menuInclude = rootView.findViewById(id);
            if (menuInclude == null) {
                break missingId;
            }
            // Runs before the bottom layout lookup, so the nested binding is built before
            // ll_main_bottom is checked.
            IncludeMenuBinding binding_menuInclude = IncludeMenuBinding.bind(menuInclude);

            id = R.id.ll_main_bottom;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Cast to RelativeLayout only after all three lookups have succeeded.
            return new ActivityMainBinding((RelativeLayout) rootView, frameLayout, binding_menuInclude,
                    bottomLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
