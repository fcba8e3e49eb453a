/*
 * Adds a commodity to the shopping cart from list, detail and web screens and keeps the cart
 * badge, count labels and shared cart state in step with the server's reply. addEntityToCart first
 * converts any supported item entity into a Commodity. showProcessDialog then either goes straight
 * on or, when the commodity has process options, opens a bottom dialog where the user picks one
 * option and a quantity; addSelectedProcessToCart reads that choice into the request map.
 * addToCartWithAnimation optionally flies the product image from a start point to an end point,
 * and only after the flight ends does requestAddToCart send the request. The reply updates the
 * App-wide total count and per-commodity quantity cache, notifies the CartChangeListener and posts
 * cart-refresh events.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookGroupCommodityEntry;
import com.cyvitec.farm_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.HtmlCommodityExtity;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.farm_shop.mvp.model.entity.ShoppingCartNumBean;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseLazyLoadFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.ShoppingCartTextView;

import app.core.ApiErrorSubscriber;
import app.core.anim.fly.FlyAnimator;
import app.api.MessageEvent;
import app.api.service.ShoppingCartApi;
import app.ui.image.ImageLoader2;

import com.lonn.core.util.PriceFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 商品加入购物车公共方法
 * app.util2.CommodityCartHelper
 */
public class CommodityCartHelper {

    /**
     * 添加商品到购物车
     *
     * @param activity      activity
     * @param iView         用于绑定生命周期的视图
     * @param isShowLoading 是否显示加载框
     * @param positions     添加动画起点
     * @param forms         添加动画终点
     * @param countView     商品数量视图
     */
    public static void addToCart(Activity activity, Dialog dialog, Commodity commodity, Map<String, String> map, IView iView, boolean isShowLoading, int[] positions, int[] forms, CartChangeListener listener, TextView tvCartCount, TextView countView) {
        // Plain pass-through to requestAddToCart. The array parameters here are named the other
        // way round from requestAddToCart's, so the start point arrives as positions and leaves as
        // forms, and the original order is restored for requestAddToCart.
        requestAddToCart(activity, dialog, commodity, map, iView, isShowLoading, positions, forms, listener, tvCartCount, countView);
    }

    /**
     * @param tvCartCount 购物车图标上的提示数量文本
     */
    public static void addToCartFromView(Object owner, Object source, IView iView, View from, View to, boolean isShowLoading, TextView tvCartCount, TextView countView, CartChangeListener listener) {
        // forms holds the start point and positions the end point, both in window coordinates;
        // they become null together when either view is missing, which skips the animation
        // downstream.
        int[] forms = new int[2]; //动画开始位置坐标
        int[] positions = new int[2]; //动画结束位置坐标
        if (from != null && to != null) {
            from.getLocationInWindow(forms);
            // Moves the start to the centre of the source view, then back by 15 on each axis,
            // which is half of the 30 width and height given to the flying image. Example: a view
            // at (100, 200) sized 80x40 gives (100+40-15, 200+20-15) = (125, 205).
            forms[0] += from.getWidth() / 2;
            forms[1] += from.getHeight() / 2;
            forms[0] -= 15;
            forms[1] -= 15;
            // The end point is the target view's top-left corner, with no centring.
            to.getLocationInWindow(positions);
        } else {
            forms = null;
            positions = null;
        }
        addEntityToCart(owner, source, iView, forms, positions, isShowLoading, tvCartCount, countView, listener);
    }


    /**
     * Same as addToCartFromView, but the caller supplies the start coordinates directly; no badge
     * or count view is passed, so those UI updates are skipped.
     */
    public static void addToCartAt(Object owner, Object source, IView iView, int[] forms, View to, boolean isShowLoading, CartChangeListener listener) {
        int[] positions = new int[2]; //动画结束位置坐标
        if (to != null) {
            // A null target makes positions null, which skips the animation even when forms was
            // given.
            to.getLocationInWindow(positions);
        } else {
            positions = null;
        }
        addEntityToCart(owner, source, iView, forms, positions, isShowLoading, null, null, listener);
    }


