/*
 * Applies a chosen address-and-shop result to the app-wide state held by App and routes the user
 * onward. handleShopSelection and saveShopSelection both record the result code and POI title,
 * take the first possible address and its first shop, fall back to a Shop built from the result's
 * own fields, and persist through saveAddressAndShop, which also clears the home data. The display
 * methods read back what was saved: showLocationTitle picks and stores a title, and
 * showCurrentAddress shows that stored title.
 */
package app.util2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.NoShopActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;

/**
 * 地址选择逻辑
 */

public class ShopAddressHelper {

    /**
     * Fixed origin 1, so a handled result opens MainActivity with the "home" message.
     */
    public static void chooseShop(Activity from, AddressAndShop shop) {
        handleShopSelection(from, shop, 1);
    }

    public static void applyIfSameAddress(String addressId, Activity currentActivity, AddressAndShop shop) {
        // Only saves when the id matches the address App already holds; it never navigates.
        if (shop != null && !TextUtils.isEmpty(addressId) &&
                addressId.equals(App.getInstance().getAddressId())) {
            saveShopSelection(shop);
        }
    }

    public static void handleShopSelection(Activity from, AddressAndShop shop, int whereFrom) {

        // Null input returns before any App state changes.
        if (null == shop) {
            return;
        }

        App.getInstance().setSelectedIndex(shop.getCode());
        App.getInstance().setAccessKey(shop.getPoiTitle());

        int code = shop.getCode();

        Address selectedAddress = null;
        Shop selectedShop = null;

        if (null != shop.getPossibleAddress() && !shop.getPossibleAddress().isEmpty()) {
            Address address = shop.getPossibleAddress().get(0);
            // An address without an id is not used, though its shop list still is.
            if (!TextUtils.isEmpty(address.getId())) {
                selectedAddress = address;
            }
            if (null != address.getShopList() && !address.getShopList().isEmpty()) {
                selectedShop = address.getShopList().get(0);
            }
        }

        // Without a shop from the address list, a Shop is built from the id, name and detail
        // address on the result itself.
        if (null == selectedShop) {
            selectedShop = new Shop();
            selectedShop.setShopId(shop.getShopId());
            selectedShop.setShopName(shop.getShopName());
            selectedShop.setRealDetailAddress(shop.getRealDetailAddress());
        }

        switch (code) {

            // Code 0 keeps the shop but saves a null address.
            case 0:
                selectedAddress = null;
                saveAddressAndShop(selectedAddress, selectedShop);
                navigateToHome(from, whereFrom);
                break;

            case 1:
                saveAddressAndShop(selectedAddress, selectedShop);
                navigateToHome(from, whereFrom);

                break;
            // Code 2 saves and navigates nothing, though the code and title above are already
            // stored.
            case 2:
                break;
            case 3:
                saveAddressAndShop(selectedAddress, selectedShop);
                navigateToHome(from, whereFrom);
                break;
            case 4:// 4:超出范围
                // Out of range: the shop is flagged with withinRange 0 and saved without any
                // address.
                selectedShop.setWithinRange(0);
                saveAddressAndShop(null, selectedShop);
                navigateToHome(from, whereFrom);
                break;
            case 6:
                // Code 6 opens NoShopActivity and passes its name to killAll; any code not listed
                // here only updates the code and title.
                ArmsUtils.startActivity(NoShopActivity.class);
                AppManager.getAppManager().killAll("NoShopActivity");
                break;
        }
    }

    public static void navigateToHome(Activity from, int whereFrom) {
        // Origin 1 sends the "home" message and origin 2 "shoppingcart"; any other value starts
        // nothing.
        if (whereFrom == 1) {
            ArmsUtils.startActivity(MainActivity.class);
            MainActivity.killAllWithMessage("home");
        } else if (whereFrom == 2) {
            ArmsUtils.startActivity(MainActivity.class);
            MainActivity.killAllWithMessage("shoppingcart");
        }
    }

    public static boolean hasSelectedAddress() {
        Address address = App.getInstance().getAddress();
        return address != null && !TextUtils.isEmpty(address.getId());
    }

