/*
 * Binds a search-page layout's RelativeLayout root and sixteen child views to final fields, so
 * callers can reach each view without looking it up themselves. A caller either uses inflate,
 * which builds the tree from a layout resource id and passes it to bind, or calls bind on a tree
 * it already holds. bind looks up every required view in a fixed order. It either returns a fully
 * populated instance or throws at the first view it cannot find, so an instance never holds a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.tablayout.TabLayoutScroll;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public final class ActivitySearchPageBinding implements ViewBinding {
  /**
   * The root is the same view object bind received, cast to RelativeLayout, and every other field
   * lives inside its tree.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayoutScroll tabLayout;

  @NonNull
  public final TextView textFirst;

  /**
   * This field is declared as a plain View, so any view type at its id passes the lookup. The
   * other fields need their declared type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivitySearchPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutThird, @NonNull RecyclerView recyclerFirst,
      @NonNull RecyclerView recyclerSecond, @NonNull StateLayout stateLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayoutScroll tabLayout,
      @NonNull TextView textFirst, @NonNull View separatorView, @NonNull TextView textSecond,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.textFirst = textFirst;
    this.separatorView = separatorView;
    this.textSecond = textSecond;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the tree passed to bind, the view to hand to whatever container displays
    // this screen.
    return rootView;
  }

  @NonNull
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A non-null parent still lets the inflater build
    // layout params suited to that parent, and the root is attached by hand below, so bind sees
    // the same root either way.
    View root = inflater.inflate(2131492950, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return below, so leaving
    // the block normally is the only way to reach the throw.
    missingId: {
      id = 2131296411;
      // findViewById searches the root and all its descendants, and a null result means no view in
      // the tree carries this id.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131296688;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296801;
      ImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296862;
      ImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131297089;
      LinearLayout layoutFirst = rootView.findViewById(id);
      if (layoutFirst == null) {
        break missingId;
      }

      // For example, if the view for layoutSecond is absent, id still holds the value set just
      // above when break runs. The message then names that resource, and the lookups from
      // layoutThird onward never run.
      id = 2131297090;
      LinearLayout layoutSecond = rootView.findViewById(id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131297120;
      LinearLayout layoutThird = rootView.findViewById(id);
      if (layoutThird == null) {
        break missingId;
      }

      id = 2131297178;
      // The same id value is looked up for the RecyclerView in the shop-selection bindings. Ids
      // only need to be distinct within the one tree being searched.
      RecyclerView recyclerFirst = rootView.findViewById(id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = 2131297182;
      RecyclerView recyclerSecond = rootView.findViewById(id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = 2131297185;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131297410;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297606;
      TabLayoutScroll tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297727;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131297852;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131297989;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298244;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivitySearchPageBinding((RelativeLayout) rootView, appBarLayout, frameLayout,
          imageFirst, imageSecond, layoutFirst, layoutSecond, layoutThird, recyclerFirst,
          recyclerSecond, stateLayout, refreshLayout, tabLayout, textFirst, separatorView,
          textSecond, viewPager);
    }
    // Converts the numeric id left in id into its full resource name, so the failure message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller gets either a complete binding or
    // an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