    /**
     * Returns silently, with no request, when checkLogin reports false, when source is null,
     * or when source is not one of the converted entity types.
     */
    public static void addEntityToCart(Object owner, Object source, IView iView, int[] forms, int[] positions, boolean isShowLoading, TextView tvCartCount, TextView countView, CartChangeListener listener) {
        // The login check comes before any conversion or request, so a logged-out user triggers
        // nothing from here apart from whatever checkLogin itself does.
        if (!App.getInstance().checkLogin()) {
            return;
        }
        if (source == null) {
            return;
        }

        // Only these eight types are recognised; any other source type leaves commodity null and
        // the method returns below. Converted commodities carry only the fields each converter
        // copies, so values such as the minimum order quantity and limit-promotion data keep the
        // defaults of a new Commodity.
        Commodity commodity = null;
        if (source instanceof Commodity) {
            commodity = (Commodity) source;
        } else if (source instanceof CategoryCommodity) {
            commodity = convertCategoryCommodity((CategoryCommodity) source);
        } else if (source instanceof HomeTabItem) {
            commodity = convertHomeTabItem((HomeTabItem) source);
        } else if (source instanceof FlashListBean) {
            commodity = convertFlashListBean((FlashListBean) source);
        } else if (source instanceof CookbookGroupCommodityEntry) {
            commodity = convertCookbookEntry((CookbookGroupCommodityEntry) source);
        } else if (source instanceof OrderDetailItems) {
            commodity = convertOrderDetailItems((OrderDetailItems) source);
        } else if (source instanceof CommoditiesBean) {
            commodity = convertCommoditiesBean((CommoditiesBean) source);
        } else if (source instanceof HtmlCommodityExtity) {
            commodity = convertHtmlCommodity((HtmlCommodityExtity) source);
        }
        if (commodity == null) {
            return;
        }
        // Base request parameters. appendNum starts at 1 and is overwritten by
        // addSelectedProcessToCart when the user chooses a quantity in the process dialog;
        // requestAddToCart adds shopId.
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", commodity.getCommodityId());
        // 添加商品数量默认为1
        map.put("appendNum", "1");

        // The owner supplies the Activity that hosts the dialog and the animation. An owner that
        // is none of these three base types makes the call a silent no-op.
        if (owner instanceof TBaseFragment) {
            showProcessDialog(((TBaseFragment) owner).getActivity(), map, iView, isShowLoading, forms, positions, listener, commodity, tvCartCount, countView);
        } else if (owner instanceof TBaseLazyLoadFragment) {
            showProcessDialog(((TBaseLazyLoadFragment) owner).getActivity(), map, iView, isShowLoading, forms, positions, listener, commodity, tvCartCount, countView);
        } else if (owner instanceof TBaseActivity) {
            showProcessDialog((TBaseActivity) owner, map, iView, isShowLoading, forms, positions, listener, commodity, tvCartCount, countView);
        }
    }

    /**
     * 添加商品到购物车(带添加动画)
     *
     * @param dialog        弹窗
     * @param map           接口参数
     * @param tvCartCount   购物车图标上的提示数量文本
     * @param iView         用于绑定生命周期的视图
     * @param isShowLoading 是否显示加载框
     * @param forms         动画的起点
     * @param positions     动画的结束点
     * @param countView     商品数量视图
     */
    public static void addToCartWithAnimation(Activity activity, Dialog dialog, Commodity commodity, Map<String, String> map, IView iView, boolean isShowLoading, int[] forms, int[] positions, CartChangeListener listener, TextView tvCartCount, TextView countView){
        // Animates only when both points are known. The request is sent from the animation's end
        // callback, so the server call starts after the flight has finished, not alongside it.
        if (forms != null && positions != null){
            // 创建一个FlyAnimator引用并通过builder构建
            FlyAnimator animator = new FlyAnimator.Builder()
                    .from(activity)
                    .setWidth(30)
                    .setHeight(30)
                    .setImageUrl(commodity.getImageUrl())
                    // 设置监听回调
                    .setListener(new FlyAnimator.Listener() {
                        /**
                         * 动画开始回调
                         */
                        @Override
                        public void onAnimationStart(FlyAnimator animator) {

                        }

                        /**
                         * 动画结束回调
                         */
                        @Override
                        public void onAnimationEnd(FlyAnimator animator) {
                            // The two arrays are passed to addToCart in swapped parameter order,
                            // and addToCart swaps them back, so requestAddToCart still receives
                            // the start as forms and the end as positions.
                            addToCart(activity, dialog, commodity, map, iView, isShowLoading, forms, positions, listener, tvCartCount, countView);
                        }
                    })
                    .build();

            // 传递控件开始位置和结束位置进行启动
            animator.start(forms, positions);
        }else {
            // Without coordinates the request is sent at once. requestAddToCart then shows the
            // success toast itself, because forms or positions is null.
            requestAddToCart(activity, dialog, commodity, map, iView, isShowLoading, forms, positions, listener, tvCartCount, countView);
        }
    }

