/*
 * Model contract for the shopping cart, with each call returning an RxJava Observable. Thirteen of
 * its eighteen calls emit a ShopCartInfoEntry; they cover adding, updating, removing and checking
 * items and reading counts, totals, discounts, freight, coupons, summary, status and address. The
 * other five list and exchange cart coupons, create an order and page through category
 * commodities.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.ShopCartInfoEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ShopCartModel2 extends IModel {
    Observable<List<HaveJuanEntity>> listCartCoupons(boolean update);

    Observable<NullJuanBean> exchangeCartCoupon(String id,String value,boolean update);

    /**
     * Takes the same id and value as exchangeCartCoupon but has no update flag, and emits
     * ExchangeCoupons rather than a NullJuanBean.
     */
    Observable<ExchangeCoupons> getCartExchange(String id,String value);

    Observable<CreateOrderEntity> createCartOrder(Map map, boolean update);

    Observable<ShopCartInfoEntry> getCartItems(Map map, boolean update);

    Observable<ShopCartInfoEntry> getCartCoupons(Map couponParam, boolean update);

    /**
     * Each emitted page holds a List<CategoryCommodity> as its content, so one page wraps a whole
     * list; params is typed Map<String, Object>.
     */
    Observable<PageInfoObj<List<CategoryCommodity>>> getCartCategories(Map<String, Object> params, boolean update);

    Observable<ShopCartInfoEntry> updateCartItem(Map map, boolean update);

    /**
     * The only ShopCartInfoEntry call here without an update flag, and it takes a typed
     * Map<String, Object>.
     */
    Observable<ShopCartInfoEntry> getCartStatus(Map<String, Object> map);

    Observable<ShopCartInfoEntry> removeCartItem(Map map, boolean update);

    Observable<ShopCartInfoEntry> getCartFreight(Map map, boolean update);

    Observable<ShopCartInfoEntry> getCartCount(Map countParam, boolean update);

    Observable<ShopCartInfoEntry> addCartItem(Map map, boolean update);

    Observable<ShopCartInfoEntry> getCartTotal(Map totalParam, boolean update);

    Observable<ShopCartInfoEntry> checkCart(Map checkParam, boolean update);

    Observable<ShopCartInfoEntry> getCartDiscount(Map discountParam, boolean update);

    Observable<ShopCartInfoEntry> getCartSummary(Map summaryParam, boolean update);

    Observable<ShopCartInfoEntry> getCartAddress(Map map, boolean update);


}
