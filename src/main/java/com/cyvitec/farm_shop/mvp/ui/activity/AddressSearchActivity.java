/*
 * Lets the user search for a place by keyword within a chosen city and pick one of the resulting
 * addresses. Typing or pressing the IME search key calls searchPoi, which takes only the first
 * matching POI, reverse-geocodes its coordinates through reverseGeocode, and shows the nearby POIs
 * from that reply as Address rows via setPoiResults. A city chosen in CitySelectActivity comes
 * back as a TAG_USER_SELECT_CITY event and reruns the search with the city name as keyword.
 * Picking a row either resolves the nearest shop and caches the address (pageType 1) or posts the
 * address to the add-address screen (pageType 2).
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityAddressSearchBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.presenter.AddressSearchPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.AddressAdapter2;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.NoLastLineItemDecoration;

import app.util2.LocationHelper;
import app.util2.ResourceUtils;
import app.util2.ShopAddressHelper;
import app.util2.ToastUtils;
import app.di.DaggerAddressSearchComponent;
import shop.mvp.contract.StubView;
import app.api.MessageEvent;
import net.shop.NearestShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 搜索地址
 * </pre>
 */
public class AddressSearchActivity extends TBaseActivity<ActivityAddressSearchBinding, AddressSearchPresenter> implements StubView {

    /** 当前城市名 */
    public String cityName;
    /** 类型，1 - 选择收货地址 （收货地址页面）， 2 - 保存收货地址 （添加收货地址）  */
    public int pageType;
    /**
     * Read from the "pageTag" extra (default 0) and passed unchanged to
     * ShopAddressHelper.handleShopSelection after a nearest-shop lookup succeeds.
     */
    public int pageTag;

    /**
     * Created in initViews, so loadData, which attaches the item click listener to it, must run
     * after initViews.
     */
    public AddressAdapter2 adapter;

    /**
     * Backing list for the adapter; setPoiResults clears and refills this same instance on each
     * reverse-geocode result.
     */
    public List<Address> addresses = new ArrayList<>();

    /** 逆地址 */
    public GeoCoder geoCoder = null;

    /**
     * Main-looper handler created in initListeners; reverse-geocode callbacks post through it so
     * the list is updated on the UI thread. It stays null until initListeners runs.
     */
    public Handler handler;

    @Override
    public ActivityAddressSearchBinding createBinding() {
        return ActivityAddressSearchBinding.inflate(getLayoutInflater());
    }

    /**
     * Only title-bar action 2 (back) is handled; every other action code is ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        switch (action) {
            case 2:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Behaviour depends on pageType: 1 looks up the nearest shop for the tapped address, 2 sends
     * it as event 3001 on tag "ADD_ADDRESS_ACTIVITY". Any other pageType does nothing.
     */
    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
        Address address = (Address) adapter.getData().get(position);