    /**
     * 请求添加商品到购物车
     *
     * @param dialog        弹窗
     * @param map           接口参数
     * @param tvCartCount   购物车图标上的提示数量文本
     * @param iView         用于绑定生命周期的视图
     * @param activity      activity
     * @param isShowLoading 是否显示加载框
     * @param forms         动画起点坐标
     * @param positions     动画终点坐标
     * @param countView     商品数量视图
     */
    public static void requestAddToCart(Activity activity, final Dialog dialog, final Commodity commodity, Map<String, String> map, IView iView, boolean isShowLoading, final int[] forms, final int[] positions, final CartChangeListener listener, final TextView tvCartCount, final TextView countView) {
        // Every add request is scoped to the App's current shop. A null map gets no shopId and is
        // still passed to the API call as null.
        if (map != null) {
            map.put("shopId", App.getInstance().getShopId());
        }

        // The request is built once, subscribed on the io scheduler and observed on the main
        // thread, so both subscribers below may touch views directly.
        Observable<ShopCartInfoEntry> observableAdd = App.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(ShoppingCartApi.class)
                .addToCart(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        //是否显示加载框
        if (isShowLoading) {
            // The two branches differ only in the transformer composed onto the request:
            // RxUtils.bindToView when isShowLoading is true, RxLifecycleUtils.bindToLifecycle
            // otherwise. Their subscribers are identical, so any change to one must be copied into
            // the other.
            observableAdd.compose(RxUtils.bindToView(iView))
                    .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(App.getInstance().getAppComponent().rxErrorHandler()) {
                        @Override
                        public void onNext(ShopCartInfoEntry data) {
                            // The process dialog, when one was passed, is closed on success as
                            // well as on error, so the user is never left with it open after the
                            // reply.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (data != null) {
                                // The server's total cart count is stored on the App instance so
                                // other screens can read it.
                                App.getInstance().setPageIndex(data.getTotalCount());

                                // passBack carries the commodity's new quantity in the cart. If
                                // its id is missing, the local commodity id is used as the cache
                                // key, and the cache is written only when a quantity came back.
                                ShoppingCartNumBean passBack = data.getPassBack();
                                String commodityId = null, num = null;
                                if (passBack != null) {
                                    commodityId = passBack.getCommodityId();
                                    if (commodityId == null) {
                                        commodityId = commodity.getCommodityId();
                                    }
                                    num = passBack.getNum();
                                    if (num != null) {
                                        App.getInstance().getCacheMap().put(commodityId, num);
                                    }
                                }
                                if (tvCartCount != null) {
                                    if (TextUtils.isEmpty(num)) {
                                        tvCartCount.setText("");
                                        tvCartCount.setVisibility(View.GONE);
                                    } else {
                                        // The badge is capped at two digits: "42" is shown as is,
                                        // while "100" or "150" shows "99+". A null or empty
                                        // quantity hides the badge entirely.
                                        tvCartCount.setText(num.length() > 2 ? "99+" : num);
                                        tvCartCount.setVisibility(View.VISIBLE);
                                    }
                                }

                                // A null or non-numeric quantity makes Integer.valueOf throw; the
                                // exception is caught and intNum stays 0, which the check below
                                // treats as an empty cart entry.
                                int intNum = 0;
                                try {
                                    intNum = Integer.valueOf(num);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (countView != null) {
                                    int minOrderQuantity = commodity.getMinOrderQuantity();
                                    // While the cart holds fewer than the minimum order quantity,
                                    // the count view shows a minimum-purchase hint. Example:
                                    // quantity "1" with a minimum of 3 shows "+3件起购" on a
                                    // ShoppingCartTextView and "+3" on any other TextView, each
                                    // with its own background.
                                    if (intNum < minOrderQuantity) {
                                        if (countView instanceof ShoppingCartTextView) {
                                            TextViewUtils.setText(countView, "+" + minOrderQuantity + "件起购");
                                            countView.setBackgroundResource(R.drawable.min_order_two_shape_bg2);
                                        } else {
                                            TextViewUtils.setText(countView, "+" + minOrderQuantity);
                                            countView.setBackgroundResource(R.drawable.min_order_two_shape_bg);
                                        }
                                    } else {
                                        // Once the quantity meets the minimum, the hint text is
                                        // cleared and a fixed background resource is applied
                                        // instead.
                                        countView.setBackgroundResource(2131231048);
                                        countView.setText("");
                                    }
                                }
                            }
                            // The listener is told to refresh on every successful reply, including
                            // one with null data.
                            if (listener != null) {
                                listener.onCartRefresh();
                            }
                            // The success toast appears only when no fly animation could have run
                            // (no start, no end, or no image URL), so an animated add gives no
                            // toast.
                            if (positions == null || forms == null || TextUtils.isEmpty(commodity.getImageUrl())){
                                ToastUtils.show("加入购物车成功!");
                            }

                            // The new total is broadcast twice: once on the EventBus under the
                            // "ShoppingCart" tag, and once through EventPoster.refreshCartCount.
                            EventBus.getDefault().post(new MessageEvent(5001, data.getTotalCount()), "ShoppingCart");
                            EventPoster.refreshCartCount(data.getTotalCount());
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Errors are parsed into a code and message. The code "W0022"
                            // additionally triggers listener.onCartClear before the message is
                            // shown, and the base subscriber's own error handling still runs
                            // afterwards.
                            ParseErrorThrowableEntity parseErrorThrowableEntity = ErrorUtils.toErrorEntity(t);
                            if ("W0022".equals(parseErrorThrowableEntity.getCode())) {
                                if (listener != null) {
                                    listener.onCartClear();
                                }
                            }
                            ToastUtils.show(parseErrorThrowableEntity.getMsg());
                            super.onError(t);
                        }
                    });
        } else {
            // Same handling as the branch above; only the lifecycle transformer differs.
            observableAdd.compose(RxLifecycleUtils.bindToLifecycle(iView))
                    .subscribe(new ApiErrorSubscriber<ShopCartInfoEntry>(App.getInstance().getAppComponent().rxErrorHandler()) {
                        @Override
                        public void onNext(ShopCartInfoEntry data) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (data != null) {
                                App.getInstance().setPageIndex(data.getTotalCount());

                                ShoppingCartNumBean passBack = data.getPassBack();
                                String commodityId = null, num = null;
                                if (passBack != null) {
                                    commodityId = passBack.getCommodityId();
                                    if (commodityId == null) {
                                        commodityId = commodity.getCommodityId();
                                    }
                                    num = passBack.getNum();
                                    if (num != null) {
                                        App.getInstance().getCacheMap().put(commodityId, num);
                                    }
                                }
                                if (tvCartCount != null) {
                                    if (TextUtils.isEmpty(num)) {
                                        tvCartCount.setText("");
                                        tvCartCount.setVisibility(View.GONE);
                                    } else {
                                        tvCartCount.setText(num.length() > 2 ? "99+" : num);
                                        tvCartCount.setVisibility(View.VISIBLE);
                                    }
                                }

                                int intNum = 0;
                                try {
                                    intNum = Integer.valueOf(num);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (countView != null) {
                                    int minOrderQuantity = commodity.getMinOrderQuantity();
                                    if (intNum < minOrderQuantity) {
                                        if (countView instanceof ShoppingCartTextView) {
                                            TextViewUtils.setText(countView, "+" + minOrderQuantity + "件起购");
                                            countView.setBackgroundResource(R.drawable.min_order_two_shape_bg2);
                                        } else {
                                            TextViewUtils.setText(countView, "+" + minOrderQuantity);
                                            countView.setBackgroundResource(R.drawable.min_order_two_shape_bg);
                                        }
                                    } else {
                                        countView.setBackgroundResource(2131231048);
                                        countView.setText("");
                                    }
                                }
                            }
                            if (listener != null) {
                                listener.onCartRefresh();
                            }
                            if (positions == null || forms == null || TextUtils.isEmpty(commodity.getImageUrl())){
                                ToastUtils.show("加入购物车成功!");
                            }

                            EventBus.getDefault().post(new MessageEvent(5001, data.getTotalCount()), "ShoppingCart");
                            EventPoster.refreshCartCount(data.getTotalCount());
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ParseErrorThrowableEntity parseErrorThrowableEntity = ErrorUtils.toErrorEntity(t);
                            if ("W0022".equals(parseErrorThrowableEntity.getCode())) {
                                if (listener != null) {
                                    listener.onCartClear();
                                }
                            }
                            ToastUtils.show(parseErrorThrowableEntity.getMsg());
                            super.onError(t);
                        }
                    });
        }
    }


