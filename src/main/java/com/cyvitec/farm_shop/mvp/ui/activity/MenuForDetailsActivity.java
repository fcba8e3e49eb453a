/*
 * Shows one recipe's details in a scrolling list under a title bar that changes as you scroll. A
 * sticky event with key 2001 supplies DiscoveryFragmentData, and loadDiscovery asks the presenter
 * for the recipe. showCookbookDetail then hands the recipe to loadCookbook. For video recipes,
 * loadCookbook first checks the video link on a worker thread and reports back through
 * ActivityHandler. Every path then runs addHeaderView and then populateContent, which fills the
 * list with group rows (type 1001) followed by long-picture rows (type 1002). loadCookbook needs
 * messageHandler from initListeners, and populateContent needs groupTipView from addHeaderView.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityMenuForDetailsBinding;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookGroupEntry;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookPicEntry;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.farm_shop.mvp.model.entity.MenuForDetailsSuper;
import com.cyvitec.farm_shop.mvp.presenter.MenuForDetailsPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.MenuForDetailsAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.MenuForDetailsHeaderAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.OffsetLinearLayoutManager;

import app.util2.ScreenUtils2;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.util2.MediaUtils;
import app.util2.NavigationUtils;
import app.di.MenuForDetailsDaggerComponent;
import shop.mvp.contract.CookbookView;
import app.api.MessageEvent;
import com.cyvitec.farm_shop.mvp.ui.widget.ShareHelper;
import app.shared.core.module.widget.media.CookbookStats;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>
 * 菜谱详情
 */
public class MenuForDetailsActivity extends TBaseActivity<ActivityMenuForDetailsBinding, MenuForDetailsPresenter> implements CookbookView, CookbookStats.StatsListener {

    /**
     * Inner layout with id content_title_layout inside the binding's title bar; updateTitleBar
     * switches its background together with the outer bar's.
     */
    private
    @Nullable
    ConstraintLayout titleBar;
    /**
     * Main list adapter, created empty in initViews and filled by setNewData in populateContent;
     * its data and header count are used to find group rows and scroll targets.
     */
    private
    @Nullable
    MenuForDetailsAdapter adapter;


    /**
     * Recipe last passed to loadCookbook; ActivityHandler reads it when message 98 arrives,
     * because the worker thread cannot build views.
     */
    private
    @Nullable
    CookbookInfoEntry currentInfo;
    /**
     * Set only when showCookbookDetail gets a non-null recipe; it is the object passed to
     * presenter.toggleCollect.
     */
    private
    @Nullable
    CookbookInfoEntry cookbookInfo;

    /**
     * Shows the count from App.getPageIndex and is hidden when that count is 0.
     */
    @Nullable
    private TextView cartBadge;
    @Nullable
    private ImageView backButton;
    @Nullable
    private ImageView shareButton;
    /**
     * Found in addHeaderView, so it is null until the first header is built; populateContent shows
     * it only when groups exist.
     */
    @Nullable
    private TextView groupTipView;
    /**
     * Last popup built by showGroupPopup; both popup click handlers dismiss it only while it is
     * showing.
     */
    @Nullable
    private PopupWindow popupWindow;
    /**
     * Body of the sticky 2001 event and the source of the recipe id; while it is non-null, later
     * 2001 events are ignored.
     */
    @Nullable
    private DiscoveryFragmentData discoveryData;
    /**
     * Share title, taken from the recipe in addHeaderView.
     */
    private String cookbookName;

    /**
     * Number of group rows, which is also the index of the first long-picture row once header rows
     * are added; e.g. 3 groups and 1 header give position 4.
     */
    private int contentCount;
    /**
     * Holds the formatted video duration or the not-found text, not a link; the worker thread in
     * loadCookbook writes it, and ActivityHandler reads it on the main thread.
     */
    @Nullable
    private String videoUrl;

    /**
     * First banner picture link, used as the share image; it stays unset when the banner list is
     * null or empty.
     */
    private String picUrl;

    /**
     * Carries message 98 from the video-check thread back to the thread that created it.
     */
    private ActivityHandler messageHandler;

