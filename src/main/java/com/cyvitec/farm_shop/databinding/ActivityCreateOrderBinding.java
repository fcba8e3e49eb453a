/*
 * Holds typed references to the views of one layout and builds them in one pass. inflate inflates
 * the layout resource and, when asked, adds the root to a parent itself, then hands that root to
 * bind. bind looks up each view by id in a fixed order and wraps the header subtree in its own
 * HeaderCreateOrderBinding. It constructs the binding only when every lookup succeeds; otherwise
 * it throws, naming the first id it could not find. The result cannot change after construction:
 * every field is final, and header and g share one header binding.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Every field is public and final, so callers read views straight from the instance and nothing
 * can replace a view once it is constructed.
 */
public final class ActivityCreateOrderBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it is given to LinearLayout, so the layout's outermost
   * element must be one; otherwise binding ends in a ClassCastException, after all lookups have
   * already succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as CheckBox. In bind, findViewById's generic result is cast when it is assigned, so a
   * view of another class under this id throws ClassCastException instead of reaching this field.
   */
  @NonNull
  public final CheckBox cbInvoice;

  /**
   * bind requires all four ConstraintLayout containers. findViewById finds views whatever their
   * visibility, so each container only has to be present in the tree, not shown.
   */
  @NonNull
  public final ConstraintLayout clCreator;

  @NonNull
  public final ConstraintLayout clDiscountUnsaved;

  @NonNull
  public final ConstraintLayout clDiscountUsed;

  @NonNull
  public final ConstraintLayout clShipForm;

  /**
   * Not a raw view but a nested binding, built by HeaderCreateOrderBinding.bind from the header
   * view that bind found; header views are reached through this object.
   */
  @NonNull
  public final HeaderCreateOrderBinding header;

  /** The same header binding under the name the order screen reads. */
  @NonNull
  public final HeaderCreateOrderBinding g;

  /**
   * Like every field here, this view is known to be non-null only when the instance came from
   * bind; the constructor copies whatever it is passed.
   */
  @NonNull
  public final ImageView imgAddDiscount;

  @NonNull
  public final ImageView imgAppendProduct;

  @NonNull
  public final ImageView imgClearDiscountProgram;

  @NonNull
  public final ImageView imgClearDiscountUnsaved;

  /**
   * imgShipArrow and imgShipArrowTop have separate ids and bind requires both, so removing either
   * from the layout makes binding fail for the whole layout.
   */
  @NonNull
  public final ImageView imgShipArrow;

  @NonNull
  public final ImageView imgShipArrowTop;

  /**
   * bind looks up the four LinearLayout fields in this declaration order. A missing one stops the
   * lookups there, and no later view is searched.
   */
  @NonNull
  public final LinearLayout llAddDiscount;

  @NonNull
  public final LinearLayout llAddProductMobile;

  @NonNull
  public final LinearLayout llDiscountProgram;

  @NonNull
  public final LinearLayout llDiscountProgramRight;

  /**
   * The rl-prefixed fields are RelativeLayout containers, and bind's cast follows the declared
   * type, so changing a container's class in the layout means changing it here too.
   */
  @NonNull
  public final RelativeLayout rlProductLabel;

  @NonNull
  public final RelativeLayout rlRegisterBox;

  @NonNull
  public final RelativeLayout rlShipLabel;

  @NonNull
  public final RelativeLayout rlSummaryLabel;

  @NonNull
  public final RelativeLayout rlTotalLabel;

  /**
   * rvProducts and rvProductsDesktop are two separate lists, and bind requires both, so the layout
   * must hold both in the same tree.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvProductsDesktop;

  /**
   * title is bound from the same literal id that the other bindings in this package use for their
   * CommonTitleBar, so those layouts share that id.
   */
  @NonNull
  public final CommonTitleBar title;

  /**
   * The TextView fields follow bind's lookup order. Their literal ids rise down this list, so bind
   * tries them in ascending id order, which is also their declaration order.
   */
  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvBoxPayment;

  @NonNull
  public final TextView tvCreateOrder;

  @NonNull
  public final TextView tvCreatorLabel;

  @NonNull
  public final TextView tvCreatorValue;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDiscountCode;

  @NonNull
  public final TextView tvDiscountFixValue;

  @NonNull
  public final TextView tvDiscountName;

  @NonNull
  public final TextView tvDiscountPercentValue;

  @NonNull
  public final TextView tvDiscountProgramHint;

  @NonNull
  public final TextView tvDiscountProgramLabel;

  @NonNull
  public final TextView tvDiscountProgramName;

  @NonNull
  public final TextView tvDiscountProgramValue;

  @NonNull
  public final TextView tvDiscountUnsavedName;

  @NonNull
  public final TextView tvDiscountUnsavedValue;

  @NonNull
  public final TextView tvLabelProgram;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvShipHint;

  @NonNull
  public final TextView tvShipLabel;

  @NonNull
  public final TextView tvShipValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTotalLabel;

  @NonNull
  public final TextView tvSubTotalValue;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast, and a
   * widget of any class under this id binds.
   */
  @NonNull
  public final View vBoxLine;

  /**
   * This group and the lower-case fields after it are found through named R.id constants instead
   * of literal ids. bind still applies the same null check to each, so each one is as mandatory as
   * the views above.
   */
  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView G;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView J;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView L;

  @NonNull
  public final TextView M;

  @NonNull
  public final TextView N;

  @NonNull
  public final TextView O;

  @NonNull
  public final TextView Q;

  @NonNull
  public final TextView R;

  @NonNull
  public final TextView T;

  @NonNull
  public final TextView V;

  @NonNull
  public final TextView W;

  @NonNull
  public final TextView Y;

  @NonNull
  public final TextView Z;

  /**
   * Declared CheckBox, so the view found under its id is cast to CheckBox when bind assigns it.
   */
  @NonNull
  public final CheckBox b;

  /**
   * The View-typed fields accept any widget class under their ids, because bind makes no narrower
   * cast for them.
   */
  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View h;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  @NonNull
  public final View q;

  @NonNull
  public final View s;

  @NonNull
  public final View t;

  @NonNull
  public final View u;

  @NonNull
  public final View v;

  /**
   * Declared RecyclerView, so the views found under these ids must be RecyclerView instances, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView w;

  @NonNull
  public final RecyclerView x;

  /**
   * Declared CommonTitleBar, the same class as title, but bound from a separate id.
   */
  @NonNull
  public final CommonTitleBar y;

  @NonNull
  public final TextView z;

  public ActivityCreateOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbInvoice,
      @NonNull ConstraintLayout clCreator, @NonNull ConstraintLayout clDiscountUnsaved,
      @NonNull ConstraintLayout clDiscountUsed, @NonNull ConstraintLayout clShipForm,
      @NonNull HeaderCreateOrderBinding header, @NonNull ImageView imgAddDiscount,
      @NonNull ImageView imgAppendProduct, @NonNull ImageView imgClearDiscountProgram,
      @NonNull ImageView imgClearDiscountUnsaved, @NonNull ImageView imgShipArrow,
      @NonNull ImageView imgShipArrowTop, @NonNull LinearLayout llAddDiscount,
      @NonNull LinearLayout llAddProductMobile, @NonNull LinearLayout llDiscountProgram,
      @NonNull LinearLayout llDiscountProgramRight, @NonNull RelativeLayout rlProductLabel,
      @NonNull RelativeLayout rlRegisterBox, @NonNull RelativeLayout rlShipLabel,
      @NonNull RelativeLayout rlSummaryLabel, @NonNull RelativeLayout rlTotalLabel,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvProductsDesktop,
      @NonNull CommonTitleBar title, @NonNull TextView tvAddProduct, @NonNull TextView tvBoxPayment,
      @NonNull TextView tvCreateOrder, @NonNull TextView tvCreatorLabel,
      @NonNull TextView tvCreatorValue, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvDiscountCode,
      @NonNull TextView tvDiscountFixValue, @NonNull TextView tvDiscountName,
      @NonNull TextView tvDiscountPercentValue, @NonNull TextView tvDiscountProgramHint,
      @NonNull TextView tvDiscountProgramLabel, @NonNull TextView tvDiscountProgramName,
      @NonNull TextView tvDiscountProgramValue, @NonNull TextView tvDiscountUnsavedName,
      @NonNull TextView tvDiscountUnsavedValue, @NonNull TextView tvLabelProgram,
      @NonNull TextView tvNote, @NonNull TextView tvShipHint, @NonNull TextView tvShipLabel,
      @NonNull TextView tvShipValue, @NonNull TextView tvStatus, @NonNull TextView tvSubTotalLabel,
      @NonNull TextView tvSubTotalValue, @NonNull TextView tvSubmit, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalValue, @NonNull View vBoxLine,
      @NonNull TextView A, @NonNull TextView B, @NonNull TextView C, @NonNull TextView E, @NonNull TextView G, @NonNull TextView H, @NonNull TextView J, @NonNull TextView K, @NonNull TextView L, @NonNull TextView M, @NonNull TextView N, @NonNull TextView O, @NonNull TextView Q, @NonNull TextView R, @NonNull TextView T, @NonNull TextView V, @NonNull TextView W, @NonNull TextView Y, @NonNull TextView Z, @NonNull CheckBox b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull View h, @NonNull View j, @NonNull View k, @NonNull View n, @NonNull View o, @NonNull View p, @NonNull View q, @NonNull View s, @NonNull View t, @NonNull View u, @NonNull View v, @NonNull RecyclerView w, @NonNull RecyclerView x, @NonNull CommonTitleBar y, @NonNull TextView z) {
    // Assignments only copy references; the views stay in their own tree, and holding this binding
    // keeps them reachable for as long as the binding is held.
    this.rootView = rootView;
    this.cbInvoice = cbInvoice;
    this.clCreator = clCreator;
    this.clDiscountUnsaved = clDiscountUnsaved;
    this.clDiscountUsed = clDiscountUsed;
    this.clShipForm = clShipForm;
    this.header = header;
    // Both fields are final and set from one parameter, so state set through header is seen
    // through g and the reverse.
    this.g = header;
    this.imgAddDiscount = imgAddDiscount;
    this.imgAppendProduct = imgAppendProduct;
    this.imgClearDiscountProgram = imgClearDiscountProgram;
    this.imgClearDiscountUnsaved = imgClearDiscountUnsaved;
    this.imgShipArrow = imgShipArrow;
    this.imgShipArrowTop = imgShipArrowTop;
    this.llAddDiscount = llAddDiscount;
    this.llAddProductMobile = llAddProductMobile;
    this.llDiscountProgram = llDiscountProgram;
    this.llDiscountProgramRight = llDiscountProgramRight;
    this.rlProductLabel = rlProductLabel;
    this.rlRegisterBox = rlRegisterBox;
    this.rlShipLabel = rlShipLabel;
    this.rlSummaryLabel = rlSummaryLabel;
    this.rlTotalLabel = rlTotalLabel;
    this.rvProducts = rvProducts;
    this.rvProductsDesktop = rvProductsDesktop;
    this.title = title;
    this.tvAddProduct = tvAddProduct;
    this.tvBoxPayment = tvBoxPayment;
    this.tvCreateOrder = tvCreateOrder;
    this.tvCreatorLabel = tvCreatorLabel;
    this.tvCreatorValue = tvCreatorValue;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDiscountCode = tvDiscountCode;
    this.tvDiscountFixValue = tvDiscountFixValue;
    this.tvDiscountName = tvDiscountName;
    this.tvDiscountPercentValue = tvDiscountPercentValue;
    this.tvDiscountProgramHint = tvDiscountProgramHint;
    this.tvDiscountProgramLabel = tvDiscountProgramLabel;
    this.tvDiscountProgramName = tvDiscountProgramName;
    this.tvDiscountProgramValue = tvDiscountProgramValue;
    this.tvDiscountUnsavedName = tvDiscountUnsavedName;
    this.tvDiscountUnsavedValue = tvDiscountUnsavedValue;
    this.tvLabelProgram = tvLabelProgram;
    this.tvNote = tvNote;
    this.tvShipHint = tvShipHint;
    this.tvShipLabel = tvShipLabel;
    this.tvShipValue = tvShipValue;
    this.tvStatus = tvStatus;
    this.tvSubTotalLabel = tvSubTotalLabel;
    this.tvSubTotalValue = tvSubTotalValue;
    this.tvSubmit = tvSubmit;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalValue = tvTotalValue;
    this.vBoxLine = vBoxLine;
    this.A = A;
    this.B = B;
    this.C = C;
    this.E = E;
    this.G = G;
    this.H = H;
    this.J = J;
    this.K = K;
    this.L = L;
    this.M = M;
    this.N = N;
    this.O = O;
    this.Q = Q;
    this.R = R;
    this.T = T;
    this.V = V;
    this.W = W;
    this.Y = Y;
    this.Z = Z;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.j = j;
    this.k = k;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers get the concrete root without a
   * cast; it is the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from, and nothing is attached.
   */
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Inflating with true would return the parent instead of
    // the layout root, and bind needs the root. Passing parent still lets the root's layout params
    // be generated for that parent type.
    View root = inflater.inflate(2131492906, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding every required id, not only one made by
   * inflate, so a tree that is already inflated or attached can be bound.
   */
  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call straight to the throw
    // below. Each id is stored before its search, so id always holds the id of the lookup that
    // failed.
    missingId: {
      // findViewById searches rootView and all its descendants, so nested views resolve without
      // walking their containers. If an id appears twice, the first match in its depth-first
      // search is taken.
      id = 2131296484;
      CheckBox cbInvoice = rootView.findViewById(id);
      if (cbInvoice == null) {
        break missingId;
      }

      id = 2131296519;
      ConstraintLayout clCreator = rootView.findViewById(id);
      if (clCreator == null) {
        break missingId;
      }

      id = 2131296522;
      ConstraintLayout clDiscountUnsaved = rootView.findViewById(id);
      if (clDiscountUnsaved == null) {
        break missingId;
      }

      id = 2131296538;
      ConstraintLayout clDiscountUsed = rootView.findViewById(id);
      if (clDiscountUsed == null) {
        break missingId;
      }

      id = 2131296547;
      ConstraintLayout clShipForm = rootView.findViewById(id);
      if (clShipForm == null) {
        break missingId;
      }

      id = 2131296803;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and then wrapped. The constructor stores the resulting
      // HeaderCreateOrderBinding, not the raw view, and a later missing view still discards it.
      HeaderCreateOrderBinding headerBinding = HeaderCreateOrderBinding.bind(header);

      id = 2131296870;
      ImageView imgAddDiscount = rootView.findViewById(id);
      if (imgAddDiscount == null) {
        break missingId;
      }

      id = 2131296880;
      ImageView imgAppendProduct = rootView.findViewById(id);
      if (imgAppendProduct == null) {
        break missingId;
      }

      id = 2131296895;
      ImageView imgClearDiscountProgram = rootView.findViewById(id);
      if (imgClearDiscountProgram == null) {
        break missingId;
      }

      id = 2131296931;
      ImageView imgClearDiscountUnsaved = rootView.findViewById(id);
      if (imgClearDiscountUnsaved == null) {
        break missingId;
      }

      id = 2131296944;
      ImageView imgShipArrow = rootView.findViewById(id);
      if (imgShipArrow == null) {
        break missingId;
      }

      id = 2131296958;
      ImageView imgShipArrowTop = rootView.findViewById(id);
      if (imgShipArrowTop == null) {
        break missingId;
      }

      id = 2131297045;
      LinearLayout llAddDiscount = rootView.findViewById(id);
      if (llAddDiscount == null) {
        break missingId;
      }

      id = 2131297066;
      LinearLayout llAddProductMobile = rootView.findViewById(id);
      if (llAddProductMobile == null) {
        break missingId;
      }

      id = 2131297099;
      LinearLayout llDiscountProgram = rootView.findViewById(id);
      if (llDiscountProgram == null) {
        break missingId;
      }

      id = 2131297100;
      LinearLayout llDiscountProgramRight = rootView.findViewById(id);
      if (llDiscountProgramRight == null) {
        break missingId;
      }

      id = 2131297422;
      RelativeLayout rlProductLabel = rootView.findViewById(id);
      if (rlProductLabel == null) {
        break missingId;
      }

      id = 2131297425;
      RelativeLayout rlRegisterBox = rootView.findViewById(id);
      if (rlRegisterBox == null) {
        break missingId;
      }

      id = 2131297428;
      RelativeLayout rlShipLabel = rootView.findViewById(id);
      if (rlShipLabel == null) {
        break missingId;
      }

      id = 2131297437;
      RelativeLayout rlSummaryLabel = rootView.findViewById(id);
      if (rlSummaryLabel == null) {
        break missingId;
      }

      id = 2131297452;
      RelativeLayout rlTotalLabel = rootView.findViewById(id);
      if (rlTotalLabel == null) {
        break missingId;
      }

      id = 2131297493;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = 2131297502;
      RecyclerView rvProductsDesktop = rootView.findViewById(id);
      if (rvProductsDesktop == null) {
        break missingId;
      }

      id = 2131297647;
      CommonTitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131297719;
      TextView tvAddProduct = rootView.findViewById(id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = 2131297737;
      TextView tvBoxPayment = rootView.findViewById(id);
      if (tvBoxPayment == null) {
        break missingId;
      }

      id = 2131297745;
      TextView tvCreateOrder = rootView.findViewById(id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      id = 2131297749;
      TextView tvCreatorLabel = rootView.findViewById(id);
      if (tvCreatorLabel == null) {
        break missingId;
      }

      id = 2131297750;
      TextView tvCreatorValue = rootView.findViewById(id);
      if (tvCreatorValue == null) {
        break missingId;
      }

      id = 2131297775;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = 2131297777;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = 2131297794;
      TextView tvDiscountCode = rootView.findViewById(id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      id = 2131297795;
      TextView tvDiscountFixValue = rootView.findViewById(id);
      if (tvDiscountFixValue == null) {
        break missingId;
      }

      id = 2131297796;
      TextView tvDiscountName = rootView.findViewById(id);
      if (tvDiscountName == null) {
        break missingId;
      }

      id = 2131297822;
      TextView tvDiscountPercentValue = rootView.findViewById(id);
      if (tvDiscountPercentValue == null) {
        break missingId;
      }

      id = 2131297840;
      TextView tvDiscountProgramHint = rootView.findViewById(id);
      if (tvDiscountProgramHint == null) {
        break missingId;
      }

      id = 2131297886;
      TextView tvDiscountProgramLabel = rootView.findViewById(id);
      if (tvDiscountProgramLabel == null) {
        break missingId;
      }

      id = 2131297907;
      TextView tvDiscountProgramName = rootView.findViewById(id);
      if (tvDiscountProgramName == null) {
        break missingId;
      }

      id = 2131297908;
      TextView tvDiscountProgramValue = rootView.findViewById(id);
      if (tvDiscountProgramValue == null) {
        break missingId;
      }

      id = 2131297917;
      TextView tvDiscountUnsavedName = rootView.findViewById(id);
      if (tvDiscountUnsavedName == null) {
        break missingId;
      }

      id = 2131297918;
      TextView tvDiscountUnsavedValue = rootView.findViewById(id);
      if (tvDiscountUnsavedValue == null) {
        break missingId;
      }

      id = 2131297939;
      TextView tvLabelProgram = rootView.findViewById(id);
      if (tvLabelProgram == null) {
        break missingId;
      }

      id = 2131297948;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = 2131297949;
      TextView tvShipHint = rootView.findViewById(id);
      if (tvShipHint == null) {
        break missingId;
      }

      id = 2131297978;
      TextView tvShipLabel = rootView.findViewById(id);
      if (tvShipLabel == null) {
        break missingId;
      }

      id = 2131297979;
      TextView tvShipValue = rootView.findViewById(id);
      if (tvShipValue == null) {
        break missingId;
      }

      id = 2131298016;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = 2131298023;
      TextView tvSubTotalLabel = rootView.findViewById(id);
      if (tvSubTotalLabel == null) {
        break missingId;
      }

      id = 2131298024;
      TextView tvSubTotalValue = rootView.findViewById(id);
      if (tvSubTotalValue == null) {
        break missingId;
      }

      id = 2131298062;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = 2131298076;
      TextView tvTotalLabel = rootView.findViewById(id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = 2131298078;
      TextView tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = 2131298213;
      View vBoxLine = rootView.findViewById(id);
      if (vBoxLine == null) {
        break missingId;
      }

      // From here the ids come from R.id constants. Each value is still stored in id before the
      // search, so a failure reports that constant's resource name.
      id = com.cyvitec.farm_shop.R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.B;
      TextView B = rootView.findViewById(id);
      if (B == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.C;
      TextView C = rootView.findViewById(id);
      if (C == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.E;
      TextView E = rootView.findViewById(id);
      if (E == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.G;
      TextView G = rootView.findViewById(id);
      if (G == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.H;
      TextView H = rootView.findViewById(id);
      if (H == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.J;
      TextView J = rootView.findViewById(id);
      if (J == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.K;
      TextView K = rootView.findViewById(id);
      if (K == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.L;
      TextView L = rootView.findViewById(id);
      if (L == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.M;
      TextView M = rootView.findViewById(id);
      if (M == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.N;
      TextView N = rootView.findViewById(id);
      if (N == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.O;
      TextView O = rootView.findViewById(id);
      if (O == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.Q;
      TextView Q = rootView.findViewById(id);
      if (Q == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.R;
      TextView R = rootView.findViewById(id);
      if (R == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.T;
      TextView T = rootView.findViewById(id);
      if (T == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.V;
      TextView V = rootView.findViewById(id);
      if (V == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.W;
      TextView W = rootView.findViewById(id);
      if (W == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.Y;
      TextView Y = rootView.findViewById(id);
      if (Y == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.Z;
      TextView Z = rootView.findViewById(id);
      if (Z == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.b;
      CheckBox b = rootView.findViewById(id);
      if (b == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.c;
      View c = rootView.findViewById(id);
      if (c == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.d;
      View d = rootView.findViewById(id);
      if (d == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.e;
      View e = rootView.findViewById(id);
      if (e == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.f;
      View f = rootView.findViewById(id);
      if (f == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.h;
      View h = rootView.findViewById(id);
      if (h == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.j;
      View j = rootView.findViewById(id);
      if (j == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.k;
      View k = rootView.findViewById(id);
      if (k == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.n;
      View n = rootView.findViewById(id);
      if (n == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.t;
      View t = rootView.findViewById(id);
      if (t == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.u;
      View u = rootView.findViewById(id);
      if (u == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.w;
      RecyclerView w = rootView.findViewById(id);
      if (w == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.x;
      RecyclerView x = rootView.findViewById(id);
      if (x == null) {
          break missingId;
      }

      id = com.cyvitec.farm_shop.R.id.y;
      CommonTitleBar y = rootView.findViewById(id);
      if (y == null) {
          break missingId;
      }

      // z is the last lookup, so reaching the return below means every required view resolved.
      id = com.cyvitec.farm_shop.R.id.z;
      TextView z = rootView.findViewById(id);
      if (z == null) {
          break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, so two swapped TextView or View arguments would still compile and silently
      // cross-wire the fields.
      return new ActivityCreateOrderBinding((LinearLayout) rootView, cbInvoice, clCreator,
          clDiscountUnsaved, clDiscountUsed, clShipForm, headerBinding, imgAddDiscount,
          imgAppendProduct, imgClearDiscountProgram, imgClearDiscountUnsaved, imgShipArrow,
          imgShipArrowTop, llAddDiscount, llAddProductMobile, llDiscountProgram,
          llDiscountProgramRight, rlProductLabel, rlRegisterBox, rlShipLabel, rlSummaryLabel,
          rlTotalLabel, rvProducts, rvProductsDesktop, title, tvAddProduct, tvBoxPayment,
          tvCreateOrder, tvCreatorLabel, tvCreatorValue, tvCustomerName, tvCustomerPhone,
          tvDiscountCode, tvDiscountFixValue, tvDiscountName, tvDiscountPercentValue,
          tvDiscountProgramHint, tvDiscountProgramLabel, tvDiscountProgramName,
          tvDiscountProgramValue, tvDiscountUnsavedName, tvDiscountUnsavedValue, tvLabelProgram,
          tvNote, tvShipHint, tvShipLabel, tvShipValue, tvStatus, tvSubTotalLabel,
          tvSubTotalValue, tvSubmit, tvTotalLabel, tvTotalValue, vBoxLine,
              A, B, C, E, G, H, J, K, L, M, N, O, Q, R, T, V, W, Y, Z, b, c, d, e, f, h, j, k, n, o, p, q, s, t, u, v, w, x, y, z);
    }
    // getResourceName turns the failed id into its package:type/entry name. For example, if the
    // tvNote lookup returns null, id still holds tvNote's id, the message names that entry, and no
    // later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to recover must catch
    // that type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
