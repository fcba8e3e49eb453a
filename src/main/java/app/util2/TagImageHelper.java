/*
 * Decides which of three badge images, ace, frozen and fresh, appear on a commodity view. The
 * image URLs come from the static HomeFragment.commodityBottomPic, and the shop type comes from
 * App. Three entry points take the ace flag, the quick-freeze flag and the fresh tag list from
 * CategoryCommodity, Commodity or HomeTabItem and pass them to showTagImages. The frozen badge
 * depends only on its flag and URL. The fresh and ace badges also require isFrontWarehouseShop to
 * be true.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityTag;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;

import app.ui.image.ImageLoader2;

import java.util.List;

public class TagImageHelper {

    /**
     * No shop means false. Shop type 5 is always true. Type 0 is true only when commodityBottomPic
     * reports a front-warehouse value of 1. Any other type is false.
     */
    public static boolean isFrontWarehouseShop() {
        if (App.getInstance().getShop() == null) return false;

        int shopType = App.getInstance().getShop().getShopType();
        if (shopType == 0) {
            return HomeFragment.commodityBottomPic != null
                    && HomeFragment.commodityBottomPic.getFrontWareHouse() == 1;
        }
        if (shopType == 5) return true;

        return false;
    }

    public static void showTagImages(
            Context context,
            int aceFlag,
            int quickFreezeFlag,
            List<CommodityTag> freshTags,
            ImageView acePicView,
            ImageView frozenPicView,
            ImageView freshPicView
    ) {
        // All three badges are hidden first, so a reused view never keeps a badge from an earlier
        // call. Any badge whose checks fail stays hidden.
        acePicView.setVisibility(View.GONE);
        frozenPicView.setVisibility(View.GONE);
        freshPicView.setVisibility(View.GONE);

        // Without picture settings, every badge stays hidden.
        if (HomeFragment.commodityBottomPic == null) return;

        // 冻品
        if (!TextUtils.isEmpty(HomeFragment.commodityBottomPic.getFrozenPicUrl())
                && quickFreezeFlag == 1) {
            ImageLoader2.load2(context, frozenPicView, HomeFragment.commodityBottomPic.getFrozenPicUrl());
            frozenPicView.setVisibility(View.VISIBLE);
        }

        // 前置仓店
        if (isFrontWarehouseShop()) {
            // 每日鲜
            if (!TextUtils.isEmpty(HomeFragment.commodityBottomPic.getEveryDayFreshPicUrl())
                    && freshTags != null && freshTags.size() > 0) {
                ImageLoader2.load2(context, freshPicView, HomeFragment.commodityBottomPic.getEveryDayFreshPicUrl());
                freshPicView.setVisibility(View.VISIBLE);
            }

            // ACE
            if (!TextUtils.isEmpty(HomeFragment.commodityBottomPic.getAcePicUrl())
                    && aceFlag == 1) {
                ImageLoader2.load2(context, acePicView, HomeFragment.commodityBottomPic.getAcePicUrl());
                acePicView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 分类商品
    public static void showCategoryTags(
            Context context,
            CategoryCommodity categoryCommodity,
            ImageView acePicView,
            ImageView frozenPicView,
            ImageView freshPicView) {
        // The ace value, quick-freeze value and fresh tag list of a category item map to the
        // shared badge logic.
        showTagImages(
                context,
                categoryCommodity.getAceCommodity(),
                categoryCommodity.getCommodityIsQuickFreeze(),
                categoryCommodity.getFreshTagList(),
                acePicView,
                frozenPicView,
                freshPicView
        );
    }

    // 商品
    public static void showCommodityTags(
            Context context,
            Commodity commodity,
            ImageView acePicView,
            ImageView frozenPicView,
            ImageView freshPicView
    ) {
        // Same mapping as for category items, taken from a Commodity.
        showTagImages(
                context,
                commodity.getAceCommodity(),
                commodity.getCommodityIsQuickFreeze(),
                commodity.getFreshTagList(),
                acePicView,
                frozenPicView,
                freshPicView
        );
    }

    // 首页分区商品
    public static void showHomeTabTags(
            Context context,
            HomeTabItem homeTabItem,
            ImageView acePicView,
            ImageView frozenPicView,
            ImageView freshPicView
    ) {
        // Same mapping again, taken from a home tab item.
        showTagImages(
                context,
                homeTabItem.getAceCommodity(),
                homeTabItem.getCommodityIsQuickFreeze(),
                homeTabItem.getFreshTagList(),
                acePicView,
                frozenPicView,
                freshPicView
        );
    }
}
