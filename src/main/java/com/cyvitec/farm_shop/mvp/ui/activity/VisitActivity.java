/*
 * Shows a guest home screen: a two-column staggered grid filled from a product list embedded as
 * JSON text, where any tap on an item, on a child view of an item or on the title opens a
 * privacy-policy dialog instead of acting on the product. Setup runs through the base-class hooks:
 * initViews builds the grid and its adapter, initListeners parses the embedded list and hands it
 * to that adapter, and loadData wires the taps. Agreeing in the dialog stores false under
 * "boolean.first_launch" and calls initUmeng. It then takes a location fix if fine-location
 * permission is already held, asks NearestShopApi for the nearest shop and passes the result to
 * ShopAddressHelper. A NetworkException from that request opens an error dialog whose confirm
 * button retries and whose cancel button logs out and closes every activity. Declining leaves the
 * guest screen as it is, and the third button finishes this activity.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.app.permissions.PermissionsUtil;
import com.cyvitec.farm_shop.databinding.ActivityVisitBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.presenter.VisitPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeCommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import net.shop.NearestShopApi;
import net.shop.NetworkException;

import app.ui.privacy.PreferenceHelper;
import app.ui.privacy.PrivacyGate;
import app.ui.privacy.PrivacyPolicyDialog;
import app.util2.JsonMapper;
import app.util2.LocationHelper;
import app.dialog.ResultCallback;
import app.util2.ShopAddressHelper;
import app.di.ActivityComponentBuilder;
import shop.mvp.contract.EmptyView2;
import app.dialog.CommonDialog;

import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 访客模式下的首页
 */
