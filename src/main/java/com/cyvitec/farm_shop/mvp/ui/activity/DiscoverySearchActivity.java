/*
 * Runs a keyword search screen for discovery entries and keeps a history of past search keywords.
 * A keyword can come from the search text, the keyboard's search action or a history chip, and
 * each path asks the presenter for the first page of results. Results come back through
 * showDiscovery, which either replaces or appends the adapter's data and decides whether pull-up
 * loading stays on. The history is a Gson-encoded list of strings cached under one key in
 * StringCache. saveSearchHistory rewrites that list and then calls loadSearchHistory, which
 * rebuilds both the searchHistory list and the chips in the flow layout. The adapter is created in
 * initViews and must exist before loadData attaches its item listener.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityDiscoverySearchBinding;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.MyStaggeredGridLayoutManager2;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util2.StatusBarUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.util2.ListUtils;
import app.di.DaggerDiscoveryComponent;
import app.cache.StringCache;
import shop.mvp.contract.DiscoveryView;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;
import lib.shop.core.mvp.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DiscoverySearchActivity
        extends TBaseActivity<ActivityDiscoverySearchBinding, DiscoveryCollectorPresenter>
        implements DiscoveryView {

    /**
     * Reads the clicked entry from the adapter's data and starts the detail screen. It then posts
     * the entry as a sticky event with code 2001 and the detail screen's tag. The bus keeps a
     * sticky event, so a subscriber that registers after the launch can still receive it.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener() {
        @Override public void onItemViewClick(BaseQuickAdapter adapter, View v, int position) {
            DiscoveryFragmentData item = (DiscoveryFragmentData) adapter.getData().get(position);
            launchActivity(new Intent(DiscoverySearchActivity.this, MenuForDetailsActivity.class));
            EventBus.getDefault().postSticky(new MessageEvent(2001,  item), "MenuForDetailsActivity");
        }
    };
        /**
         * Chooses an action by view id: the back image, the search text, or the text that clears
         * the history.
         */
        public final ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.imageView) {
                    onBackPressed();
                } else if (view.getId() == R.id.secondText) {
                    // Only the length is checked here, so text made only of spaces is still
                    // searched on this path, unlike the keyboard action path.
                    if (mBinding.searchInput.getText().length() > 0) {
                        presenter.loadDiscoveryPageByTab(null, mBinding.searchInput.getText().toString(), true);
                        saveSearchHistory();
                        ResourceUtils.hideKeyboard(mBinding.searchInput);
                        // Taking focus away from the input closes editing; onSearchInputTouch
                        // turns focus back on at the next ACTION_DOWN.
                        mBinding.searchInput.setFocusableInTouchMode(false);
                        mBinding.searchInput.setFocusable(false);
                        // Both history containers are hidden so the result list is what the user
                        // sees.
                        mBinding.secondContainer.setVisibility(View.GONE);
                        mBinding.firstContainer.setVisibility(View.GONE);
                    } else {
                        showMessage("请输入菜谱名称");
                    }
                }else if (view.getId() == R.id.firstText){
                    // Removes the cached list and the chips, but only hides firstContainer;
                    // secondContainer keeps its current visibility.
                    StringCache.remove(DiscoverySearchActivity.this,"string.search_menu");
                    mBinding.autoFlowLayout.removeAllViews();
                    mBinding.firstContainer.setVisibility(View.GONE);
                }
            }
        };


    public DiscoveryFragmentAdapter adapter;
    public MyStaggeredGridLayoutManager2 layoutManager;
    public List<String> searchHistory = new ArrayList<>();
    @Override
    public void handleIntentExtras(Bundle extras) {

    }


    /**
     * A pull-down refresh searches the current input text again with refresh=true, so
     * showDiscovery replaces the list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        requestSearch(true);
    }

    /**
     * Load-more sends refresh=false, so showDiscovery appends the returned items.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        requestSearch(false);
    }

    /**
     * The position indexes searchHistory, which loadSearchHistory fills in the same order as the
     * chips, so chip i maps to entry i.
     */
    private void onHistoryItemClick(int position, View view) {
        mBinding.secondContainer.setVisibility(View.GONE);
        mBinding.searchInput.setText(searchHistory.get(position));
        //把搜索的关键字保存起来
        saveSearchHistory();
        //请求第一页的搜索内容
        presenter.loadDiscoveryPageByTab(null, mBinding.searchInput.getText().toString(), true);
    }

    /**
     * On ACTION_DOWN it turns focus and the cursor back on and shows both history containers only
     * when at least one chip exists. Returning false lets the EditText still handle the touch
     * itself.
     */
    private boolean onSearchInputTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBinding.searchInput.requestFocus();
            mBinding.searchInput.setFocusableInTouchMode(true);
            mBinding.searchInput.setFocusable(true);
            mBinding.searchInput.setCursorVisible(true);
            if(mBinding.autoFlowLayout != null && mBinding.autoFlowLayout.getChildCount() > 0){
                mBinding.secondContainer.setVisibility(View.VISIBLE);
                mBinding.firstContainer.setVisibility(View.VISIBLE);
            }else{
                mBinding.secondContainer.setVisibility(View.GONE);
                mBinding.firstContainer.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Only the keyboard's search action is handled here. Empty text, or text that
     * ListUtils.hasEmptyString flags, shows a toast and returns true, which marks the action as
     * handled. Any other action returns false so the default handling runs.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mBinding.searchInput.getText() == null
                    || mBinding.searchInput.getText().length() <= 0) {
                ToastUtils.show("请输入搜索关键字！");
                return true;
            }
            if (ListUtils.hasEmptyString(mBinding.searchInput.getText().toString())) {
                ToastUtils.show("请输入搜索关键字！");
                return true;
            }
            presenter.loadDiscoveryPageByTab(null, mBinding.searchInput.getText().toString(), true);
            saveSearchHistory();
            hideSoftInput2();
            return true;
        }
        return false;
    }



    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0);
        //这个布局分2列、实现30的间隔
        layoutManager = new MyStaggeredGridLayoutManager2(2, StaggeredGridLayoutManager.VERTICAL);
        //设置内容顺序不会发生交错
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.addItemDecoration(new StaggeredGridItemDecoration(2, 30, false, true, true,false));
        // The adapter starts empty; showDiscovery fills it once results arrive.
        adapter = new DiscoveryFragmentAdapter(this, new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.autoFlowLayout.setLineCenter(false);
        mBinding.autoFlowLayout.setSingleLine(false);
        mBinding.autoFlowLayout.setMultiChecked(false);
    }

    @Override
    public void initListeners() {
        // Only fills the history chips; the click, touch and refresh listeners are attached in
        // loadData.
        loadSearchHistory();
    }

    @Override
    public void loadData() {
        // Attaching adapter.setOnItemClickListener below requires the adapter that initViews
        // created.
        mBinding.imageView.setOnClickListener(clickListener);
        mBinding.secondText.setOnClickListener(clickListener);
        mBinding.firstText.setOnClickListener(clickListener);
        mBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(itemClickListener);
        mBinding.autoFlowLayout.setOnItemClickListener((position, view) -> onHistoryItemClick(position,view));
        mBinding.searchInput.setOnTouchListener((v, event) -> onSearchInputTouch(v, event));
        mBinding.searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }



    /**
     * Reads the cached list, removes the first entry equal to the current text, puts the text at
     * index 0, saves the list and rebuilds the chips. For example, stored ["a","b","c"] searched
     * with "b" becomes ["b","a","c"]. Searching "d" gives ["d","a","b","c"]. The list has no size
     * limit.
     */
    public final void saveSearchHistory() {
        if (mBinding.searchInput.getText() != null && mBinding.searchInput.getText().toString() != null) {
            String his = mBinding.searchInput.getText().toString();
            String searchOnAccess = StringCache.load(this, "string.search_menu", null);
            List<String> searchMenu;
            Gson gson = new Gson();
            if (searchOnAccess != null) {
                searchMenu = gson.fromJson(searchOnAccess, new TypeToken<List<String>>() {
                }.getType());
                //查看是否已经搜索过这个菜名了，如果搜索过则删除，再把它放到最前面
                for (int i = 0; i < searchMenu.size(); i++) {
                    // Because each save removes an existing match before inserting, a keyword
                    // appears only once, so stopping at the first match is enough.
                    if (his.equals(searchMenu.get(i))) {
                        searchMenu.remove(i);
                        break;
                    }
                }
                searchMenu.add(0, his);
            } else {
                searchMenu = new ArrayList<>();
                searchMenu.add(his);
            }
            StringCache.save(this, "string.search_menu", gson.toJson(searchMenu));
            loadSearchHistory();
        }
    }

    /**
     * Rebuilds searchHistory and the chips from scratch so that they always match the cache. When
     * something is cached, the visibility of the containers is left unchanged. When nothing is
     * cached, both containers are hidden.
     */
    public final void loadSearchHistory() {
        searchHistory = new ArrayList<>();
        mBinding.autoFlowLayout.removeAllViews();
        String searchOnAccess = StringCache.load(this, "string.search_menu", null);
        if (searchOnAccess != null) {
            Gson gson = new Gson();
            List<String> searchMenu = gson.fromJson(searchOnAccess, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < searchMenu.size(); i++) {
                searchHistory.add(searchMenu.get(i));
                // Each chip is inflated without a parent and then added to the flow layout in list
                // order.
                View view = LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
                TextView tv = view.findViewById(R.id.tvFlowText);
                tv.setTextColor(0xFF666666);
                tv.setText(searchHistory.get(i));
                tv.setBackgroundResource(R.drawable.search_history_shape);
                mBinding.autoFlowLayout.addView(view);
            }
        }else{
            mBinding.secondContainer.setVisibility(View.GONE);
            mBinding.firstContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public ActivityDiscoverySearchBinding createBinding() {
        return ActivityDiscoverySearchBinding.inflate(getLayoutInflater());
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput2() {
        // Nothing happens when the input method is not active. Otherwise it hides the cursor and
        // the keyboard for the search input's window, then hides both history containers.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            mBinding.searchInput.setCursorVisible(false);
            ((InputMethodManager) mBinding.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mBinding.searchInput.getWindowToken(), 0);
            mBinding.secondContainer.setVisibility(View.GONE);
            mBinding.firstContainer.setVisibility(View.GONE);
        }
    }



    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown with a delay through the shared LoadingDialogManager
        // instance.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    /**
     * Uses the input's current text, which may differ from the last submitted keyword if the user
     * has since edited it.
     */
    public final void requestSearch(boolean refresh) {
        presenter.loadDiscoveryPageByTab(null, mBinding.searchInput.getText().toString(), refresh);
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this activity as the view and injects its fields,
        // including the presenter.
        DaggerDiscoveryComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showDiscovery(boolean refresh, List<DiscoveryFragmentData> data, boolean hasMore) {
        // Responses that arrive while adapter is still null are dropped.
        if (adapter != null) {
            if (refresh) {
                adapter.setNewData(data);
                if (adapter.getData().isEmpty()) {
                    View emptyView= getLayoutInflater().inflate(R.layout.item_null,(ViewGroup) mBinding.recyclerView.getParent(),false);
                    TextView tvNull = emptyView.findViewById(R.id.tvNull);
                    tvNull.setText("看看别的吧！");
                    adapter.setEmptyView(emptyView);
                }
            } else {
                adapter.addData(data);
            }
            onRefreshDone();
            mBinding.refreshLayout.setEnableLoadMore(hasMore);
        }
    }

    @Override
    public void onRefreshDone() {
        // Either a refresh or a load-more may be running, so each one is checked and finished
        // separately.
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh();
        }
        if (mBinding.refreshLayout.isLoading()) {
            mBinding.refreshLayout.finishLoadMore();
        }
    }

}
