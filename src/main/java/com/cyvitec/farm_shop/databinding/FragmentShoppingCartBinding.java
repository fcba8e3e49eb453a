/*
 * Gives typed access to a root ConstraintLayout and the child views found inside it. inflate
 * creates the view tree, attaches it to a parent when asked, and passes the root to bind. bind
 * looks up every child by id in a fixed order inside a labeled block. If all are found, it hands
 * them to the constructor. At the first lookup that returns null, it leaves the block and throws
 * NullPointerException naming that id. The constructor only stores references, and getRoot returns
 * the root so callers can use the binding through the ViewBinding interface.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

/**
 * Holds the root ConstraintLayout and 60 child views, each of which bind requires; a binding made
 * through bind never has any of them absent, so callers can use every field without null checks.
 */
public final class FragmentShoppingCartBinding implements ViewBinding {
  /**
   * The same View object bind received, cast to ConstraintLayout, and the one instance getRoot
   * hands back to hosts.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First view bind resolves. If it is absent, the error names this id and none of the later
   * lookups run.
   */
  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding this
   * field hides those views as well, not just a container.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  /**
   * Uses the same id value as the RecyclerView in FragmentSaleRefundBinding, just as refreshLayout
   * and stateLayout match that binding's other two ids.
   */
  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Typed only as View, so bind accepts a view of any class under this id, while the typed fields
   * reject a mismatched class.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final View viewThree;

  @NonNull
  public final ConstraintLayout layoutSeven;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textSeventeen;

  @NonNull
  public final TextView textEighteen;

  @NonNull
  public final TextView textNineteen;

  @NonNull
  public final TextView textTwenty;

  @NonNull
  public final TextView textTwentyOne;

  @NonNull
  public final TextView textTwentyTwo;

  @NonNull
  public final TextView textTwentyThree;

  @NonNull
  public final TextView textTwentyFour;

  @NonNull
  public final TextView textTwentyFive;

  @NonNull
  public final TextView textTwentySix;

  @NonNull
  public final TextView textTwentySeven;

  @NonNull
  public final TextView textTwentyEight;

  @NonNull
  public final TextView textTwentyNine;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewSix;

  /**
   * Looked up through its R.id constant rather than a numeric literal, so the id it uses follows
   * the generated R class.
   */
  @NonNull
  public final ImageView citySelectImage;

  /**
   * Last lookup in bind, reached only once every other required view has been found.
   */
  @NonNull
  public final ConstraintLayout cartBottomLayout;

