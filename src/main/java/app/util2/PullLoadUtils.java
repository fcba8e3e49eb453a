/*
 * Configures a PullLoadMoreRecyclerView. setupRefresh switches pull-to-refresh and load-more on or
 * off, then applies setupFooter's shared loading text and colours.
 */
package app.util2;

import com.cyvitec.farm_shop.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PullLoadUtils {

    public static void setupFooter(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setFooterViewText("加载中...");
        pullLoadMoreRecyclerView.setFooterViewTextColor(R.color.gray);
        pullLoadMoreRecyclerView.setFooterViewBackgroundColor(R.color.white);
        // Both refresh indicator colours are white.
        pullLoadMoreRecyclerView.setColorSchemeResources(R.color.white, R.color.white);
    }

    public static void setupRefresh(PullLoadMoreRecyclerView pullLoadMoreRecyclerView, boolean pull, boolean push) {
        pullLoadMoreRecyclerView.setPullRefreshEnable(pull);
        pullLoadMoreRecyclerView.setPushRefreshEnable(push);
        setupFooter(pullLoadMoreRecyclerView);
    }
}
