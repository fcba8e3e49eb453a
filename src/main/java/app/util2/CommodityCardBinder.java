/*
 * Binds three product models (category, plain and home-tab commodities) onto the same product-card
 * item layout of a BaseViewHolder-based list adapter. Each public bind method loads the thumbnail
 * and then runs the same shared steps. bindCommonViews sets the title, selling points and tag
 * view. A model-specific price method feeds TextViewUtils.setPriceWithOriginal, and TagImageHelper
 * sets the corner images. bindStockAndCartInfo sets stock and cart state, and setRankView sets the
 * ranking badge. The steps shown here write their views on every branch of each condition, so a
 * recycled holder keeps nothing from the previous item. The remaining static helpers build or
 * filter tag lists and compose selling-point text for callers.
 */
package app.util2;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CTag;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityTag;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.SellingPoint;
import com.cyvitec.farm_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;

import app.ui.image.ImageLoader2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商品卡片数据绑定工具类
 * 提供三种商品类型的绑定方法：
 * 1. bindCategoryCommodity - 分类商品
 * 2. bindCommodity - 普通商品
 * 3. bindHomeTabItem - 首页选项卡商品
 */
public class CommodityCardBinder {

    /**
     * 绑定分类商品
     * 包含：缩略图 + 标题 + 卖点 + 商品标签 + 价格 + 角标 + 购物车徽章 + 起购量提示 + 单品排行榜
     */
    public static void bindCategoryCommodity(BaseViewHolder helper, CategoryCommodity data) {
        // 商品缩略图
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        // TextUtils.isEmpty treats both null and empty URLs as missing. In that case the
        // placeholder resource is loaded directly and no image is requested, so the ImageView
        // still gets a fresh image instead of keeping the previous item's.
        if (TextUtils.isEmpty(data.getThumbnail())) {
            ImageLoader2.loadResource(ivThumbnail.getContext(), ivThumbnail,
                    R.mipmap.placeholder_product);
        } else {
            ImageLoader2.loadWithPlaceholder(ivThumbnail.getContext(), ivThumbnail,
                    data.getThumbnail(), R.mipmap.placeholder_product);
        }

        // 标题、卖点、商品标签（共享逻辑）
        bindCommonViews(helper, data.getCommName(), data.getSaleSpec(), data.getSellingPointList(), data.getLabelList(), data.getViewList());

        // 价格（预售价/议价 + 零售价）
        setCategoryPrice(helper.getView(R.id.tv_special_price), helper.getView(R.id.tv_retail_price), data);

        // 角标
        ImageView ivTop = helper.getView(R.id.iv_category_tag_top);
        ImageView ivRight = helper.getView(R.id.iv_category_tag_right);
        ImageView ivLeft = helper.getView(R.id.iv_category_tag_left);
        // All three corner images go to TagImageHelper, which decides from the category commodity
        // which of them to show. The same three view ids are used by all three bind methods.
        TagImageHelper.showCategoryTags(ivTop.getContext(), data, ivRight, ivTop, ivLeft);

        // 购物车徽章 + 起购量提示 + 售罄标识（共享逻辑）
        bindStockAndCartInfo(helper, data.isHasStock(), data.getCommodityId(), data.getMinOrderQuantity());

        // 单品排行榜
        View rankContainer = helper.getView(R.id.ll_ranks_container);
        // The rank views are looked up inside ll_ranks_container rather than through the holder.
        // setRankView hides the whole container when the item has no rank id.
        setRankView(rankContainer, (TextView) rankContainer.findViewById(R.id.tv_rank_text),
                (TextView) rankContainer.findViewById(R.id.tv_rank_number),
                (TextView) rankContainer.findViewById(R.id.tv_rank_suffix),
                data.getRankId(), data.getRankName(), data.getRankNum());

        // 注册点击事件监听器
        helper.addOnClickListener(R.id.tv_cart_badge);
        // Registering these child ids lets the adapter's item-child click listener receive taps on
        // the cart badge, cart label and rank badge. That listener decides what each tap does.
        helper.addOnClickListener(R.id.tv_cart_label);
        helper.addOnClickListener(R.id.ll_ranks_container);
    }

