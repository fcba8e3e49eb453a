/*
 * Category screen made of several parts: a header with a cart badge and a scrolling hot-word
 * banner, a row of first-level category tabs, a ViewPager holding one CategoryListFragment per
 * category, and a pop-up grid for picking a category. refreshData drives loading. The presenter
 * returns ads in showAds, which then requests categories, and showFirstCategories builds the
 * pages, tab row and pager. Tab taps, pager swipes and pop-up picks all end in selectCategory or
 * the tab row update, which move the pager and call onResume on the target page. The category and
 * ad lists are static, so all instances share them and they outlive a single fragment.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.FragmentNewCategoryBinding;
import com.cyvitec.farm_shop.mvp.model.entity.AD;
import com.cyvitec.farm_shop.mvp.model.entity.FirstCategory;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.TextInfo;
import com.cyvitec.farm_shop.mvp.presenter.NewCategoryFragmentPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.CategoryOneAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeViewPagerAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.TextBannerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.CategoryOneTabView;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;

import app.util2.HotWordConverter;
import app.util2.LoadingDialogManager;
import app.util2.NavigationUtils;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.StatusBarUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.di.NewCategoryFragmentComponent;
import shop.mvp.contract.HomeCategoryView;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NewCategoryFragment extends TBaseFragment<FragmentNewCategoryBinding,NewCategoryFragmentPresenter> implements HomeCategoryView {
    public TextBannerAdapter bannerAdapter;
    public List<Fragment> fragments;
    public HomeViewPagerAdapter pagerAdapter;
    /**
     * Static, so it keeps the last loaded categories across fragment instances. refreshData and
     * showEmptyHome check it to skip reloading.
     */
    public static List<FirstCategory> firstCategories = new ArrayList<>();
    public PopupWindow popupWindow;
    /**
     * Static ads from the last response. refreshData reloads ads while this is null.
     */
    public static List<AD> adList = new ArrayList<>();
    public boolean showHeader;
    /**
     * Shop id for which ads were last requested. If it differs from the app's current shop,
     * refreshData does a full reload.
     */
    public String shopId;
    public String subLevelId;
    /**
     * Category to select when pages are first built. Only that category's page receives
     * subLevelId.
     */
    public String firstLevelId;
    /**
     * One-shot flag: the pop-up opens after the first category build, and the flag is then
     * cleared.
     */
    public boolean showPopupOnLoad;

    /**
     * All four values are kept in fields only, not in an arguments Bundle.
     */
    public static NewCategoryFragment newInstance(String firstLevelId,String subLevelId,boolean showHeader,boolean showPopupOnLoad) {
        NewCategoryFragment newFragment = new NewCategoryFragment();
        newFragment.showHeader = showHeader;
        newFragment.firstLevelId = firstLevelId;
        newFragment.subLevelId = subLevelId;
        newFragment.showPopupOnLoad = showPopupOnLoad;
        return newFragment;
    }

    /**
     * One listener shared by several header views. It branches on view id: headerLayout_2 opens
     * the category pop-up and firstImageView finishes the host activity.
     */
    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            if(v.getId() == R.id.headerLayout_2){
                showCategoryPopup(firstCategories);
            }else if(v.getId() == R.id.firstImageView){
                getActivity().finish();
            }
        }
    };

    /**
     * 分类Item点击监听
     */
    private void onCategoryItemClick(BaseQuickAdapter adapter,View view,int position){
        List<FirstCategory> list = adapter.getData();
        // Clears the previously selected item, stopping at the first one found, before marking the
        // tapped item. This keeps a single highlighted category when at most one was selected
        // before.
        for (int i = 0;i < list.size();i ++){
            if(list.get(i).isSelected()){
                list.get(i).setSelected(false);
                break;
            }
        }
        selectedPosition = position;
        list.get(position).setSelected(true);
        selectCategory(position);
        // Closes the pop-up after a pick, so the chosen page becomes visible.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Position last picked from the pop-up grid.
     */
    public int selectedPosition = 0;

    /*
    * 分类tab切换监听
    * */
    public CategoryOneTabView.OnTabSelectListener tabSelectListener = new CategoryOneTabView.OnTabSelectListener() {
        @Override
        public void onTabSelected(CategoryOneTabView.TabView tabView, int position) {
            selectCategory(position);
        }
    };



    @Override
    public FragmentNewCategoryBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentNewCategoryBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        NewCategoryFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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

    @Override
    public void launchActivity(Intent intent) {
        HomeCategoryView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        HomeCategoryView.super.killMyself();
    }

    @Override
    public void loadData() {
        refreshData();
    }

    @Override
    public void initViews() {
        // Sizes the top spacer to the status bar height so the header starts below it.
        adjustTopBarHeight();
        binding.secondImage.setVisibility(showHeader ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListeners() {
        binding.secondImage.setOnClickListener(clickListener);
        binding.headerLayout.setOnClickListener(clickListener);
        binding.fourthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart opens only when ensureLoggedIn returns true.
                if(App.getInstance().ensureLoggedIn()){
                    NavigationUtils.openShoppingCart(getActivity(),false);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the status bar is restyled if this is the current main tab,
        // and data is refreshed.
        if(!hidden){
            if(MainActivity.currentTab.equals(getTag())){
                showWelcomeToast();
            }
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null checks guard the tag comparison. Only the current tab restyles the status bar.
        if(MainActivity.currentTab != null && getTag() != null && MainActivity.currentTab.equals(getTag()) ){
            showWelcomeToast();
        }
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "TAG_SHOPPING_CART_COUNT_REFRESH")
    public void onShoppingCartCountRefreshEvent(MessageEvent event){
        // The event body is cast to Integer and shown as the cart badge count.
        StringUtils.setBadgeCount(binding.firstText,(Integer)event.getBody());
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only events with key 5001 update the badge, using App's page index.
        if (event.getKey() == 5001){
            StringUtils.setBadgeCount(binding.firstText,App.getInstance().getPageIndex());
        }
    }

    @Override
    public void showAds(List<AD> ads) {
        // Ads are only cached in the static list. Each ads response then requests categories, so
        // categories load after ads.
        adList = ads;
        presenter.loadFirstCategories();
    }

    @Override
    public void showFirstCategories(List<FirstCategory> categories) {
        // Null or empty results are ignored, which keeps the existing tabs and pages.
        if(categories == null || categories.isEmpty()){
            return;
        }
        // Records the build time. refreshData skips a full reload within 120 seconds of it.
        App.getInstance().setStartTime(System.currentTimeMillis());
        firstCategories = categories;
        // The page list is reused but cleared, so pages are rebuilt for the new categories.
        if(fragments == null ){
            fragments = new ArrayList<>();
        }else{
            fragments.clear();
        }
        // Selection defaults to the first category. The category whose id equals firstLevelId is
        // selected instead, and its page alone gets subLevelId; all others get an empty sub-level.
        // For example, ids [a, b, c] with firstLevelId b select position 1.
        int selectedPosition = 0;
        for (int i = 0;i < categories.size();i ++){
            if(firstLevelId != null && firstLevelId.equals(categories.get(i).getFirstDisplayedLevelId())){
                selectedPosition = i;
                fragments.add(CategoryListFragment.newInstance(categories.get(i).getFirstDisplayedLevelId(), subLevelId, this));
            }else{
                fragments.add(CategoryListFragment.newInstance(categories.get(i).getFirstDisplayedLevelId(), "", this));
            }
        }
        categories.get(selectedPosition).setSelected(true);
        binding.categoryTabs.setCategories(categories);
        pagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(),fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.categoryTabs.setOnTabSelectListener(tabSelectListener);
        // Removing before adding keeps exactly one copy of the listener when categories are
        // rebuilt.
        binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps at most 3 neighbouring pages alive: 2 categories gives a limit of 2, and 5 gives
        // 3.
        binding.viewPager.setOffscreenPageLimit(categories.size() <= 3 ? categories.size() : 3);
        binding.viewPager.setVisibility(View.VISIBLE);
        selectCategory(selectedPosition);
        if(showPopupOnLoad){
            showPopupOnLoad = false;
            showCategoryPopup(firstCategories);
        }
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab row in step with swipes and calls onResume on the newly shown page.
            binding.categoryTabs.setCurrentItem(position);
            if(fragments != null && fragments.size() > 0){
                fragments.get(position).onResume();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void showHotBeans(List<HotBean> hotBeans) {
        showHotBanner(hotBeans);
    }

    @Override
    public void showCategoriesEmpty() {

    }

    @Override
    public void showEmptyHome() {
        // Retries categories only while none are loaded yet.
        if(firstCategories == null || firstCategories.size() ==0){
            presenter.loadFirstCategories();
        }
    }

    /**
     * 选中某个分类
     * */
    public final void selectCategory(int index){
        // Moves the pager, then calls onResume directly on the chosen page each time. index must
        // be within fragments.
        binding.viewPager.setCurrentItem(index);
        if(fragments != null && !fragments.isEmpty()){
            fragments.get(index).onResume();
        }
    }

    /**
     * 展示分类悬浮窗
     * */
    public void showCategoryPopup(List<FirstCategory> firstCategories){
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_category,null);
        ConstraintLayout mLayout = popupView.findViewById(R.id.background);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_categories);
        // Items are spaced 1dp horizontally and 6dp vertically, in a 6-column grid.
        int hor = ScreenUtils2.dp2px(1);
        int ver = ScreenUtils2.dp2px(6);
        recyclerView.addItemDecoration(new SpacesItemDecoration(hor,ver,0));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),6,RecyclerView.VERTICAL,false));
        CategoryOneAdapter adapter = new CategoryOneAdapter(firstCategories,getActivity());
        recyclerView.setAdapter(adapter);
        // Tapping the background around the grid closes the pop-up.
        mLayout.setOnClickListener(v -> {
            dismissPopup(v);
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onCategoryItemClick(adapter1, view, position);
        });
        // A new full-screen, focusable pop-up is created on each call, anchored below
        // headerLayout. The background drawable lets outside touches and Back dismiss it.
        popupWindow = new PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT,true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(binding.headerLayout);
    }

    /**
     * 关闭分类悬浮窗
     * */
    private void dismissPopup(View view){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    public final void adjustTopBarHeight(){
        // The cast requires thirdText to sit inside a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.thirdText.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context);
        binding.thirdText.setLayoutParams(params);
    }

    /**
     * Every call updates the badge and requests hot words, then decides how much to reload. A shop
     * change, including the first call while shopId is still null, reloads ads and, through
     * showAds, categories. Otherwise, within 120 seconds (120 * 1000 ms) of the last category
     * build, it only fills gaps: ads if the list is null, or else categories if they are empty.
     * For example, with a build at t, a call at t+90s only fills gaps, while one at t+150s reloads
     * from ads.
     */
    public final void refreshData(){
        StringUtils.setBadgeCount(binding.firstText, App.getInstance().getPageIndex());
        presenter.loadHotBeans();
        if(!App.getInstance().getShopId().equals(shopId)){
            shopId = App.getInstance().getShopId();
            presenter.loadAds();
            return;
        }
        long currentTime = System.currentTimeMillis();
        if(App.getInstance().getStartTime() !=0 && currentTime - 120 * 1000 < App.getInstance().getStartTime()){
            if(adList == null){
                presenter.loadAds();
            }else if(firstCategories == null || firstCategories.size() ==0){
                presenter.loadFirstCategories();
            }
            return;
        }
        presenter.loadAds();
    }

    public final void showWelcomeToast(){
        // Restyles the status bar with base_color2 and light mode. It is called whenever this
        // fragment becomes the visible main tab.
        StatusBarUtils.setColor(getActivity(),
                ResourceUtils.getColor(context,R.color.base_color2),
                0);
        StatusBarUtils.setLightMode(getActivity());
    }

    public final void showHotBanner(List<HotBean> beans){
        // Builds the banner once, with swiping disabled and tied to this fragment's lifecycle.
        // Later calls only swap its data. A tap opens search with the tapped hot word.
        List<TextInfo> list = HotWordConverter.convertHotWords(beans);
        if(bannerAdapter == null){
            bannerAdapter = new TextBannerAdapter(getActivity(),list);
            binding.banner.setUserInputEnabled(false);
            binding.banner.addBannerLifecycleObserver(this);
            binding.banner.setAdapter(bannerAdapter);
            binding.banner.setOnBannerListener(new OnBannerListener<TextInfo>() {
                @Override
                public void OnBannerClick(TextInfo data, int position) {
                    NavigationUtils.openSearch(getActivity(),data,false);
                }
            });
        }else{
            binding.banner.setDatas(list);
        }
    }

    /**
     * Finds the category matching levelId and selects its neighbour: the previous one when
     * isAddString is true, otherwise the next, clamped at the ends. For example, with 4
     * categories, a match at 0 with isAddString stays on 0, and a match at 3 without it stays on
     * 3. A null id or no match leaves the selection unchanged.
     */
    public void scrollToCategory(String levelId,boolean isAddString){
        if(levelId == null || firstCategories == null || binding.viewPager == null){
            return;
        }
        for (int i = 0;i < firstCategories.size();i ++){
            if(levelId.equals(firstCategories.get(i).getFirstDisplayedLevelId())){
                if(isAddString){
                    if(i > 0){
                        selectCategory(i - 1);
                    }else{
                        selectCategory(0);
                    }
                }else{
                    if(firstCategories.size() > (i + 1)){
                        selectCategory(i + 1);
                    }else{
                        selectCategory(i);
                    }
                }

                break;
            }
        }
    }
}
