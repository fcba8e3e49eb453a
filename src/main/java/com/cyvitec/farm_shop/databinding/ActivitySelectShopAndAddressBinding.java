/*
 * Binds a shop-and-address selection layout's LinearLayout root, a nested address-search binding
 * and eight more child views to final fields. inflate builds the tree from a layout resource id
 * and hands it to bind. bind finds each view in a fixed order and either returns a complete
 * instance or throws at the first missing one. The nested binding is produced while bind runs, so
 * its own checks happen before the remaining lookups.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyvitec.farm_shop.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySelectShopAndAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field holds a binding object, not a view, and gives typed access to the views inside the
   * included address-search section.
   */
  @NonNull
  public final IncludeAddressSearchBinding addressSearch;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView textView;

  /**
   * The field is typed LinearLayout, so the view with this id must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvCurrentShop;

  @NonNull
  public final TextView tvCurrentAddress;

  /**
   * Arguments are positional and must follow the order bind passes them. The two TextView
   * parameters could be swapped without a compile error.
   */
  public ActivitySelectShopAndAddressBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAddressSearchBinding addressSearch, @NonNull LinearLayout containerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull CommonTitleBar titleBar,
      @NonNull TextView textView, @NonNull LinearLayout tvCurrentShop, @NonNull TextView tvCurrentAddress) {
    this.rootView = rootView;
    this.addressSearch = addressSearch;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.textView = textView;
    this.tvCurrentShop = tvCurrentShop;
    this.tvCurrentAddress = tvCurrentAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectShopAndAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShopAndAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching is done separately
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(2131492956, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShopAndAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break from any lookup skips the return and falls through to the throw, with id still
    // naming the view that was not found.
    missingId: {
      id = 2131296803;
      // The included section is first found as a plain View. It is then passed to the nested
      // binding's bind, which resolves the views inside it.
      View addressSearch = rootView.findViewById(id);
      if (addressSearch == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup. If it throws, containerLayout and the views
      // after it are never looked up.
      IncludeAddressSearchBinding binding_addressSearch = IncludeAddressSearchBinding.bind(addressSearch);

      id = 2131297051;
      LinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // This id value is also used for a RecyclerView in the other shop-selection and search-page
      // bindings.
      id = 2131297178;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297184;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131297185;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131297754;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // These two lookups use R.id constants instead of literal numbers. Both are plain int ids
      // and follow the same break path.
      id = R.id.tvCurrentShop;
      LinearLayout tvCurrentShop = rootView.findViewById(id);
      if (tvCurrentShop == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddress;
      TextView tvCurrentAddress = rootView.findViewById(id);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException if it is
      // not, even after every child was found.
      return new ActivitySelectShopAndAddressBinding((LinearLayout) rootView,
          binding_addressSearch, containerLayout, recyclerView, refreshLayout, stateLayout,
          titleBar, textView, tvCurrentShop, tvCurrentAddress);
    }
    // Only the first missing view is reported. If several are absent, the one whose lookup comes
    // earliest in the order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
