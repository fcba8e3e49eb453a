/*
 * Turns a server cart snapshot (ShopCartInfoEntry) into the flat list of typed rows that the cart
 * adapter shows, and reads that list back for checked ids, cached per-commodity counts and the
 * folded state of the invalid block. buildCartItems fills one list in a fixed order: gift rows,
 * full-gift promotion blocks, promotion blocks, plain valid rows, then the folded invalid block.
 * Because of that order, the invalid footer, when present, is the last row, which is where
 * refreshInvalidateFooter looks for it. Rows are told apart only by their integer item type, and a
 * row's place inside its block only by bgType. One static dialog reports order errors and routes
 * the user to the cart.
 */
package app.util2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.farm_shop.mvp.model.entity.GiftCommodityGroup;
import com.cyvitec.farm_shop.mvp.model.entity.InvalidateGroupBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PromotionGroupsBean;
import com.cyvitec.farm_shop.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.farm_shop.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.farm_shop.mvp.model.entity.ValidateGroupBean;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.ShoppingCartAdapter;

import app.api.MessageEvent;
import app.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 购物车通用处理工具类
 */
public class ShoppingCartHelper {

    /**
     * Shared across calls so that at most one order-error dialog is open. showOrderErrorDialog
     * dismisses any earlier dialog before building the next, and routeToShoppingCart dismisses the
     * dialog and nulls this field.
     */
    public static ConfirmDialog orderErrorDialog;

