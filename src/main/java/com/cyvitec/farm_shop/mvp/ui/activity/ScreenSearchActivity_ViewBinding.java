/*
 * Connects ScreenSearchActivity's layout views to its fields and sends clicks from five of them
 * (back, cart, delete, refresh and search) to its searchEvent handler, following ButterKnife's
 * Unbinder contract. The constructor searches the passed source view, so it must run on the UI
 * thread after the activity's content view is inflated, and any absent id makes it throw. It keeps
 * its own references to the five clickable views so unbind can detach their listeners after it has
 * cleared the activity's fields. unbind may run only once; a second call throws.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

public class ScreenSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  public ScreenSearchActivity target;

  /**
   * Held here, apart from target.ivBack, because unbind nulls the activity's fields before it
   * removes this view's click listener.
   */
  public View ivBackView;

  public View flCartView;

  public View ivDeleteView;

  public View ivRefreshView;

  public View searchView;

  /**
   * Each lookup's description string names the field or method and appears in the exception thrown
   * when a required view is missing or has the wrong class, so a layout change shows up here at
   * bind time rather than as a later NullPointerException.
   */
  @UiThread
  public ScreenSearchActivity_ViewBinding(final ScreenSearchActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, 2131296730, "field 'flowLayout'", AutoFlowLayout.class);
    target.flowHotLayout = Utils.findRequiredViewAsType(source, 2131296729, "field 'flowHotLayout'", AutoFlowLayout.class);
    // The one found view is cast into the field, remembered and given the listener, so the field
    // and the click source are always the same object.
    view = Utils.findRequiredView(source, 2131296914, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, 2131296914, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap on back reaches searchEvent once. searchEvent gets the clicked
    // view and must tell the five sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    // tvLine and top_line are bound as plain View with no cast, so any widget type in the layout
    // satisfies them.
    target.tvLine = Utils.findRequiredView(source, 2131297839, "field 'tvLine'");
    target.edtSearch = Utils.findRequiredViewAsType(source, 2131296675, "field 'edtSearch'", ClearEditTextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, 2131297741, "field 'tvCartNum'", TextView.class);
    target.rvFormer = Utils.findRequiredViewAsType(source, 2131297508, "field 'rvFormer'", RecyclerView.class);
    target.llAfter = Utils.findRequiredViewAsType(source, 2131297078, "field 'llAfter'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296715, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, 2131296715, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296930, "field 'ivDelete' and method 'searchEvent'");
    target.ivDelete = Utils.castView(view, 2131296930, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296980, "field 'ivRefresh' and method 'searchEvent'");
    target.ivRefresh = Utils.castView(view, 2131296980, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297538, "field 'search' and method 'searchEvent'");
    target.search = Utils.castView(view, 2131297538, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEvent(p0);
      }
    });
    // mStateLayout and the views after it are plain field bindings with no listener, so unbind
    // only has to null them.
    target.mStateLayout = Utils.findRequiredViewAsType(source, 2131297597, "field 'mStateLayout'", StateLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, 2131297091, "field 'llHistory'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, 2131297801, "field 'tvHot'", TextView.class);
    target.top_line = Utils.findRequiredView(source, 2131297691, "field 'top_line'");
    target.llHot = Utils.findRequiredViewAsType(source, 2131297092, "field 'llHot'", LinearLayout.class);
    target.rvRanking = Utils.findRequiredViewAsType(source, 2131297515, "field 'rvRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenSearchActivity target = this.target;
    // Guards against a second unbind. this.target is cleared before any other step, so a later
    // call is refused even if a step below throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.flowHotLayout = null;
    target.ivBack = null;
    target.tvLine = null;
    target.edtSearch = null;
    target.tvCartNum = null;
    target.rvFormer = null;
    target.llAfter = null;
    target.flCart = null;
    target.ivDelete = null;
    target.ivRefresh = null;
    target.search = null;
    target.mStateLayout = null;
    target.llHistory = null;
    target.tvHot = null;
    target.top_line = null;
    target.llHot = null;
    target.rvRanking = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so a
    // view still held elsewhere can no longer call searchEvent or keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
