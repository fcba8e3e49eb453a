/*
 * Helpers for home-screen module data: detecting a module type, turning a tapped item into
 * navigation, and reordering items into two interleaved halves. handleHomeItemClick throttles taps
 * with one static timestamp shared by all callers. It then dispatches on the item's target type to
 * the matching screen or action.
 */
package app.util2;

import android.app.Activity;
import android.text.TextUtils;

import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Home;
import com.cyvitec.farm_shop.mvp.model.entity.Model;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponCenterActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeItemUtils {

    /**
     * Time of the last tap that passed the throttle; shared by every screen that calls
     * handleHomeItemClick.
     */
    public static long lastClickTime;

    /**
     * 判断数据中有无类型为101的模块
     */
    public static boolean hasItemType101(Home home) {
        // A null home, a null item list or an empty list all yield false without scanning.
        if (null == home || null == home.getItems() || home.getItems().isEmpty())
            return false;

        for (Model model : home.getItems()) {
            if (model.getItemType() == 101)
                return true;
        }

        return false;
    }

    public static void handleHomeItemClick(Activity activity, ModelItem item) {
        if (item != null && activity != null) {
            long now = Calendar.getInstance().getTimeInMillis();

            // Taps within 1000 ms of the last accepted one are dropped. The timestamp moves only
            // on an accepted tap, so rapid rejected taps do not extend the wait. A target type
            // with no case below still uses up the window.
            if (now - lastClickTime > 1000) {
                lastClickTime = now;

                switch (item.getTargetType()) {
                    case 1:
                        String mstr = "item.getFirstLevel()--"+item.getFirstLevel()+"--"+item.getSecondLevel();

                        MainActivity.startCategory(activity, false, item.getFirstLevel(), item.getSecondLevel());

                        break;
                    case 4:
                        // 商品，商品目标ID为空的话，不跳转
                        if (!TextUtils.isEmpty(item.getTargetTypeId())) {
                            CommodityActivity.openCommodity(activity, item.getTargetTypeId(), false);
                        }
                        break;
                    case 2:
                        // H5，targetUrl为空则，Toast提示h5跳转链接不能为空
                        String cache_timestamp = System.currentTimeMillis() + "";
                        String cache_token = App.getInstance().getCachedToken();
                        String signStr = SignUtils.sign("YOUR_APP_SECRET" + cache_timestamp + cache_token);
                        if (TextUtils.isEmpty(item.getTargetUrl())) {
                            ToastUtils.showToast("H5跳转链接不能为空");
                        } else if (item.getTargetUrl().contains("?")) {
                            HtmlActivity.launch(activity, item.getTargetUrl() + "&token=" + cache_token + "&timestamp=" + cache_timestamp + "&signature=" + signStr, true, true);
                        } else {
                            HtmlActivity.launch(activity, item.getTargetUrl() + "?token=" + cache_token + "&timestamp=" + cache_timestamp + "&signature=" + signStr, true, true);
                        }
                        break;
                    case 8:
                        // 优惠券，跳转到领券中心
                        if (App.getInstance().ensureLoggedIn(activity)) {
                            CouponCenterActivity.start(activity, false);
                        }
                        break;
                    case 9:
                        // 分享链接
                        ShareUtils.openShareLink(activity, item.getTargetUrl());
                        break;
                    case 11:
                        MainActivity.killAllWithMessage("home");
                        break;
                }
            }
        }
    }

    /**
     * 奇数位置的item是原顺序的后半部分的item。
     * 偶数位置的item是原顺序的前半部分的item。
     * 形如，原list：0，1，2，3，4
     * 改变后的list：0，3，1，4，2
     */
    public static List<ModelItem> interleaveItems(List<ModelItem> items) {
        // Null or empty input is returned as is; any other input yields a new list and the
        // argument is left unchanged.
        if (null == items || items.size() == 0) {
            return items;
        }

        List<ModelItem> interleavedItems = new ArrayList<>();
        List<ModelItem> front = new ArrayList<>();
        List<ModelItem> back = new ArrayList<>();
        int frontCount = items.size() / 2;
        // The front half takes the extra element when the size is odd. Example: 5 items split 3
        // and 2; 4 items split 2 and 2.
        if (items.size() % 2 != 0) {
            frontCount = items.size() / 2 + 1;
        }
        for (int i=0; i<items.size(); i++) {
            if (i < frontCount) {
                front.add(items.get(i));
            } else {
                back.add(items.get(i));
            }
        }
        for (int i=0; i<front.size(); i++) {
            interleavedItems.add(front.get(i));
            // back is either as long as front or one shorter. When shorter, the last front element
            // has no partner and is added alone. Example: [a,b,c,d] becomes a,c,b,d.
            if (i != back.size()) {
                interleavedItems.add(back.get(i));
            }
        }

        return interleavedItems;
    }
}
