/*
 * Wires an EvaluationOrderActivity to the views of its inflated layout with ButterKnife. The
 * constructor looks up each id under the source view and stores the typed view in the activity's
 * matching field. unbind later sets each of those fields back to null. No click listeners are
 * attached, so unbinding only drops view references, and it may run only once after construction.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.RatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity; a null value means unbinding has already happened.
   */
  public EvaluationOrderActivity target;

  @UiThread
  public EvaluationOrderActivity_ViewBinding(EvaluationOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or holds a view of
    // another class, naming the quoted field in the message, so a layout mismatch fails here
    // rather than as a later null.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvBtnOk = Utils.findRequiredViewAsType(source, R.id.tv_btnOk, "field 'tvBtnOk'", TextView.class);
    target.barOrder = Utils.findRequiredViewAsType(source, R.id.bar_order, "field 'barOrder'", RatingBar.class);
    target.barShop = Utils.findRequiredViewAsType(source, R.id.bar_shop, "field 'barShop'", RatingBar.class);
    target.barPrice = Utils.findRequiredViewAsType(source, R.id.bar_price, "field 'barPrice'", RatingBar.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_label, "field 'mFlowLayout'", TagFlowLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.edtContent = null;
    target.mRecyclerView = null;
    target.tvBtnOk = null;
    target.barOrder = null;
    target.barShop = null;
    target.barPrice = null;
    target.mFlowLayout = null;
    target.tvNum = null;
  }
}
