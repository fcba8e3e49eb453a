package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.databinding.FragmentCategoryListBinding;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;
import com.cyvitec.farm_shop.mvp.presenter.CategoryListPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CategoryCommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CategoryTextAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import app.di.DaggerCategoryListComponent;
import app.ui.image.ImageLoader2;
import app.util2.HomeItemUtils;
import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import shop.mvp.contract.SecondCategoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the category tab: the second-level categories of one first-level category. The left
 * list names the second-level categories, the right list shows their goods in groups, and the
 * picture on top is the ad of this first-level category. Pulling down past the top opens the
 * previous first-level category, pulling up past the end the next one. A page loads when it is
 * resumed for the first time (NewCategoryFragment resumes the page it selects).
 */
public class CategoryListFragment extends TBaseFragment<FragmentCategoryListBinding, CategoryListPresenter>
        implements SecondCategoryView, CategoryCommodityAdapter.CategoryActionListener {
    /** Action of the first, visible load of a page. */
    public static final int ACTION_LOAD = 1;
    /** Action of the silent reload after an item ran out of stock (see CategoryListPresenter). */
    public static final int ACTION_SILENT = 3;

    // The old ButterKnife names of the views (CategoryListFragment_ViewBinding still sets them).
    public StickyHeaderLayout stickyLayout;
    public RecyclerView recyclerView;
    public ListView leftList;
    public ImageView iv_image;
    public StateLayout mStateLayout;
    public SmartRefreshLayout refreshLayout;

    public String firstLevelId;
    public String subLevelId;
    public NewCategoryFragment parent;
    public CategoryCommodityAdapter adapter;
    public CategoryTextAdapter categoryAdapter;
    public final List<SecondCategory> secondCategories = new ArrayList<>();
    public AD ad;
    public boolean loaded;

    public static CategoryListFragment newInstance(String firstLevelId, String subLevelId, NewCategoryFragment parent) {
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.firstLevelId = firstLevelId;
        fragment.subLevelId = subLevelId;
        fragment.parent = parent;
        Bundle args = new Bundle();
        args.putString("firstLevelId", firstLevelId);
        args.putString("subLevelId", subLevelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentCategoryListBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachParent) {
        return FragmentCategoryListBinding.inflate(inflater, container, attachParent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCategoryListComponent.builder()
                .appComponent(appComponent)
                .bindInstance(this)
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            firstLevelId = getArguments().getString("firstLevelId", firstLevelId);
            subLevelId = getArguments().getString("subLevelId", subLevelId);
        }
        stickyLayout = binding.stickyHeader;
        recyclerView = binding.recyclerView;
        leftList = binding.listView;
        iv_image = binding.imageView;
        mStateLayout = binding.stateLayout;
        refreshLayout = binding.refreshLayout;

        adapter = new CategoryCommodityAdapter(this);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        categoryAdapter = new CategoryTextAdapter(getActivity(), secondCategories);
        leftList.setAdapter(categoryAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        showAd();
    }

    @Override
    public void initListeners() {
        leftList.setOnItemClickListener((listView, view, position, id) -> scrollToGroup(position));
        iv_image.setOnClickListener(this::onViewClicked);
        refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh();
            if (parent != null) parent.scrollToCategory(firstLevelId, true);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore();
            if (parent != null) parent.scrollToCategory(firstLevelId, false);
        });
        // The left list follows the group at the top of the goods list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                int group = adapter.getGroupPositionForPosition(manager.findFirstVisibleItemPosition());
                if (group >= 0 && group != categoryAdapter.selectedPosition) {
                    categoryAdapter.setSelectedPosition(group);
                }
            }
        });
    }

    /** Nothing is fetched before the page is shown; onResume does the first load. */
    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && presenter != null && binding != null) {
            loaded = true;
            presenter.loadSecondCategories(firstLevelId, ACTION_LOAD);
        }
    }

    /** The ad of this first-level category, from the list NewCategoryFragment loaded. */
    public final void showAd() {
        ad = null;
        if (NewCategoryFragment.adList != null) {
            for (AD item : NewCategoryFragment.adList) {
                if (item != null && firstLevelId != null && firstLevelId.equals(item.getCategoryId())) {
                    ad = item;
                    break;
                }
            }
        }
        if (ad == null || TextUtils.isEmpty(ad.getPicUrl())) {
            iv_image.setVisibility(View.GONE);
        } else {
            iv_image.setVisibility(View.VISIBLE);
            ImageLoader2.load2(getContext(), iv_image, ad.getPicUrl());
        }
    }

    /** A tap on the ad goes where the ad points, as a home item would. */
    public void onViewClicked(View view) {
        if (ad == null) return;
        ModelItem item = new ModelItem();
        item.setTargetType(ad.getTargetType());
        item.setTargetTypeId(ad.getTargetTypeId());
        item.setTargetUrl(ad.getTargetUrl());
        item.setPicUrl(ad.getPicUrl());
        item.setLabel(ad.getLabel());
        HomeItemUtils.handleHomeItemClick(getActivity(), item);
    }

    /** Scrolls the goods list so the group of the given left-list row is at the top. */
    public final void scrollToGroup(int groupPosition) {
        categoryAdapter.setSelectedPosition(groupPosition);
        int position = adapter.getPositionForGroupHeader(groupPosition);
        if (position >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void showSecondCategories(List<SecondCategory> data, int action) {
        hideLoading();
        secondCategories.clear();
        if (data != null) secondCategories.addAll(data);
        categoryAdapter.notifyDataSetChanged();
        adapter.setCategories(data);
        if (secondCategories.isEmpty()) {
            mStateLayout.showEmpty();
            return;
        }
        mStateLayout.showContent();
        // The first load opens at the sub-level it was asked for, else at the first group.
        int group = 0;
        if (action == ACTION_LOAD && !TextUtils.isEmpty(subLevelId)) {
            for (int i = 0; i < secondCategories.size(); i++) {
                if (subLevelId.equals(secondCategories.get(i).getSecondDisplayedLevelId())) {
                    group = i;
                    break;
                }
            }
        }
        if (action != ACTION_SILENT) scrollToGroup(group);
    }

    /**
     * Called when a load failed, with that load's action. A page left with nothing shows the
     * empty state and loads again the next time it is resumed.
     */
    @Override
    public void selectCategory(int action) {
        hideLoading();
        if (secondCategories.isEmpty()) {
            loaded = false;
            mStateLayout.showEmpty();
        }
    }

    /** Called when a visible (not silent) load ends. */
    @Override
    public void onLoadComplete() {
        hideLoading();
    }

    @Override
    public void onCategorySelected(String categoryId) {
        for (int i = 0; i < secondCategories.size(); i++) {
            if (secondCategories.get(i).getSecondDisplayedLevelId() != null
                    && secondCategories.get(i).getSecondDisplayedLevelId().equals(categoryId)) {
                if (categoryAdapter.selectedPosition != i) categoryAdapter.setSelectedPosition(i);
                return;
            }
        }
    }

    /** An item ran out while being added: the page reloads its goods without a loading dialog. */
    @Override
    public void onSoldOut() {
        if (presenter != null) presenter.loadSecondCategories(firstLevelId, ACTION_SILENT);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }
}
