/*
 * Binds the cancel-account agreement layout: a LinearLayout root with an agree button, a progress
 * bar, a WebView and a title bar. inflate builds the tree and passes it to bind. bind finds the
 * four children in that order and throws with the resource name of the first one missing. The
 * binding only holds references and does not load content or change the progress bar.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityCancelAccountAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held like any other child; this class applies no WebView settings or clients.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityCancelAccountAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgree, @NonNull ProgressBar progressBar, @NonNull WebView webView,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.progressBar = progressBar;
    this.webView = webView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires. parent,
    // if given, supplies layout parameters.
    View root = inflater.inflate(2131492898, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnAgree is looked up first, so if the button is missing no further searches run.
      id = 2131296457;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = 2131297176;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297194;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must still be a LinearLayout
      // or this cast throws.
      return new ActivityCancelAccountAgreementBinding((LinearLayout) rootView, btnAgree,
          progressBar, webView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