    /**
     * 绑定普通商品
     * 包含：缩略图 + 标题 + 卖点 + 商品标签 + 价格（特殊价格+原价）+ 角标 + 购物车徽章 + 起购量提示 + 单品排行榜
     */
    public static void bindCommodity(BaseViewHolder helper, Commodity data) {
        // 商品缩略图
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        if (TextUtils.isEmpty(data.getImageUrl())) {
            ImageLoader2.loadResource(ivThumbnail.getContext(), ivThumbnail,
                    R.mipmap.placeholder_product);
        } else {
            // Only the plain Commodity path uses loadWithPlaceholderDirect; the category and
            // home-tab paths call loadWithPlaceholder with the same placeholder.
            ImageLoader2.loadWithPlaceholderDirect(ivThumbnail.getContext(), ivThumbnail,
                    data.getImageUrl(), R.mipmap.placeholder_product);
        }

        // 标题、卖点、商品标签（共享逻辑）
        bindCommonViews(helper, data.getCommodityName(), data.getCommoditySpec(), data.getSellingPointList(), data.getLabelList(), data.getViewList());

        // 价格（特殊价格 + 原价）
        setCommodityPrice(helper.getView(R.id.tv_special_price), helper.getView(R.id.tv_retail_price), data);

        // 角标
        ImageView ivTop = helper.getView(R.id.iv_category_tag_top);
        ImageView ivRight = helper.getView(R.id.iv_category_tag_right);
        ImageView ivLeft = helper.getView(R.id.iv_category_tag_left);
        TagImageHelper.showCommodityTags(ivTop.getContext(), data, ivRight, ivTop, ivLeft);

        // 购物车徽章 + 起购量提示 + 售罄标识（共享逻辑）
        bindStockAndCartInfo(helper, data.isHasStock(), data.getCommodityId(), data.getMinOrderQuantity());

        // 单品排行榜
        View rankContainer = helper.getView(R.id.ll_ranks_container);
        setRankView(rankContainer, (TextView) rankContainer.findViewById(R.id.tv_rank_text),
                (TextView) rankContainer.findViewById(R.id.tv_rank_number),
                (TextView) rankContainer.findViewById(R.id.tv_rank_suffix),
                data.getRankId(), data.getRankName(), data.getRankNum());

        // 注册点击事件监听器
        helper.addOnClickListener(R.id.tv_cart_badge);
        helper.addOnClickListener(R.id.tv_cart_label);
        helper.addOnClickListener(R.id.ll_ranks_container);
    }

    /**
     * 绑定首页选项卡商品
     * 包含：缩略图 + 标题 + 卖点 + 商品标签 + 价格（预售价/特殊价+原价）+ 角标 + 购物车徽章 + 起购量提示 + 单品排行榜
     */
    public static void bindHomeTabItem(BaseViewHolder helper, HomeTabItem data) {
        // 商品缩略图
        ImageView ivThumbnail = helper.getView(R.id.iv_thumbnail);
        if (TextUtils.isEmpty(data.getImageUrl())) {
            ImageLoader2.loadResource(ivThumbnail.getContext(), ivThumbnail,
                    R.mipmap.placeholder_product);
        } else {
            ImageLoader2.loadWithPlaceholder(ivThumbnail.getContext(), ivThumbnail,
                    data.getImageUrl(), R.mipmap.placeholder_product);
        }

        // 标题、卖点、商品标签（共享逻辑）
        bindCommonViews(helper, data.getCommodityName(), data.getCommoditySpec(), data.getSellingPointList(), data.getLabelList(), data.getViewList());

        // 价格（预售价 + 原价 或 特殊价 + 原价）
        setHomeItemPrice(helper.getView(R.id.tv_special_price), helper.getView(R.id.tv_retail_price), data);

        // 角标
        ImageView ivTop = helper.getView(R.id.iv_category_tag_top);
        ImageView ivRight = helper.getView(R.id.iv_category_tag_right);
        ImageView ivLeft = helper.getView(R.id.iv_category_tag_left);
        TagImageHelper.showHomeTabTags(ivTop.getContext(), data, ivRight, ivTop, ivLeft);

        // 购物车徽章 + 起购量提示 + 售罄标识（共享逻辑）
        // 注意：HomeTabItem 使用 soldOut == 1 判断有货
        boolean hasStock = data.getSoldOut() == 1;
        // Any soldOut value other than 1, including 0, takes the sold-out branch of
        // bindStockAndCartInfo.
        bindStockAndCartInfo(helper, hasStock, data.getCommodityId(), data.getMinOrderQuantity());

        // 单品排行榜
        View rankContainer = helper.getView(R.id.ll_ranks_container);
        setRankView(rankContainer, (TextView) rankContainer.findViewById(R.id.tv_rank_text),
                (TextView) rankContainer.findViewById(R.id.tv_rank_number),
                (TextView) rankContainer.findViewById(R.id.tv_rank_suffix),
                data.getRankId(), data.getRankName(), data.getRankNum());

        // 注册点击事件监听器
        helper.addOnClickListener(R.id.tv_cart_badge);
        // Unlike the other two bind methods, the home-tab card registers only the cart badge and
        // the rank container here, not tv_cart_label.
        helper.addOnClickListener(R.id.ll_ranks_container);
    }
    /**
     * 获取商品标签列表（用于 TagTextView）
     */
    public static List<CommodityTag> getCommodityTags(Commodity data) {
        // Returns a new list holding the commodity's labels, or an empty list when there are none.
        // Callers may add to it, for example a tag from createPresaleTag, without changing the
        // commodity's own list.
        List<CommodityTag> tags = new ArrayList<>();
        if (data.getLabelList() != null) {
            tags.addAll(data.getLabelList());
        }
        return tags;
    }

