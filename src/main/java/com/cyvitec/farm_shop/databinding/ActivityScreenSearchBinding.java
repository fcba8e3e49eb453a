/*
 * Binds the child views of layout activity_screen_search into typed final fields: edit views, flow
 * layouts, lists, state layouts and text views. inflate always hands the inflated root to bind.
 * bind looks up each child in a fixed order and leaves its labeled block at the first null,
 * throwing with that id's resource name; otherwise it passes all views to the constructor, which
 * only stores them. The root must be a LinearLayout, and getRoot returns it unchanged for the
 * caller to attach or set as content.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.library.AutoFlowLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public final class ActivityScreenSearchBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so a root that is not a LinearLayout fails there
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditTextView viewSearch;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AutoFlowLayout flowLayout;

  @NonNull
  public final AutoFlowLayout flowLayout2;

  @NonNull
  public final ImageView iconHistoryDelete;

  @NonNull
  public final ImageView iconSearchDelete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutHis;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  /**
   * Declared StateLayout while the other layout* fields are LinearLayout; the cast on assignment
   * in bind requires the view under its id to be a StateLayout.
   */
  @NonNull
  public final StateLayout layoutTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  /**
   * Typed as plain View, so any widget class under its id binds without a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ClearEditTextView etSearch;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView ibShoppingBus;

  /**
   * Typed TextView, so the view under R.id.view_top must be a TextView or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView viewTop;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final AutoFlowLayout flowHistory;

  @NonNull
  public final LinearLayout llHotWords;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final AutoFlowLayout flowHot;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final RecyclerView rvKeyShop;

  public ActivityScreenSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditTextView viewSearch, @NonNull FrameLayout fl,
      @NonNull AutoFlowLayout flowLayout, @NonNull AutoFlowLayout flowLayout2,
      @NonNull ImageView iconHistoryDelete, @NonNull ImageView iconSearchDelete,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutFour,
      @NonNull LinearLayout layoutHis, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutThree, @NonNull StateLayout layoutTwo,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TextView searchTitle, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull View view, @NonNull View view2,
      @NonNull ImageView back,
      @NonNull ClearEditTextView etSearch,
      @NonNull TextView tv,
      @NonNull ImageView ibShoppingBus,
      @NonNull TextView viewTop,
      @NonNull StateLayout stateLayout,
      @NonNull LinearLayout llSearchContent,
      @NonNull LinearLayout llHistory,
      @NonNull ImageView ivDel,
      @NonNull AutoFlowLayout flowHistory,
      @NonNull LinearLayout llHotWords,
      @NonNull TextView hotTitle,
      @NonNull TextView refreshText,
      @NonNull AutoFlowLayout flowHot,
      @NonNull RecyclerView rvRanking,
      @NonNull RecyclerView rvKeyShop) {
    this.rootView = rootView;
    this.viewSearch = viewSearch;
    this.fl = fl;
    this.flowLayout = flowLayout;
    this.flowLayout2 = flowLayout2;
    this.iconHistoryDelete = iconHistoryDelete;
    this.iconSearchDelete = iconSearchDelete;
    this.imageView = imageView;
    this.layoutFour = layoutFour;
    this.layoutHis = layoutHis;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.searchTitle = searchTitle;
    this.textView = textView;
    this.textView10 = textView10;
    this.view = view;
    this.view2 = view2;
    this.back = back;
    this.etSearch = etSearch;
    this.tv = tv;
    this.ibShoppingBus = ibShoppingBus;
    this.viewTop = viewTop;
    this.stateLayout = stateLayout;
    this.llSearchContent = llSearchContent;
    this.llHistory = llHistory;
    this.ivDel = ivDel;
    this.flowHistory = flowHistory;
    this.llHotWords = llHotWords;
    this.hotTitle = hotTitle;
    this.refreshText = refreshText;
    this.flowHot = flowHot;
    this.rvRanking = rvRanking;
    this.rvKeyShop = rvKeyShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root that bind received, for setContentView or for adding to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityScreenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams and the result is the
    // layout root itself; attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_screen_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws only after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScreenSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each break jumps past the return to the throw with id still holding the value that failed;
    // only when every lookup succeeds is the binding built.
    missingId: {
      id = 2131296641;
      // findViewById is generic and casts on assignment, so a view of the wrong class throws
      // ClassCastException rather than reaching the missing-id path.
      ClearEditTextView viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      id = 2131296688;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = 2131296702;
      AutoFlowLayout flowLayout = rootView.findViewById(id);
      // Example: with viewSearch and fl found but nothing under this id, the break leaves id at
      // the value set just above, and the message names the resource behind it.
      if (flowLayout == null) {
        break missingId;
      }

      id = 2131296703;
      AutoFlowLayout flowLayout2 = rootView.findViewById(id);
      if (flowLayout2 == null) {
        break missingId;
      }

      id = 2131296862;
      ImageView iconHistoryDelete = rootView.findViewById(id);
      if (iconHistoryDelete == null) {
        break missingId;
      }

      id = 2131296883;
      ImageView iconSearchDelete = rootView.findViewById(id);
      if (iconSearchDelete == null) {
        break missingId;
      }

      id = 2131296942;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297042;
      LinearLayout layoutFour = rootView.findViewById(id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131297058;
      LinearLayout layoutHis = rootView.findViewById(id);
      if (layoutHis == null) {
        break missingId;
      }

      id = 2131297060;
      LinearLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131297102;
      LinearLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131297185;
      // Assigned to a StateLayout local, so this lookup also checks the widget's class through the
      // generic cast.
      StateLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131297495;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297503;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131297525;
      TextView searchTitle = rootView.findViewById(id);
      if (searchTitle == null) {
        break missingId;
      }

      id = 2131297727;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297812;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131297852;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = 2131298233;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // From here the ids are R.id constants instead of numeric literals; findViewById and
      // getResourceName treat both alike.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.ib_shopping_bus;
      ImageView ibShoppingBus = rootView.findViewById(id);
      if (ibShoppingBus == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Needs a TextView or subclass under R.id.view_top; any other widget class throws
      // ClassCastException here.
      TextView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_content;
      LinearLayout llSearchContent = rootView.findViewById(id);
      if (llSearchContent == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.flow_history;
      AutoFlowLayout flowHistory = rootView.findViewById(id);
      if (flowHistory == null) {
        break missingId;
      }

      id = R.id.ll_hot_words;
      LinearLayout llHotWords = rootView.findViewById(id);
      if (llHotWords == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = rootView.findViewById(id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.flow_hot;
      AutoFlowLayout flowHot = rootView.findViewById(id);
      if (flowHot == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = rootView.findViewById(id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.rv_key_shop;
      RecyclerView rvKeyShop = rootView.findViewById(id);
      if (rvKeyShop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the argument order must match the constructor's
      // parameter order, not merely the field names.
      return new ActivityScreenSearchBinding((LinearLayout) rootView, viewSearch, fl, flowLayout,
          flowLayout2, iconHistoryDelete, iconSearchDelete, imageView, layoutFour, layoutHis,
          layoutOne, layoutThree, layoutTwo, recyclerView, recyclerView2, searchTitle, textView,
          textView10, view, view2, back, etSearch, tv, ibShoppingBus, viewTop, stateLayout, llSearchContent, llHistory, ivDel, flowHistory, llHotWords, hotTitle, refreshText, flowHot, rvRanking, rvKeyShop);
    }
    // getResourceName gives the package:type/entry name of the failing id; an id that is not a
    // resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing child at bind time with its id named, instead of leaving a null field to
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
