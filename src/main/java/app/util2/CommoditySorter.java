package app.util2;

import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts the goods of one second-level category in place and records the sort on it (headerSort),
 * which the group header shows. The sort is stable, so equal goods keep their order.
 */
public class CommoditySorter {

    /**
     * sort is one of SecondCategory.SORT_SALES_VOLUME (most sold first), SORT_PRICE_UP (cheapest
     * first) and SORT_PRICE_DOWN (dearest first). Other values only record the sort.
     */
    public static void sortCommodities(SecondCategory category, int sort) {
        if (category == null) return;
        category.setHeaderSort(sort);
        List<CategoryCommodity> commodities = category.getCommodityList();
        if (commodities == null || commodities.size() < 2) return;
        Comparator<CategoryCommodity> comparator;
        switch (sort) {
            case SecondCategory.SORT_SALES_VOLUME:
                comparator = (a, b) -> Integer.compare(b.getSalesVolume(), a.getSalesVolume());
                break;
            case SecondCategory.SORT_PRICE_UP:
                comparator = (a, b) -> Double.compare(a.getPrice(), b.getPrice());
                break;
            case SecondCategory.SORT_PRICE_DOWN:
                comparator = (a, b) -> Double.compare(b.getPrice(), a.getPrice());
                break;
            default:
                return;
        }
        Collections.sort(commodities, comparator);
    }
}
