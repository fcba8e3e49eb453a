package app.web.bridge;

import android.webkit.JavascriptInterface;

import com.cyvitec.farm_shop.mvp.ui.activity.HtmlActivity;

/**
 * The object HtmlActivity adds to its WebView as "mobile": the page calls these methods, which pass
 * on to the activity's public methods of the same names (they switch to the UI thread themselves).
 */
public class JsBridge {
    private final HtmlActivity activity;

    public JsBridge(HtmlActivity activity) {
        this.activity = activity;
    }

    /** json: an HtmlCommodityExtity (commodity id, position on the page, callback method name). */
    @JavascriptInterface
    public void addShoppingCart(String json) {
        activity.addShoppingCart(json);
    }

    /** true: the back key calls the page's nhback() instead of going back. */
    @JavascriptInterface
    public void setControlBack(boolean controlBack) {
        activity.setControlBack(controlBack);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        activity.setTitle(title);
    }
}