        if(pageType ==1) {
            saveAddressAndReturn(address);
        } else if(pageType ==2) {
            EventBus.getDefault().post(new MessageEvent(3001, address), "ADD_ADDRESS_ACTIVITY");
        }
    }

    /**
     * hasFocus is not checked: any focus change on the search box re-requests focus and re-enables
     * the cursor, so the box stays editable.
     */
    private void onSearchFocusChange(View view, boolean hasFocus) {
        mBinding.includeSearchBox.cetContentLayoutSearch.requestFocus();
        mBinding.includeSearchBox.cetContentLayoutSearch.setFocusableInTouchMode(true);
        mBinding.includeSearchBox.cetContentLayoutSearch.setFocusable(true);
        mBinding.includeSearchBox.cetContentLayoutSearch.setCursorVisible(true);
    }

    /**
     * Handles only IME_ACTION_SEARCH and returns true so the editor does not run its default
     * action; other actions return false and are passed on.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchText = mBinding.includeSearchBox.cetContentLayoutSearch.getText().toString().trim();
            // An empty or whitespace-only keyword shows a toast and starts no search.
            if(TextUtils.isEmpty(searchText)) {
                ToastUtils.show("请输入关键字");
            } else {
                searchPoi(searchText);
                ResourceUtils.hideKeyboard(mBinding.includeSearchBox.cetContentLayoutSearch);
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Extras are read back by handleIntentExtras under the same keys. Passing finish = true closes
     * the calling activity right after this one is started.
     */
    public static void launch(Activity activity, String currentCityName, int pageType, boolean finish, int pageTag) {
        Intent intent = new Intent(activity, AddressSearchActivity.class);
        intent.putExtra("currentCityName", currentCityName);
        intent.putExtra("pageType", pageType);
        intent.putExtra("pageTag", pageTag);
        activity.startActivity(intent);
        if(finish) {
            activity.finish();
        }
    }

    /**
     * The city label and its icon both open CitySelectActivity with the currently shown city; the
     * choice returns through onUserSelectCityEvent.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String selectCity = mBinding.includeSearchBox.tvContentSearchText.getText().toString().trim();

            if(v.getId() == R.id.tv_content_search_text ||
               v.getId() == R.id.iv_content_search_image) {
                CitySelectActivity.launch(AddressSearchActivity.this, selectCity);
            }
        }
    };

    @Override
    public void loadData() {
        mBinding.includeSearchBox.tvContentSearchText.setOnClickListener(clickListener);
        mBinding.includeSearchBox.ivContentSearchImage.setOnClickListener(clickListener);
        mBinding.titleBar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onAddressItemClick(adapter, view, position);
        });
        mBinding.includeSearchBox.cetContentLayoutSearch.setOnFocusChangeListener((v, hasFocus) -> {
            onSearchFocusChange(v, hasFocus);
        });
        mBinding.includeSearchBox.cetContentLayoutSearch.setOnEditorActionListener((v, actionId, event) -> {
            return onSearchEditorAction(v, actionId, event);
        });

        mBinding.includeSearchBox.cetContentLayoutSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs a new POI search on every non-empty edit, so each typed character can start its
            // own search. Clearing the box to empty starts none.
            @Override
            public void afterTextChanged(Editable s) {
                String searchText = mBinding.includeSearchBox.cetContentLayoutSearch.getText().toString().trim();
                if(!TextUtils.isEmpty(searchText)) {
                    searchPoi(searchText);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Registration is required for onUserSelectCityEvent to receive city picks; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        handler = new Handler(getMainLooper());

        // Shows the city from the intent, which searchPoi later reads back from the label as the
        // search city.
        setSearchText(cityName);
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.includeSearchBox.cetContentLayoutSearch.setFocusableInTouchMode(true);
        mBinding.includeSearchBox.cetContentLayoutSearch.requestFocus();




        mBinding.addressList.setLayoutManager(new LinearLayoutManager(this));
        NoLastLineItemDecoration toDecoration = new NoLastLineItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_order_item1);
        toDecoration.setDrawable(drawable);
        mBinding.addressList.addItemDecoration(toDecoration);
        mBinding.addressList.addItemDecoration(new ListSpacesItemDecoration(0));

        // The adapter starts empty; rows appear only after the first reverse-geocode result
        // reaches setPoiResults.
        adapter = new AddressAdapter2(new ArrayList<>());
        mBinding.addressList.setAdapter(adapter);
    }

    @Override
    public void handleIntentExtras(Bundle savedInstanceState) {
        // The keys match those written by launch. pageType defaults to 1, the nearest-shop path,
        // when the extra is missing.
        cityName = savedInstanceState.getString("currentCityName");
        pageType = savedInstanceState.getInt("pageType",1);
        pageTag = savedInstanceState.getInt("pageTag");
    }

    public final void clearSearchText() {
        mBinding.includeSearchBox.cetContentLayoutSearch.setText("");
    }

    /**
     * The search city is read from the label, not from cityName, so it follows any city picked
     * later. An empty or null key searches for the city name itself; for example, after selecting
     * a city, searchPoi(null) uses that city's name as the keyword.
     */
    public void searchPoi(String key) {
        String city = mBinding.includeSearchBox.tvContentSearchText.getText().toString().trim();
        LocationHelper.searchPoi(city,
                TextUtils.isEmpty(key) ? city : key,
                new OnGetPoiSearchResultListener() {
                    @Override
                    public void onGetPoiResult(PoiResult poiResult) {
                        List<PoiInfo> poiList = poiResult.getAllPoi();
                        // Only the first POI is used. Its coordinates are reverse-geocoded and the
                        // list shows places near it, not the raw POI matches. An empty result
                        // leaves the list unchanged.
                        if(poiList != null && poiList.size() > 0) {
                            LatLng location = new LatLng(poiList.get(0).getLocation().latitude,
                                    poiList.get(0).getLocation().longitude);
                            applyLocation(AddressSearchActivity.this, location);
                        }
                    }

                    @Override
                    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                    }

                    @Override
                    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                    }

                    @Override
                    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                    }
                });
    }

    /**
     * A null address is ignored. manualPosition is sent as 1 with the address's Baidu coordinates.
     */
    public final void saveAddressAndReturn(Address address) {
        if(null == address) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("longitude", address.getBaiduLongitude());
        params.put("latitude", address.getBaiduLatitude());
        params.put("manualPosition",1);
        NearestShopApi.requestNearestShop(this, params, new NearestShopApi.ResultCallback<AddressAndShop>() {
            @Override
            public void onSuccess(AddressAndShop data) {
                App.getInstance().getCache().setAddress(address);
                ShopAddressHelper.handleShopSelection(AddressSearchActivity.this, data,getPageTag(AddressSearchActivity.this));
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /** 地址查询（逆地址结果) 的返回结果 */
    public final void setPoiResults(List<PoiInfo> poiInfoList) {
        // Empty or null results show a toast and keep the previous rows on screen.
        if(poiInfoList == null || poiInfoList.size() == 0) {
            ToastUtils.show("没有查到相关信息");
            return;
        }

        if(addresses == null) {
            addresses = new ArrayList<>();
        }
        addresses.clear();

        // Copies name, address, Baidu coordinates, city, area and province from each POI into a
        // new Address row, in the order the geocoder returned them.
        for(int i=0; i<poiInfoList.size(); i++) {
            Address address = new Address();
            address.setPoiTitle(poiInfoList.get(i).getName());
            address.setAddress(poiInfoList.get(i).getAddress());
            address.setBaiduLatitude(poiInfoList.get(i).getLocation().latitude);
            address.setBaiduLongitude(poiInfoList.get(i).getLocation().longitude);
            address.setCityName(poiInfoList.get(i).getCity());
            address.setDistrictName(poiInfoList.get(i).getArea());
            address.setProvinceName(poiInfoList.get(i).getProvince());

            addresses.add(address);
        }
        // Scrolling to the top makes each new result set start at its first entry.
        adapter.setNewData(addresses);
        mBinding.addressList.scrollToPosition(0);
    }

    public final void reverseGeocode(LatLng location) {
        if(location == null) {
            return;
        }

        // The GeoCoder returned by LocationHelper is stored and passed back in on the next call,
        // and onDestroy destroys it.
        geoCoder = LocationHelper.reverseGeoCode(geoCoder, location, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The result is posted to the main-looper handler before rows are built, because
                // setPoiResults touches views.
                handler.post(() -> {
                    applyResult(reverseGeoCodeResult);
                });
            }

            private void applyResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                setPoiResults(LocationHelper.getPoiList(reverseGeoCodeResult));
            }
        });
    }

    public final void setSearchText(String text) {
        mBinding.includeSearchBox.tvContentSearchText.setText(text);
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
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Subscriber(tag = "TAG_USER_SELECT_CITY", mode = ThreadMode.MAIN)
    public void onUserSelectCityEvent(MessageEvent messageEvent) {
        setSearchText((String) messageEvent.getBody());
        // Clearing the box fires the TextWatcher, but its empty check skips the search, so only
        // the explicit searchPoi(null) below runs. That search uses the new city name as keyword.
        clearSearchText();

        searchPoi(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops city events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);

        if(geoCoder != null) {
            geoCoder.destroy();
        }
        if(handler != null) {
            // Drops reverse-geocode results still queued on the handler so they do not update
            // views after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static int getPageTag(AddressSearchActivity activity) {
        return activity.pageTag;
    }

    public static Handler getHandler(AddressSearchActivity activity) {
        return activity.handler;
    }
    /**
     * 给逆地址用
     */
    public static void applyLocation(AddressSearchActivity activity,LatLng location) {
        activity.reverseGeocode(location);
    }
    /**
     * The raw List is passed straight to setPoiResults, which expects PoiInfo elements.
     */
    public static void applyPoiList(AddressSearchActivity activity,List poiList) {
        activity.setPoiResults(poiList);
    }
}
