/*
 * Shows a paged list of NewsEntity messages for the current shop with pull-to-refresh and
 * load-more, and opens a target screen when an item is tapped. Paging state lives in pageNo and
 * isLoadMore: loadNews sends the current page to the presenter, which replies through showNewsList
 * or showEmptyNews, and each accepted reply advances pageNo. Read state goes through one request,
 * submitNewsAction, whose reply showNewsAction reads markAllRead, selectedIndex and type, all set
 * just before the call, to decide between marking everything read or marking one item and then
 * navigating. Items of type 1 need a second round trip, loadOrderDetail answered by
 * showOrderDetail.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityNewsBinding;
import com.cyvitec.farm_shop.mvp.model.entity.NewsEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.presenter.NewsPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.NewsAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import app.util2.ScreenUtils2;
import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.util2.ListUtils;
import app.core.shop.di.component.ActionGuard;
import shop.mvp.contract.NewsView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends TBaseActivity<ActivityNewsBinding, NewsPresenter> implements NewsView {

    /**
     * Created in initViews and used in loadData to set the item listener, so initViews has to run
     * first.
     */
    public NewsAdapter adapter;
    /**
     * The adapter is built over this same list object; it is cleared and refilled in place and the
     * field is never reassigned, so the adapter keeps seeing the updates.
     */
    public List<NewsEntity> newsList = new ArrayList<>();
    public String shopId;
    /**
     * Next page to request; starts at 1 and, after each accepted response, points one past the
     * page just received.
     */
    public int pageNo;

    /**
     * These fields carry the tapped item and the kind of read request from the click to the
     * presenter's reply.
     */
    public int selectedIndex;
    public int type;
    public boolean isLoadMore;
    public boolean markAllRead;


    @Override
    public void setupActivityComponent(@NonNull AppComponent builder) {
        ActionGuard.builder()
                .appComponent(builder)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void handleIntentExtras(Bundle intent) {

    }

    @Override
    public ActivityNewsBinding createBinding() {
        return ActivityNewsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v, action, extra) -> onListenerAction(v, action, extra));
        // An unread item (isRead 0) first goes through submitNewsAction with its message id, and
        // navigation waits for showNewsAction; an item already read navigates at once. markAllRead
        // is cleared so that the reply is treated as a single-item update.
        adapter.setListener(new NewsAdapter.OnNewsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedIndex = position;
                markAllRead = false;
                type = newsList.get(position).getType();
                int isRead = newsList.get(position).getIsRead();
                if (isRead == 0) {
                    presenter.submitNewsAction(newsList.get(position).getMsgId() + "");
                } else {
                    handleItemClick();
                }
            }
        });

    }

    /**
     * Title-bar action 2 goes back; action 3 sends submitNewsAction with an empty id and sets
     * markAllRead so that the reply marks every item read.
     */
    private void onListenerAction(View view, int action, String extra) {
        if (action == 2) {
            onBackPressed();
        } else if (action == 3) {
            markAllRead = true;
            presenter.submitNewsAction("");
        }
    }

    @Override
    public void initListeners() {
        // The first page is requested here, before the refresh listeners are attached; isLoadMore
        // is still false, so its reply is handled as a refresh.
        shopId = App.getInstance().getShopId();
        pageNo = 1;
        loadNews();
        initRefreshLayout();
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        adapter = new NewsAdapter(this, newsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // Item gaps are 15 dp and 10 dp converted to pixels, drawn in a light grey.
        int spanHorizontal = ScreenUtils2.dp(15);
        int spanVorizontal = ScreenUtils2.dp(10);
        mBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(spanHorizontal, spanVorizontal, Color.parseColor("#f1f1f1")));
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * The parameter shadows the field; items are added to this.newsList, the list the adapter
     * shows.
     */
    public void appendNews(List<NewsEntity> newsList) {
        this.newsList.addAll(newsList);
        adapter.notifyDataSetChanged();
    }

    public void replaceNews(List<NewsEntity> newItems) {
        newsList.clear();
        newsList.addAll(newItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNewsAction(NullBean data) {
        // Only entries still at 0 are switched to 1 locally; the list is not reloaded from the
        // presenter.
        if (markAllRead) {
            for (NewsEntity entity : newsList) {
                if (entity.getIsRead() == 0) {
                    entity.setIsRead(1);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Uses selectedIndex from the last tap, and handleItemClick then opens that item's
            // target using the type stored at the same moment.
            newsList.get(selectedIndex).setIsRead(1);
            adapter.notifyDataSetChanged();
            handleItemClick();
        }
    }

    @Override
    public void showNewsList(List<NewsEntity> data) {
        // An empty load-more page when items are already shown ends paging without advancing
        // pageNo or touching the list.
        if (isLoadMore && ListUtils.isEmptyList(data) && newsList.size() > 0) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // Every other reply advances the page, including an empty first page: a refresh that
        // returns nothing shows the empty state, clears the list and still leaves pageNo at 2.
        // Example: a refresh requests page 1 and its reply raises pageNo to 2; the next load-more
        // asks for page 2 and its reply raises it to 3.
        pageNo++;
        if (isLoadMore) {
            mBinding.refreshLayout.finishLoadMore();
            appendNews(data);
        } else {
            if (ListUtils.isEmptyList(data)) {
                mBinding.stateLayout.showEmpty();
            } else {
                mBinding.stateLayout.showContent();
            }
            mBinding.refreshLayout.finishRefresh();
            replaceNews(data);
        }
    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {
        data.getStatus();
        // The order id from the reply opens OrderDetailActivity; this is the second half of a type
        // 1 tap.
        OrderDetailActivity.launch(this, data.getOrderId(), false);
    }

    /**
     * Only stops the running refresh or load-more animation; the list, the state layout and pageNo
     * are left unchanged.
     */
    @Override
    public void showEmptyNews() {
        if (isLoadMore) {
            mBinding.refreshLayout.finishLoadMore();
        } else {
            mBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Page size is fixed at 10 and shopId comes from initListeners; the result arrives later in
     * showNewsList.
     */
    public final void loadNews() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        presenter.loadNewsPage(map);
    }

    /**
     * Dispatches on the type and selectedIndex saved by the last tap; types other than 1 to 4 do
     * nothing.
     */
    public void handleItemClick() {
        switch (type) {
            case 1:
                // Navigation here is indirect: the presenter loads the order and showOrderDetail
                // opens it.
                String orderId = newsList.get(selectedIndex).getTargetId();
                presenter.loadOrderDetail(orderId);
                //跳到订单详情
                break;
            case 2:
                //跳到退款详情
                Intent intent = new Intent(this, RefundApplyActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("returnOrderId", newsList.get(selectedIndex).getTargetId());
                startActivity(intent);
                break;
            case 3:
                //跳到优惠券
                startActivity(new Intent(NewsActivity.this, MyCouponActivity.class));
                break;
            case 4:
                //打开网页
                if (ListUtils.isEmptyString(newsList.get(selectedIndex).getTargetUrl())) {
                    return;
                }
                if (newsList.get(selectedIndex).getTargetUrl().contains("http")) {
                    HtmlActivity.launch(this, newsList.get(selectedIndex).getTargetUrl(), false, true);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Load-more is disabled while the list does not fill the screen. Both handlers wait 100 ms
     * before requesting. A refresh resets pageNo to 1 with isLoadMore false, while load-more keeps
     * pageNo and sets isLoadMore true so that showNewsList appends.
     */
    public void initRefreshLayout() {
        if (mBinding.refreshLayout != null) {
            mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mBinding.refreshLayout.setEnableRefresh(true);
            mBinding.refreshLayout.setEnableLoadMore(true);
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    //延时100毫秒后刷新数据
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoadMore = false;
                            pageNo = 1;
                            loadNews();
                        }
                    }, 100);
                }
            });
            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoadMore = true;
                            loadNews();
                        }
                    }, 100);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
