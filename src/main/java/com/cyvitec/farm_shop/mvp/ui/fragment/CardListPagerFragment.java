/*
 * Fragment for one tab of card lists: it shows the tab's total and pages through the cards of one
 * status in a refresh layout. Pull-to-refresh loads page 1, and load-more asks for the page after
 * pageNo. Each request goes through the presenter, which answers in showQmCards. showQmCards
 * merges the page into the adapter, steps pageNo back after a failure, and switches between the
 * empty and content states. The first load starts from loadData through autoRefresh.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.FragmentCardListPagerBinding;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;
import com.cyvitec.farm_shop.mvp.presenter.CardListPagerPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CardListFragmentAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.di.CardListPagerFragmentComponent2;
import shop.mvp.contract.QmCardView2;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of QmCardListActivity: the QM cards of one status, paged, with the tab's total amount on
 * top. Tab 0 lists usable cards (status 0), tab 1 expired or used-up ones (status 1); the status
 * also picks the card background in CardListFragmentAdapter.
 */
public class CardListPagerFragment extends TBaseFragment<FragmentCardListPagerBinding, CardListPagerPresenter> implements QmCardView2 {

    /**
     * Created in initViews with the status, so it exists before any page arrives in showQmCards.
     */
    public CardListFragmentAdapter adapter;

    public int status;
    public String amount;
    /**
     * The last page requested; refresh() resets it to 1.
     */
    public int pageNo;

    /**
     * The fields and the arguments bundle are both set; the arguments outlive the system
     * re-creating the fragment, while fields set here would be lost in that case.
     */
    public static CardListPagerFragment newInstance(int status, String amount) {
        CardListPagerFragment fragment = new CardListPagerFragment();
        fragment.status = status;
        fragment.amount = amount;
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentCardListPagerBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentCardListPagerBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // The arguments win when present, with the fields kept as defaults.
            status = getArguments().getInt("status", status);
            amount = getArguments().getString("amount", amount);
        }
        binding.textView.setText(amount);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no list; the first page fills it through setNewData.
        adapter = new CardListFragmentAdapter(status, null);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                CardListPagerFragment.this.refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                CardListPagerFragment.this.loadNextPage();
            }
        });
    }

    @Override
    public void loadData() {
        // autoRefresh shows the refresh header and fires onRefresh, which leads to refresh and a
        // request for page 1.
        binding.refreshLayout.autoRefresh();
    }

    public final void refresh() {
        pageNo = 1;
        loadPage(pageNo);
    }

    public final void loadNextPage() {
        // The number is raised before the answer arrives, so showQmCards can step it back if the
        // request fails; from pageNo 1 this asks for page 2.
        loadPage(++pageNo);
    }

    public final void loadPage(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // Ten cards per page, with the tab's status sent as the filter.
        params.put("pageSize", 10);
        params.put("status", status);
        presenter.loadCards(params);
    }

    /**
     * A null page (the request failed) ends the refresh or load and steps a later page back, so
     * the next load asks for it again. Page 1 replaces the list, later pages are appended.
     */
    @Override
    public void showQmCards(PageInfo<QmCardBean> data) {
        // Both finishes are called because the answer does not say whether a refresh or a
        // load-more was running.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (data == null) {
            if (pageNo > 1) {
                // For example, a failed page 3 sets pageNo back to 2, so the next load-more asks
                // for page 3 again; a failed page 1 stays at 1.
                pageNo--;
            }
            return;
        }
        // The page the server reports decides between replacing and appending, rather than the
        // local pageNo.
        if (data.getCurrentPage() <= 1) {
            adapter.setNewData(data.getList());
        } else {
            adapter.addData(data.getList());
        }
        // Load-more stays enabled only while the server says another page exists.
        binding.refreshLayout.setEnableLoadMore(data.isHasNextPage());
        // Emptiness is judged on the adapter's whole list after the merge, so an empty later page
        // does not replace the cards already shown with the empty state.
        if (adapter.getData().isEmpty()) {
            binding.stateLayout.showEmpty();
        } else {
            binding.stateLayout.showContent();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with this fragment as the view and injects it, which supplies
        // the presenter used by loadPage.
        CardListPagerFragmentComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