public class VisitActivity extends TBaseActivity<ActivityVisitBinding, VisitPresenter>
        implements EmptyView2, View.OnClickListener {

    /**
     * The error dialog currently held, or null before the first failure. showErrorDialog dismisses
     * and drops any previous instance before building a new one, so repeated network failures
     * never pile up dialogs on screen.
     */
    public CommonDialog errorDialog;
    /**
     * Grid adapter created in initViews with an empty list. loadCommodityList replaces its data
     * and loadData attaches its click listeners, so both need initViews to have run first; before
     * that this field is null.
     */
    public HomeCommodityAdapter adapter;

    /**
     * Extras from the launching intent are not read, so this screen looks the same however it was
     * started.
     */
    @Override
    public void handleIntentExtras(Bundle bundle) {

    }

    /**
     * Supplies the view binding that the base class uses as mBinding; the layout must define the
     * recyclerView and titleView that initViews and loadData reach through it.
     */
    @Override
    public ActivityVisitBinding createBinding() {
        // Inflates without a parent, so the root view takes no layout params from a container and
        // the base class decides where the root goes.
        return ActivityVisitBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the product grid. The adapter starts with an empty list so the RecyclerView has an
     * adapter before any data arrives, and later code only swaps that adapter's data.
     */
    @Override
    public void initViews() {
        // Two spans laid out vertically, so items fill two columns and the list scrolls up and
        // down; each column's height follows its own items.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps after scrolling or data changes, so an item keeps its column once it has been laid
        // out.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // The layout manager has to be set before the adapter can lay anything out; it is set
        // here, ahead of the adapter assignment below.
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // The span count of 2 matches the layout manager above. The remaining arguments (30 and
        // the four booleans) are passed to StaggeredGridItemDecoration unchanged; their meaning is
        // defined in that class.
        StaggeredGridItemDecoration decoration = new StaggeredGridItemDecoration(
                2, 30, false, false,
                true, true);
        // Added once, during initViews; adding it again on a later call would apply the spacing
        // twice.
        mBinding.recyclerView.addItemDecoration(decoration);
        // A fresh mutable ArrayList is given so the adapter has a list it can work with right
        // away, even though it is empty. The two trailing arguments are passed as null.
        adapter = new HomeCommodityAdapter(this, new ArrayList<HomeTabItem>(), null, null);
        // From here on, data changes go through adapter.setNewData in loadCommodityList, not
        // through a new adapter.
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the grid as soon as listeners are set up. The taps themselves are wired later, in
     * loadData.
     */
    @Override
    public void initListeners() {
        // Runs synchronously on the calling thread, because the data is parsed from a string in
        // memory and nothing is fetched over the network.
        loadCommodityList();
    }

    /**
     * Parses the embedded product array, keeps every entry whose isAd is not 1, and replaces the
     * adapter's data with what remains. For example, with the embedded text all 19 entries carry
     * isAd 0, so all 19 are kept and the grid shows 19 cards. A parse failure ends in an unchecked
     * exception, not an empty grid.
     */
    public void loadCommodityList() {
        // Left unassigned here on purpose. The catch block always throws, so the compiler can
        // prove mData is assigned whenever control reaches the null check below.
        List<HomeTabItem> mData;
        // The only checked failure readValue can raise here is IOException, which covers malformed
        // JSON and mapping errors alike.
        try {
            // The embedded text is a JSON array of product objects. Each carries commodityId and
            // commodityIdStr as quoted strings, plus names, a spec, a numeric price, an image URL,
            // isNew, isAd, soldOut, limitType, rank fields and labelList, which is either null or
            // a list of TEXT labels with colors and names. One entry gives specialPrice as a
            // quoted string while price stays numeric. Every entry except the last has soldOut 1.
            // The anonymous TypeReference subclass keeps the generic element type at run time, so
            // the result holds HomeTabItem objects rather than untyped maps.
            mData = JsonMapper.getMapper().readValue("[\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752886212\",\n" +
                    "\"commodityIdStr\":\"999965182752886212\",\n" +
                    "\"commodityName\":\"桂花酒酿芝士大福(糕点)\",\n" +
                    "\"commoditySubName\":\"爆浆流心 | 口感轻盈 | 奶香浓郁\",\n" +
                    "\"commoditySpec\":\"320g\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":19.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/09/29/180cdfbdb0314980be74d9379001ab68.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"烘焙飙升榜\",\n" +
                    "\"rankNum\":1,\n" +
                    "\"rankId\":31,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752875781\",\n" +
                    "\"commodityIdStr\":\"999965182752875781\",\n" +
                    "\"commodityName\":\"小叶茼蒿\",\n" +
                    "\"commoditySubName\":\"脆嫩爽口 | 营养丰富\",\n" +
                    "\"commoditySpec\":\"约400g/份\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":5.58,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/01/f9aaa0cdfcf74d95a1acb263b774abcf.jpg\",\n" +
                    "\"isNew\":true,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":[\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#3EB342\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"新品\",\n" +
                    "\"tagBgColor\":\"#3EB342\",\n" +
                    "\"labelName\":\"新品\"\n" +
                    "}\n" +
                    "],\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752872852\",\n" +
                    "\"commodityIdStr\":\"999965182752872852\",\n" +
                    "\"commodityName\":\"优鲜&味全活性乳酸菌(原味)\",\n" +
                    "\"commoditySubName\":\"活力 UP | 守护肠态年轻\",\n" +
                    "\"commoditySpec\":\"100ml*5瓶/组\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":7.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/03/03/ddc8caa460e2479091fd320ae6a82e62.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"乳饮热销榜\",\n" +
                    "\"rankNum\":7,\n" +
                    "\"rankId\":15,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752882148\",\n" +
                    "\"commodityIdStr\":\"999965182752882148\",\n" +
                    "\"commodityName\":\"鲜活面包蟹\",\n" +
                    "\"commoditySubName\":null,\n" +
                    "\"commoditySpec\":\"约600-800g/只\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":99.00,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/07/23/66e9cd1a117a412d80b1034e3a67f744.png\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752838701\",\n" +
                    "\"commodityIdStr\":\"999965182752838701\",\n" +
                    "\"commodityName\":\"童子鸡\",\n" +
                    "\"commoditySubName\":null,\n" +
                    "\"commoditySpec\":\"只\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":29.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/10/09/c7abbe80241a4912a4fbe032de7147aa.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752698235\",\n" +
                    "\"commodityIdStr\":\"999965182752698235\",\n" +
                    "\"commodityName\":\"海天酱油金标生抽\",\n" +
                    "\"commoditySubName\":\"经典味道 | 品质如一\",\n" +
                    "\"commoditySpec\":\"1.9L/桶\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":19.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/19/0ffca4aeed0141a68d21ad4fce94f0d0.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"调味热销榜\",\n" +
                    "\"rankNum\":5,\n" +
                    "\"rankId\":24,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752875500\",\n" +
                    "\"commodityIdStr\":\"999965182752875500\",\n" +
                    "\"commodityName\":\"维达超韧4层有芯卷纸\",\n" +
                    "\"commoditySubName\":\"柔软亲肤|冲泡易溶解|不堵塞马桶\",\n" +
                    "\"commoditySpec\":\"200g*10卷/提\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":29.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/18/0de330d4a1b84e01bc42c3ca6446c451.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752853217\",\n" +
                    "\"commodityIdStr\":\"999965182752853217\",\n" +
                    "\"commodityName\":\"芬浓透润美容液发膜\",\n" +
                    "\"commoditySubName\":\"修护烫染受损发质\",\n" +
                    "\"commoditySpec\":\"230g/罐\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":39.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2023/12/25/0697bf64fcd54bcd82a5ed1477c29b30.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752697549\",\n" +
                    "\"commodityIdStr\":\"999965182752697549\",\n" +
                    "\"commodityName\":\"茅台飞天53度酱香型白酒\",\n" +
                    "\"commoditySubName\":\"买2瓶送原厂礼袋 | 酱香型\",\n" +
                    "\"commoditySpec\":\"500ml/盒\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":2099.00,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/06/4d170268308f441fb7250afa86ff9a7a.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":\"1999.00\",\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":1,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"名酒飙升榜\",\n" +
                    "\"rankNum\":3,\n" +
                    "\"rankId\":34,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"446550039173005312\",\n" +
                    "\"commodityIdStr\":\"446550039173005312\",\n" +
                    "\"commodityName\":\"优鲜七两素鸡\",\n" +
                    "\"commoditySubName\":\"以素仿荤 | 肥嫩似肉 | 口感亦真\",\n" +
                    "\"commoditySpec\":\"0.7斤/只\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":6.50,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/27/bbdba40032ad418fb6f60658e56b439d.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":[\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#FF2F30\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"日清\",\n" +
                    "\"tagBgColor\":\"#FF2F30\",\n" +
                    "\"labelName\":\"日清\"\n" +
                    "}\n" +
                    "],\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"豆制品回购榜\",\n" +
                    "\"rankNum\":6,\n" +
                    "\"rankId\":18,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752876914\",\n" +
                    "\"commodityIdStr\":\"999965182752876914\",\n" +
                    "\"commodityName\":\"优鲜手工香菇菜包\",\n" +
                    "\"commoditySubName\":\"自产矮脚青 | 馅料现拌现包\",\n" +
                    "\"commoditySpec\":\"60g*6只/份\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":6.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/03/329822e59c2f4823af57dc1b5d14d6b9.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":[\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#FF2F30\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"日清\",\n" +
                    "\"tagBgColor\":\"#FF2F30\",\n" +
                    "\"labelName\":\"日清\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#FF2F30\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"现制\",\n" +
                    "\"tagBgColor\":\"#FF2F30\",\n" +
                    "\"labelName\":\"现制\"\n" +
                    "}\n" +
                    "],\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752876708\",\n" +
                    "\"commodityIdStr\":\"999965182752876708\",\n" +
                    "\"commodityName\":\"优鲜熏鲳鱼\",\n" +
                    "\"commoditySubName\":\"酥脆细腻 | 鲜嫩多汁\",\n" +
                    "\"commoditySpec\":\"300g/盒\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":28.80,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/09/13f0846cbeb74af39b4598e0a741a46c.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"快手菜热销榜\",\n" +
                    "\"rankNum\":29,\n" +
                    "\"rankId\":36,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752853071\",\n" +
                    "\"commodityIdStr\":\"999965182752853071\",\n" +
                    "\"commodityName\":\"尝野即食徐香猕猴桃5粒装\",\n" +
                    "\"commoditySubName\":\"果肉酸甜可口\",\n" +
                    "\"commoditySpec\":\"450g/盒\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":8.89,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2023/11/01/4d82acdb43a249769eb76ecbebfce949.jpg\",\n" +
                    "\"isNew\":true,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":[\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#3EB342\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"新品\",\n" +
                    "\"tagBgColor\":\"#3EB342\",\n" +
                    "\"labelName\":\"新品\"\n" +
                    "}\n" +
                    "],\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752756351\",\n" +
                    "\"commodityIdStr\":\"999965182752756351\",\n" +
                    "\"commodityName\":\"优鲜软香稻米\",\n" +
                    "\"commoditySubName\":\"鱼米之乡 | 寻味江苏\",\n" +
                    "\"commoditySpec\":\"10kg/袋\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":49.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/20/0e3edacd1dd24bf4a36957793351fe50.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"大米热销榜\",\n" +
                    "\"rankNum\":4,\n" +
                    "\"rankId\":12,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752877695\",\n" +
                    "\"commodityIdStr\":\"999965182752877695\",\n" +
                    "\"commodityName\":\"鲜活基围虾（20~30头）\",\n" +
                    "\"commoditySubName\":\"鲜活到家 | 壳薄肉厚\",\n" +
                    "\"commoditySpec\":\"约500g\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":27.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/06/06/04fff64c0e9f4b5d9584162d0309214e.png\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":[\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#4D9F00\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"鲜活\",\n" +
                    "\"tagBgColor\":\"#4D9F00\",\n" +
                    "\"labelName\":\"鲜活\"\n" +
                    "}\n" +
                    "],\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752888320\",\n" +
                    "\"commodityIdStr\":\"999965182752888320\",\n" +
                    "\"commodityName\":\"红心蜜柚1只装\",\n" +
                    "\"commoditySubName\":\"个头饱满 | 果肉香甜多汁\",\n" +
                    "\"commoditySpec\":\"1.5kg/只\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":8.80,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/10/28/59f33cab2d9142eb9fa5db06dc168508.jpg\",\n" +
                    "\"isNew\":true,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":[\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#3EB342\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"新品\",\n" +
                    "\"tagBgColor\":\"#3EB342\",\n" +
                    "\"labelName\":\"新品\"\n" +
                    "}\n" +
                    "],\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"水果飙升榜\",\n" +
                    "\"rankNum\":13,\n" +
                    "\"rankId\":16,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752886162\",\n" +
                    "\"commodityIdStr\":\"999965182752886162\",\n" +
                    "\"commodityName\":\"优鲜黑毛土猪肉白菜水饺\",\n" +
                    "\"commoditySubName\":\"手工制作 | 自养黑猪 | 馅多肉足\",\n" +
                    "\"commoditySpec\":\"260g/份\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":10.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/10/22/1aef212d44ce4a359f31f8a4d4414c95.jpg\",\n" +
                    "\"isNew\":true,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":[\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#FF2F30\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"日清\",\n" +
                    "\"tagBgColor\":\"#FF2F30\",\n" +
                    "\"labelName\":\"日清\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#FF2F30\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"现制\",\n" +
                    "\"tagBgColor\":\"#FF2F30\",\n" +
                    "\"labelName\":\"现制\"\n" +
                    "}\n" +
                    "],\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752804141\",\n" +
                    "\"commodityIdStr\":\"999965182752804141\",\n" +
                    "\"commodityName\":\"山林大红肠(绿标)\",\n" +
                    "\"commoditySubName\":\"海派经典 | 传统老味道\",\n" +
                    "\"commoditySpec\":\"400g/袋\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":19.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2024/05/24/5ddca016a5714f84a13f171274b23571.jpg\",\n" +
                    "\"isNew\":false,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":null,\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":1,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":\"快手菜热销榜\",\n" +
                    "\"rankNum\":1,\n" +
                    "\"rankId\":36,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "},\n" +
                    "{\n" +
                    "\"commodityId\":\"999965182752887273\",\n" +
                    "\"commodityIdStr\":\"999965182752887273\",\n" +
                    "\"commodityName\":\"优鲜小核桃仁\",\n" +
                    "\"commoditySubName\":\"果仁酥脆 | 甘香回味\",\n" +
                    "\"commoditySpec\":\"160g/罐\",\n" +
                    "\"isWeight\":null,\n" +
                    "\"unitName\":null,\n" +
                    "\"price\":49.90,\n" +
                    "\"imageUrl\":\"https://static.shop.example/PRODUCT/2025/10/22/cb36dc3f58ea4795851331ffdd986a99.jpg\",\n" +
                    "\"isNew\":true,\n" +
                    "\"commodityIsQuickFreeze\":0,\n" +
                    "\"tagList\":[\n" +
                    "],\n" +
                    "\"labelList\":[\n" +
                    "{\n" +
                    "\"labelType\":\"TEXT\",\n" +
                    "\"labelColor\":\"#FFFFFF\",\n" +
                    "\"labelBgColor\":\"#3EB342\",\n" +
                    "\"labelPicUrl\":null,\n" +
                    "\"width\":null,\n" +
                    "\"height\":null,\n" +
                    "\"tagName\":\"新品\",\n" +
                    "\"tagBgColor\":\"#3EB342\",\n" +
                    "\"labelName\":\"新品\"\n" +
                    "}\n" +
                    "],\n" +
                    "\"processList\":[\n" +
                    "],\n" +
                    "\"commodityCode\":null,\n" +
                    "\"positionId\":null,\n" +
                    "\"targetType\":null,\n" +
                    "\"targetTypeId\":null,\n" +
                    "\"targetTypeUrl\":null,\n" +
                    "\"picUrl\":null,\n" +
                    "\"isAd\":0,\n" +
                    "\"specialPrice\":null,\n" +
                    "\"soldOut\":0,\n" +
                    "\"promotionType\":null,\n" +
                    "\"promotionName\":null,\n" +
                    "\"promotionTypeThird\":null,\n" +
                    "\"promotionNameThird\":null,\n" +
                    "\"limitType\":0,\n" +
                    "\"firstLevel\":null,\n" +
                    "\"firstLevelStr\":null,\n" +
                    "\"secondLevel\":null,\n" +
                    "\"secondLevelStr\":null,\n" +
                    "\"realWidth\":null,\n" +
                    "\"realHeight\":null,\n" +
                    "\"minOrderQuantity\":0,\n" +
                    "\"bannerList\":null,\n" +
                    "\"rankName\":null,\n" +
                    "\"rankNum\":null,\n" +
                    "\"rankId\":null,\n" +
                    "\"presalePrice\":null,\n" +
                    "\"pickupDate\":null,\n" +
                    "\"pickupDateMsg\":null,\n" +
                    "\"presaleId\":null,\n" +
                    "\"isPresale\":0\n" +
                    "}\n" +
                    "]",
                    new TypeReference<ArrayList<HomeTabItem>>() {
                    });
        } catch (IOException e) {
            // Wrapping in RuntimeException lets the method keep its signature without a throws
            // clause, but an edit that breaks this text crashes the activity during initListeners
            // instead of leaving the grid empty.
            throw new RuntimeException(e);
        }
        // Guards both a mapper that yields null and a literal empty array. Either way the method
        // returns before touching the adapter, so the grid keeps whatever list it already had,
        // which is the empty one from initViews on first load.
        if (mData == null || mData.isEmpty()) {
            // No setNewData call happens on this path, so an earlier list is not cleared if this
            // method runs again with empty input.
            return;
        }
        // A new list is built instead of removing from mData in place, so the parsed list is never
        // changed while it is being iterated.
        List<HomeTabItem> result = new ArrayList<>();
        // Walks the entries in parse order, and the filter below keeps that order, so cards appear
        // in the same sequence as the JSON array.
        for (HomeTabItem homeTabItem : mData) {
            // Only the exact value 1 is filtered out. Any other isAd value, such as 0 or 2, is
            // treated as an ordinary product and kept.
            if (homeTabItem.getIsAd() != 1) {
                // Kept items go in by reference; the adapter receives the same HomeTabItem objects
                // the mapper created.
                result.add(homeTabItem);
            }
        }
        // setNewData swaps the adapter's whole data set at once. If every entry were an ad, this
        // would pass an empty list and clear the grid, unlike the early return above for empty
        // input.
        adapter.setNewData(result);
    }

    /**
     * Wires every interaction on the guest screen. The title, each card and each child view of a
     * card all lead to the same privacy dialog, so no product action can run from this screen.
     */
    @Override
    public void loadData() {
        // Routes title taps to this activity's onClick, which checks the view id before doing
        // anything.
        mBinding.titleView.setOnClickListener(this);
        // Uses adapter, so it relies on initViews having assigned it; if loadData ran before
        // initViews, this line would dereference null.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The position and the parameter that shadows the adapter field are ignored; which
            // card was tapped makes no difference.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap builds and displays a new dialog, so tapping again after the dialog
                // closes shows it again.
                showPrivacyDialog();
            }
        });
        // Child-view clicks only reach this listener for child ids the adapter has registered as
        // clickable; those ids are set inside HomeCommodityAdapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Like the whole-item listener, it ignores both the view and the position.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on inner controls of a card get the same dialog as a tap on the card
                // itself.
                showPrivacyDialog();
            }
        });
    }

    /**
     * The same listener instance is set on the title view in loadData.
     */
    @Override
    public void onClick(View v) {
        // Only the title view (id visitTitleView) opens the dialog. Any other view that uses this
        // activity as its click listener is ignored.
        if (v.getId() == R.id.visitTitleView) {
            // Same entry point as the grid taps, so the title and the products behave alike for a
            // guest.
            showPrivacyDialog();
        }
    }

    /**
     * Builds and displays the privacy dialog with three choices, each bound to a private handler
     * below. Dismiss-on-click closes the dialog whichever button is pressed, so after the decline
     * choice the user is back on the grid with nothing else changed. The method holds no reference
     * to the dialog, so it cannot be closed from code.
     */
    public final void showPrivacyDialog() {
        // The labels read, in order: agree to the terms and leave browsing, decline and keep
        // browsing, decline and quit the app. The method references bind each button to
        // onAgreeClick, onDeclineClick and onQuitClick.
        PrivacyPolicyDialog.builder(this)
                .setActivity(this)
                .setShowCancel(true)
                .setPositiveButton("同意协议并退出浏览", this::onAgreeClick)
                .setNegativeButton("暂不同意，继续浏览", this::onDeclineClick)
                .setThirdButton("暂不同意，退出应用", this::onQuitClick)
                .setDismissOnClick(true).build()
                .display();
    }

    /**
     * Holds the three outcomes of the dialog. The click handlers call into it, so the button
     * wiring and the work each outcome triggers are kept apart. It is a public field, so code
     * outside this class can call it or replace it.
     */
    public PrivacyGate.PrivacyCallback privacyListener = new PrivacyGate.PrivacyCallback() {
        // Reached from the quit button through onQuitClick.
        @Override
        public void onExit() {
            // Ends only this activity. Unlike the error dialog's cancel path, it neither logs out
            // nor closes the other activities.
            finish();
        }

        // Reached from the agree button after the first-launch flag has been written.
        @Override
        public void onAgree() {
            // Must run before the permission check, because the location and shop requests that
            // follow happen after initUmeng has already been called.
            clearAppState();
            // Leads in both branches to loadShopInfo, with or without a location fix first.
            checkLocationPermission();
        }

        // Left empty, so choosing to keep browsing changes nothing; the dialog has already been
        // closed by its dismiss-on-click setting.
        @Override
        public void onBasicMode() {
        }
    };

    /**
     * Writes the preference first, then runs the agree flow. The flag therefore reads false even
     * if the later location or network steps fail or the activity is closed midway.
     */
    private void onAgreeClick(View v) {
        // Stores false under the key "boolean.first_launch" through PreferenceHelper, using this
        // activity as the context. Code that reads the same key will see that the terms were
        // accepted.
        PreferenceHelper.putBoolean(this, "boolean.first_launch", false);
        // Calls through the field, so a replaced privacyListener would receive the agree event in
        // place of the default one.
        privacyListener.onAgree();
    }

    /**
     * Leaves storage as it is and does no other work, so a later tap shows the dialog again.
     */
    private void onDeclineClick(View v) {
        // With the default listener this call does nothing.
        privacyListener.onBasicMode();
    }

    /**
     * Nothing is written to preferences before exiting, so the first-launch flag keeps whatever
     * value it had.
     */
    private void onQuitClick(View v) {
        // With the default listener this call finishes the activity.
        privacyListener.onExit();
    }

    /**
     * Asks NearestShopApi for the nearest shop and reacts to the result on the callback. It is
     * reached from the agree flow and again from the error dialog's confirm button, so a failing
     * network leads to a loop of error dialog, retry and, on another network error, a fresh error
     * dialog.
     */
    public final void loadShopInfo() {
        // The callback is an anonymous inner class, so it holds a reference to this activity until
        // the request completes.
        NearestShopApi.requestNearestShop(this, new NearestShopApi.ResultCallback<AddressAndShop>() {
            // Receives the shop and address result from the request.
            @Override
            public void onSuccess(AddressAndShop data) {
                // All follow-up for a found shop is left to ShopAddressHelper.chooseShop, with
                // this activity as context; nothing on this screen changes here.
                ShopAddressHelper.chooseShop(VisitActivity.this, data);
            }

            // Failures arrive as a general Exception, and this callback checks the type before
            // acting.
            @Override
            public void onFailure(Exception e) {
                // Only NetworkException gets a visible response. Any other exception type ends the
                // flow silently, leaving the user on the guest grid with no message.
                if (e instanceof NetworkException) {
                    // The exception's message becomes the dialog body as given; a null message
                    // gives a dialog with no body text.
                    showErrorDialog(e.getMessage());
                }
            }
        });
    }

    /**
     * Its only action is to call initUmeng on the application instance; the agree flow calls it
     * before any location or shop request.
     */
    public final void clearAppState() {
        // Depends on the App singleton existing, which App.getInstance must provide at this point.
        App.getInstance().initUmeng();
    }


    /**
     * Shows a two-button error dialog with the given message. The confirm button retries the shop
     * request and the cancel button logs out and closes every activity. The field keeps the latest
     * dialog, so any earlier one is closed before the new one appears.
     */
    public final void showErrorDialog(String message) {
        // Null on the first failure, so the dismiss step is skipped then.
        if (errorDialog != null) {
            // Closes an error dialog still on screen from an earlier failure, for example one
            // whose refresh retry has just failed again.
            errorDialog.dismiss();
            // Clears the field before building, so an exception while building the new dialog does
            // not leave the field pointing at a closed one.
            errorDialog = null;
        }

        // The title reads "提示" (notice), the confirm button "刷新" (refresh) and the cancel button
        // "退出" (exit).
        errorDialog = new CommonDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setConfirmText("刷新")
                .setCancelText("退出")
                .setConfirmListener(new CommonDialog.ConfirmListener() {
                    // Runs when the refresh button is pressed.
                    @Override
                    public void onConfirm() {

                        // Starts the whole shop lookup again; it does not repeat the location
                        // step. A second network failure calls showErrorDialog again, which
                        // replaces this dialog.
                        loadShopInfo();
                    }
                })
                .setCancelListener(new CommonDialog.CancelListener() {
                    // Runs when the exit button is pressed.
                    @Override
                    public void onCancel() {
                        // Logs out first, so the logout call still runs while the activities are
                        // open; killAll then closes them.
                        App.getInstance().logout();
                        // Closes every activity AppManager tracks, including this one, which is a
                        // wider effect than the privacy dialog's quit button.
                        AppManager.getAppManager().killAll();
                    }
                })
                .build();

        // The dialog is shown straight away; there is no check here on whether the activity is
        // finishing.
        errorDialog.show();
    }

    /**
     * Checks whether fine-location permission is already held; it does not ask for it. With the
     * permission, it takes a location fix and then loads the shop. Without it, it loads the shop
     * at once. Both branches end in loadShopInfo.
     */
    public final void checkLocationPermission() {
        // Only ACCESS_FINE_LOCATION is checked; holding only coarse location takes the
        // no-permission branch.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The location request runs first, and the shop request starts only from its callback,
            // so the shop lookup waits for the fix.
            LocationHelper.startLocateWithCallback(this, new ResultCallback<Address>() {
                // Receives the located address.
                @Override
                public void onResult(Address address) {
                    // The address passed in is not used here; the callback serves only as the
                    // signal to start the shop request, which receives just this activity.
                    loadShopInfo();

                }
            });
        } else {
            // Without permission, the shop request runs at once and no location step is tried.
            loadShopInfo();
        }
    }

    /**
     * Shows a message for the view interface both as a debug log line and as a snackbar, so each
     * message appears in the log as well as on screen.
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Logged at debug level, so how visible it is depends on which Timber trees are planted.
        Timber.d(message);
        // ArmsUtils picks the snackbar's host; no view from this activity is passed in.
        ArmsUtils.snackbarText(message);
    }

    /**
     * Starts an activity on behalf of the view interface and logs the intent first.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // String.valueOf makes a null intent log as "null" rather than throw here, though the
        // parameter is marked non-null.
        Timber.d(String.valueOf(intent));
        // The launch goes through ArmsUtils.startActivity, not this activity's own startActivity.
        ArmsUtils.startActivity(intent);
    }

    /**
     * Lets the view interface close this screen.
     */
    @Override
    public void killMyself() {
        // Closes only this activity, like the privacy dialog's quit path.
        finish();
    }

    /**
     * Left empty, so a request to show loading has no visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Left empty to match showLoading; there is no indicator to hide.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Called with the application component and builds this activity's component from it and from
     * this activity as EmptyView2. Members this screen gets by injection are not ready until
     * inject has run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The chain must set both the app component and the view before build; inject(this) then
        // fills this activity's injected members.
        ActivityComponentBuilder.builder()
                .setAppComponent(appComponent)
                .emptyView(this)
                .build()
                .inject(this);
    }
}