    /**
     * Category list items are the only converted source whose stock flag is copied. The promotion
     * flag is taken from the bargained-price view type, and the special price from the bargained
     * price.
     */
    public static Commodity convertCategoryCommodity(CategoryCommodity categoryCommodity) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(categoryCommodity.getCommodityId());
        commodity.setCommodityName(categoryCommodity.getCommName());
        commodity.setCommoditySpec(categoryCommodity.getSaleSpec());
        commodity.setIsPromotion(categoryCommodity.getBargainedPriceViewType());
        commodity.setPrice(categoryCommodity.getRetailPrice());
        commodity.setSpecialPrice(categoryCommodity.getBargainedPrice());
        commodity.setImageUrl(categoryCommodity.getThumbnail());
        commodity.setProcessList(categoryCommodity.getProcessList());
        commodity.setImageUrl(categoryCommodity.getThumbnail());
        commodity.setHasStock(categoryCommodity.isHasStock());
        return commodity;
    }


    /**
     * The home tab item has no promotion flag of its own, so one is derived from its prices.
     */
    public static Commodity convertHomeTabItem(HomeTabItem commoditiesBean) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(commoditiesBean.getCommodityId());
        commodity.setCommodityName(commoditiesBean.getCommodityName());
        commodity.setCommoditySpec(commoditiesBean.getCommoditySpec());
        // A regular price below the special price counts as not promoted (0); otherwise the item
        // is promoted (1). Example: price 10 with special 12 gives 0, price 10 with special 8
        // gives 1, and equal prices give 1.
        commodity.setIsPromotion(commoditiesBean.getPrice() < commoditiesBean.getSpecialPrice() ? 0 : 1);
        commodity.setPrice(commoditiesBean.getPrice());
        commodity.setSpecialPrice(commoditiesBean.getSpecialPrice());
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        commodity.setProcessList(commoditiesBean.getProcessList());
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        return commodity;
    }


    /**
     * Order detail lines are re-added without any promotion: the flag and special price are forced
     * to 0, and the box gauge is used as the spec text.
     */
    public static Commodity convertOrderDetailItems(OrderDetailItems commoditiesBean) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(commoditiesBean.getCommodityId());
        commodity.setCommodityName(commoditiesBean.getCommodityName());
        commodity.setCommoditySpec(commoditiesBean.getBoxGauge());
        commodity.setIsPromotion(0);
        double price = 0.0;
        // The price arrives as a string. Null becomes 0.0, and a non-numeric string makes
        // Double.parseDouble throw a NumberFormatException out of this converter.
        if (commoditiesBean.getPrice() != null) {
            price = Double.parseDouble(commoditiesBean.getPrice());
        }
        commodity.setPrice(price);
        commodity.setSpecialPrice(0.0);
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        commodity.setProcessList(commoditiesBean.getProcessList());
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        return commodity;
    }

    /**
     * Cookbook entries already use Commodity's field shapes, so every field is copied directly.
     */
    public static Commodity convertCookbookEntry(CookbookGroupCommodityEntry commoditiesBean) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(commoditiesBean.getCommodityId());
        commodity.setCommodityName(commoditiesBean.getCommodityName());
        commodity.setCommoditySpec(commoditiesBean.getCommoditySpec());
        commodity.setIsPromotion(commoditiesBean.getIsPromotion());
        commodity.setPrice(commoditiesBean.getPrice());
        commodity.setSpecialPrice(commoditiesBean.getSpecialPrice());
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        commodity.setProcessList(commoditiesBean.getProcessList());
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        return commodity;
    }

    public static Commodity convertFlashListBean(FlashListBean commoditiesBean) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(commoditiesBean.getCommodityId());
        commodity.setCommodityName(commoditiesBean.getCommodityName());
        commodity.setCommoditySpec(commoditiesBean.getCommoditySpec());
        // Only a promotion type of exactly "0" means not promoted; null or any other value yields
        // 1.
        commodity.setIsPromotion(commoditiesBean.getPromotionType() != null && commoditiesBean.getPromotionType().equals("0") ? 0 : 1);
        double price = 0.0;
        // Both prices are strings here, and each is parsed separately: null becomes 0.0 and
        // non-numeric text throws.
        if (commoditiesBean.getPrice() != null) {
            price = Double.parseDouble(commoditiesBean.getPrice());
        }
        commodity.setPrice(price);
        double specialPrice = 0.0;
        if (commoditiesBean.getSpecialPrice() != null) {
            specialPrice = Double.parseDouble(commoditiesBean.getSpecialPrice());
        }
        commodity.setSpecialPrice(specialPrice);
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        commodity.setProcessList(commoditiesBean.getProcessList());
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        return commodity;
    }

    /**
     * Handled the same way as order detail lines: spec from the box gauge, no promotion, special
     * price 0, and the string price parsed with null treated as 0.0.
     */
    public static Commodity convertCommoditiesBean(CommoditiesBean commoditiesBean) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(commoditiesBean.getCommodityId());
        commodity.setCommodityName(commoditiesBean.getCommodityName());
        commodity.setCommoditySpec(commoditiesBean.getBoxGauge());
        commodity.setIsPromotion(0);
        double price = 0.0;
        if (commoditiesBean.getPrice() != null) {
            price = Double.parseDouble(commoditiesBean.getPrice());
        }
        commodity.setPrice(price);
        commodity.setSpecialPrice(0.0);
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        commodity.setProcessList(commoditiesBean.getProcessList());
        commodity.setImageUrl(commoditiesBean.getImageUrl());
        return commodity;
    }

    /**
     * Maps the web-page entity's differently named fields, including its string id and default
     * picture URL, onto Commodity.
     */
    public static Commodity convertHtmlCommodity(HtmlCommodityExtity commoditiesBean) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(commoditiesBean.getCommodityIdStr());
        commodity.setCommodityName(commoditiesBean.getCommodityAppName());
        commodity.setCommoditySpec(commoditiesBean.getCommoditySpec());
        commodity.setIsPromotion(commoditiesBean.getPromation());
        commodity.setPrice(commoditiesBean.getCommodityPrice());
        commodity.setSpecialPrice(commoditiesBean.getSpecialPrice());
        commodity.setImageUrl(commoditiesBean.getDefaultPicUrl());
        commodity.setProcessList(commoditiesBean.getProcessList());
        commodity.setImageUrl(commoditiesBean.getDefaultPicUrl());
        return commodity;
    }

    /**
     * Entry point after conversion. The dialog created here is passed down the chain so
     * requestAddToCart can close it when the reply or the error arrives.
     */
    public static void showProcessDialog(Activity activity, Map<String, String> map, IView iView, boolean isShowLoading, int[] forms, int[] positions, CartChangeListener listener, Commodity commodity, TextView tvCartCount, TextView countView) {
        // A commodity with a null or empty process list skips the dialog and is added straight
        // away with the default quantity of 1 and no dialog to close.
        if (commodity.getProcessList() == null || commodity.getProcessList().size() == 0) {
            addToCartWithAnimation(activity, null, commodity, map, iView, isShowLoading, forms, positions, listener, tvCartCount, countView);
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_shoppingcart, null);
        AutoFlowLayout flowLayout = view.findViewById(R.id.autoFlowLayout);
        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        flowLayout.removeAllViews();
        // Selection flags live on the commodity's own Process objects, so they are cleared first;
        // otherwise a choice left from an earlier opening of the dialog for the same commodity
        // would be submitted.
        for (int i = 0; i < commodity.getProcessList().size(); i++) {
            commodity.getProcessList().get(i).setSelected(false);
        }
        // One chip is added per process, in list order, so a chip's position in the flow layout
        // matches its index in the process list, as the item click handler relies on.
        for (int i = 0; i < commodity.getProcessList().size(); i++) {
            View v = LayoutInflater.from(activity).inflate(R.layout.adapter_select_location_process_item, null);
            TextView tv = v.findViewById(R.id.tv_item);
            tv.setBackgroundResource(R.drawable.process_selector);
            tv.setText(commodity.getProcessList().get(i).getProcessName());
            tv.setSelected(v.isSelected());
            flowLayout.addView(v);
        }

        View closeImageView = view.findViewById(R.id.iv_close);
        // Closing only dismisses the dialog and sends no request.
        closeImageView.setOnClickListener(v -> {
            dialog.dismiss();
        });
        ImageView imageView = view.findViewById(R.id.iv_image);
        TextView name = view.findViewById(R.id.tv_name);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvOldPrice = view.findViewById(R.id.tv_old_price);
        name.setText(commodity.getCommodityName() + " " + commodity.getCommoditySpec());

        // A limit promotion applies only when it is flagged, has info attached and the device
        // clock falls strictly between its begin and end times. Outside that window the price
        // falls back to the ordinary special-price rule in showPrice.
        if (commodity.getIsLimitPromotion() == 1 && commodity.getLimitPromotionInfo() != null) {
            long serverTime = System.currentTimeMillis();
            if (commodity.getLimitPromotionInfo().getBeginTime() < serverTime && serverTime < commodity.getLimitPromotionInfo().getEndTime()) {
                // A zero limit price, or one not below the regular price, shows only the regular
                // price. Example: price 10 with limit 8 shows ¥8 with ¥10 struck through; price 10
                // with limit 12 shows only ¥10.
                if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() == 0 || commodity.getLimitPromotionInfo().getLimitPromotionPrice() >= commodity.getPrice()) {
                    TextViewUtils.setPriceText(tvPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                    tvOldPrice.setVisibility(View.GONE);
                } else {
                    TextViewUtils.setPriceText(tvPrice, "¥" + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                    tvOldPrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setStrikePriceText(tvOldPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                }
            } else {
                showPrice(tvPrice, tvOldPrice, commodity);
            }
        } else {
            // A commodity that is not promoted always shows its regular price, whatever special
            // price it has.
            if (commodity.getIsPromotion() == 0) {
                TextViewUtils.setPriceText(tvPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                tvOldPrice.setVisibility(View.GONE);
            } else {
                showPrice(tvPrice, tvOldPrice, commodity);
            }
        }
        ImageLoader2.load2(activity, imageView, commodity.getImageUrl());

        TextView addCartTextView = view.findViewById(R.id.tv_add_cart);
        View receiveTextView = view.findViewById(R.id.tv_receive);
        // The confirm control receives the full request context along with the quantity view, so
        // the chosen quantity and process can be read when it is tapped.
        receiveTextView.setOnClickListener(new ShareClickListener(commodity, map, addCartTextView, activity, dialog, iView, isShowLoading, forms, positions, listener, tvCartCount, countView));
        ImageView remove = view.findViewById(R.id.iv_remove);
        remove.setImageResource(R.mipmap.commodity_less_icon_big1);

        // The quantity never drops below 1. Example: "3" becomes "2" with the active minus icon,
        // then "1" with the inactive icon, and a further tap keeps "1"; empty text is reset to
        // "1".
        remove.setOnClickListener(v -> {
            String s = addCartTextView.getText().toString();
            if (ListUtils.isEmptyString(s)) {
                addCartTextView.setText("1");

                remove.setImageResource(R.mipmap.commodity_less_icon_big1);
                return;
            }
            if (Integer.parseInt(s) > 1) {
                // 减少
                int x = Integer.parseInt(s) - 1;
                addCartTextView.setText(x + "");
                if (x > 1) {
                    remove.setImageResource(R.mipmap.commodity_less_icon_big);
                } else {
                    remove.setImageResource(R.mipmap.commodity_less_icon_big1);
                }
            } else {
                remove.setImageResource(R.mipmap.commodity_less_icon_big1);
            }
        });

        // Increments with no upper bound. The text must already be numeric, because
        // Integer.parseInt throws on empty or non-numeric text.
        view.findViewById(R.id.iv_add).setOnClickListener(v -> {
            int x = Integer.parseInt(addCartTextView.getText().toString()) + 1;
            addCartTextView.setText(x + "");
            if (x > 1) {
                remove.setImageResource(R.mipmap.commodity_less_icon_big);
            } else {
                remove.setImageResource(R.mipmap.commodity_less_icon_big1);
            }
        });

        // The dialog is pinned to the bottom of the screen and widened to the full display width.
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = defaultDisplay.getWidth();; //宽度
        dialogWindow.setAttributes(lp);

        // 设置每个item的点击监听
        flowLayout.setOnItemClickListener((position, v) -> {
            // Enforces a single selection: every flag is cleared before the tapped chip and its
            // Process are marked as selected.
            for (int i = 0; i < commodity.getProcessList().size(); i++) {
                commodity.getProcessList().get(i).setSelected(false);
            }
            v.setSelected(true);
            commodity.getProcessList().get(position).setSelected(true);

        });
        dialog.show();
    }

    /**
     * Shows the special price with the regular price struck through, but only when the special
     * price is non-zero and lower. Example: price 5 with special 3 shows ¥3 and a struck ¥5;
     * special 0 or 6 shows only ¥5.
     */
    public static void showPrice(TextView tvPrice, TextView tvOldPrice, Commodity commodity) {
        if (commodity.getSpecialPrice() == 0 || commodity.getSpecialPrice() >= commodity.getPrice()) {
            TextViewUtils.setPriceText(tvPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
            tvOldPrice.setVisibility(View.GONE);
        } else {
            TextViewUtils.setPriceText(tvPrice, "¥" + PriceFormatter.format(commodity.getSpecialPrice(), 2));
            tvOldPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setStrikePriceText(tvOldPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
        }
    }

    /**
     * Reads the user's choice from the process dialog and continues the add flow with it; dialog
     * is the one to close once the request completes.
     */
    public static void addSelectedProcessToCart(Commodity commodity, Map<String, String> map, TextView textView, Activity activity, Dialog dialog, IView iView, boolean isShowLoading, int[] forms, int[] positions, CartChangeListener listener, TextView tvCartCount, TextView countView, View v) {
        List<com.cyvitec.farm_shop.mvp.model.entity.Process> list = commodity.getProcessList();
        String processId = null;
        // Takes the first selected process. The click handler keeps at most one selected, so this
        // is the user's single choice.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    processId = list.get(i).getProcessId();
                    break;
                }
            }
        }
        // With nothing selected, a prompt toast is shown and the dialog stays open, with no
        // request sent.
        if (processId == null) {
            ToastUtils.show("请选择处理方式");
            return;
        }
        // Overwrites the default appendNum of 1 with the quantity shown in the dialog and adds the
        // chosen processId to the request.
        map.put("processId", processId);
        map.put("appendNum", textView.getText().toString());

        addToCartWithAnimation(activity, dialog, commodity, map, iView, isShowLoading, forms, positions, listener, tvCartCount, countView);
    }
}