    /**
     * 获取可视标签列表（用于 CommodityTagView）
     */
    public static List<CTag> getViewTags(Commodity data) {
        if (data != null && data.getViewList() != null) {
            // Unlike getCommodityTags, this returns the commodity's own list rather than a copy,
            // so edits by the caller change the commodity. A null commodity or list yields a new
            // empty list.
            return data.getViewList();
        }
        return new ArrayList<>();
    }

    /**
     * 过滤可视标签（移除 viewType 为 1 和 5 的标签）
     */
    public static List<CTag> filterViewTags(Commodity data) {
        if (data == null || data.getViewList() == null) {
            return new ArrayList<>();
        }

        // Removal runs through the iterator on the commodity's own view list, so the commodity
        // stays filtered after this call and a second call finds nothing to remove. Calling
        // List.remove inside a for-each loop would throw ConcurrentModificationException instead.
        // Example: view types [1, 3, 5, 2] leave [3, 2].
        List<CTag> viewTags = data.getViewList();
        // 直接在商品的列表上移除 viewType=1 和 viewType=5 的标签
        Iterator<CTag> iterator = viewTags.iterator();
        while (iterator.hasNext()) {
            CTag tag = iterator.next();
            if (tag.getViewType() == 1 || tag.getViewType() == 5) {
                iterator.remove();
            }
        }

        return viewTags;
    }

    /**
     * 创建预售商品标签
     */
    public static CommodityTag createPresaleTag() {
        // Builds a new text tag on each call, with fixed text and background colors. It can be
        // placed in a label list such as the one from getCommodityTags.
        CommodityTag presaleTag = new CommodityTag();
        presaleTag.setLabelType("TEXT");
        presaleTag.setLabelName("预售");
        presaleTag.setLabelColor("#FFFFFF");
        presaleTag.setLabelBgColor("#FF531A");
        return presaleTag;
    }

    /**
     * 绑定公共视图元素（标题、卖点、商品标签）
     * 三种商品类型共享此逻辑
     */
    private static void bindCommonViews(BaseViewHolder helper,
                                        String commodityName,
                                        String commoditySpec,
                                        List<SellingPoint> sellingPoints,
                                        List<CommodityTag> labelList,
                                        List<CTag> viewList) {
        // 标题（商品名称 + 规格）
        TagTextView tvTitle = helper.getView(R.id.tv_title);
        // A thin stroke combined with FILL_AND_STROKE thickens the glyphs into a semi-bold title
        // without a bold typeface. The paint is set on every bind, so recycled views keep the same
        // look.
        tvTitle.getPaint().setStrokeWidth(0.75f);
        tvTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // The title text is the name and spec joined by one space, and labelList is passed so
        // TagTextView can place the labels as tags alongside that text.
        tvTitle.setTagsAndText(commodityName + " " + commoditySpec, labelList);

        // 卖点
        TextView tvSellingPoints = helper.getView(R.id.tv_selling_points);
        setSellingPoints(tvSellingPoints, sellingPoints);

        // 商品标签
        CommodityTagView commodityTagView = helper.getView(R.id.commodity_tag_view);
        // The tag view receives viewList unchanged; nothing in this method filters view types.
        commodityTagView.setData(viewList);
    }

