/*
 * Binds a large layout whose root is a SmartRefreshLayout to 42 typed fields: banners, image
 * shortcuts, text views, tab views, an app bar with a collapsing toolbar, a view pager, a state
 * layout and several placeholder views. inflate builds the tree from a layout resource, attaches
 * it to the parent on request, and passes the root to bind. bind resolves 40 children by id and
 * casts the root once, using it as both rootLayout and refreshLayout. The binding is built only
 * after every lookup succeeds; otherwise the first failure throws with that child's resource name.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.HomeTabView;
import com.cyvitec.farm_shop.mvp.ui.widget.LazyViewPager;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Holds the same object as refreshLayout, because bind passes the single cast of rootView for
     * both.
     */
    @NonNull
    public final SmartRefreshLayout rootLayout;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * One of two Banner fields; topbarSearchBanner is the other, found under a different id.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * A ConstraintLayout Group helper rather than a container of its own children; bind looks it
     * up by id like any other view.
     */
    @NonNull
    public final Group overlayGroup;

    @NonNull
    public final ImageView shortcutIcon1;

    @NonNull
    public final ImageView shortcutIcon2;

    @NonNull
    public final ImageView shortcutIcon3;

    @NonNull
    public final ImageView shortcutIcon4;

    @NonNull
    public final ImageView shortcutIcon5;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * One of two AppBarLayout fields; appBarLayout is the other, looked up under a separate id, so
     * the two are distinct views.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * One of two HomeTabView fields; homeTabView is looked up under a different id, so callers
     * must pick the one they mean.
     */
    @NonNull
    public final HomeTabView tabView;

    /**
     * The root view, not a child lookup; it is the same reference as rootLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Found as a descendant by id, unlike the menu-class binding, where the StateLayout is the
     * root view itself.
     */
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LazyViewPager viewPager;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final View statusBarSpacer;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout sectionContainer;

    @NonNull
    public final ImageView rightFloatingWindow;

    /**
     * A second HomeTabView, distinct from tabView because bind finds it under its own id.
     */
    @NonNull
    public final HomeTabView homeTabView;

    @NonNull
    public final Banner topbarSearchBanner;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RelativeLayout tabBarLayout;

    @NonNull
    public final ImageView headerBackground;

    @NonNull
    public final LinearLayout collapsedTopBar;

    @NonNull
    public final TextView topbarPosition;

    @NonNull
    public final FrameLayout floatingWindowLayout;

    @NonNull
    public final ImageView homeTabMore;

    @NonNull
    public final View toolbarPlaceholder;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView rightFloatingWindowImg;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final ImageView floatingWindowClose;

    @NonNull
    public final RelativeLayout topbarSearch;

    /**
     * Parameter order must match the argument list in bind exactly. Several parameters share a
     * type, such as the ImageViews, the TextViews and the two HomeTabViews, so swapped arguments
     * would still compile.
     */
    public FragmentHomeBinding(@NonNull SmartRefreshLayout rootLayout, @NonNull ConstraintLayout topBar,
            @NonNull ImageView backgroundImage, @NonNull Banner banner,
            @NonNull RelativeLayout bottomBar, @NonNull Group overlayGroup,
            @NonNull ImageView shortcutIcon1, @NonNull ImageView shortcutIcon2,
            @NonNull ImageView shortcutIcon3, @NonNull ImageView shortcutIcon4,
            @NonNull ImageView shortcutIcon5, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout contentLayout, @NonNull AppBarLayout appBar,
            @NonNull HomeTabView tabView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateLayout, @NonNull Toolbar toolbar,
            @NonNull LazyViewPager viewPager, @NonNull RelativeLayout searchBar,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View statusBarSpacer,
            @NonNull TextView moreText, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull LinearLayout sectionContainer,
            @NonNull ImageView rightFloatingWindow,
            @NonNull HomeTabView homeTabView,
            @NonNull Banner topbarSearchBanner,
            @NonNull AppBarLayout appBarLayout,
            @NonNull RelativeLayout tabBarLayout,
            @NonNull ImageView headerBackground,
            @NonNull LinearLayout collapsedTopBar,
            @NonNull TextView topbarPosition,
            @NonNull FrameLayout floatingWindowLayout,
            @NonNull ImageView homeTabMore,
            @NonNull View toolbarPlaceholder,
            @NonNull View backgroundView,
            @NonNull ImageView rightFloatingWindowImg,
            @NonNull View statusBarView,
            @NonNull ImageView floatingWindowClose,
            @NonNull RelativeLayout topbarSearch) {
        // Plain assignments with no checks; the non-null guarantee comes only from bind.
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.backgroundImage = backgroundImage;
        this.banner = banner;
        this.bottomBar = bottomBar;
        this.overlayGroup = overlayGroup;
        this.shortcutIcon1 = shortcutIcon1;
        this.shortcutIcon2 = shortcutIcon2;
        this.shortcutIcon3 = shortcutIcon3;
        this.shortcutIcon4 = shortcutIcon4;
        this.shortcutIcon5 = shortcutIcon5;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.tabView = tabView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.searchBar = searchBar;
        this.collapsingToolbar = collapsingToolbar;
        this.statusBarSpacer = statusBarSpacer;
        this.moreText = moreText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.sectionContainer = sectionContainer;
        this.rightFloatingWindow = rightFloatingWindow;
        this.homeTabView = homeTabView;
        this.topbarSearchBanner = topbarSearchBanner;
        this.appBarLayout = appBarLayout;
        this.tabBarLayout = tabBarLayout;
        this.headerBackground = headerBackground;
        this.collapsedTopBar = collapsedTopBar;
        this.topbarPosition = topbarPosition;
        this.floatingWindowLayout = floatingWindowLayout;
        this.homeTabMore = homeTabMore;
        this.toolbarPlaceholder = toolbarPlaceholder;
        this.backgroundView = backgroundView;
        this.rightFloatingWindowImg = rightFloatingWindowImg;
        this.statusBarView = statusBarView;
        this.floatingWindowClose = floatingWindowClose;
        this.topbarSearch = topbarSearch;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        // Returns the SmartRefreshLayout that bind cast from rootView, so the layout's root must
        // be of that type.
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach as false makes inflate return the inflated root, not parent; the root is
        // then added manually, so it joins parent before bind has checked any child.
        View root = inflater.inflate(2131493108, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all 40 children plus the root and throws a NullPointerException naming the first
     * missing child. Lookups run in this order, so when several are absent only the earliest is
     * reported.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run top to bottom, and the first null breaks to the throw with id naming that
        // view; success returns from inside the block.
        missingId: {
            // findViewById searches rootView and its descendants, so a view nested deep inside the
            // app bar or toolbar is still found.
            id = 2131296550;
            ConstraintLayout topBar = rootView.findViewById(2131296550);
            if (topBar == null) {
                break missingId;
            }

            id = 2131296700;
            ImageView backgroundImage = rootView.findViewById(2131296700);
            if (backgroundImage == null) {
                break missingId;
            }

            id = 2131296701;
            Banner banner = rootView.findViewById(2131296701);
            if (banner == null) {
                break missingId;
            }

            id = 2131296724;
            RelativeLayout bottomBar = rootView.findViewById(2131296724);
            if (bottomBar == null) {
                break missingId;
            }

            id = 2131296746;
            Group overlayGroup = rootView.findViewById(2131296746);
            if (overlayGroup == null) {
                break missingId;
            }

            // For example, if shortcutIcon1 is present but shortcutIcon2 is absent, id is left at
            // shortcutIcon2's id, and the lookups after it never run.
            id = 2131296892;
            ImageView shortcutIcon1 = rootView.findViewById(2131296892);
            if (shortcutIcon1 == null) {
                break missingId;
            }

            id = 2131296893;
            ImageView shortcutIcon2 = rootView.findViewById(2131296893);
            if (shortcutIcon2 == null) {
                break missingId;
            }

            id = 2131296894;
            ImageView shortcutIcon3 = rootView.findViewById(2131296894);
            if (shortcutIcon3 == null) {
                break missingId;
            }

            id = 2131296966;
            ImageView shortcutIcon4 = rootView.findViewById(2131296966);
            if (shortcutIcon4 == null) {
                break missingId;
            }

            id = 2131296972;
            ImageView shortcutIcon5 = rootView.findViewById(2131296972);
            if (shortcutIcon5 == null) {
                break missingId;
            }

            id = 2131297059;
            LinearLayout headerLayout = rootView.findViewById(2131297059);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131297103;
            LinearLayout contentLayout = rootView.findViewById(2131297103);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131297170;
            AppBarLayout appBar = rootView.findViewById(2131297170);
            if (appBar == null) {
                break missingId;
            }

            id = 2131297172;
            HomeTabView tabView = rootView.findViewById(2131297172);
            if (tabView == null) {
                break missingId;
            }

            // This unchecked cast sits between lookups, so a missing child among the first
            // fourteen is reported before a root of the wrong type fails with ClassCastException.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            // Lookups resume after the cast; id still changes before each one, so a failure from
            // here on names the correct view.
            id = 2131297185;
            StateLayout stateLayout = rootView.findViewById(2131297185);
            if (stateLayout == null) {
                break missingId;
            }

            id = 2131297192;
            Toolbar toolbar = rootView.findViewById(2131297192);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297193;
            LazyViewPager viewPager = rootView.findViewById(2131297193);
            if (viewPager == null) {
                break missingId;
            }

            id = 2131297421;
            RelativeLayout searchBar = rootView.findViewById(2131297421);
            if (searchBar == null) {
                break missingId;
            }

            id = 2131297656;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(2131297656);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = 2131297674;
            View statusBarSpacer = rootView.findViewById(2131297674);
            if (statusBarSpacer == null) {
                break missingId;
            }

            id = 2131297790;
            TextView moreText = rootView.findViewById(2131297790);
            if (moreText == null) {
                break missingId;
            }

            id = 2131298014;
            TextView subtitleText = rootView.findViewById(2131298014);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131298185;
            TextView titleText = rootView.findViewById(2131298185);
            if (titleText == null) {
                break missingId;
            }

            // From here on, ids come from R.id constants and findViewById is called with id
            // itself, so the searched id and the reported id are the same variable.
            id = R.id.sectionContainer;
            LinearLayout sectionContainer = rootView.findViewById(id);
            if (sectionContainer == null) {
                break missingId;
            }

            id = R.id.right_floating_window;
            ImageView rightFloatingWindow = rootView.findViewById(id);
            if (rightFloatingWindow == null) {
                break missingId;
            }

            // Resolved separately from tabView; if both ids pointed at the same view, the two
            // fields would share one reference.
            id = R.id.homeTabView;
            HomeTabView homeTabView = rootView.findViewById(id);
            if (homeTabView == null) {
                break missingId;
            }

            id = R.id.topbarSearchBanner;
            Banner topbarSearchBanner = rootView.findViewById(id);
            if (topbarSearchBanner == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.tabBarLayout;
            RelativeLayout tabBarLayout = rootView.findViewById(id);
            if (tabBarLayout == null) {
                break missingId;
            }

            id = R.id.headerBackground;
            ImageView headerBackground = rootView.findViewById(id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.collapsedTopBar;
            LinearLayout collapsedTopBar = rootView.findViewById(id);
            if (collapsedTopBar == null) {
                break missingId;
            }

            id = R.id.topbar_position;
            TextView topbarPosition = rootView.findViewById(id);
            if (topbarPosition == null) {
                break missingId;
            }

            id = R.id.floatingWindowLayout;
            FrameLayout floatingWindowLayout = rootView.findViewById(id);
            if (floatingWindowLayout == null) {
                break missingId;
            }

            id = R.id.home_tab_more;
            ImageView homeTabMore = rootView.findViewById(id);
            if (homeTabMore == null) {
                break missingId;
            }

            id = R.id.toolbarPlaceholder;
            View toolbarPlaceholder = rootView.findViewById(id);
            if (toolbarPlaceholder == null) {
                break missingId;
            }

            id = R.id.backgroundView;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.right_floating_window_img;
            ImageView rightFloatingWindowImg = rootView.findViewById(id);
            if (rightFloatingWindowImg == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.floating_window_close;
            ImageView floatingWindowClose = rootView.findViewById(id);
            if (floatingWindowClose == null) {
                break missingId;
            }

            // This is the last of the 40 lookups, so reaching the constructor means every field
            // has a view.
            id = R.id.topbar_search;
            RelativeLayout topbarSearch = rootView.findViewById(id);
            if (topbarSearch == null) {
                break missingId;
            }

            // refreshLayout appears both first, as rootLayout, and again in the refreshLayout
            // position, giving the root view two names.
            return new FragmentHomeBinding(refreshLayout, topBar, backgroundImage, banner,
                    bottomBar, overlayGroup, shortcutIcon1, shortcutIcon2, shortcutIcon3,
                    shortcutIcon4, shortcutIcon5, headerLayout, contentLayout, appBar, tabView,
                    refreshLayout, stateLayout, toolbar, viewPager, searchBar, collapsingToolbar,
                    statusBarSpacer, moreText, subtitleText, titleText, sectionContainer, rightFloatingWindow, homeTabView, topbarSearchBanner, appBarLayout, tabBarLayout, headerBackground, collapsedTopBar, topbarPosition, floatingWindowLayout, homeTabMore, toolbarPlaceholder, backgroundView, rightFloatingWindowImg, statusBarView, floatingWindowClose, topbarSearch);
        }
        // Reached only through a break, so id has always been assigned; getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
