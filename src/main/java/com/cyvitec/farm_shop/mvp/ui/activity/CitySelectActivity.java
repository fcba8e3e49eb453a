/*
 * Lets the user pick a city from a list grouped by initial letter, headed by a row showing the
 * current city. A letter sidebar jumps the list, and a floating overlay shows the touched letter
 * until 1500 ms after the last touch. Tapping any row posts the chosen name through EventPoster
 * and closes the screen. initData runs initViews, loadData and initListeners in that order; the
 * header view needs currentCityName already read from the intent. The presenter delivers data to
 * showCity, which flattens it into cities, the list shared by the adapter, letter lookup and click
 * handling.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityCitySelectBinding;
import com.cyvitec.farm_shop.mvp.model.entity.City;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;
import com.cyvitec.farm_shop.mvp.model.entity.CityLetter;
import com.cyvitec.farm_shop.mvp.presenter.CitySelectPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.MyLetterListView;

import app.util2.EventPoster;
import app.di.CitySelectDaggerComponent;
import shop.mvp.contract.CityView;
import app.ui.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * Description:选择城市
 * ================================================
 */
public class CitySelectActivity extends TBaseActivity<ActivityCitySelectBinding, CitySelectPresenter> implements CityView {

    public CityAdapter cityAdapter;
    public TextView headerCityView;
    public WindowManager windowManager;
    // 浮动悬在中间的字母
    public TextView floatingLetterView;
    /**
     * hideTask is posted on this handler after each letter touch; both are cleared in onDestroy.
     */
    public Handler handler = new Handler();
    public HideLetterTask hideTask = new HideLetterTask();
    public String currentCityName;

    /**
     * Flat list, one entry per city name, in group order.
     */
    public List<City> cities = new ArrayList<>();

    public static void launch(Activity activity, String cityName) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.putExtra("currentCityName", cityName);
        activity.startActivity(intent);
    }

    @Override
    public ActivityCitySelectBinding createBinding() {
        return ActivityCitySelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        currentCityName = bundle.getString("currentCityName");
    }

    @Override
    public void initViews() {
        // 标题字体加粗
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.listView.setDividerHeight(1);
        addHeaderView();
    }

    public void addHeaderView() {
        // Inflated with the list as parent but not attached, so layout params resolve while
        // addHeaderView does the adding.
        View view = LayoutInflater.from(CitySelectActivity.this).inflate(R.layout.list_item_header_view, mBinding.listView, false);
        headerCityView = (TextView) view.findViewById(R.id.header_city_name);
        headerCityView.setText(currentCityName);
        mBinding.listView.addHeaderView(view);
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            }
        });
        mBinding.myLetterListView.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Header rows come before the adapter rows, so the lookup index is shifted; e.g.
                // index 0 with one header selects position 1.
                mBinding.listView.setSelection(findLetterPosition(s) + mBinding.listView.getHeaderViewsCount());
                floatingLetterView.setText(s);
                floatingLetterView.setVisibility(View.VISIBLE);
                // Cancelling the pending hide first means only the latest touch's timer can hide
                // the letter.
                handler.removeCallbacks(hideTask);
                handler.postDelayed(hideTask, 1500);
            }
        });
        mBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cityname;
                // A tap on the header row selects the current city passed in the intent.
                if (position < mBinding.listView.getHeaderViewsCount()) {
                    cityname = currentCityName;
                } else {
                    int index = position - mBinding.listView.getHeaderViewsCount();
                    // Keeps the index from going below 0 before it indexes cities.
                    if (index < 0) {
                        index = 0;
                    }
                    cityname = cities.get(index).getCityNames();
                }
                EventPoster.postSelectCity(cityname);
                finish();
            }
        });
    }

    @Override
    public void initListeners() {
        addFloatingLetterView();
        presenter.loadCities();
    }

    @Override
    public void showCity(CityData cityData) {
        // Sidebar letters come from the group initials, one per group, on every call.
        mBinding.myLetterListView.setLetters(getLetters(cityData));
        // The adapter is created and attached only on the first call, when buildCityList fills
        // cities. Later calls refresh the letters but show whatever cities already holds.
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(this);
            cityAdapter.setCities(buildCityList(cityData));
            mBinding.listView.setAdapter(cityAdapter);
        }
        cityAdapter.setCities(cities);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Returns one initial per group in group order, e.g. groups A and B give {"A", "B"}. It
     * returns null when there is no data, and the sidebar receives that null.
     */
    public final String[] getLetters(CityData cityData) {
        if (cityData == null || cityData.getCities() == null) {
            return null;
        }
        String[] letters = new String[cityData.getCities().size()];
        for (int i = 0; i < cityData.getCities().size(); ++i) {
            letters[i] = cityData.getCities().get(i).getInitial();
        }
        return letters;
    }

    /**
     * Clears and refills the shared cities list and returns that same list. Each city keeps its
     * group index as headerId; a group with null or empty names adds no rows but still uses up its
     * index.
     */
    public final List<City> buildCityList(CityData cityData) {
        cities.clear();
        if (cityData != null && cityData.getCities() != null) {
            for (int i = 0; i < cityData.getCities().size(); ++i) {
                CityLetter cityLetter = cityData.getCities().get(i);
                List<String> cityList = cityLetter.getCityNames();
                if (cityList != null && cityList.size() > 0) {
                    for (String s : cityList) {
                        City city = new City();
                        city.setLetter(cityLetter.getInitial());
                        city.setCityNames(s);
                        city.setHeaderId(i);
                        cities.add(city);
                    }
                }
            }
        }
        return cities;
    }

    /**
     * Returns the index of the first city whose letter matches. With no match it returns the last
     * index, e.g. 2 for three cities, or -1 when the list is empty.
     */
    public final int findLetterPosition(String letter) {
        int i = -1;
        for (City city : cities) {
            ++i;
            if (city.getLetter().equals(letter)) {
                return i;
            }
        }
        return i;
    }

    public final void addFloatingLetterView() {
        // Inflated without a parent because it goes straight into the window manager as its own
        // window.
        floatingLetterView = (TextView) LayoutInflater.from(this).inflate(R.layout.list_view_position, null);
        floatingLetterView.setVisibility(View.INVISIBLE);
        // An application-type window that is neither touchable nor focusable, so touches and key
        // input reach the activity beneath the letter.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The overlay lives outside the activity's view tree and must be removed by hand;
        // onDestroy does this.
        windowManager.addView(floatingLetterView, lp);
    }

    public class HideLetterTask implements Runnable {
        @Override
        public void run() {
            floatingLetterView.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters: the header needs currentCityName, and the floating view must exist before
     * the sidebar listener can show it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 这里可以对数据进行一些初始化操作
        initViews();
        loadData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending hideTask, so none runs after the overlay is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 移除所有的回调和消息
        }
        if (windowManager != null) {
            // Removed at once rather than queued, since the activity is being destroyed.
            windowManager.removeViewImmediate(floatingLetterView); // 移除浮动视图
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null messages fail here rather than inside the snackbar call.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger wiring: the built component is given the app component and this view, then
        // injects this activity's fields, including the presenter.
        CitySelectDaggerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
