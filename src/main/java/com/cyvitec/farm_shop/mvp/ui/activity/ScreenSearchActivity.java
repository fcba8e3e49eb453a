/*
 * Builds a search screen that shows hot words, search history and a horizontally snapping ranking
 * list, and offers a debounced keyword lookup while the user types. Presenter results come back
 * through the view callbacks, which fill the flow layouts and adapters. All search entry points
 * (the search button, the keyboard search action, history or hot-word taps, lookup results) go
 * through search, which opens SearchPageActivity. Hot words are split into pages of 15 when there
 * are more than 15, and the refresh text cycles through them. EventBus subscriptions registered in
 * initListeners let other screens change the query text or trigger a reload after login.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityScreenSearchBinding;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.KeyShopBean;
import com.cyvitec.farm_shop.mvp.model.entity.KeyShopInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.RankingInfoBean;
import com.cyvitec.farm_shop.mvp.model.entity.SearchHistoryInfo;
import com.cyvitec.farm_shop.mvp.presenter.ScreenSearchPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.LookKeyAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.RankingOutsideAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import app.core.SearchPresenter;
import app.util2.AppUtils;
import app.util2.ListUtils;
import app.util2.NavigationUtils;
import app.util2.NetworkUtils;
import app.util2.StatusBarUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.di.DaggerScreenSearchComponent;
import shop.mvp.contract.KeyShopView;
import shop.mvp.contract.SearchHistoryView2;
import app.api.MessageEvent;
import app.di.presenter.PageView;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ScreenSearchActivity extends TBaseActivity<ActivityScreenSearchBinding, ScreenSearchPresenter> implements KeyShopView, SearchHistoryView2 {
    /**
     * Starts this screen with the given hint word and, only when isFinish is true, finishes the
     * calling activity after the start request.
     */
    public static void launch(Activity activity, String hotWords, boolean isFinish) {
        Intent intent = new Intent(activity, ScreenSearchActivity.class);
        intent.putExtra("hotWords", hotWords);
        ArmsUtils.startActivity(intent);
        if (!isFinish) {
            return;
        }
        activity.finish();
    }

    public LookKeyAdapter lookKeyAdapter;

    /**
     * True while the state layout shows an error; showHotWords clears it so a later failure can
     * show the error state again.
     */
    public boolean errorShown;
    /**
     * Launch hint read from the intent; a blank query falls back to it.
     */
    public String hotWords;

    /**
     * Current hot-word page, 1-based; requestData resets it to 1 and pageSize to 15.
     */
    public int pageNum;
    public int pageSize;
    /**
     * The hot words currently on screen, either all of rawHotWordList or one page of it; flowHot
     * click positions index into this list.
     */
    public List<HotBean> hotWordList = new ArrayList();
    public List<HotBean> rawHotWordList = new ArrayList();
    public ArrayList<SearchHistoryInfo> searchHistory = new ArrayList();
    public RankingOutsideAdapter rankingAdapter;
    public List<RankingInfoBean> rankingList = new ArrayList();

    /**
     * Created in initListeners; the delete-history click and search use it, so neither may run
     * before that.
     */
    public PageView presenterField;

    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.tv) {
                // The trimmed field text is used first and hotWords only when it is blank; a toast
                // stops the search only when both are blank. For example, a field of spaces with
                // hotWords "apple" searches "apple".
                if (ListUtils.isEmptyString(((ActivityScreenSearchBinding) mBinding).etSearch.getText().toString().trim())
                        && ListUtils.isEmptyString(hotWords)) {
                    ToastUtils.show("搜索内容不能为空！");
                    return;
                }
                ScreenSearchActivity screenSearch = ScreenSearchActivity.this;
                screenSearch.search(ListUtils.isEmptyString(((ActivityScreenSearchBinding) mBinding).etSearch.getText().toString().trim()) ? hotWords : ((ActivityScreenSearchBinding) mBinding).etSearch.getText().toString().trim());
            } else if (view.getId() == R.id.back) {
                onBackPressed();
            } else if (view.getId() == R.id.ib_shopping_bus) {
                NavigationUtils.openShoppingCart(ScreenSearchActivity.this, false);
            } else if (view.getId() == R.id.iv_del) {
                ((ActivityScreenSearchBinding) mBinding).flowHistory.removeAllViews();
                // Clears the history through presenterField as well as removing the chips and
                // hiding the history section.
                presenterField.clear();
                ((ActivityScreenSearchBinding) mBinding).llHistory.setVisibility(8);
                ((ActivityScreenSearchBinding) mBinding).flowHistory.setVisibility(8);
            } else if (view.getId() == R.id.refresh_text) {
                // Show the next page of hot words, wrapping back to the first page
                pageNum++;
                StringBuilder sb = new StringBuilder();
                sb.append("==rawData==");
                sb.append(rawHotWordList.size());
                sb.append("====");
                sb.append(pageSize);
                // For example, with a page count of 3, clicks move pageNum from 1 to 2, then 3,
                // and the next click exceeds the count and resets it to 1.
                int pageCount = ListUtils.getPageCount(rawHotWordList, pageSize);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(pageNum);
                sb2.append("===");
                sb2.append(pageCount);
                if (pageNum > pageCount) {
                    pageNum = 1;
                }
                hotWordList.clear();
                // Replaces the reference with a fresh page from the raw list, so the clear above
                // affects only the previous page list.
                hotWordList = ListUtils.paginate(rawHotWordList, pageNum, pageSize);
                refreshHotWordViews();
            }
        }
    };
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Each edit cancels the pending lookup, so only the last edit in a burst reaches the
            // presenter.
            if (messageHandler.hasMessages(1)) {
                messageHandler.removeMessages(1);
            }
            // An empty field brings back the history and hot-word panel and hides the lookup
            // results.
            if (ListUtils.isEmptyString(editable.toString())) {
                ((ActivityScreenSearchBinding) mBinding).llSearchContent.setVisibility(View.VISIBLE);
                ((ActivityScreenSearchBinding) mBinding).rvKeyShop.setVisibility(View.GONE);
                return;
            }
            ((ActivityScreenSearchBinding) mBinding).llSearchContent.setVisibility(View.GONE);
            ((ActivityScreenSearchBinding) mBinding).rvKeyShop.setVisibility(View.VISIBLE);
            // Debounce the keyword lookup while the user is typing
            Message obtainMessage = messageHandler.obtainMessage();
            // The Editable itself is sent, so the lookup reads the field's text at the moment the
            // message fires. For example, typing "a" then "b" within 500 ms sends one lookup, for
            // "ab", 500 ms after the "b".
            obtainMessage.obj = editable;
            obtainMessage.what = 1;
            messageHandler.sendMessageDelayed(obtainMessage, 500);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };
    /**
     * Handles only the delayed lookup message; it sends the text as "kw" and the shop id as "lid"
     * to loadKeyShops.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            HashMap hashMap = new HashMap();
            hashMap.put("kw", message.obj.toString());
            hashMap.put("lid", App.getInstance().getShopId());
            ((ScreenSearchPresenter) presenter).loadKeyShops(hashMap);
            return false;
        }
    });

    @Override
    public void loadData() {
        ((ActivityScreenSearchBinding) mBinding).tv.setOnClickListener(clickListener);
        ((ActivityScreenSearchBinding) mBinding).ivDel.setOnClickListener(clickListener);
        ((ActivityScreenSearchBinding) mBinding).refreshText.setOnClickListener(clickListener);
        ((ActivityScreenSearchBinding) mBinding).ibShoppingBus.setOnClickListener(clickListener);
        ((ActivityScreenSearchBinding) mBinding).back.setOnClickListener(clickListener);
        ((ActivityScreenSearchBinding) mBinding).stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRetry() {
                // Retrying from the error state reloads only the hot words, not the rankings.
                presenter.loadHotWords();
            }
        });
        ((ActivityScreenSearchBinding) mBinding).etSearch.addTextChangedListener(searchWatcher);
        ((ActivityScreenSearchBinding) mBinding).flowHistory.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                // Chip positions match searchHistory indexes because showSearchHistory adds one
                // chip per entry in order.
                search(searchHistory.get(i).getContent());
            }
        });
        ((ActivityScreenSearchBinding) mBinding).flowHot.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                search(hotWordList.get(i).getKw());
            }
        });
        ((ActivityScreenSearchBinding) mBinding).etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Action 3 is EditorInfo.IME_ACTION_SEARCH; other editor actions are not consumed.
                if (i != 3) {
                    return false;
                }
                if (ListUtils.isEmptyString(((ActivityScreenSearchBinding) mBinding).etSearch.getText().toString().trim())
                        && ListUtils.isEmptyString(hotWords)) {
                    ToastUtils.show("搜索内容不能为空！");
                    // Returning true consumes the search action even when the toast is shown and
                    // no search starts.
                    return true;
                }
                ScreenSearchActivity screenSearch = ScreenSearchActivity.this;
                screenSearch.search(ListUtils.isEmptyString(((ActivityScreenSearchBinding) mBinding).etSearch.getText().toString().trim()) ? hotWords : ((ActivityScreenSearchBinding) mBinding).etSearch.getText().toString().trim());
                return true;
            }
        });
        // rankingAdapter and lookKeyAdapter are assigned only in initViews, so this method must
        // run after it.
        rankingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                RankingActivity.launch(ScreenSearchActivity.this, rankingList.get(i).getRankId());
            }
        });
        lookKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Selecting a lookup suggestion searches its display name, not the typed text.
                KeyShopInfo keyShopInfo = (KeyShopInfo) baseQuickAdapter.getItem(i);
                search(keyShopInfo.getShowName());
            }
        });
    }

    @Override
    public void initListeners() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(-1, this);
        // Registration here is paired with the unregister in onDestroy.
        StringUtils.setText(((ActivityScreenSearchBinding) mBinding).viewTop, App.getInstance().getPageIndex());
        ((ActivityScreenSearchBinding) mBinding).stateLayout.showLoading(R.drawable.bg_search);
        // presenterField must exist before requestData, which calls showLoading on it.
        presenterField = new SearchPresenter(this, this);
        requestData();
    }

    @Override
    public void initViews() {
        // Uses the launch hint as the field hint when present; it is read in handleIntentExtras,
        // which has to run first for the hint to show.
        if (!AppUtils.isEmptyString(this.hotWords)) {
            ((ActivityScreenSearchBinding) mBinding).etSearch.setHint(this.hotWords);
        } else {
            ((ActivityScreenSearchBinding) mBinding).etSearch.setHint("搜索商品");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // 0 is HORIZONTAL; with the PagerSnapHelper, the ranking list scrolls sideways and settles
        // on one item at a time.
        linearLayoutManager.setOrientation(0);
        ((ActivityScreenSearchBinding) mBinding).rvRanking.setLayoutManager(linearLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(((ActivityScreenSearchBinding) mBinding).rvRanking);
        RankingOutsideAdapter rankingOutsideAdapter = new RankingOutsideAdapter(this, this.rankingList);
        this.rankingAdapter = rankingOutsideAdapter;
        ((ActivityScreenSearchBinding) mBinding).rvRanking.setAdapter(rankingOutsideAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        // 1 is VERTICAL for the lookup result list.
        linearLayoutManager2.setOrientation(1);
        ((ActivityScreenSearchBinding) mBinding).rvKeyShop.setLayoutManager(linearLayoutManager2);
        LookKeyAdapter lookKeyAdapter2 = new LookKeyAdapter(this, new ArrayList());
        this.lookKeyAdapter = lookKeyAdapter2;
        ((ActivityScreenSearchBinding) mBinding).rvKeyShop.setAdapter(lookKeyAdapter2);
        ((ActivityScreenSearchBinding) mBinding).flowHistory.setLineCenter(false);
        ((ActivityScreenSearchBinding) mBinding).flowHistory.setSingleLine(false);
        ((ActivityScreenSearchBinding) mBinding).flowHistory.setMultiChecked(false);
        ((ActivityScreenSearchBinding) mBinding).flowHot.setLineCenter(false);
        ((ActivityScreenSearchBinding) mBinding).flowHot.setSingleLine(false);
        ((ActivityScreenSearchBinding) mBinding).flowHot.setMultiChecked(false);
        ((ActivityScreenSearchBinding) mBinding).llHistory.setVisibility(View.GONE);
        ((ActivityScreenSearchBinding) mBinding).llHotWords.setVisibility(View.GONE);
        ((ActivityScreenSearchBinding) mBinding).flowHistory.setVisibility(View.GONE);
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        this.hotWords = bundle.getString("hotWords");
    }

    /**
     * An empty or null list leaves the hot-word views as they were; only the content state is
     * shown and errorShown is reset.
     */
    public void showHotWords(List<HotBean> list) {
        ((ActivityScreenSearchBinding) mBinding).stateLayout.showContent();
        this.errorShown = false;
        if (!ListUtils.isEmptyList(list)) {
            ((ActivityScreenSearchBinding) mBinding).hotTitle.setVisibility(View.VISIBLE);
            ((ActivityScreenSearchBinding) mBinding).flowHot.setVisibility(View.VISIBLE);
            this.rawHotWordList = list;
            hotWordList.clear();
            // Lists of up to 15 words are shown whole with no refresh control. Longer lists show
            // the page given by pageNum and pageSize, which requestData set to 1 and 15.
            if (rawHotWordList.size() <= 15) {
                ((ActivityScreenSearchBinding) mBinding).refreshText.setVisibility(View.GONE);
                this.hotWordList = rawHotWordList;
            } else {
                ((ActivityScreenSearchBinding) mBinding).refreshText.setVisibility(View.VISIBLE);
                this.hotWordList = ListUtils.paginate(rawHotWordList, pageNum, pageSize);
            }
            refreshHotWordViews();
        }
    }

    /**
     * Rebuilds every hot-word chip from hotWordList in order, so flowHot positions match list
     * indexes; viewList is reused and emptied first.
     */
    public void refreshHotWordViews() {
        viewList.clear();
        if (hotWordList == null || hotWordList.size() == 0) {
            ((ActivityScreenSearchBinding) mBinding).llHotWords.setVisibility(View.GONE);
        } else {
            ((ActivityScreenSearchBinding) mBinding).llHotWords.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < hotWordList.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_search_badge, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_icon_hot);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_hot);
            LinearLayout hot = (LinearLayout) inflate.findViewById(R.id.ll_hot);
            // Only the effect-status check changes the output: status 1 shows the hot icon and any
            // other value hides it.
            if (hotWordList.get(i).getEffectStatus() == 1) {
                imageView.setVisibility(View.VISIBLE);
                hot.setBackgroundResource(R.drawable.back_red2radius6);
                textView.setTextColor(Color.parseColor("#666666"));
            } else {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#666666"));
                hot.setBackgroundResource(R.drawable.back_red2radius6);
            }
            textView.setText(hotWordList.get(i).getKw());
            viewList.add(inflate);
        }
        ((ActivityScreenSearchBinding) mBinding).flowHot.setAllViews(viewList);
    }

    @Override
    public void showSearchHistory(ArrayList<SearchHistoryInfo> arrayList) {
        // An empty or null list keeps the previously shown history instead of clearing it.
        if (!ListUtils.isEmptyList(arrayList)) {
            this.searchHistory = arrayList;
            ((ActivityScreenSearchBinding) mBinding).flowHistory.removeAllViews();
            int i = 0;
            while (i < arrayList.size()) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_search_badge, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_hot);
                textView.setTextColor(-10066330);
                textView.setText(arrayList.get(i).getContent());
                textView.setBackgroundResource(R.drawable.back_red2red_radius3);
                ((ActivityScreenSearchBinding) mBinding).flowHistory.addView(inflate);
                i++;
            }
            ((ActivityScreenSearchBinding) mBinding).llHistory.setVisibility(View.VISIBLE);
            ((ActivityScreenSearchBinding) mBinding).flowHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ActivityScreenSearchBinding createBinding() {
        return ActivityScreenSearchBinding.inflate(getLayoutInflater());
    }

    /**
     * Paging is reset before hot words are requested so that their callback paginates from page 1
     * with 15 per page. Rankings are requested for the current shop id.
     */
    public final void requestData() {
        this.pageNum = 1;
        this.pageSize = 15;
        this.presenter.loadHotWords();
        this.presenterField.showLoading();
        HashMap hashMap = new HashMap();
        hashMap.put("shopId", App.getInstance().getShopId());
        this.presenter.loadRankings(hashMap);
    }

    @Override
    public void showKeyShopError(String str) {
        // A toast appears on every failure, while the state layout shows its error only once until
        // showHotWords resets errorShown.
        ToastUtils.show(str);
        // A toast shows on every failure, but the full error state shows only while it is not
        // already up; showHotWords resets errorShown.
        if (!this.errorShown) {
            // The network check only chooses which error image and message to show.
            if (NetworkUtils.isNetworkAvailable(this)) {
                ((ActivityScreenSearchBinding) mBinding).stateLayout.showError(R.drawable.pic_exception, "矮油，加载失败");
            } else {
                ((ActivityScreenSearchBinding) mBinding).stateLayout.showError(R.drawable.network_off, "矮油，信号木有了");
            }
            this.errorShown = true;
        }
    }

    /**
     * Passes the term to presenterField before opening SearchPageActivity with it under the
     * "searchKey" extra.
     */
    public void search(String str) {
        this.presenterField.showMessage(str);
        this.presenterField.showLoading();
        Intent intent = new Intent(this, SearchPageActivity.class);
        intent.putExtra("searchKey", str);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showKeyword(String str) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showKeyShops(PageInfoObj<KeyShopBean> pageInfoObj) {
        // The adapter gets the field's current text, which may differ from the text the lookup was
        // sent for.
        this.lookKeyAdapter.setKeyword(((ActivityScreenSearchBinding) mBinding).etSearch.getText().toString());
        // A null page, list or item list at any level shows an empty result list instead of
        // failing.
        if (pageInfoObj == null || pageInfoObj.getList() == null || pageInfoObj.getList().getItemList() == null) {
            this.lookKeyAdapter.setNewData(new ArrayList());
        } else {
            this.lookKeyAdapter.setNewData(pageInfoObj.getList().getItemList());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Handler handler = this.messageHandler;
        if (handler != null) {
            // Drops any pending debounced lookup so it cannot reach the presenter after the screen
            // is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityScreenSearchBinding) mBinding).etSearch.requestFocus();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "SearchBack")
    public void onScreenEvent(MessageEvent messageEvent) {
        // Only events with key 5010 on the "SearchBack" tag set the query; setting the text also
        // triggers the watcher and so a debounced lookup.
        if (messageEvent.getKey() == 5010) {
            ((ActivityScreenSearchBinding) mBinding).etSearch.setText(messageEvent.getBody().toString());
            ((ActivityScreenSearchBinding) mBinding).etSearch.setSelection(((ActivityScreenSearchBinding) mBinding).etSearch.length());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_LOGIN")
    public void onUserLoginEvent(MessageEvent messageEvent) {
        // After login, paging resets and hot words and rankings are requested again.
        requestData();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerScreenSearchComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String str) {
        Preconditions.checkNotNull(str);
        ArmsUtils.snackbarText(str);
    }

    @Override
    public void showRankings(List<RankingInfoBean> list) {
        if (list != null) {
            this.rankingList = list;
            // The item count is set before the data; a null list leaves rankingList and the
            // adapter unchanged.
            this.rankingAdapter.setItemCount(list.size());
            this.rankingAdapter.setNewData(this.rankingList);
        }
    }

    public List<View> viewList = new ArrayList<>();

    @Override
    public void showHotItems(List<HotBean> data) {
        showHotWords(data);
    }
}
