/*
 * Holds typed references to the views of one layout whose root is a LinearLayout, plus a nested
 * SearchCentreBinding built from one child view. inflate builds the view tree from a layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind looks up 14 children
 * by id in a fixed order and either constructs the binding or throws an exception naming the first
 * child it could not find. The root view is stored twice, as rootLayout and discoveryLayout, and
 * getRoot returns it.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.mvp.ui.widget.LazyViewPager;

public final class FragmentDiscoveryBinding implements ViewBinding {
    /**
     * Same object as discoveryLayout, because bind casts rootView for both and passes each to the
     * constructor.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout discoveryLayout;

    /**
     * Not a view but a binding, obtained by passing the child view found under its id to
     * SearchCentreBinding.bind.
     */
    @NonNull
    public final SearchCentreBinding searchCentre;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout categoryLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LazyViewPager viewPager;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View bottomDivider;

    /**
     * Stores the references without checking them; bind is the path that makes sure each one is
     * non-null before calling this.
     */
    public FragmentDiscoveryBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout discoveryLayout, @NonNull SearchCentreBinding searchCentre,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull LinearLayout categoryLayout, @NonNull LinearLayout bottomLayout,
            @NonNull LazyViewPager viewPager, @NonNull RelativeLayout topLayout,
            @NonNull RelativeLayout headerLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull View divider,
            @NonNull TextView actionText, @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.discoveryLayout = discoveryLayout;
        this.searchCentre = searchCentre;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.categoryLayout = categoryLayout;
        this.bottomLayout = bottomLayout;
        this.viewPager = viewPager;
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.divider = divider;
        this.actionText = actionText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received as rootView, which is also what discoveryLayout holds.
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than parent, so bind receives the root it expects; a non-null parent still
        // supplies layout params.
        View root = inflater.inflate(2131493105, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws after the root has already been added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoveryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The block ends only with the return at its bottom; every failed lookup breaks out to the
        // throw below, with id still holding the id of that lookup.
        missingId: {
            // This cast is unchecked. A root that is not a LinearLayout fails here with
            // ClassCastException before any child is looked up.
            LinearLayout discoveryLayout = (LinearLayout) rootView;

            id = 2131296803;
            View searchCentreView = rootView.findViewById(2131296803);
            if (searchCentreView == null) {
                break missingId;
            }
            // Runs only after the null check, so SearchCentreBinding.bind never receives null;
            // anything it throws passes straight out of this method.
            SearchCentreBinding searchCentre = SearchCentreBinding.bind(searchCentreView);

            // If leftIcon and rightIcon are both absent, the break here leaves id at leftIcon's
            // id, so only leftIcon is named in the error.
            id = 2131296862;
            ImageView leftIcon = rootView.findViewById(2131296862);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131296878;
            ImageView rightIcon = rootView.findViewById(2131296878);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131297116;
            LinearLayout categoryLayout = rootView.findViewById(2131297116);
            if (categoryLayout == null) {
                break missingId;
            }

            id = 2131297119;
            LinearLayout bottomLayout = rootView.findViewById(2131297119);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131297193;
            LazyViewPager viewPager = rootView.findViewById(2131297193);
            if (viewPager == null) {
                break missingId;
            }

            id = 2131297432;
            RelativeLayout topLayout = rootView.findViewById(2131297432);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131297455;
            RelativeLayout headerLayout = rootView.findViewById(2131297455);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131297733;
            TextView titleText = rootView.findViewById(2131297733);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297791;
            TextView subtitleText = rootView.findViewById(2131297791);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131298028;
            TextView countText = rootView.findViewById(2131298028);
            if (countText == null) {
                break missingId;
            }

            id = 2131298184;
            View divider = rootView.findViewById(2131298184);
            if (divider == null) {
                break missingId;
            }

            id = 2131298185;
            TextView actionText = rootView.findViewById(2131298185);
            if (actionText == null) {
                break missingId;
            }

            id = 2131298217;
            View bottomDivider = rootView.findViewById(2131298217);
            if (bottomDivider == null) {
                break missingId;
            }

            // Reached only when all 14 lookups found a view; rootView is cast a second time for
            // rootLayout.
            return new FragmentDiscoveryBinding((LinearLayout) rootView, discoveryLayout,
                    searchCentre, leftIcon, rightIcon, categoryLayout, bottomLayout, viewPager,
                    topLayout, headerLayout, titleText, subtitleText, countText, divider,
                    actionText, bottomDivider);
        }
        // getResourceName turns the integer id into the resource's package:type/entry name, and
        // concat puts it after a fixed prefix to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
