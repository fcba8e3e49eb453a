/*
 * Routes the user to screens from task and search entries. openTask maps a VipTask's type string
 * to a share link or to a category, cart, home or profile screen. openSearch picks a search screen
 * from a hot word, and openShoppingCart forwards to the cart.
 */
package app.util2;

import android.app.Activity;

import com.cyvitec.farm_shop.mvp.model.entity.TextInfo;
import com.cyvitec.farm_shop.mvp.model.entity.VipTask;
import com.cyvitec.farm_shop.mvp.ui.activity.CategoryActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.ScreenSearchActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.SearchPageActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.ShoppingCartActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.UserInfoActivity;

public class NavigationUtils {

    public static void openTask(Activity activity, VipTask task) {
        if (task == null) return;
        String taskType = task.getTaskType();
        // Switching on a String requires a non-null taskType. Types not listed fall through and do
        // nothing.
        switch (taskType) {
            case "INVITATION":
                ShareUtils.openShareLink(activity, task.getInvitationUrl());
                break;
            case "CATEGORY":
                CategoryActivity.startCategory(activity, false, null, null, true);
                break;
            case "SHOPPING_CART":
                ShoppingCartActivity.startShoppingCart(activity, false);
                break;
            case "FRONT_PAGE":
                // This case does not use activity; it only passes "home" to
                // MainActivity.killAllWithMessage.
                MainActivity.killAllWithMessage("home");
                break;
            case "COMPLETE_INFO":
                UserInfoActivity.startUserInfo(activity, false);
                break;
        }
    }

    public static void openSearch(Activity activity, TextInfo hotWord, boolean islcGo) {
        if (activity == null) return;
        String word = "";
        if (hotWord != null) {
            word = hotWord.getText();
        }
        // SearchPageActivity opens directly only when islcGo is set and StringUtils.isValid
        // accepts the word. Otherwise ScreenSearchActivity receives the word, which is "" when
        // hotWord is null.
        if (islcGo && StringUtils.isValid(word)) {
            SearchPageActivity.start(word, false);
        } else {
            ScreenSearchActivity.launch(activity, word, false);
        }
    }

    public static void openShoppingCart(Activity activity, boolean toOrder) {
        ShoppingCartActivity.startShoppingCart(activity, toOrder);
    }
}
