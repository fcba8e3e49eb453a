/*
 * Binds the fragment_user layout to typed references. inflate expands the layout and hands its
 * root to bind. bind looks up each required child by id under that root, in a fixed order, and
 * passes them all to the constructor, which keeps them in public final fields. The first lookup
 * that finds nothing ends the search and raises a NullPointerException naming that id. The root
 * must be a RelativeLayout, and getRoot returns that same object.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.CircleImageView;

public final class FragmentUserBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns it unchanged, and every
     * other field was found somewhere under it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clLayoutOne;

    @NonNull
    public final ConstraintLayout clLayoutTwo;

    @NonNull
    public final RelativeLayout clUserCenterHeader;

    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final ImageView ivIconOne;

    @NonNull
    public final ImageView ivIconTwo;

    @NonNull
    public final ImageView ivIconThree;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as the com.scwang SmartRefreshLayout, so the view under refresh_layout must be that
     * class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlUserCenterContent;

    @NonNull
    public final TextView tvLayoutOne;

    @NonNull
    public final TextView tvLayoutTwo;

    @NonNull
    public final TextView tvLayoutThree;

    @NonNull
    public final TextView tvLayoutFour;

    public FragmentUserBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clLayoutOne,
            @NonNull ConstraintLayout clLayoutTwo, @NonNull RelativeLayout clUserCenterHeader,
            @NonNull CircleImageView civAvatar, @NonNull ImageView ivIconOne, @NonNull ImageView ivIconTwo,
            @NonNull ImageView ivIconThree, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlUserCenterContent,
            @NonNull TextView tvLayoutOne, @NonNull TextView tvLayoutTwo, @NonNull TextView tvLayoutThree,
            @NonNull TextView tvLayoutFour) {
        this.rootView = rootView;
        this.clLayoutOne = clLayoutOne;
        this.clLayoutTwo = clLayoutTwo;
        this.clUserCenterHeader = clUserCenterHeader;
        this.civAvatar = civAvatar;
        this.ivIconOne = ivIconOne;
        this.ivIconTwo = ivIconTwo;
        this.ivIconThree = ivIconThree;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlUserCenterContent = rlUserCenterContent;
        this.tvLayoutOne = tvLayoutOne;
        this.tvLayoutTwo = tvLayoutTwo;
        this.tvLayoutThree = tvLayoutThree;
        this.tvLayoutFour = tvLayoutFour;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is passed to the inflater even when not attaching, so the inflated root can get
     * layout params suited to that parent.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here: with true, LayoutInflater returns the parent instead of the
        // inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        // Attaching by hand afterwards keeps the value passed to bind pointing at the inflated
        // layout; addView appends it after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when the block is left early, it still holds the id of
        // the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the error path; reaching the end of the block means every view was found.
        missingId: {
            id = R.id.cl_layout_one;
            // findViewById checks rootView itself and then its descendants and returns the first
            // match, so a duplicated id binds whichever it meets first. A view of another class
            // under this id throws ClassCastException on assignment instead of taking the null
            // branch.
            ConstraintLayout clLayoutOne = rootView.findViewById(R.id.cl_layout_one);
            if (clLayoutOne == null) {
                break missingId;
            }

            id = R.id.cl_layout_two;
            ConstraintLayout clLayoutTwo = rootView.findViewById(R.id.cl_layout_two);
            if (clLayoutTwo == null) {
                break missingId;
            }

            id = R.id.cl_user_center_header;
            RelativeLayout clUserCenterHeader = rootView.findViewById(R.id.cl_user_center_header);
            if (clUserCenterHeader == null) {
                break missingId;
            }

            id = R.id.civ_avatar;
            CircleImageView civAvatar = rootView.findViewById(R.id.civ_avatar);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.iv_icon_one;
            ImageView ivIconOne = rootView.findViewById(R.id.iv_icon_one);
            if (ivIconOne == null) {
                break missingId;
            }

            id = R.id.iv_icon_two;
            ImageView ivIconTwo = rootView.findViewById(R.id.iv_icon_two);
            if (ivIconTwo == null) {
                break missingId;
            }

            id = R.id.iv_icon_three;
            ImageView ivIconThree = rootView.findViewById(R.id.iv_icon_three);
            if (ivIconThree == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_user_center_content;
            RelativeLayout rlUserCenterContent = rootView.findViewById(R.id.rl_user_center_content);
            if (rlUserCenterContent == null) {
                break missingId;
            }

            id = R.id.tv_layout_one;
            TextView tvLayoutOne = rootView.findViewById(R.id.tv_layout_one);
            if (tvLayoutOne == null) {
                break missingId;
            }

            id = R.id.tv_layout_two;
            TextView tvLayoutTwo = rootView.findViewById(R.id.tv_layout_two);
            if (tvLayoutTwo == null) {
                break missingId;
            }

            id = R.id.tv_layout_three;
            TextView tvLayoutThree = rootView.findViewById(R.id.tv_layout_three);
            if (tvLayoutThree == null) {
                break missingId;
            }

            id = R.id.tv_layout_four;
            TextView tvLayoutFour = rootView.findViewById(R.id.tv_layout_four);
            if (tvLayoutFour == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root that is not a
            // RelativeLayout fails with ClassCastException, not with the missing-view message.
            return new FragmentUserBinding((RelativeLayout) rootView, clLayoutOne, clLayoutTwo, clUserCenterHeader,
                    civAvatar, ivIconOne, ivIconTwo, ivIconThree, recyclerView, refreshLayout, rlUserCenterContent,
                    tvLayoutOne, tvLayoutTwo, tvLayoutThree, tvLayoutFour);
        }
        // Example: if cl_layout_one is found but cl_layout_two is not, id still equals
        // R.id.cl_layout_two. getResourceName then gives a name ending in id/cl_layout_two, and
        // the exception reads Missing required view with ID: followed by that name. No later
        // lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
