/*
 * Shows a paged discovery feed in a two-column staggered grid, with pull-to-refresh, load-more and
 * an icon that scrolls back to the top. loadData and pull-to-refresh call the presenter with true,
 * true, while load-more passes false, false. The presenter answers through showDiscoveryList,
 * which replaces or appends the adapter data, closes whichever indicator is running and enables
 * load-more only while hasMore is true. Tapping an item starts MenuForDetailsActivity and posts
 * that item as a sticky event tagged with the activity's simple name.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.FragmentMenuBinding;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.farm_shop.mvp.presenter.MenuPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.MenuForDetailsActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util2.ToastUtils;
import app.di.MenuFragmentComponent;
import shop.mvp.contract.DiscoveryViewTwo;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;
import lib.shop.core.mvp.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MenuFragment extends TBaseFragment<FragmentMenuBinding, MenuPresenter> implements DiscoveryViewTwo {

    public DiscoveryFragmentAdapter adapter;

    @Override
    public FragmentMenuBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentMenuBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initViews() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.menuList.setLayoutManager(layoutManager);
        binding.menuList.addItemDecoration(new StaggeredGridItemDecoration(2, 15, false, true, true, false));
        // Starts with an empty list so setNewData and addData work from the first response.
        adapter = new DiscoveryFragmentAdapter(getActivity(), new ArrayList<>());
        binding.menuList.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // The listener checks the view id, so only the menu icon triggers the scroll even if it is
        // attached elsewhere.
        binding.menuIcon.setOnClickListener(scrollToTopListener);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshData);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreData);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's items must be DiscoveryFragmentData, or this cast throws.
                DiscoveryFragmentData data = ((DiscoveryFragmentData) adapter.getData().get(position));
                launchActivity(new Intent(getActivity(), MenuForDetailsActivity.class));
                // The activity is started before the event is posted. Because the post is sticky,
                // the event is still delivered when the new activity registers for this tag later.
                EventBus.getDefault().postSticky(new MessageEvent(2001, data), MenuForDetailsActivity.class.getSimpleName());
            }
        });
    }

    private void onRefreshData(RefreshLayout refreshLayout) {
        presenter.getDiscoveryList(true, true, null);
    }

    private void onLoadMoreData(RefreshLayout refreshLayout) {
        presenter.getDiscoveryList(false, false, null);
    }

    public final ClickListener scrollToTopListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            if (view.getId() == R.id.menu_icon) {
                // Jumps to the first item without animation, however far down the list is.
                binding.menuList.scrollToPosition(0);
            }
        }
    };

    @Override
    public void onDiscoveryRefreshDone() {
        // Each indicator is closed only if it is running, so this is a no-op when neither is
        // active.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MenuFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void showDiscoveryList(boolean refresh, List<DiscoveryFragmentData> list, boolean hasMore) {
        if (adapter != null) {
            // A refresh replaces the list, and an empty result installs the no-data view as the
            // adapter's empty view. Any other result is appended after the current rows.
            if (refresh) {
                adapter.setNewData(list);
                if (adapter.getData().isEmpty()) {
                    // Inflated with the list's parent for layout params but not attached, since
                    // the adapter shows it itself.
                    View noDataView = getLayoutInflater().inflate(R.layout.view_no_data_vertical, ((ViewGroup) (binding.menuList.getParent())), false);
                    adapter.setEmptyView(noDataView);
                }
            } else {
                adapter.addData(list);
            }
            onDiscoveryRefreshDone();
            // When hasMore is false, load-more is turned off, so onLoadMoreData cannot fire until
            // a later response passes true.
            binding.refreshLayout.setEnableLoadMore(hasMore);
        }
    }

    @Override
    public void loadData() {
        presenter.getDiscoveryList(true, true, null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * This and the following three overrides delegate to the DiscoveryViewTwo default methods.
     */
    @Override
    public void launchActivity(Intent intent) {
        DiscoveryViewTwo.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        DiscoveryViewTwo.super.showLoading();
    }

    @Override
    public void hideLoading() {
        DiscoveryViewTwo.super.hideLoading();
    }

    @Override
    public void killMyself() {
        DiscoveryViewTwo.super.killMyself();
    }
}
