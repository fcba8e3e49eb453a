/*
 * Binds the detail screen layout, which holds a cover image, a video player, a list inside a state
 * layout, and a bottom bar with price and buy controls. Callers reach bind either directly or
 * through inflate; bind looks each id up under the root and throws with the first missing id's
 * resource name. Unlike the other fields, actionLayout is not looked up by id. bind passes the
 * root RelativeLayout itself, so rootView and actionLayout refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RTextView;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.tools.video.JZVideoPlayerStandard;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMenuForDetailsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final JZVideoPlayerStandard videoPlayer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * Set by bind to the same RelativeLayout as rootView; changes made through either field affect
     * the screen's root view.
     */
    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final RTextView buyButton;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * Takes actionLayout as a separate parameter, so direct callers may pass a different view than
     * bind does.
     */
    public ActivityMenuForDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverImage,
                                          @NonNull JZVideoPlayerStandard videoPlayer, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
                                          @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout actionLayout, @NonNull RelativeLayout priceLayout, @NonNull RTextView buyButton,
                                          @NonNull CommonTitleBar titleBar, @NonNull TextView nameText, @NonNull TextView priceText, @NonNull View dividerOne, @NonNull View dividerTwo) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.videoPlayer = videoPlayer;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.priceLayout = priceLayout;
        this.buyButton = buyButton;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.priceText = priceText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenuForDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuForDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own RelativeLayout, which bind then
        // casts.
        View root = inflater.inflate(R.layout.activity_menu_for_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenuForDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups run top to bottom; with cover_image and video_player both absent, only
            // cover_image is named in the exception.
            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.video_player;
            JZVideoPlayerStandard videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = rootView.findViewById(id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The cast runs between the bottom_layout and price_layout lookups. A root of the
            // wrong type therefore throws ClassCastException here, before the remaining ids are
            // checked, so those later ids never reach the missing-view message.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.price_layout;
            RelativeLayout priceLayout = rootView.findViewById(id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.buy_button;
            RTextView buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.divider_one;
            View dividerOne = rootView.findViewById(id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View dividerTwo = rootView.findViewById(id);
            if (dividerTwo == null) {
                break missingId;
            }

            // rootView2 is passed twice, as rootView and as actionLayout; no id lookup supplies
            // actionLayout.
            return new ActivityMenuForDetailsBinding(rootView2, coverImage, videoPlayer, contentLayout,
                    recyclerView, stateLayout, bottomLayout, rootView2, priceLayout, buyButton, titleBar,
                    nameText, priceText, dividerOne, dividerTwo);
        }
        // getResourceName gives a package-qualified name such as
        // com.cyvitec.farm_shop:id/tv_price, which the message appends after its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
