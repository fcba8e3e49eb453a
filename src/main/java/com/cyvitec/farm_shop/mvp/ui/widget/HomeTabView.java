/*
 * Builds a horizontally scrolling row of tabs from a list of SelectItem whose objects are HomeTab,
 * with one TabView per item. populateTabs must run first: it fills the container and the tabViews
 * list, then selects the item flagged as selected. Selecting by index, by id or by a tap all go
 * through setCurrentItem. It restyles every tab, writes the selected flag back into each item and
 * posts a scroll that centres the chosen tab. Only taps notify the OnTabSelectListener.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTab;
import com.cyvitec.farm_shop.mvp.model.entity.SelectItem;

import app.util2.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动选项卡组件
 */
public class HomeTabView extends HorizontalScrollView {
    private LinearLayout tabContainer;
    /**
     * Position of the tab last passed to setCurrentItem; stays 0 until the first selection.
     */
    private int selectedTabIndex;                                                   //选项卡索引
    /**
     * The list passed to populateTabs, kept by reference, so setSelected on each tab updates these
     * same objects.
     */
    private List<SelectItem> items;                                                 //模型数据
    private OnTabSelectListener onTabSelectListener;                                //选项卡切换监听
    /**
     * Pending centring scroll, kept so that a newer selection can cancel one that has not run yet;
     * reset to null once it runs.
     */
    private Runnable scrollRunnable;
    private List<TabView> tabViews = new ArrayList<>();
    public HomeTabView(Context context) { this(context, null); }
    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        this.setBackgroundColor(getContext().getResources().getColor(R.color.color_hui));
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void populateTabs(List<SelectItem> items) {
        // A null or empty list leaves the existing tabs untouched, which also avoids dividing the
        // screen width by zero below.
        if(items == null || items.isEmpty()) return;
        this.items = items;
        // Old tabs are cleared so that repeated calls rebuild the row instead of appending to it.
        tabContainer.removeAllViews();
        tabViews.clear();
        ViewGroup.MarginLayoutParams layoutParams = null;
        int tabCount = items.size();
        // With four or more tabs, each gets a quarter of the screen width, so the extra tabs
        // overflow and scroll; fewer tabs split the width evenly. On a 1080-pixel screen, six tabs
        // are 270 wide each in a 1620-wide row, while two tabs are 540 each.
        if(tabCount >=4)
            layoutParams = new ConstraintLayout.LayoutParams(ScreenUtils2.getScreenWidth(getContext()) / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        else
            layoutParams = new ConstraintLayout.LayoutParams(ScreenUtils2.getScreenWidth(getContext()) / tabCount, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        // If several items are flagged as selected, the last one wins; if none is, the first tab
        // is selected.
        int selectedIndex = 0;
        for(int i=0; i<tabCount; i++){
            TabView tabView = createTab(i, items.get(i));
            tabContainer.addView(tabView, layoutParams);
            tabViews.add(tabView);
            if(items.get(i).isSelected()) selectedIndex = i;
        }
        setCurrentItem(selectedIndex);
        requestLayout();
    }

    //移动
    private void scrollToTab(final int index) {
        final View child = tabContainer.getChildAt(index);  //选中选项卡
        // Dropping the previous pending scroll means only the latest selection is scrolled to.
        if (scrollRunnable != null) removeCallbacks(scrollRunnable);
        // Posting defers the measurement until after layout, so the child's left edge and width
        // are known even right after populateTabs.
        scrollRunnable = new Runnable() {
            public void run() {
                // Subtracting half the free space centres the tab: with a 1080-wide view, a
                // 270-wide tab at left 810 gives 810 - 405 = 405.
                int scrollPos = child.getLeft() - (getWidth() - child.getWidth()) / 2;  //计算选项卡位置
                smoothScrollTo(scrollPos, 0);                                           //移动
                scrollRunnable = null;
            }
        };
        post(scrollRunnable);
    }

    //创建选项卡
    private TabView createTab(int index, final SelectItem item){
        final TabView tabView = new TabView(getContext());
        tabView.index = index;                                          //记录索引
        tabView.item = item;                                            //记录模型数据
        tabView.setFocusable(true);                                     //获取焦点
        tabView.setOnClickListener(tabClickListener);                   //点击事件
        tabView.setData(item);
        return  tabView;
    }

    public List<SelectItem> getItems(){ return  items; }
    public int getSelectedTabIndex(){ return selectedTabIndex; }

    //选择选项卡
    public void setCurrentItem(int index){
        // A negative index, as setCurrentItemById produces when no id matches, is ignored and the
        // current selection stays.
        if(index<0 || index>items.size()) return;
        selectedTabIndex = index;                                   //记录
        int tabCount = tabContainer.getChildCount();
        // Every tab is restyled, not only the new and old ones, so each item's selected flag ends
        // up true for the chosen index alone.
        for (int i = 0; i < tabCount; i++){
            TabView tabView = (TabView)tabContainer.getChildAt(i);
            tabView.setSelected(i == index);                        //设置选择状态
            if(i == index) scrollToTab(index);                      //选中选项卡
        }
    }

    //选择选项卡
    public void setCurrentItemById(String itemId){
        int index = -1;
        // Stops at the first item whose id matches; itemId is the receiver of equals, so it must
        // not be null.
        for(int i=0; i<items.size(); i++){
            if(itemId.equals(items.get(i).getId())){
                index = i;
                break;
            }
        }
        setCurrentItem(index);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener){ onTabSelectListener = listener; }

    /**
     * 选项卡单项视图
    */
    public class TabView extends ConstraintLayout {
        private int index;                                                          //索引
        private SelectItem item;                                                    //模型数据
        private TextView title;
        private TextView subTitle;
        private View divider;
        public TabView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            inflate(getContext(), R.layout.include_item_tab, this);
            // The layout is inflated into this tab, and the views are then looked up from
            // getRootView(), which for a tab not yet attached is the tab itself.
            bindViews(getRootView());
        }
        private void bindViews(View view){
            title = view.findViewById(R.id.tvTitle);
            subTitle = view.findViewById(R.id.tvSubTitle);
            divider = view.findViewById(R.id.divider);
        }

        public int getIndex() { return index; }

        public SelectItem getItem() { return item; }

        public void setData(SelectItem item) {
            // Items without an attached object are skipped and keep whatever text the tab shows;
            // the object must be a HomeTab or the cast fails.
            if(item == null || item.getObject() == null) return;
            HomeTab homeTab = (HomeTab) item.getObject();
            title.setText(homeTab.getTitle());
            // An empty subtitle is hidden with GONE, which setSelected later checks to decide
            // whether the divider shows.
            if(TextUtils.isEmpty(homeTab.getSubTitle())){
                subTitle.setText("");
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setText(homeTab.getSubTitle());
                subTitle.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void setSelected(boolean selected) {
            // Writes the state back into the model item, so the item must be set before this runs,
            // as createTab does.
            item.setSelected(selected);
            if (selected){
                title.setTextColor(getContext().getResources().getColor(R.color.task_blue, null));
                title.setTypeface(null ,Typeface.BOLD);

                subTitle.setTextColor(getContext().getResources().getColor(R.color.white, null));
                subTitle.setBackgroundResource(R.mipmap.tab_select);
                // A selected tab shows the divider only when its subtitle is hidden.
                if(subTitle.getVisibility() == View.VISIBLE){
                    divider.setVisibility(View.GONE);
                }else{
                    divider.setVisibility(View.VISIBLE);
                }
            }
            else{
                title.setTextColor(getContext().getResources().getColor(R.color.qianhui, null));
                title.setTypeface(null ,Typeface.NORMAL);
                subTitle.setTextColor(getContext().getResources().getColor(R.color.black4, null));
                subTitle.setBackgroundColor(getContext().getResources().getColor(R.color.color_hui, null));
                divider.setVisibility(View.GONE);
            }
        }
    }

    //选项点击事件
    private final OnClickListener tabClickListener = new OnClickListener(){
        @Override
        public void onClick(View v) {
            TabView tabView = (TabView)v;
            // Selection is updated before the listener is called, so getSelectedTabIndex already
            // returns the tapped index inside the callback.
            setCurrentItem(tabView.getIndex());
            if(onTabSelectListener != null) onTabSelectListener.onTabSelected(tabView, tabView.getIndex());
        }
    };

    /**
     * 选项卡切换事件监听
     */
    public interface OnTabSelectListener{ void onTabSelected(TabView tabView, int position ); }
}
