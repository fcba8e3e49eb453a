/*
 * Shows discovery categories in a four-column grid with pull-to-refresh, and passes a tapped
 * category to DiscoveryCollectorActivity. loadData and refresh both ask the presenter for
 * categories. showDiscoveryCategories keeps a non-empty result, gives it to the adapter and
 * switches stateLayout to content; a null or empty result shows the empty state instead. Each time
 * a state is shown, and again in onDestroy, loadingHelper is disposed.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.FragmentMenuClassBinding;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.farm_shop.mvp.presenter.MenuClassPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.MenuClassAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util2.ScreenUtils2;
import app.util2.RxTimer;
import app.util2.ToastUtils;
import app.di.MenuClassFragmentComponent;
import shop.mvp.contract.DiscoveryCategoryView;
import app.api.MessageEvent;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MenuClassFragment extends TBaseFragment<FragmentMenuClassBinding, MenuClassPresenter> implements DiscoveryCategoryView {

    /**
     * Null until the first non-empty response. onCategoryClick indexes it by adapter position, so
     * it is replaced in the same step as the adapter's data, keeping both lists the same.
     */
    public List<DiscoveryCategory> categories;
    public MenuClassAdapter adapter;

    /**
     * Only disposed in this class, when content or the empty state is shown and in onDestroy.
     */
    public RxTimer loadingHelper = new RxTimer();

    @Override
    public FragmentMenuClassBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentMenuClassBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initViews() {
        // Six dp for both offsets, converted to pixels for the screen density; for example, 12 px
        // at a density of 2.0.
        int itemOffset = ScreenUtils2.dp2px(6);
        int offsetTopBottom = ScreenUtils2.dp2px(6);
        binding.classList.addItemDecoration(new SpacesItemDecoration(itemOffset, offsetTopBottom, 0));
        binding.classList.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        // categories is usually still null here. Real data arrives later through setNewData in
        // showDiscoveryCategories.
        adapter = new MenuClassAdapter(categories, getActivity());
        binding.classList.setAdapter(adapter);
        // Categories come as one list, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefreshData);
        adapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // Posted as sticky under the collector activity's simple name before the activity starts.
        // This lets the activity receive the category id and name once it registers for that tag,
        // even though the event was posted earlier.
        EventBus.getDefault().postSticky(new MessageEvent(4003, new DiscoveryFragmentData(categories.get(position).getCategoryId(), categories.get(position).getCategoryName())), DiscoveryCollectorActivity.class.getSimpleName());
        ArmsUtils.startActivity(DiscoveryCollectorActivity.class);
    }

    private void onRefreshData(RefreshLayout refreshLayout) {
        // Passes true here but false from loadData. The indicator is closed right after the
        // request is issued, so the isRefreshing check in showDiscoveryCategories usually finds
        // nothing left to finish.
        presenter.getDiscoveryCategories(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void showDiscoveryCategories(List<DiscoveryCategory> categories) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        // A null or empty result changes only the visible state; the categories field and the
        // adapter keep their previous data.
        if (categories == null || categories.size() == 0) {
            showEmptyView();
        } else {
            this.categories = categories;
            if (adapter != null) adapter.setNewData(categories);
            showContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingHelper != null) {
            loadingHelper.dispose();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MenuClassFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    public final void showContent() {
        if (loadingHelper != null) {
            loadingHelper.dispose();
        }
        binding.stateLayout.showContent();
    }

    public final void showEmptyView() {
        if (loadingHelper != null) {
            loadingHelper.dispose();
        }
        binding.stateLayout.showEmpty(R.drawable.empty_picture, "暂无商品数据");
    }

    @Override
    public void loadData() {
        presenter.getDiscoveryCategories(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * This and the next three overrides delegate to the DiscoveryCategoryView default methods, so
     * their behavior comes from that interface.
     */
    @Override
    public void launchActivity(Intent intent) {
        DiscoveryCategoryView.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        DiscoveryCategoryView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        DiscoveryCategoryView.super.hideLoading();
    }

    @Override
    public void killMyself() {
        DiscoveryCategoryView.super.killMyself();
    }
}