    /**
     * Registered in initListeners and onResume and unregistered in onPause; its events arrive in
     * onVolumeChanged.
     */
    @Nullable
    private CookbookStats statsHelper;

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws at once for a null intent instead of starting anything.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }



    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }



    @Override
    public ActivityMenuForDetailsBinding createBinding() {
        return ActivityMenuForDetailsBinding.inflate(getLayoutInflater());
    }

    /**
     * Left empty because the recipe arrives through the sticky 2001 event, not the intent bundle.
     */
    @Override
    public void handleIntentExtras(Bundle bundle) {
    }

    @Override
    public void initViews() {
        ConstraintLayout contentTitleLayout = mBinding.titleBar.findViewById(R.id.title_root_layout);
        cartBadge = mBinding.titleBar.findViewById(R.id.cart_badge);
        backButton = mBinding.titleBar.findViewById(R.id.backButton);
        shareButton = mBinding.titleBar.findViewById(R.id.shareButton);
        // The share button starts hidden, but loadData still gives it the click listener.
        shareButton.setVisibility(View.GONE);
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // scrollToItem and updateTitleBar cast this manager to LinearLayoutManager.
        mBinding.recyclerView.setLayoutManager(new OffsetLinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new ListSpacesItemDecoration(0, 0, 0, 30));
        // Created with an empty list; populateContent replaces the data. The popup builds its own
        // adapter with false as the last argument.
        adapter = new MenuForDetailsAdapter(this, new ArrayList<>(), true);
        mBinding.recyclerView.setAdapter(adapter);
        titleBar = (ConstraintLayout) mBinding.titleBar.findViewById(R.id.content_title_layout);
        // The player stays hidden at first; while it is visible, updateTitleBar leaves the bar's
        // colour alone.
        mBinding.videoPlayer.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // Every tap goes through the one clickListener, which picks an action by view id.
        shareButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        mBinding.coverImage.setOnClickListener(clickListener);
        mBinding.bottomLayout.setOnClickListener(clickListener);
        mBinding.priceLayout.setOnClickListener(clickListener);
        mBinding.nameText.setOnClickListener(clickListener);
        mBinding.buyButton.setOnClickListener(clickListener);
        // Of the title bar actions, only action 2 is handled: it acts as back.
        mBinding.titleBar.setListener((view, action, desc) -> onPopupAction(view, action, desc));
        // Waits for the first layout pass so the title bar has a real height, then removes itself
        // so it runs once. contentLayout gets a top margin equal to that height to sit under the
        // bar, e.g. a 150 px bar gives a 150 px margin.
        mBinding.titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                mLayoutParams.topMargin = mBinding.titleBar.getHeight();
                mBinding.contentLayout.setLayoutParams(mLayoutParams);
            }
        });
    }

    @Override
    public void initListeners() {
        // Sticky registration means a 2001 event posted before this screen opened is still
        // delivered to onMenuForDetailsMessageEvent.
        EventBus.getDefault().registerSticky(this);
        // Must exist before any video recipe reaches loadCookbook, whose worker thread sends
        // message 98 through it.
        messageHandler = new ActivityHandler(this);
        statsHelper = new CookbookStats(this);
        statsHelper.setListener(this);
        statsHelper.register();
        // Sets the badge from the current App state; 5001 events refresh it later.
        updateCartBadge();
    }

    /**
     * 初始化布局
     *
     * @param entry 详情
     */
    private void addHeaderView(CookbookInfoEntry entry, String videoPath) {


        // Inflated with the list's parent only for layout params and not attached; the adapter
        // adds it as a header at the end.
        View headerView = getLayoutInflater().inflate(R.layout.item_goods_header_layout, (ViewGroup) mBinding.recyclerView.getParent(), false);


        TextView nameText = headerView.findViewById(R.id.cookbookNameText);
        ConstraintLayout discoveryCollectorLayout = headerView.findViewById(R.id.discoveryCollectorLayout);
        TextView categoryText = headerView.findViewById(R.id.categoryText);
        TextView numberText = headerView.findViewById(R.id.number_text);
        ViewPager contentViewPage = headerView.findViewById(R.id.content_view_page);
        groupTipView = headerView.findViewById(R.id.groupTipView);
        groupTipView.setVisibility(View.GONE);
        // Banner label rules: a null list hides the label. Two or more pictures show "1/n" and
        // keep the first picture for sharing, e.g. 3 banners give "1/3". Exactly one picture keeps
        // it but hides the label, and an empty list changes nothing but hiding the label.
        if (entry.getBannerList() == null) {
            numberText.setVisibility(View.GONE);
        } else {
            if (entry.getBannerList().size() > 1) {
                numberText.setText("1/" + entry.getBannerList().size());
                picUrl = entry.getBannerList().get(0).getPicUrl();
            } else {
                if (entry.getBannerList().size() > 0) {
                    picUrl = entry.getBannerList().get(0).getPicUrl();
                }
                numberText.setVisibility(View.GONE);
            }
        }
        cookbookName = entry.getCookbookName();
        // Keeps the counter in step with the pager; selecting page index 2 of 3 shows "3/3".
        contentViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                numberText.setText((position + 1) + "/" + entry.getBannerList().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Gets null instead of the recipe when there is no banner list, plus the shared video
        // player, the video path and the duration text (or "" for non-video recipes).
        MenuForDetailsHeaderAdapter mDetailsHeaderAdapter = new MenuForDetailsHeaderAdapter(this,
                entry.getBannerList() == null ? null : entry, mBinding.videoPlayer, entry.getVideoFilePath(), videoPath);
        contentViewPage.setAdapter(mDetailsHeaderAdapter);

        nameText.setText(entry.getCookbookName());

        categoryText.setText(entry.getCategoryName());

        discoveryCollectorLayout.setOnClickListener(view -> openDiscoveryCollector(view));
        adapter.addHeaderView(headerView);
        // When the player's callback fires, the player is hidden and the title bar is refreshed
        // without changing the tab colours.
        mBinding.videoPlayer.setCallback(obj -> onBannerHidden(obj));
    }


    /**
     * Posts the current discoveryData as a sticky 4003 event for DiscoveryCollectorActivity before
     * starting it, so that screen can pick it up once it registers.
     */
    private void openDiscoveryCollector(View view) {
        MessageEvent messageEvent = new MessageEvent(4003, discoveryData);
        EventBus.getDefault().postSticky(messageEvent, "DiscoveryCollectorActivity");
        ArmsUtils.startActivity(DiscoveryCollectorActivity.class);
    }

    /**
     * isVideo 1 takes the slow path: a background HTTP check, then message 98. Any other value
     * builds the header and list right away, with "" as the duration text.
     */
    public void loadCookbook(CookbookInfoEntry entry) {
        currentInfo = entry;
        if (entry.getIsVideo() == 1) {
            // The HTTP check runs on a worker thread because Android rejects network calls on the
            // main thread. The result comes back as message 98 through messageHandler, so
            // messageHandler must already exist (it is set in initListeners). If anything throws,
            // the not-found text is used and message 98 is still sent.
            new Thread(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void run() {
                    try {
                        URL url = new URL(entry.getVideoFilePath());
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setReadTimeout(5 * 1000);
                        conn.setConnectTimeout(5 * 1000);
                        conn.setRequestProperty("Charset", "UTF-8");
                        conn.setRequestMethod("GET");
                        if (conn.getResponseCode() == 200) {
                            // Only a 200 response leads to the duration being read from the video
                            // file and formatted; any other code or any exception uses the
                            // not-found text.
                            videoUrl = MediaUtils.formatDuration(MediaUtils.getMediaDuration(entry.getVideoFilePath()));
                        } else {
                            videoUrl = "找不到视频资源";
                        }
                        conn.disconnect();
                        Message message = messageHandler.obtainMessage();
                        message.what = 98;
                        messageHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        videoUrl = "找不到视频资源";
                        Message message = messageHandler.obtainMessage();
                        message.what = 98;
                        messageHandler.sendMessage(message);
                    }
                }
            }).start();
        } else {
            //封面
            addHeaderView(currentInfo, "");
            // Runs after addHeaderView because it uses groupTipView, which the header sets.
            populateContent(currentInfo);
            mBinding.stateLayout.showContent();
        }
    }

    /**
     * Builds the rows in a fixed order: all groups (type 1001), then long pictures (type 1002),
     * with only the first picture showing the step title. The buy button is enabled only when at
     * least one group exists. The group count is passed to addScrollListener as the boundary
     * between the two tabs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void populateContent(CookbookInfoEntry entry) {
        List<MenuForDetailsSuper> items = new ArrayList<>();
        // 菜谱分组
        if (entry.getGroupList() != null && entry.getGroupList().size() > 0) {
            groupTipView.setVisibility(View.VISIBLE);
            mBinding.buyButton.setEnabled(true);
            addScrollListener(entry.getGroupList().size());
            for (int valueIdx = 0; valueIdx < entry.getGroupList().size(); valueIdx++) {
                CookbookGroupEntry group = entry.getGroupList().get(valueIdx);
                group.setType(1001);
                items.add(group);
            }
        } else {
            mBinding.buyButton.setEnabled(false);
            groupTipView.setVisibility(View.GONE);
            addScrollListener(entry.getGroupList() == null ? 0 : entry.getGroupList().size());
        }
        // At this point items holds only groups, so this is the group count.
        contentCount = items.size();
        if (entry.getLongPicList() != null) {
            for (int valueIdx = 0; valueIdx < entry.getLongPicList().size(); valueIdx++) {
                CookbookPicEntry longPic = entry.getLongPicList().get(valueIdx);
                if (valueIdx == 0) {
                    longPic.setSetpTitleEnable(true);
                }
                longPic.setType(1002);
                items.add(longPic);
            }
        }
        // Sets the collect icon before the adapter gets the new rows.
        showCookbookInfo(entry);
        adapter.setNewData(items);
    }

    /**
     * Ignores -1. The second call offsets the target by the title bar and contentLayout heights,
     * so the row starts below both; e.g. 150 + 120 puts its top 270 px down.
     */
    private void scrollToItem(int position) {
        if (position != -1) {
            mBinding.recyclerView.scrollToPosition(position);
            LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, mBinding.titleBar.getHeight() + mBinding.contentLayout.getHeight());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addScrollListener(final int size) {
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
                updateTitleBar(true, size);
            }
        });

    }

    /**
     * true highlights the price tab, which covers the long pictures, and shows dividerTwo; false
     * highlights the name tab, which covers the groups, and shows dividerOne.
     */
    private void switchTabColors(boolean compare) {
        if (compare) {
            mBinding.priceText.setTextColor(ResourceUtils.getColor(this, R.color.theme_color));
            mBinding.nameText.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_gray));
            mBinding.dividerTwo.setVisibility(View.VISIBLE);
            mBinding.dividerOne.setVisibility(View.GONE);
        } else {
            mBinding.nameText.setTextColor(ResourceUtils.getColor(this, R.color.theme_color));
            mBinding.priceText.setTextColor(ResourceUtils.getColor(this, R.color.menu_text_gray));
            mBinding.dividerOne.setVisibility(View.VISIBLE);
            mBinding.dividerTwo.setVisibility(View.GONE);
        }
    }

    private void onPopupAction(View view, int action, String desc) {
        if (action == 2) onBackPressed();
    }

    /**
     * Hides the player, so updateTitleBar can colour the bar again, and skips the tab update.
     */
    private void onBannerHidden(Object obj) {
        mBinding.videoPlayer.setVisibility(View.GONE);
        updateTitleBar(false, 0);
    }

    /**
     * Forwards sound events from statsHelper to the player's sound button.
     */
    @Override
    public void onVolumeChanged(int event) {
        mBinding.videoPlayer.setSoundBtn(event);
    }

    /**
     * Position 0 shows the empty state, and 1 adds an error view whose tap reloads the recipe; any
     * other value does nothing.
     */
    @Override
    public void selectTab(int position) {
        if (position == 0) {
            mBinding.stateLayout.showEmpty();
        } else if (position == 1) {
            View errorView = getLayoutInflater().inflate(R.layout.item_menu_details_error_layout, (ViewGroup) mBinding.recyclerView.getParent(), false);
            LinearLayout errorLayout = errorView.findViewById(R.id.errorLayout);
            errorLayout.setOnClickListener(view -> onRetryClick(view));
            mBinding.stateLayout.addView(errorView);
        }
    }


    private void onRetryClick(View view) {
        loadDiscovery(false);
    }

    /**
     * Does nothing until a 2001 event has set discoveryData.
     */
    public void loadDiscovery(boolean isSingle) {
        if (discoveryData != null) {
            presenter.loadCookbookDetail(discoveryData.getCookbookId(), isSingle, true);
        }
    }

    /**
     * A null recipe leaves the icon unchanged; isCollect 1 picks the collected icon, and anything
     * else picks the other one.
     */
    @Override
    public void showCookbookInfo(CookbookInfoEntry entry) {
        if (entry != null) {
            mBinding.coverImage.setVisibility(View.VISIBLE);
            mBinding.coverImage.setImageDrawable(ArmsUtils.getDrawablebyResource(this, entry.getIsCollect() == 1 ? R.drawable.ico_menu_ddzjh : R.drawable.ico_menu_zjgh));
        }
    }

    private void onPopupContentClick(View view) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    private void onPopupCloseClick(View view) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    /**
     * While the header (position 0) is first visible, the bar stays transparent and contentLayout
     * hidden until the header's top passes half its height minus 50 px. For example, a 600 px
     * header gives a 250 px threshold, so top -200 stays transparent and -300 turns white. Past
     * the header, contentLayout is shown and the bar turns white unless the video player is
     * visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void updateTitleBar(boolean include, int size) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recyclerView.getLayoutManager();
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (firstPosition == 0) {
            View firstView = linearLayoutManager.findViewByPosition(firstPosition);
            int height = firstView.getHeight();
            // Integer division: an odd height rounds half down before 50 is subtracted.
            if (-firstView.getTop() <= (height / 2 - 50)) {
                mBinding.contentLayout.setVisibility(View.GONE);
                mBinding.titleBar.setBackgroundColor(Color.TRANSPARENT);
                titleBar.setBackgroundColor(Color.TRANSPARENT);
            } else {
                mBinding.contentLayout.setVisibility(View.VISIBLE);
                if (mBinding.videoPlayer.getVisibility() != View.VISIBLE) {
                    mBinding.titleBar.setBackgroundColor(Color.WHITE);
                    titleBar.setBackgroundColor(Color.WHITE);
                }
            }
        } else {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            if (mBinding.videoPlayer.getVisibility() != View.VISIBLE) {
                mBinding.titleBar.setBackgroundColor(Color.WHITE);
                titleBar.setBackgroundColor(Color.WHITE);
            }
        }
        // The price tab wins once the first visible position reaches the group count, or when the
        // last visible position equals the data size beyond it, i.e. the end is reached. Example:
        // size 3 and first visible 3 give price.
        if (include) {
            boolean compare = firstPosition >= size || ((lastPosition == adapter.getData().size()
                    && lastPosition > size));
            switchTabColors(compare);
        }
    }

    /**
     * A page index of 0 hides the badge; any other value is shown as text.
     */
    private void updateCartBadge() {
        if (App.getInstance().getPageIndex() == 0 || cartBadge == null) {
            cartBadge.setVisibility(View.GONE);
        } else {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText(App.getInstance().getPageIndex() + "");
        }
    }

    /**
     * Copies only the group rows (type 1001) from the main list into a new adapter, so both lists
     * show the same objects. With no groups, no popup is built. The popup spans the screen width
     * and the screen height minus 130 px, takes focus, and is placed at the bottom over
     * actionLayout.
     */
    public void showGroupPopup() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
            List<MenuForDetailsSuper> mData = new ArrayList<>();
            for (int valueIdx = 0; valueIdx < adapter.getData().size(); valueIdx++)
                if (adapter.getData().get(valueIdx).getItemType() == 1001)
                    mData.add(adapter.getData().get(valueIdx));
            if (mData.size() == 0) return;
            View mWindowView = LayoutInflater.from(this).inflate(R.layout.popup_menu_details, null);
            ConstraintLayout mContentLayout = mWindowView.findViewById(R.id.contentLayout);
            ImageView mCloseBtn = mWindowView.findViewById(R.id.closeBtn);
            RecyclerView mRecyclerView = mWindowView.findViewById(R.id.recyclerView);
            mRecyclerView.setLayoutManager(new OffsetLinearLayoutManager(this));
            mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(0, 0, 0, 30));
            mRecyclerView.setAdapter(new MenuForDetailsAdapter(this, mData, false));
            mContentLayout.setOnClickListener(view -> onPopupContentClick(view));
            mCloseBtn.setOnClickListener(view -> onPopupCloseClick(view));
            int popupWidth = ScreenUtils2.getScreenWidth(this);
            int popupHeight = ScreenUtils2.getScreenHeight(this) - 130;
            popupWindow = new PopupWindow(mWindowView, popupWidth, popupHeight, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(mBinding.actionLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MenuForDetailsDaggerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Delayed showing, so fast loads may finish before the dialog appears.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showCookbookDetail(CookbookInfoEntry entry) {
        if (entry != null) {
            cookbookInfo = entry;
            loadCookbook(entry);
        } else {
            selectTab(0);
        }
    }

    @Override
    public void onLoadComplete() {
        // Shows the error state with the lock picture and an empty message.
        if (mBinding.stateLayout != null)
            mBinding.stateLayout.showError(R.drawable.ic_search_lock, "");
    }

    @Override
    public void onDestroy() {
        // Matches the sticky registration made in initListeners.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "MenuForDetailsActivity")
    public void onMenuForDetailsMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getKey()) {
            case 2001:
                // A screen already showing a recipe leaves the event to the one just opened.
                if (discoveryData != null) break;
                discoveryData = (DiscoveryFragmentData) messageEvent.getBody();
                loadDiscovery(false);
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "MenuForDetailsActivity");
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getKey()) {
            case 5001:

                updateCartBadge();

                break;
        }
    }

    @Override
    public void onPause() {
        // Stops every player and stops the stats events while the screen is hidden; onResume turns
        // the events back on.
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        statsHelper.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        statsHelper.register();

        // Rebinds every row on return.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    /**
     * Static, and holds the activity only weakly, so a pending message 98 does not keep a closed
     * screen alive. It uses the looper of the thread that created it in initListeners.
     */
    private static class ActivityHandler extends Handler {
        private WeakReference<MenuForDetailsActivity> activityRef;

        public ActivityHandler(MenuForDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MenuForDetailsActivity activity = activityRef.get();
            // Drops the message if the activity is gone or finishing, so no views are built for a
            // closing screen.
            if (activity != null && !activity.isFinishing()) {
                //处理消息
                if (msg.what == 98) {
                    //封面
                    activity.addHeaderView(activity.currentInfo, activity.videoUrl);
                    // Same order as the non-video path in loadCookbook: header first, then rows,
                    // then the content state.
                    activity.populateContent(activity.currentInfo);
                    activity.mBinding.stateLayout.showContent();
                }
            }
        }
    }

    /**
     * Picks an action by view id. Share uses the recipe name and first banner picture. backButton
     * opens the shopping cart, and the bottom layout or cover image toggles collecting; both need
     * a login. tv_name scrolls to the first group row, price_layout to the first long-picture row,
     * and buy_button opens the group popup.
     */
    private final ClickListener clickListener = new ClickListener() {
        @Override
        public void onSingleClick(View view) {
            if (view.getId() == R.id.shareButton) {
                String kidPath = "/pages/menuDetails/index?id=" + discoveryData.getCookbookId();
                ShareHelper shareHelper = new ShareHelper(MenuForDetailsActivity.this, 2);
                shareHelper.share(cookbookName, "", picUrl);
            } else if (view.getId() == R.id.backButton) {
                if (App.getInstance().ensureLoggedIn()) {
                    NavigationUtils.openShoppingCart(MenuForDetailsActivity.this, false);
                }
            } else if (view.getId() == R.id.bottom_layout || view.getId() == R.id.cover_image) {
                if (App.getInstance().ensureLoggedIn()) {
                    presenter.toggleCollect(cookbookInfo);
                }
            } else if (view.getId() == R.id.tv_name) {
                // The first row after the headers is the first group.
                scrollToItem(adapter.getHeaderLayoutCount());
            } else if (view.getId() == R.id.price_layout) {
                // contentCount plus the header count is the first long-picture row, e.g. 2 groups
                // and 1 header give position 3.
                scrollToItem(contentCount + adapter.getHeaderLayoutCount());
            } else if (view.getId() == R.id.buy_button) {
                showGroupPopup();
            }
        }
    };
}