    /**
     * 显示下单错误提示对话框
     */
    public static void showOrderErrorDialog(Activity activity, int code, String error, List<String> gifts) {
        // The info is built first because the message text is derived from it, and the confirm
        // callback captures this same instance to carry into the cart event.
        OrderErrorInfo errorInfo = new OrderErrorInfo(code, error, gifts);
        
        if (orderErrorDialog != null) {
            orderErrorDialog.dismiss();
            orderErrorDialog = null;
        }
        
        // The cancel button is hidden and outside touches are turned off below, so confirm, which
        // runs handleOrderError, is the only button that closes the dialog.
        orderErrorDialog = new ConfirmDialog.Builder(activity)
                .setTitle("下单提醒")
                .setMessage(errorInfo.getErrorMsg(activity))
                .setCancelVisible(false)
                .setConfirmText("查看购物车")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        handleOrderError(errorInfo);
                    }
                })
                .create();
        
        orderErrorDialog.setCanceledOnTouchOutside(false);
        orderErrorDialog.show();
    }

    /**
     * 处理下单错误，跳转到购物车
     */
    public static void handleOrderError(OrderErrorInfo errorInfo) {
        // All handling is delegated, including dismissing the dialog.
        routeToShoppingCart(errorInfo);
    }

    /**
     * 跳转到购物车页面
     */
    public static void routeToShoppingCart(OrderErrorInfo orderErrorInfo) {
        // The dialog is dismissed even when the info is null, so confirming always closes it. The
        // static reference is then cleared.
        if (orderErrorDialog != null) {
            orderErrorDialog.dismiss();
            orderErrorDialog = null;
        }
        
        // With null info nothing is posted and no navigation happens. Otherwise an event with code
        // 5009 is posted under the tag "ShoppingCart", and MainActivity.exitWithMessage is then
        // called on the current top activity with "shoppingcart".
        if (orderErrorInfo != null) {
            // 发送事件到购物车页面
            EventBus.getDefault().post(new MessageEvent(5009, orderErrorInfo), 
                    "ShoppingCart");
            
            // 跳转到购物车
            Activity topActivity = AppManager.getAppManager().getTopActivity();
            MainActivity.exitWithMessage(topActivity, "shoppingcart", false);
        }
    }

    /**
     * 移除失效商品（失效分组的条目、头部和脚部）
     */
    public static List<ShoppingCartItem> removeInvalidateItems(List<ShoppingCartItem> items) {
        // A null input yields a new empty list. Otherwise rows are removed in place through the
        // iterator, so the caller's own list, such as an adapter's data, is modified and returned.
        if (items == null) {
            items = new ArrayList<>();
        }
        Iterator<ShoppingCartItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ShoppingCartItem next = iterator.next();
            // Types 10, 11 and 12 are exactly the rows, header and footer that
            // appendInvalidateItems adds, so this removes its output whether it ran folded or
            // expanded.
            if (next.getItemType() == 10
                    || next.getItemType() == 11
                    || next.getItemType() == 12) {
                iterator.remove();
            }
        }
        return items;
    }

    /**
     * 获取选中商品ID列表
     */
    public static List<String> getCheckedCommodityIds(List<ShoppingCartItem> items) {
        // Only rows of type 7 (promotion rows, including gift-list entries) and type 13 (plain
        // valid rows) with checkStatus 1 count. The result follows list order and keeps
        // duplicates. Null or empty input gives an empty list.
        List<String> idList = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (ShoppingCartItem item : items) {
                if ((item.getItemType() == 7
                        || item.getItemType() == 13)
                        && item.getCheckStatus() == 1) {
                    String userCouponId = item.getCommodityId();
                    idList.add(userCouponId);
                }
            }
        }
        return idList;
    }

    /**
     * 获取选中购物车ID列表
     */
    public static List<String> getCheckedShoppingCartIds(List<ShoppingCartItem> items) {
        // Same filter as getCheckedCommodityIds but collects cart ids, so for the same input the
        // two lists line up index by index.
        List<String> idList = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (ShoppingCartItem item : items) {
                if ((item.getItemType() == 7
                        || item.getItemType() == 13)
                        && item.getCheckStatus() == 1) {
                    String userCouponId = item.getShoppingCartId();
                    idList.add(userCouponId);
                }
            }
        }
        return idList;
    }

    /**
     * 获取无效商品购物车ID列表
     */
    public static List<String> getInvalidateCartIds(ShopCartInfoEntry entry) {
        // Reads the server entry instead of the row list, so every invalid commodity is included
        // even when the folded list shows only the first one.
        List<String> idList = new ArrayList<>();
        if (entry != null && entry.getInvalidateGroup() != null
                && entry.getInvalidateGroup().getCommodities() != null) {
            for (CommoditiesBean item : entry.getInvalidateGroup().getCommodities()) {
                idList.add(item.getShoppingCartId());
            }
        }
        return idList;
    }

    /**
     * 获取选中赠品ID列表
     */
    public static List<String> getCheckedCouponIds(List<ShoppingCartItem> items) {
        List<String> idList = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (ShoppingCartItem item : items) {
                // Only type 1 rows, built by appendGiftItems, are read here for user coupon ids.
                if (item.getItemType() == 1 && item.getCheckStatus() == 1) {
                    String userCouponId = item.getUserCouponId();
                    idList.add(userCouponId);
                }
            }
        }
        return idList;
    }

    /**
     * 获取指定促销活动的商品购物车ID列表
     */
    public static List<String> getPromotionCartIds(String promotionId, ShopCartInfoEntry entry) {
        // Stops at the first group whose id matches, and no match returns an empty list. Every
        // group visited needs a non-null promotion id because equals is called on it, and the
        // matching group needs a non-null commodity list. Gift-list entries are not included,
        // unlike in the rows built by appendPromotionItems.
        List<String> idList = new ArrayList<>();
        if (entry != null && entry.getPromotionGroups() != null) {
            for (PromotionGroupsBean item : entry.getPromotionGroups()) {
                if (item.getPromotionId().equals(promotionId)) {
                    for (CommoditiesBean bean : item.getCommodities()) {
                        idList.add(bean.getShoppingCartId());
                    }
                    break;
                }
            }
        }
        return idList;
    }

    /**
     * 根据购物车信息构建本地列表数据
     */
    public static List<ShoppingCartItem> buildCartItems(List<ShoppingCartItem> shoppingCartItemList,
            ShopCartInfoEntry model) {
        // A null list is replaced, but a null model returns the list unchanged and keeps its old
        // rows. Otherwise the given list is cleared and refilled in place, so any holder of the
        // same list sees the new rows.
        if (shoppingCartItemList == null) {
            shoppingCartItemList = new ArrayList<>();
        }
        if (model == null) {
            return shoppingCartItemList;
        }
        
        shoppingCartItemList.clear();
        
        // The order matters: the invalid block goes last and is added folded (showAll false), so
        // its footer ends the list, which refreshInvalidateFooter relies on.
        appendGiftItems(shoppingCartItemList, model);
        appendPromotionGiftItems(shoppingCartItemList, model);
        appendPromotionItems(shoppingCartItemList, model);
        appendValidateItems(shoppingCartItemList, model);
        appendInvalidateItems(shoppingCartItemList, model, false);

        return shoppingCartItemList;
    }

    /**
     * 添加赠品数据
     */
    public static List<ShoppingCartItem> appendGiftItems(List<ShoppingCartItem> list, ShopCartInfoEntry model) {
        // Like every append method here, it returns the list it was given, adding nothing when the
        // model or its group is null or empty.
        if (model == null) {
            return list;
        }
        
        GiftCommodityGroup giftGroup = model.getGiftGroup();
        if (giftGroup == null) {
            return list;
        }
        
        if (giftGroup.getCommodities() == null || giftGroup.getCommodities().isEmpty()) {
            return list;
        }

        for (int i = 0; i < giftGroup.getCommodities().size(); i++) {
            ShoppingCartItem shoppingCartItem = new ShoppingCartItem();

            // bgType marks the row's position in the block: 4 for a lone row, otherwise 1 for the
            // first, 3 for the last and 2 in between. For example, three gifts get 1, 2, 3.
            if (giftGroup.getCommodities().size() == 1) {
                shoppingCartItem.setBgType(4);
            } else if (i == 0) {
                shoppingCartItem.setBgType(1);
            } else if (i == giftGroup.getCommodities().size() - 1) {
                shoppingCartItem.setBgType(3);
            } else {
                shoppingCartItem.setBgType(2);
            }

            // Gift group entries are already ShoppingCartItem objects. Each one is copied into a
            // fresh item, so the row carries item type 1 and the computed bgType whatever the
            // source item held.
            shoppingCartItem.setItemType(1);
            ShoppingCartItem giftCommodity = giftGroup.getCommodities().get(i);

            shoppingCartItem.setAmountFull(giftCommodity.getAmountFull());
            shoppingCartItem.setAvailableStatus(giftCommodity.getAvailableStatus());
            shoppingCartItem.setInvalidateType(giftCommodity.getInvalidateType());
            shoppingCartItem.setBeginTime(giftCommodity.getBeginTime());
            shoppingCartItem.setCheckStatus(giftCommodity.getCheckStatus());
            shoppingCartItem.setCommodityId(giftCommodity.getCommodityId());
            shoppingCartItem.setCommodityIsQuickFreeze(giftCommodity.getCommodityIsQuickFreeze());
            shoppingCartItem.setCommodityName(giftCommodity.getCommodityName());
            shoppingCartItem.setCommoditySpec(giftCommodity.getCommoditySpec());
            shoppingCartItem.setNum(giftCommodity.getNum());
            shoppingCartItem.setCouponAmountTips(giftCommodity.getCouponAmountTips());
            shoppingCartItem.setCouponDesc(giftCommodity.getCouponDesc());
            shoppingCartItem.setCouponName(giftCommodity.getCouponName());
            shoppingCartItem.setEndTime(giftCommodity.getEndTime());
            shoppingCartItem.setImageUrl(giftCommodity.getImageUrl());
            shoppingCartItem.setOriginPrice(giftCommodity.getOriginPrice());
            shoppingCartItem.setUserCouponId(giftCommodity.getUserCouponId());

            list.add(shoppingCartItem);
        }
        return list;
    }

    /**
     * 加入满赠商品数据
     */
    public static List<ShoppingCartItem> appendPromotionGiftItems(List<ShoppingCartItem> list, ShopCartInfoEntry model) {
        if (model == null) {
            return list;
        }
        
        // Full-gift groups come from getPromotionGroupsThird. A group without gifts gets no
        // header, so no empty block appears.
        List<PromotionGroupsBean> thirdGroups = model.getPromotionGroupsThird();
        if (thirdGroups == null || thirdGroups.isEmpty()) {
            return list;
        }

        for (int j = 0; j < thirdGroups.size(); j++) {
            PromotionGroupsBean promotionGroupsBean1 = thirdGroups.get(j);

            if (promotionGroupsBean1.getGiftList() == null || promotionGroupsBean1.getGiftList().isEmpty()) {
                continue;
            }

            // The header row is type 5 with bgType 1, and its gift rows follow with 2, except the
            // last with 3. A group with two gifts therefore yields 1, 2, 3 across header and rows.
            ShoppingCartItem shoppingCartItem1 = new ShoppingCartItem();
            shoppingCartItem1.setBgType(1);
            shoppingCartItem1.setItemType(5);
            shoppingCartItem1.setDiscount(promotionGroupsBean1.getDiscount());
            shoppingCartItem1.setPromotionId(promotionGroupsBean1.getPromotionId());
            shoppingCartItem1.setSubTotal(promotionGroupsBean1.getSubTotal());
            shoppingCartItem1.setTips(promotionGroupsBean1.getTips());
            shoppingCartItem1.setType(promotionGroupsBean1.getType());
            shoppingCartItem1.setCheckStatus(promotionGroupsBean1.getCheckStatus());
            shoppingCartItem1.setFullStatus(promotionGroupsBean1.getFullStatus());
            list.add(shoppingCartItem1);

            for (int i = 0; i < promotionGroupsBean1.getGiftList().size(); i++) {
                ShoppingCartItem shoppingCartItem = new ShoppingCartItem();
                if (i == promotionGroupsBean1.getGiftList().size() - 1) {
                    shoppingCartItem.setBgType(3);
                } else {
                    shoppingCartItem.setBgType(2);
                }

                // Type 4 lies outside the 7 and 13 filters, so these gifts are never collected by
                // the checked-id getters or cached by refreshCartNumberCache.
                shoppingCartItem.setItemType(4);

                CommoditiesBean commoditiesBean = promotionGroupsBean1.getGiftList().get(i);

                shoppingCartItem.setBoxGauge(commoditiesBean.getBoxGauge());
                shoppingCartItem.setCheckStatus(commoditiesBean.getCheckStatus());
                shoppingCartItem.setCommodityId(commoditiesBean.getCommodityId());
                shoppingCartItem.setCommodityName(commoditiesBean.getCommodityName());
                shoppingCartItem.setCommoditySpec(commoditiesBean.getCommoditySpec());
                shoppingCartItem.setImageUrl(commoditiesBean.getImageUrl());
                // An invalidateType that AppUtils.isEmptyString reports as empty becomes -1. Any
                // other value must parse as an int, or Integer.parseInt throws
                // NumberFormatException and the whole build fails. The other row builders use the
                // same rule.
                if (AppUtils.isEmptyString(commoditiesBean.getInvalidateType())) {
                    shoppingCartItem.setInvalidateType(-1);
                } else {
                    shoppingCartItem.setInvalidateType(Integer.parseInt(commoditiesBean.getInvalidateType()));
                }

                shoppingCartItem.setIsWeight(commoditiesBean.getIsWeight());
                shoppingCartItem.setMemberPrice(commoditiesBean.getMemberPrice());
                shoppingCartItem.setNum(commoditiesBean.getNum());
                shoppingCartItem.setOriginPrice(commoditiesBean.getOriginPrice());
                shoppingCartItem.setPrice(commoditiesBean.getPrice());
                shoppingCartItem.setTakeHomePrice(commoditiesBean.getTakeHomePrice());
                shoppingCartItem.setProcessId(commoditiesBean.getProcessId());
                shoppingCartItem.setProcessName(commoditiesBean.getProcessName());
                shoppingCartItem.setShoppingCartId(commoditiesBean.getShoppingCartId());
                shoppingCartItem.setSpecialPrice(commoditiesBean.getSpecialPrice());
                shoppingCartItem.setProcessList(commoditiesBean.getProcessList());
                shoppingCartItem.setAbleAdd(commoditiesBean.isAbleAdd());
                shoppingCartItem.setStockWarningTips(commoditiesBean.getStockWarningTips());
                shoppingCartItem.setGiftStatus(commoditiesBean.getGiftStatus());
                shoppingCartItem.setGiftTips(commoditiesBean.getGiftTips());
                shoppingCartItem.setCommodityIsQuickFreeze(commoditiesBean.getCommodityIsQuickFreeze());
                // The frozen picture URL comes from the cart entry, not the commodity, so all rows
                // share it.
                shoppingCartItem.setFrozenPicUrl(model.getFrozenPicUrl());
                shoppingCartItem.setMinOrderQuantity(commoditiesBean.getMinOrderQuantity());
                shoppingCartItem.setUnableIntegral(commoditiesBean.getUnableIntegral());

                list.add(shoppingCartItem);
            }
        }
        return list;
    }

    /**
     * 添加无效商品数据
     */
    public static List<ShoppingCartItem> appendInvalidateItems(List<ShoppingCartItem> list, ShopCartInfoEntry entry,
            boolean showAll) {
        if (entry == null) {
            return list;
        }
        
        InvalidateGroupBean invalidateGroup = entry.getInvalidateGroup();
        if (invalidateGroup == null) {
            return list;
        }
        
        if (invalidateGroup.getCommodities() == null || invalidateGroup.getCommodities().isEmpty()) {
            return list;
        }

        // The header row is type 11 and carries the total invalid count in num even when folded.
        // For example, three invalid goods give num 3 although only one row shows.
        ShoppingCartItem shoppingCartItem1 = new ShoppingCartItem();
        shoppingCartItem1.setBgType(1);
        shoppingCartItem1.setItemType(11);
        shoppingCartItem1.setNum(invalidateGroup.getCommodities().size());
        list.add(shoppingCartItem1);

        // Folded shows only the first commodity, and expanded shows all of them.
        int maxSize = showAll ? invalidateGroup.getCommodities().size() : 1;

        for (int i = 0; i < maxSize; i++) {
            ShoppingCartItem shoppingCartItem = new ShoppingCartItem();

            // Only a lone invalid commodity gets bgType 3 as the closing row. With more than one,
            // every row is 2 because the footer closes the block with 3.
            if (invalidateGroup.getCommodities().size() == 1
                    && i == invalidateGroup.getCommodities().size() - 1) {
                shoppingCartItem.setBgType(3);
            } else {
                shoppingCartItem.setBgType(2);
            }

            shoppingCartItem.setItemType(10);

            CommoditiesBean commoditiesBean = invalidateGroup.getCommodities().get(i);

            shoppingCartItem.setBoxGauge(commoditiesBean.getBoxGauge());
            shoppingCartItem.setCheckStatus(commoditiesBean.getCheckStatus());
            shoppingCartItem.setCommodityId(commoditiesBean.getCommodityId());
            shoppingCartItem.setCommodityName(commoditiesBean.getCommodityName());
            shoppingCartItem.setCommoditySpec(commoditiesBean.getCommoditySpec());
            shoppingCartItem.setImageUrl(commoditiesBean.getImageUrl());
            if (AppUtils.isEmptyString(commoditiesBean.getInvalidateType())) {
                shoppingCartItem.setInvalidateType(-1);
            } else {
                shoppingCartItem.setInvalidateType(Integer.parseInt(commoditiesBean.getInvalidateType()));
            }

            shoppingCartItem.setIsWeight(commoditiesBean.getIsWeight());
            shoppingCartItem.setMemberPrice(commoditiesBean.getMemberPrice());
            shoppingCartItem.setNum(commoditiesBean.getNum());
            shoppingCartItem.setOriginPrice(commoditiesBean.getOriginPrice());
            shoppingCartItem.setPrice(commoditiesBean.getPrice());
            shoppingCartItem.setTakeHomePrice(commoditiesBean.getTakeHomePrice());
            shoppingCartItem.setProcessId(commoditiesBean.getProcessId());
            shoppingCartItem.setProcessName(commoditiesBean.getProcessName());
            shoppingCartItem.setShoppingCartId(commoditiesBean.getShoppingCartId());
            shoppingCartItem.setSpecialPrice(commoditiesBean.getSpecialPrice());
            shoppingCartItem.setProcessList(commoditiesBean.getProcessList());
            shoppingCartItem.setAbleAdd(commoditiesBean.isAbleAdd());
            shoppingCartItem.setStockWarningTips(commoditiesBean.getStockWarningTips());
            shoppingCartItem.setGiftStatus(commoditiesBean.getGiftStatus());
            shoppingCartItem.setGiftTips(commoditiesBean.getGiftTips());
            shoppingCartItem.setCommodityIsQuickFreeze(commoditiesBean.getCommodityIsQuickFreeze());
            shoppingCartItem.setFrozenPicUrl(entry.getFrozenPicUrl());
            shoppingCartItem.setMinOrderQuantity(commoditiesBean.getMinOrderQuantity());
            shoppingCartItem.setUnableIntegral(commoditiesBean.getUnableIntegral());

            list.add(shoppingCartItem);
        }

        // The footer exists only when there are at least two invalid commodities. Its checkStatus
        // records the current state, 1 for expanded and 0 for folded, which
        // refreshInvalidateFooter reads to toggle. For three goods, folded gives header, one row
        // and footer(0), three rows in all; expanded gives header, three rows and footer(1), five
        // rows in all.
        if (invalidateGroup.getCommodities().size() > 1) {
            ShoppingCartItem shoppingCartItem2 = new ShoppingCartItem();
            shoppingCartItem2.setBgType(3);
            shoppingCartItem2.setItemType(12);
            if (showAll) {
                shoppingCartItem2.setCheckStatus(1);
            } else {
                shoppingCartItem2.setCheckStatus(0);
            }
            list.add(shoppingCartItem2);
        }

        return list;
    }

    /**
     * 添加促销活动商品数据
     */
    public static List<ShoppingCartItem> appendPromotionItems(List<ShoppingCartItem> list, ShopCartInfoEntry entry) {
        if (entry == null) {
            return list;
        }

        List<PromotionGroupsBean> promotionGroupsBeanList = entry.getPromotionGroups();
        if (promotionGroupsBeanList == null || promotionGroupsBeanList.isEmpty()) {
            return list;
        }

        // One scratch list is reused for every group and cleared at the start of each pass.
        // getCommodities must be non-null, since addAll throws NullPointerException on null. A
        // null gift list adds nothing.
        List<CommoditiesBean> commoditiesBeanList = new ArrayList<>();
        for (int i = 0; i < promotionGroupsBeanList.size(); i++) {
            PromotionGroupsBean promotionGroupsBean = promotionGroupsBeanList.get(i);
            commoditiesBeanList.clear();

            commoditiesBeanList.addAll(promotionGroupsBean.getCommodities());
            if (promotionGroupsBean.getGiftList() != null) {
                commoditiesBeanList.addAll(promotionGroupsBean.getGiftList());
            }

            // A group with neither commodities nor gifts is skipped, so no header appears without
            // rows under it.
            if (commoditiesBeanList.isEmpty()) {
                continue;
            }

            ShoppingCartItem shoppingCartItem1 = new ShoppingCartItem();
            shoppingCartItem1.setBgType(1);
            // The header is type 8. Gift-list entries are merged after the commodities and all
            // become type 7 rows, so checked gifts here feed getCheckedCommodityIds,
            // getCheckedShoppingCartIds and refreshCartNumberCache.
            shoppingCartItem1.setItemType(8);
            shoppingCartItem1.setDiscount(promotionGroupsBean.getDiscount());
            shoppingCartItem1.setPromotionId(promotionGroupsBean.getPromotionId());
            shoppingCartItem1.setSubTotal(promotionGroupsBean.getSubTotal());
            shoppingCartItem1.setTips(promotionGroupsBean.getTips());
            shoppingCartItem1.setType(promotionGroupsBean.getType());
            shoppingCartItem1.setCheckStatus(promotionGroupsBean.getCheckStatus());
            shoppingCartItem1.setFullStatus(promotionGroupsBean.getFullStatus());
            list.add(shoppingCartItem1);

            for (int j = 0; j < commoditiesBeanList.size(); j++) {
                ShoppingCartItem shoppingCartItem = new ShoppingCartItem();
                // Rows use 2, and 3 for the last, because the header already takes the opening
                // bgType 1.
                if (j == commoditiesBeanList.size() - 1) {
                    shoppingCartItem.setBgType(3);
                } else {
                    shoppingCartItem.setBgType(2);
                }

                shoppingCartItem.setItemType(7);

                CommoditiesBean commoditiesBean = commoditiesBeanList.get(j);

                shoppingCartItem.setBoxGauge(commoditiesBean.getBoxGauge());
                shoppingCartItem.setCheckStatus(commoditiesBean.getCheckStatus());
                shoppingCartItem.setCommodityId(commoditiesBean.getCommodityId());
                shoppingCartItem.setCommodityName(commoditiesBean.getCommodityName());
                shoppingCartItem.setCommoditySpec(commoditiesBean.getCommoditySpec());
                shoppingCartItem.setImageUrl(commoditiesBean.getImageUrl());
                if (AppUtils.isEmptyString(commoditiesBean.getInvalidateType())) {
                    shoppingCartItem.setInvalidateType(-1);
                } else {
                    shoppingCartItem.setInvalidateType(Integer.parseInt(commoditiesBean.getInvalidateType()));
                }

                shoppingCartItem.setIsWeight(commoditiesBean.getIsWeight());
                shoppingCartItem.setMemberPrice(commoditiesBean.getMemberPrice());
                shoppingCartItem.setNum(commoditiesBean.getNum());
                shoppingCartItem.setOriginPrice(commoditiesBean.getOriginPrice());
                shoppingCartItem.setPrice(commoditiesBean.getPrice());
                shoppingCartItem.setTakeHomePrice(commoditiesBean.getTakeHomePrice());
                shoppingCartItem.setProcessId(commoditiesBean.getProcessId());
                shoppingCartItem.setProcessName(commoditiesBean.getProcessName());
                shoppingCartItem.setShoppingCartId(commoditiesBean.getShoppingCartId());
                shoppingCartItem.setSpecialPrice(commoditiesBean.getSpecialPrice());
                shoppingCartItem.setProcessList(commoditiesBean.getProcessList());
                shoppingCartItem.setAbleAdd(commoditiesBean.isAbleAdd());
                shoppingCartItem.setStockWarningTips(commoditiesBean.getStockWarningTips());
                shoppingCartItem.setGiftStatus(commoditiesBean.getGiftStatus());
                shoppingCartItem.setGiftTips(commoditiesBean.getGiftTips());
                shoppingCartItem.setCommodityIsQuickFreeze(commoditiesBean.getCommodityIsQuickFreeze());
                shoppingCartItem.setFrozenPicUrl(entry.getFrozenPicUrl());
                shoppingCartItem.setMinOrderQuantity(commoditiesBean.getMinOrderQuantity());
                // Unlike the invalid and full-gift rows, promotion and valid rows also copy coupon
                // eligibility and the presale and pickup fields.
                shoppingCartItem.setEnableCoupon(commoditiesBean.getEnableCoupon());
                shoppingCartItem.setUnableIntegral(commoditiesBean.getUnableIntegral());
                shoppingCartItem.setPresaleId(commoditiesBean.getPresaleId());
                shoppingCartItem.setIsPresale(commoditiesBean.getIsPresale());
                shoppingCartItem.setPresalePrice(commoditiesBean.getPresalePrice());
                shoppingCartItem.setPickupDate(commoditiesBean.getPickupDate());
                shoppingCartItem.setPickupDateMsg(commoditiesBean.getPickupDateMsg());
                shoppingCartItem.setEarliestTime(commoditiesBean.getEarliestTime());
                shoppingCartItem.setEarliestTimeMsg(commoditiesBean.getEarliestTimeMsg());

                list.add(shoppingCartItem);
            }
        }
        return list;
    }

    /**
     * 添加可用正常无活动商品数据
     */
    public static List<ShoppingCartItem> appendValidateItems(List<ShoppingCartItem> list, ShopCartInfoEntry entry) {
        if (entry == null) {
            return list;
        }
        
        ValidateGroupBean validateGroup = entry.getValidateGroup();
        if (validateGroup == null) {
            return list;
        }
        
        if (validateGroup.getCommodities() == null || validateGroup.getCommodities().isEmpty()) {
            return list;
        }

        for (int i = 0; i < validateGroup.getCommodities().size(); i++) {
            ShoppingCartItem shoppingCartItem = new ShoppingCartItem();

            // Plain valid rows form their own block with no header, so bgType runs 1, 2 ... 3, or
            // is 4 for a single row, as in the gift block.
            if (validateGroup.getCommodities().size() == 1) {
                shoppingCartItem.setBgType(4);
            } else if (i == 0) {
                shoppingCartItem.setBgType(1);
            } else if (i == validateGroup.getCommodities().size() - 1) {
                shoppingCartItem.setBgType(3);
            } else {
                shoppingCartItem.setBgType(2);
            }

            // Type 13 is the second row type, with 7, that the checked-id getters and the count
            // cache read.
            shoppingCartItem.setItemType(13);

            CommoditiesBean commoditiesBean = validateGroup.getCommodities().get(i);

            shoppingCartItem.setBoxGauge(commoditiesBean.getBoxGauge());
            shoppingCartItem.setCheckStatus(commoditiesBean.getCheckStatus());
            shoppingCartItem.setCommodityId(commoditiesBean.getCommodityId());
            shoppingCartItem.setCommodityName(commoditiesBean.getCommodityName());
            shoppingCartItem.setCommoditySpec(commoditiesBean.getCommoditySpec());
            shoppingCartItem.setImageUrl(commoditiesBean.getImageUrl());
            if (AppUtils.isEmptyString(commoditiesBean.getInvalidateType())) {
                shoppingCartItem.setInvalidateType(-1);
            } else {
                shoppingCartItem.setInvalidateType(Integer.parseInt(commoditiesBean.getInvalidateType()));
            }

            shoppingCartItem.setIsWeight(commoditiesBean.getIsWeight());
            shoppingCartItem.setMemberPrice(commoditiesBean.getMemberPrice());
            shoppingCartItem.setNum(commoditiesBean.getNum());
            shoppingCartItem.setOriginPrice(commoditiesBean.getOriginPrice());
            shoppingCartItem.setPrice(commoditiesBean.getPrice());
            shoppingCartItem.setTakeHomePrice(commoditiesBean.getTakeHomePrice());
            shoppingCartItem.setProcessId(commoditiesBean.getProcessId());
            shoppingCartItem.setProcessName(commoditiesBean.getProcessName());
            shoppingCartItem.setShoppingCartId(commoditiesBean.getShoppingCartId());
            shoppingCartItem.setSpecialPrice(commoditiesBean.getSpecialPrice());
            shoppingCartItem.setProcessList(commoditiesBean.getProcessList());
            shoppingCartItem.setAbleAdd(commoditiesBean.isAbleAdd());
            shoppingCartItem.setStockWarningTips(commoditiesBean.getStockWarningTips());
            shoppingCartItem.setGiftStatus(commoditiesBean.getGiftStatus());
            shoppingCartItem.setGiftTips(commoditiesBean.getGiftTips());
            shoppingCartItem.setCommodityIsQuickFreeze(commoditiesBean.getCommodityIsQuickFreeze());
            shoppingCartItem.setFrozenPicUrl(entry.getFrozenPicUrl());
            shoppingCartItem.setMinOrderQuantity(commoditiesBean.getMinOrderQuantity());
            shoppingCartItem.setEnableCoupon(commoditiesBean.getEnableCoupon());
            shoppingCartItem.setUnableIntegral(commoditiesBean.getUnableIntegral());
            shoppingCartItem.setPresaleId(commoditiesBean.getPresaleId());
            shoppingCartItem.setIsPresale(commoditiesBean.getIsPresale());
            shoppingCartItem.setPresalePrice(commoditiesBean.getPresalePrice());
            shoppingCartItem.setPickupDate(commoditiesBean.getPickupDate());
            shoppingCartItem.setPickupDateMsg(commoditiesBean.getPickupDateMsg());
            shoppingCartItem.setEarliestTime(commoditiesBean.getEarliestTime());
            shoppingCartItem.setEarliestTimeMsg(commoditiesBean.getEarliestTimeMsg());

            list.add(shoppingCartItem);
        }

        return list;
    }

    /**
     * 根据购物车商品数据刷新缓存的数量
     */
    public static void refreshCartNumberCache(List<ShoppingCartItem> shoppingCartItems) {
        // The cache is cleared before the null check, so a null or empty list leaves no counts
        // rather than stale ones.
        App.getInstance().getCacheMap().clear();
        
        if (shoppingCartItems == null || shoppingCartItems.isEmpty()) {
            return;
        }

        for (ShoppingCartItem item : shoppingCartItems) {
            if (item.getItemType() == 7
                    || item.getItemType() == 13) {
                // Each count is keyed by commodity id and stored as a decimal string, which the
                // bind methods parse back with Integer.parseInt.
                App.getInstance().getCacheMap().put(item.getCommodityId(), item.getNum() + ""); 
            }
        }
    }

    /**
     * 设置立即加量标识
     */
    public static void bindAddMoreHint(String commodityId, int giftStatus, TextView tvAddMoreHint) {
        // A missing or empty cached value counts as 0. A non-numeric one makes Integer.parseInt
        // throw.
        String cachedValue = App.getInstance().getCachedValue(commodityId);
        int num = 0;
        if (!TextUtils.isEmpty(cachedValue)) {
            num = Integer.parseInt(cachedValue);
        }

        // The hint shows while the cached count is below the threshold. For example, cached "2"
        // with giftStatus 5 shows "+5". At 5 or more the background is made transparent and the
        // text is emptied.
        if (num < giftStatus) {
            tvAddMoreHint.setBackgroundResource(R.drawable.thm_cart_quantity_action_hint_add_more_bg);
            StringUtils.setHintText(tvAddMoreHint, "+" + giftStatus);
        } else {
            tvAddMoreHint.setBackgroundResource(R.drawable.thm_transparent);
            tvAddMoreHint.setText("");
        }
    }

    /**
     * 设置达量起购标识
     */
    public static void bindMinPurchaseHint(String commodityId, int giftStatus, TextView tvAddMoreHint) {
        String cachedValue = App.getInstance().getCachedValue(commodityId);
        int num = 0;
        if (!TextUtils.isEmpty(cachedValue)) {
            num = Integer.parseInt(cachedValue);
        }

        // Same rule with a minimum-purchase label. Cached "1" with giftStatus 3 shows "3件起购", and
        // a count of 3 hides it.
        if (num < giftStatus) {
            tvAddMoreHint.setBackgroundResource(R.drawable.thm_cart_quantity_action_hint_qiyue_bg);
            StringUtils.setHintText(tvAddMoreHint, giftStatus + "件起购");
        } else {
            tvAddMoreHint.setBackgroundResource(R.drawable.thm_transparent);
            tvAddMoreHint.setText("");
        }
    }

    /**
     * 设置立即拼量标识
     */
    public static void bindPlusQuantityHint(String commodityId, int quantityStatus, TextView tvPlusQuantityHint) {
        String cachedValue = App.getInstance().getCachedValue(commodityId);
        int num = 0;
        if (!TextUtils.isEmpty(cachedValue)) {
            num = Integer.parseInt(cachedValue);
        }

        // Same logic, background and "+" text as bindAddMoreHint, driven by quantityStatus.
        if (num < quantityStatus) {
            tvPlusQuantityHint.setBackgroundResource(R.drawable.thm_cart_quantity_action_hint_add_more_bg);
            StringUtils.setHintText(tvPlusQuantityHint, "+" + quantityStatus);
        } else {
            tvPlusQuantityHint.setBackgroundResource(R.drawable.thm_transparent);
            tvPlusQuantityHint.setText("");
        }
    }

    /**
     * 设置数量角标
     */
    public static void bindCartBadge(String commodityId, TextView tvBadge) {
        String cachedValue = App.getInstance().getCachedValue(commodityId);
        int num = 0;
        if (!TextUtils.isEmpty(cachedValue)) {
            num = Integer.parseInt(cachedValue);
        }

        // An absent count passes 0 to setBadgeCount.
        StringUtils.setBadgeCount(tvBadge, num);
    }

    /**
     * 刷新失效商品脚部显示
     */
    public static void refreshInvalidateFooter(ShoppingCartAdapter adapter, ShopCartInfoEntry model) {
        // Toggles the invalid block between folded and expanded by rebuilding it inside the
        // adapter's own data list, then notifies the adapter.
        if (adapter == null) {
            return;
        }
        
        List<ShoppingCartItem> list = adapter.getData();
        if (list.isEmpty()) {
            return;
        }

        // Only the last position is checked, which works because the invalid block is always
        // appended last. With a single invalid commodity there is no footer, so nothing happens.
        ShoppingCartItem footer = list.get(list.size() - 1);
        if (footer.getItemType() == 12) {
            list = removeInvalidateItems(list);
            // Footer checkStatus 0 means the block is folded now, so it is rebuilt expanded, and
            // the other way round. The rebuilt footer carries the new state for the next toggle.
            // model should be the snapshot the list was built from, or the header count and rows
            // will differ.
            if (footer.getCheckStatus() == 0) {
                appendInvalidateItems(list, model, true);
            } else {
                appendInvalidateItems(list, model, false);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