  public FragmentShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull RecyclerView recyclerOne, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull ConstraintLayout layoutFour,
      @NonNull ImageView imageSix, @NonNull RecyclerView recyclerTwo, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull View viewOne, @NonNull ConstraintLayout layoutFive,
      @NonNull ImageView imageSeven, @NonNull RecyclerView recyclerThree,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull View viewTwo,
      @NonNull ConstraintLayout layoutSix, @NonNull Group groupThree,
      @NonNull ImageView imageEight, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull TextView textNine,
      @NonNull TextView textTen, @NonNull TextView textEleven, @NonNull TextView textTwelve,
      @NonNull TextView textThirteen, @NonNull TextView textFourteen,
      @NonNull TextView textFifteen, @NonNull View viewThree,
      @NonNull ConstraintLayout layoutSeven, @NonNull TextView textSixteen,
      @NonNull TextView textSeventeen, @NonNull TextView textEighteen,
      @NonNull TextView textNineteen, @NonNull TextView textTwenty,
      @NonNull TextView textTwentyOne, @NonNull TextView textTwentyTwo,
      @NonNull TextView textTwentyThree, @NonNull TextView textTwentyFour,
      @NonNull TextView textTwentyFive, @NonNull TextView textTwentySix,
      @NonNull TextView textTwentySeven, @NonNull TextView textTwentyEight,
      @NonNull TextView textTwentyNine, @NonNull View viewFour, @NonNull View viewFive,
      @NonNull View viewSix, @NonNull ImageView citySelectImage,
      @NonNull ConstraintLayout cartBottomLayout) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.recyclerOne = recyclerOne;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.layoutFour = layoutFour;
    this.imageSix = imageSix;
    this.recyclerTwo = recyclerTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.viewOne = viewOne;
    this.layoutFive = layoutFive;
    this.imageSeven = imageSeven;
    this.recyclerThree = recyclerThree;
    this.textThree = textThree;
    this.textFour = textFour;
    this.viewTwo = viewTwo;
    this.layoutSix = layoutSix;
    this.groupThree = groupThree;
    this.imageEight = imageEight;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.viewThree = viewThree;
    this.layoutSeven = layoutSeven;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.textTwentyOne = textTwentyOne;
    this.textTwentyTwo = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
    this.textTwentyFour = textTwentyFour;
    this.textTwentyFive = textTwentyFive;
    this.textTwentySix = textTwentySix;
    this.textTwentySeven = textTwentySeven;
    this.textTwentyEight = textTwentyEight;
    this.textTwentyNine = textTwentyNine;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.citySelectImage = citySelectImage;
    this.cartBottomLayout = cartBottomLayout;
  }

  /**
   * Returns the root ConstraintLayout so a host can, for example, return it from a fragment's view
   * creation without knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with null and true, parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params from
    // parent without attaching the view.
    View root = inflater.inflate(2131493126, parent, false);
    // Attaching here rather than inside inflate keeps root as the inflated view itself, which bind
    // needs for its ConstraintLayout cast; inflating with attachToRoot true would return parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent when attachToParent is true, and no
    // binding is returned.
    return bind(root);
  }

  /**
   * Each lookup uses findViewById, which searches rootView and all its descendants and returns the
   * first view whose id matches. Lookups stop at the first miss, so later ids are not checked.
   */
  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Any break jumps past the constructor call to the error path, so the return inside is reached
    // only when all 60 lookups succeed.
    missingId: {
      id = 2131296510;
      // findViewById is generic, so assigning its result inserts a cast. A view with this id but
      // another class throws ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131296515;
      ConstraintLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131296553;
      ConstraintLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131296745;
      Group groupOne = rootView.findViewById(id);
      if (groupOne == null) {
        break missingId;
      }

      id = 2131296752;
      Group groupTwo = rootView.findViewById(id);
      if (groupTwo == null) {
        break missingId;
      }

      id = 2131296851;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131296852;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131296862;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131296886;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131296949;
      ImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      // The same id value as FragmentSaleRefundBinding's RecyclerView lookup, and the next two
      // lookups match that binding's other ids in the same order.
      id = 2131297178;
      RecyclerView recyclerOne = rootView.findViewById(id);
      if (recyclerOne == null) {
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

      id = 2131297353;
      ConstraintLayout layoutFour = rootView.findViewById(id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131297354;
      ImageView imageSix = rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = 2131297355;
      RecyclerView recyclerTwo = rootView.findViewById(id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = 2131297356;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297357;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297358;
      // As a plain View, this lookup fails only when no view has the id, never on the view's
      // class.
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131297359;
      ConstraintLayout layoutFive = rootView.findViewById(id);
      if (layoutFive == null) {
        break missingId;
      }

      id = 2131297360;
      ImageView imageSeven = rootView.findViewById(id);
      if (imageSeven == null) {
        break missingId;
      }

      id = 2131297361;
      RecyclerView recyclerThree = rootView.findViewById(id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = 2131297362;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297363;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131297364;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131297365;
      ConstraintLayout layoutSix = rootView.findViewById(id);
      if (layoutSix == null) {
        break missingId;
      }

      id = 2131297366;
      Group groupThree = rootView.findViewById(id);
      if (groupThree == null) {
        break missingId;
      }

      id = 2131297367;
      ImageView imageEight = rootView.findViewById(id);
      if (imageEight == null) {
        break missingId;
      }

      id = 2131297368;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131297369;
      TextView textSix = rootView.findViewById(id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131297370;
      TextView textSeven = rootView.findViewById(id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131297371;
      TextView textEight = rootView.findViewById(id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131297372;
      TextView textNine = rootView.findViewById(id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131297373;
      TextView textTen = rootView.findViewById(id);
      if (textTen == null) {
        break missingId;
      }

      id = 2131297374;
      TextView textEleven = rootView.findViewById(id);
      if (textEleven == null) {
        break missingId;
      }

      id = 2131297375;
      TextView textTwelve = rootView.findViewById(id);
      if (textTwelve == null) {
        break missingId;
      }

      id = 2131297376;
      TextView textThirteen = rootView.findViewById(id);
      if (textThirteen == null) {
        break missingId;
      }

      id = 2131297377;
      TextView textFourteen = rootView.findViewById(id);
      if (textFourteen == null) {
        break missingId;
      }

      id = 2131297378;
      TextView textFifteen = rootView.findViewById(id);
      if (textFifteen == null) {
        break missingId;
      }

      id = 2131297379;
      View viewThree = rootView.findViewById(id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131297380;
      ConstraintLayout layoutSeven = rootView.findViewById(id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = 2131297689;
      TextView textSixteen = rootView.findViewById(id);
      if (textSixteen == null) {
        break missingId;
      }

      id = 2131297760;
      TextView textSeventeen = rootView.findViewById(id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = 2131297776;
      TextView textEighteen = rootView.findViewById(id);
      if (textEighteen == null) {
        break missingId;
      }

      id = 2131297795;
      TextView textNineteen = rootView.findViewById(id);
      if (textNineteen == null) {
        break missingId;
      }

      id = 2131297797;
      TextView textTwenty = rootView.findViewById(id);
      if (textTwenty == null) {
        break missingId;
      }

      id = 2131297801;
      TextView textTwentyOne = rootView.findViewById(id);
      if (textTwentyOne == null) {
        break missingId;
      }

      id = 2131297991;
      TextView textTwentyTwo = rootView.findViewById(id);
      if (textTwentyTwo == null) {
        break missingId;
      }

      id = 2131298006;
      TextView textTwentyThree = rootView.findViewById(id);
      if (textTwentyThree == null) {
        break missingId;
      }

      id = 2131298031;
      TextView textTwentyFour = rootView.findViewById(id);
      if (textTwentyFour == null) {
        break missingId;
      }

      id = 2131298032;
      TextView textTwentyFive = rootView.findViewById(id);
      if (textTwentyFive == null) {
        break missingId;
      }

      id = 2131298068;
      TextView textTwentySix = rootView.findViewById(id);
      if (textTwentySix == null) {
        break missingId;
      }

      id = 2131298069;
      TextView textTwentySeven = rootView.findViewById(id);
      if (textTwentySeven == null) {
        break missingId;
      }

      id = 2131298076;
      TextView textTwentyEight = rootView.findViewById(id);
      if (textTwentyEight == null) {
        break missingId;
      }

      id = 2131298078;
      TextView textTwentyNine = rootView.findViewById(id);
      if (textTwentyNine == null) {
        break missingId;
      }

      id = 2131298197;
      View viewFour = rootView.findViewById(id);
      if (viewFour == null) {
        break missingId;
      }

      id = 2131298203;
      View viewFive = rootView.findViewById(id);
      if (viewFive == null) {
        break missingId;
      }

      id = 2131298232;
      View viewSix = rootView.findViewById(id);
      if (viewSix == null) {
        break missingId;
      }

      // Resolved from R.id instead of a literal; the null check and break work the same as for
      // every other lookup.
      id = R.id.city_select_image;
      ImageView citySelectImage = rootView.findViewById(id);
      if (citySelectImage == null) {
        break missingId;
      }

      id = R.id.cart_bottom_layout;
      ConstraintLayout cartBottomLayout = rootView.findViewById(id);
      if (cartBottomLayout == null) {
        break missingId;
      }

      // Many parameters share a type, so the compiler cannot catch two TextViews passed in swapped
      // positions. This argument list must follow the constructor's parameter order exactly. The
      // (ConstraintLayout) cast throws ClassCastException if the root is another class, and this
      // check comes only after every child was found.
      return new FragmentShoppingCartBinding((ConstraintLayout) rootView, layoutOne, layoutTwo,
          layoutThree, groupOne, groupTwo, imageOne, imageTwo, imageThree, imageFour, imageFive,
          recyclerOne, refreshLayout, stateLayout, layoutFour, imageSix, recyclerTwo, textOne,
          textTwo, viewOne, layoutFive, imageSeven, recyclerThree, textThree, textFour, viewTwo,
          layoutSix, groupThree, imageEight, textFive, textSix, textSeven, textEight, textNine,
          textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen, viewThree,
          layoutSeven, textSixteen, textSeventeen, textEighteen, textNineteen, textTwenty,
          textTwentyOne, textTwentyTwo, textTwentyThree, textTwentyFour, textTwentyFive,
          textTwentySix, textTwentySeven, textTwentyEight, textTwentyNine, viewFour, viewFive,
          viewSix, citySelectImage, cartBottomLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // layoutTwo is missing, id still holds 2131296515 at the break, and the message shows that
    // id's name rather than the number. getResourceName throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later views are also absent, because the
    // block is left at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
