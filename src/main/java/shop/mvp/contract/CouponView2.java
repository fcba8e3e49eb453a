/*
 * Receives presenter results for order creation, cart contents, paged category commodities, coupon
 * lists and coupon exchange, along with several error and message paths.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ShopCartInfoEntry;

import java.util.List;

public interface CouponView2 extends IView {
    void onOrderCreated(CreateOrderEntity createOrderEntity);

    void showShopCart(ShopCartInfoEntry shopCartInfoEntry);

    /**
     * Takes the ParseErrorThrowableEntity itself, not a plain string like showError.
     */
    void showParseError(ParseErrorThrowableEntity parseErrorThrowableEntity);

    /**
     * Takes the whole PageInfoObj wrapper, so paging data arrives together with the list.
     */
    void showCategoryCommodities(PageInfoObj<List<CategoryCommodity>> pageInfoObj);

    /**
     * Works like showError but also carries a title string.
     */
    void showMessageWithTitle(String title, String message);

    void showError(String message);

    void showHaveCoupons(List<HaveJuanEntity> juanEntities);

    void onCouponExchanged(ExchangeCoupons exchangeCoupons);

    void onJuanResult(NullJuanBean nullJuanBean);
}