    /**
     * 绑定库存和购物车相关信息（徽章、起购量、售罄）
     * 三种商品类型共享此逻辑
     *
     * @param helper 视图持有者
     * @param hasStock 是否有库存
     * @param commodityId 商品ID
     * @param minOrderQuantity 起购量
     */
    private static void bindStockAndCartInfo(BaseViewHolder helper,
                                             boolean hasStock,
                                             String commodityId,
                                             int minOrderQuantity) {
        TextView tvCartBadge = helper.getView(R.id.tv_cart_badge);
        TextView tvCartLabel = helper.getView(R.id.tv_cart_label);

        // The sold-out branch clears and hides both cart texts, shows tv_sold_out and hides
        // iv_shopping_btn. Here setGone with true makes a view visible and with false removes it.
        // The branch also drops commodityId from the app-wide cache map.
        if (!hasStock) {
            // 无库存：隐藏购物车徽章、起购量提示，显示售罄标识
            tvCartLabel.setText("");
            tvCartLabel.setVisibility(View.GONE);
            tvCartBadge.setVisibility(View.GONE);
            helper.setGone(R.id.tv_sold_out, true);
            helper.setGone(R.id.iv_shopping_btn, true);
            // 从缓存中移除该商品
            App.getInstance().getCacheMap().remove(commodityId);
        } else {
            // 有库存：隐藏售罄标识，绑定购物车徽章和起购量提示
            tvCartLabel.setVisibility(View.VISIBLE);
            // The in-stock branch reverses every visibility set in the sold-out branch before
            // ShoppingCartHelper fills the two cart texts from commodityId and minOrderQuantity.
            tvCartBadge.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_sold_out, false);
            helper.setGone(R.id.iv_shopping_btn, false);

            // 购物车徽章
            ShoppingCartHelper.bindCartBadge(commodityId, tvCartLabel);

            // 起购量提示
            ShoppingCartHelper.bindAddMoreHint(commodityId, minOrderQuantity, tvCartBadge);
        }
    }

    /**
     * 绑定分类商品价格
     * 预售商品显示预售价，其他商品显示议价，均与零售价一起显示
     *
     * @param tvPrice 预售价/议价 TextView
     * @param tvRetailPrice 零售价 TextView
     */
    public static void setCategoryPrice(TextView tvPrice, TextView tvRetailPrice, CategoryCommodity commodity) {
        double currentPrice;
        double retailPrice;

        // Presale is chosen only when getIsPresale() is exactly 1; any other value uses the
        // bargained price. Both branches pass the retail price to setPriceWithOriginal as the
        // original price.
        if (commodity.getIsPresale() == 1) {
            // 预售商品
            currentPrice = commodity.getPresalePrice();
            retailPrice = commodity.getRetailPrice();
        } else {
            // 普通商品（使用议价）
            currentPrice = commodity.getBargainedPrice();
            retailPrice = commodity.getRetailPrice();
        }

        TextViewUtils.setPriceWithOriginal( tvPrice, tvRetailPrice, currentPrice, retailPrice);
    }

    /**
     * 绑定普通商品价格
     * @param tvSpecialPrice 特殊价/预售价 TextView
     * @param tvRetailPrice 零售价 TextView
     * @param commodity 商品对象
     */
    public static void setCommodityPrice(TextView tvSpecialPrice, TextView tvRetailPrice, Commodity commodity) {
        double currentPrice;
        double retailPrice;

        // Branch order sets precedence: presale wins over a limited promotion, which wins over the
        // special price, and each case uses getPrice() as the original. A promotion flag of 1 with
        // null promotion info falls through to the special price.
        if (commodity.getIsPresale() == 1) {
            // 预售商品
            currentPrice = commodity.getPresalePrice();
            retailPrice = commodity.getPrice();
        } else if (commodity.getIsLimitPromotion() == 1 && commodity.getLimitPromotionInfo() != null) {
            // 限时促销商品
            long currentTime = System.currentTimeMillis();
            // Both ends of the window are exclusive and are compared with
            // System.currentTimeMillis(), so begin and end must be epoch milliseconds. Example:
            // with begin 1000 and end 2000, a current time of 1500 uses the promotion price, while
            // 1000 or 2000 uses the special price.
            boolean isInPromotionPeriod = commodity.getLimitPromotionInfo().getBeginTime() < currentTime
                    && currentTime < commodity.getLimitPromotionInfo().getEndTime();
            currentPrice = isInPromotionPeriod
                    ? commodity.getLimitPromotionInfo().getLimitPromotionPrice()
                    : commodity.getSpecialPrice();
            retailPrice = commodity.getPrice();
        } else {
            // 普通商品
            currentPrice = commodity.getSpecialPrice();
            retailPrice = commodity.getPrice();
        }

        TextViewUtils.setPriceWithOriginal(tvSpecialPrice, tvRetailPrice, currentPrice, retailPrice);
    }

    /**
     * 绑定首页选项卡商品价格
     */
    public static void setHomeItemPrice(TextView tvPrice, TextView tvRetailPrice, HomeTabItem item) {
        double currentPrice;
        double retailPrice;

        // Same shape as setCategoryPrice, but the home-tab item has no bargained or promotion
        // price. Non-presale items use the special price, and getPrice() is the original price in
        // both cases.
        if (item.getIsPresale() == 1) {
            // 预售商品：使用预售价
            currentPrice = item.getPresalePrice();
            retailPrice = item.getPrice();
        } else {
            // 普通商品：使用特殊价
            currentPrice = item.getSpecialPrice();
            retailPrice = item.getPrice();
        }

        TextViewUtils.setPriceWithOriginal( tvPrice, tvRetailPrice, currentPrice, retailPrice);
    }

    /**
     * 绑定单品排行榜视图（共享逻辑）
     *
     * @param rankContainer 排名徽章容器
     * @param tvRankText 排名文本（数字前）
     * @param tvRankNumber 排名数字
     * @param tvRankSuffix 排名后缀（"名"）
     * @param rankId 榜单ID
     * @param rankName 榜单名称
     * @param rankNum 排名
     */
    public static void setRankView(View rankContainer, TextView tvRankText, TextView tvRankNumber, TextView tvRankSuffix,
                                   String rankId, String rankName, int rankNum) {
        // A non-empty rank id shows the badge. An empty one hides it and clears all three texts,
        // so a recycled holder shows no stale rank.
        if (TextViewUtils.isNotEmpty(rankId)) {
            rankContainer.setVisibility(View.VISIBLE);
            // Only ranks 1 to 3 show the number; 0, negatives and ranks above 3 show "入选" plus the
            // list name, with empty number and suffix. Example: rankName X with rankNum 2 gives
            // "X第", "2", "名", while rankNum 5 gives "入选X".
            if (rankNum > 0 && rankNum <= 3) {
                // 前三名：显示具体名次
                tvRankText.setText(rankName + "第");
                tvRankNumber.setText(rankNum + "");
                tvRankSuffix.setText("名");
            } else {
                // 入选或超过前三
                tvRankText.setText("入选" + rankName);
                tvRankNumber.setText("");
                tvRankSuffix.setText("");
            }
        } else {
            rankContainer.setVisibility(View.GONE);
            tvRankText.setText("");
            tvRankNumber.setText("");
            tvRankSuffix.setText("");
        }
    }

    /**
     * 绑定卖点文本
     */
    public static void setSellingPoints(TextView tvSellingPoints, List<SellingPoint> sellingPointList) {
        String sellingPointsText = joinSellingPoints(sellingPointList);
        // The joined text may be empty, for example when every point has an icon. The true flag is
        // passed through to TextViewUtils.setTextOrEmpty, which decides how an empty value is
        // shown.
        TextViewUtils.setTextOrEmpty(tvSellingPoints, sellingPointsText, true);
    }

    /**
     * 拼接卖点文本（跳过带图标的卖点，总长度不超过 13）
     */
    public static String joinSellingPoints(List<SellingPoint> sellingPointList) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list gives "". Points with an icon URL are skipped. The 13-character
        // limit counts the full-width separator as one character.
        if (sellingPointList != null && !sellingPointList.isEmpty()) {
            for (SellingPoint point : sellingPointList) {
                if (TextUtils.isEmpty(point.getIconUrl())) {
                    // While nothing has been appended, a point longer than 13 is skipped and the
                    // next one is tried as the first. Once text exists, the first point that does
                    // not fit ends the loop, even if a shorter point follows. Example: lengths 15,
                    // 4, 7, 2 join the 4 and the 7 (4 + 1 + 7 = 12), then 12 + 1 + 2 = 15 exceeds
                    // 13 and the loop stops.
                    if (sb.length() == 0) {
                        // 第一个卖点
                        if (point.getSellingPoint().length() <= 13) {
                            sb.append(point.getSellingPoint());
                        }
                    } else {
                        // 后续卖点，检查总长度
                        if (sb.length() + 1 + point.getSellingPoint().length() <= 13) {
                            sb.append("｜");
                            sb.append(point.getSellingPoint());
                        } else {
                            break; // 超过长度限制，停止添加
                        }
                    }
                }
            }
        }
        return sb.toString();
    }
}
