/*
 * Hosts a two-page ViewPager under a custom header whose two labels, category_layout and
 * bottomLayout, stay in step with the pager. A label click runs selectTab, then updateTabStyle,
 * then showPage, and a swipe comes back through pageChangeListener to the same path. The fragments
 * list is shared by the adapter, showPage and the swipe listener, and each page fragment's
 * onResume is called by hand when its page is shown. Header icons open the collection list after a
 * login check, open the search page, or finish the host activity. The status bar is recoloured
 * only while this fragment is the tab MainActivity reports as current.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.FragmentDiscoveryBinding;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.DiscoverySearchActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeViewPagerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.umeng.analytics.MobclickAgent;

import app.util2.StatusBarUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.di.DaggerDiscoveryComponent2;
import shop.mvp.contract.OrderBaseView;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DiscoveryFragment extends TBaseFragment<FragmentDiscoveryBinding, DiscoveryPresenter> implements OrderBaseView {
    private List<Fragment> fragments;
    private HomeViewPagerAdapter viewPagerAdapter;
    /**
     * Set by newInstance and kept in the arguments Bundle, so a fragment rebuilt by the system
     * through the no-arg constructor gets it back in initViews.
     */
    boolean collectorVisible; // 是否显示左侧按钮

    public static DiscoveryFragment newInstance(boolean collectorVisible) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.collectorVisible = collectorVisible;
        Bundle args = new Bundle();
        args.putBoolean("collectorVisible", collectorVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDiscoveryBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return FragmentDiscoveryBinding.inflate(inflater, parent, attachToRoot);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDiscoveryComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void applyStatusBar() {
        // Callers run this only when this fragment's tag matches MainActivity.currentTab, so a
        // hidden tab cannot restyle the bar.
        StatusBarUtils.setColor(getActivity(), ResourceUtils.getColor(context, R.color.colorPrimary),0);
        StatusBarUtils.setLightMode(getActivity());
    }

    private void setStatusBarHeight() {
        // The cast requires countText to sit directly in a LinearLayout, or this throws
        // ClassCastException. Giving countText the status bar's height makes it a spacer under the
        // bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) binding.countText.getLayoutParams(); // 取控件当前的布局参数
        linearParams.height = StatusBarUtils.getStatusBarHeight(context);
        binding.countText.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件中
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        if (getArguments() != null) {
            // The field is the fallback, so a Bundle without the key keeps whatever value the
            // field already holds.
            collectorVisible = getArguments().getBoolean("collectorVisible", collectorVisible);
        }
        binding.leftIcon.setVisibility((collectorVisible ? View.VISIBLE : View.GONE)); // 根据传入判断是否显示左侧按钮
        // The list is reused when initViews runs again and is cleared first, so the two pages are
        // never added twice.
        if(fragments == null){
            fragments = new ArrayList<>();
        }else{
            fragments.clear();
        }
        MenuFragment menuFragment = new MenuFragment(); // 第一个tab
        MenuClassFragment menuClassFragment = new MenuClassFragment(); // 第二个tab
        fragments.add(menuFragment);
        fragments.add(menuClassFragment);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the host activity.
        viewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        // With two pages the limit is 2, so neither page is destroyed while off screen and its
        // state survives tab switches.
        binding.viewPager.setOffscreenPageLimit(fragments.size()); //缓存所有
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        setStatusBarHeight();
        // Starts on the first page with its label highlighted, and through showPage this also
        // calls onResume on the first page.
        updateTabStyle(true);
    }

    /**
     * 初始化所有监听器在这个方法里面统一添加
     */
    @Override
    public void initListeners() {
        binding.rightIcon.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        binding.searchCentre.getRoot().setOnClickListener(clickListener);
        binding.categoryLayout.setOnClickListener(clickListener);
        binding.bottomLayout.setOnClickListener(clickListener);
        binding.leftIcon.setOnClickListener(clickListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not run onResume, so the status bar styling is repeated
        // here when the fragment is shown again, with the same current-tab check.
        if(!hidden && MainActivity.currentTab.equals(getTag())){
            applyStatusBar();
        }
    }

    /**
     * 切换顶部栏目
     * @param asGoods true 切换至第一个tab，false 切换至第二个tab
     */
    private void selectTab(boolean asGoods){
        updateTabStyle(asGoods);
    }

    /**
     * true highlights subtitleText and shows divider for page 0, and false highlights actionText
     * and shows bottomDivider for page 1. Exactly one of the two dividers is visible afterwards.
     */
    private void updateTabStyle(boolean asGoods){
        if(asGoods){
            binding.subtitleText.setTextColor(ResourceUtils.getColor(getActivity(), R.color.cate_active_color));
            binding.actionText.setTextColor(ResourceUtils.getColor(getActivity(), R.color.txtColor));
            binding.divider.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.GONE);
            //切换ViewPager
            showPage(0);
        }else{
            binding.actionText.setTextColor(ResourceUtils.getColor(getActivity(), R.color.cate_active_color));
            binding.subtitleText.setTextColor(ResourceUtils.getColor(getActivity(), R.color.txtColor));
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.GONE);
            //切换ViewPager
            showPage(1);
        }
    }

    /**
     * 切换至指定页面
     */
    private void showPage(int tab) {
        binding.viewPager.setCurrentItem(tab);
        // The check only covers a list that has not been built yet. tab must still be 0 or 1,
        // because after initViews the list holds exactly two pages.
        if (fragments != null && !fragments.isEmpty()) {
            fragments.get(tab).onResume(); // 主动回调该页的 onResume
        }
    }

    /**
     * 顶部点击事件统一处理
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            // Either id opens the collection list, but only when ensureLoggedIn returns true. The
            // sticky post comes before the start, so the event is held until the collector
            // activity subscribes.
            if((view.getId() == R.id.right_icon) || (view.getId() == R.id.ic_shopping_cart_alert)) {
                if(App.getInstance().ensureLoggedIn()){
                    EventBus.getDefault().postSticky(new MessageEvent(4002, null), "DiscoveryCollectorActivity"); // 向收藏页发送粘性事件
                    //跳转收藏列表
                    ArmsUtils.startActivity(DiscoveryCollectorActivity.class);
                }
            }else if(view.getId() == R.id.includeSearchBox) {
                //跳转搜索页
                ArmsUtils.startActivity(DiscoverySearchActivity.class);
            }else if(view.getId() == R.id.category_layout) {
                selectTab(true); // 切换至第一个tab
            }else if(view.getId() == R.id.bottomLayout) {
                selectTab(false); // 切换至第二个tab
            }else if(view.getId() == R.id.left_icon) {
              // getActivity returns null once the fragment is detached, and the finish is skipped
              // in that case.
              if(getActivity() != null){
                  getActivity().finish();
              }
            }
        }
    };

    /**
     * ViewPager滑动监听，滑动时栏目切换
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any position other than 0 maps to the second tab. selectTab already reaches this
            // page's onResume through showPage, so after a swipe the call below runs onResume on
            // the same page a second time.
            selectTab(position == 0);
            if (getFragments() != null && getFragments().size() > 0) {
                ((Fragment) getFragments().get(position)).onResume(); // 主动回调该页的 onResume
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private List getFragments() {
        return fragments;
    }

    /**
     * 显示loading 你可以在此方法内显示一个等待加载的动画
     */
    @Override
    public void showLoading() {
        // Uses the shared loading dialog singleton, and hideLoading dismisses the dialog through
        // the same instance.
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
    }

    /**
     * 隐藏loading
     */
    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    /**
     * 显示消息
     *
     * @param message 需要展示的消息体
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * 跳转界面
     *
     * @param cls 跳转用的 Intent
     */
    @Override
    public void launchActivity(Intent cls) {
        OrderBaseView.super.launchActivity(cls);
    }

    /**
     * 关闭界面
     */
    @Override
    public void killMyself() {
        OrderBaseView.super.killMyself();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same class-name key, so the analytics page
        // span opens and closes with the fragment's resume and pause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        if(MainActivity.currentTab.equals(getTag())){
            applyStatusBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
