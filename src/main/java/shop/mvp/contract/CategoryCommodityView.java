/*
 * View contract for category commodities: it takes the paged list and single Commodity results, a
 * parse error tagged with a type name, and separate completion callbacks for refresh and
 * load-more.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

/**
 * 分类商品
 */

public interface CategoryCommodityView extends IView {
    void showCategoryCommodities(PageInfoObj<List<CategoryCommodity>> categoryCommodities);

    void showParseError(ParseErrorThrowableEntity parseErrorThrowableEntity, String typeName);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void showCommodityDetail(Commodity data);

    void showCommodityPrice(Commodity obj);
}
