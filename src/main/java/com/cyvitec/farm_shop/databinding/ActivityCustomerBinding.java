/*
 * Holds typed references to the views of one layout, built the same way as the other bindings in
 * this package. inflate inflates the resource without attaching, adds the root to the parent
 * itself when asked, and passes the root to bind. bind checks seventeen ids in order and throws,
 * naming the first one it cannot find. Only when all seventeen are found does it build the
 * binding, whose fields are all final.
 */
package com.cyvitec.farm_shop.databinding;

import com.cyvitec.farm_shop.R;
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

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final ImageView imgCreateCustomer;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rvCustomers;

  /**
   * Despite the rv prefix, rvHeader and rvSearchForm are declared RelativeLayout, and bind casts
   * to that type, so the views under their ids must be RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final RelativeLayout rvSearchForm;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvCreateCustomer;

  @NonNull
  public final TextView tvCreateCustomer2;

  @NonNull
  public final TextView tvCustomerCount;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvSearch;

  /**
   * vCustomerPhone and vAiChat are plain Views, so a widget of any class under those ids binds
   * without a cast failure.
   */
  @NonNull
  public final View vCustomerPhone;

  @NonNull
  public final View vAiChat;

  @NonNull
  public final TextView tvCustomerMsg;

  @NonNull
  public final TextView tvPhoneTime;

  /**
   * Copies references without checks; the non-null guarantee holds only for instances built by
   * bind.
   */
  public ActivityCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClearSearch, @NonNull ImageView imgCreateCustomer,
      @NonNull ImageView imgSearch, @NonNull RecyclerView rvCustomers,
      @NonNull RelativeLayout rvHeader, @NonNull RelativeLayout rvSearchForm,
      @NonNull CommonTitleBar title, @NonNull TextView tvCreateCustomer,
      @NonNull TextView tvCreateCustomer2, @NonNull TextView tvCustomerCount,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvSearch, @NonNull View vCustomerPhone, @NonNull View vAiChat, @NonNull TextView tvCustomerMsg, @NonNull TextView tvPhoneTime) {
    this.rootView = rootView;
    this.imgClearSearch = imgClearSearch;
    this.imgCreateCustomer = imgCreateCustomer;
    this.imgSearch = imgSearch;
    this.rvCustomers = rvCustomers;
    this.rvHeader = rvHeader;
    this.rvSearchForm = rvSearchForm;
    this.title = title;
    this.tvCreateCustomer = tvCreateCustomer;
    this.tvCreateCustomer2 = tvCreateCustomer2;
    this.tvCustomerCount = tvCustomerCount;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvSearch = tvSearch;
    this.vCustomerPhone = vCustomerPhone;
    this.vAiChat = vAiChat;
    this.tvCustomerMsg = tvCustomerMsg;
    this.tvPhoneTime = tvPhoneTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind needs; parent is
    // passed only so the root's layout params can be generated for it.
    View root = inflater.inflate(2131492908, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = 2131296873;
      ImageView imgClearSearch = rootView.findViewById(id);
      if (imgClearSearch == null) {
        break missingId;
      }

      id = 2131296923;
      ImageView imgCreateCustomer = rootView.findViewById(id);
      if (imgCreateCustomer == null) {
        break missingId;
      }

      id = 2131296924;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = 2131297178;
      RecyclerView rvCustomers = rootView.findViewById(id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = 2131297424;
      RelativeLayout rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      id = 2131297448;
      RelativeLayout rvSearchForm = rootView.findViewById(id);
      if (rvSearchForm == null) {
        break missingId;
      }

      // Uses the same literal id as the title lookup in the other bindings here.
      id = 2131297647;
      CommonTitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131297724;
      TextView tvCreateCustomer = rootView.findViewById(id);
      if (tvCreateCustomer == null) {
        break missingId;
      }

      id = 2131297738;
      TextView tvCreateCustomer2 = rootView.findViewById(id);
      if (tvCreateCustomer2 == null) {
        break missingId;
      }

      id = 2131297889;
      TextView tvCustomerCount = rootView.findViewById(id);
      if (tvCustomerCount == null) {
        break missingId;
      }

      id = 2131297890;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = 2131297926;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = 2131298063;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The last four lookups use R.id constants from the imported R class. Like the literal ids
      // before them, each is stored in id before its search, so a failure is reported under its
      // name.
      id = R.id.v_customer_phone;
      View vCustomerPhone = rootView.findViewById(id);
      if (vCustomerPhone == null) {
        break missingId;
      }

      id = R.id.v_ai_chat;
      View vAiChat = rootView.findViewById(id);
      if (vAiChat == null) {
        break missingId;
      }

      id = R.id.tv_customer_msg;
      TextView tvCustomerMsg = rootView.findViewById(id);
      if (tvCustomerMsg == null) {
        break missingId;
      }

      id = R.id.tv_phone_time;
      TextView tvPhoneTime = rootView.findViewById(id);
      if (tvPhoneTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityCustomerBinding((LinearLayout) rootView, imgClearSearch, imgCreateCustomer,
          imgSearch, rvCustomers, rvHeader, rvSearchForm, title, tvCreateCustomer, tvCreateCustomer2,
          tvCustomerCount, tvCustomerName, tvCustomerPhone, tvSearch, vCustomerPhone, vAiChat, tvCustomerMsg, tvPhoneTime);
    }
    // For example, if tvSearch is absent, id still holds its id, and the message carries that
    // entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