    public static void saveShopSelection(AddressAndShop shop) {
        App.getInstance().setSelectedIndex(shop.getCode());
        App.getInstance().setAccessKey(shop.getPoiTitle());

        Address selectedAddress = null;
        Shop selectedShop = null;
        if (shop.getPossibleAddress() != null && !shop.getPossibleAddress().isEmpty()) {
            Address address = shop.getPossibleAddress().get(0);
            if (!TextUtils.isEmpty(address.getId())) {
                selectedAddress = address;
            }
            if (address.getShopList() != null && !address.getShopList().isEmpty()) {
                selectedShop = address.getShopList().get(0);
            }
        }

        if (selectedShop == null) {
            selectedShop = new Shop();
            selectedShop.setShopId(shop.getShopId());
            selectedShop.setShopName(shop.getShopName());
            selectedShop.setRealDetailAddress(shop.getRealDetailAddress());
        }

        saveAddressAndShop(selectedAddress, selectedShop);
    }

    /**
     * The address is passed to saveAddress even when null, as codes 0 and 4 do; the shop is saved
     * only when non-null, and home data is cleared last either way.
     */
    public static void saveAddressAndShop(Address address, Shop selectedShop) {
        //保存地址
        App.getInstance().saveAddress(address);
        //保存shop
        if (selectedShop != null) {
            App.getInstance().saveShop(selectedShop);
        }
        HomeFragment.clearHomeData();
    }

    public static void showCurrentAddress(ViewGroup address_second_layout, TextView address_tv) {
        if (address_second_layout == null || address_tv == null) {
            return;
        }
        // Shows the title last stored by showLocationTitle, untruncated; an empty one hides the
        // whole layout.
        String addressName = App.getInstance().getLastUrl();
        if (TextUtils.isEmpty(addressName)) {
            address_second_layout.setVisibility(View.GONE);
        } else {
            address_tv.setText("当前地址：" + addressName);
            address_second_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 动态显示位置信息（标题）
     */
    public static void showLocationTitle(TextView tv_title, int maxLen) {
        if (null == tv_title) {
            return;
        }
        tv_title.setVisibility(View.VISIBLE);

        String title = App.getInstance().getCachedName();

        Address selectedAddress = App.getInstance().getAddress();
        Address cachedAddress = App.getInstance().getCache().getLocation();

        String suffix = "";

        // Title preference for codes 0, 1, 3 and 4: the selected address's POI title, then the
        // cached location's, then the cached name, and "定位失败" only if that is empty too.
        int code = App.getInstance().getBadgeCount();
        switch (code) {
            case 0:
            case 1:
            case 3:
                if (selectedAddress != null && !TextUtils.isEmpty(selectedAddress
                        .getPoiTitle())) {
                    title = selectedAddress.getPoiTitle();
                } else if (cachedAddress != null && !TextUtils.isEmpty(cachedAddress
                        .getPoiTitle())) {
                    title = cachedAddress.getPoiTitle();
                } else {
                    if (TextUtils.isEmpty(title)) {
                        title = "定位失败";
                    }
                }
                break;
            // Code 4 uses the same choice but appends the out-of-range suffix.
            case 4:// 4:超出范围
                suffix = "，不在配送范围";
                if (selectedAddress != null && !TextUtils.isEmpty(selectedAddress
                        .getPoiTitle())) {
                    title = selectedAddress.getPoiTitle();
                } else if (cachedAddress != null && !TextUtils.isEmpty(cachedAddress
                        .getPoiTitle())) {
                    title = cachedAddress.getPoiTitle();
                } else {
                    if (TextUtils.isEmpty(title)) {
                        title = "定位失败";
                    }
                }
                break;
            // Code 100 skips the cached name and falls back straight to "定位失败"; any unlisted code
            // gives an empty title.
            case 100:
                if (selectedAddress != null && !TextUtils.isEmpty(selectedAddress
                        .getPoiTitle())) {
                    title = selectedAddress.getPoiTitle();
                } else if (cachedAddress != null && !TextUtils.isEmpty(cachedAddress
                        .getPoiTitle())) {
                    title = cachedAddress.getPoiTitle();
                } else {
                    title = "定位失败";
                }
                break;
            default:
                title = "";
        }

        // The stored title is the full one, before truncation and without the suffix.
        App.getInstance().setLastUrl(title);

        // Truncation cuts only the title so the suffix stays whole: maxLen 10, a 10-character
        // title and the 7-character suffix give 17, so 7 are cut, leaving 3 characters plus "..."
        // and the suffix. A maxLen of 0 or less disables truncation.
        if (maxLen > 0 && (title + suffix).length() > maxLen) {
            int appendLen = (title + suffix).length() - maxLen;
            title = title.substring(0, title.length() - appendLen);
            title += "...";
            tv_title.setText(title + suffix);
        } else {
            tv_title.setText(title + suffix);
        }
    }
}
