/*
 * Hosts a WebView that loads the url passed in the launch intent, with an optional share icon and
 * shopping-cart icon in the title bar. handleIntentExtras fills url and the two button flags,
 * which initViews then reads, so it must run first. initViews finds the views and sets up the
 * WebView, and initWebView installs the clients and starts the load. Page script reaches this
 * activity through the JsBridge registered as "mobile". Cart additions requested by the page run
 * an animation, then report the new count back by calling a JS function the page named.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityHtmlBinding;
import com.cyvitec.farm_shop.mvp.model.entity.HtmlCommodityExtity;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.util2.CommodityCartHelper;
import app.util2.CartChangeListener;
import app.util2.LoadingDialogManager;
import app.util2.NavigationUtils;
import app.util2.ResourceUtils;
import app.util2.ShareUtils;
import app.util2.StringUtils;
import app.util2.JsonMapper;
import app.util2.ToastUtils;
import app.api.MessageEvent;
import app.web.bridge.JsBridge;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.io.IOException;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HtmlActivity extends TBaseActivity implements IView {

    public CommonTitleBar titleBar;
    public ProgressBar progressBar;
    public WebView webView;
    public String url;
    /**
     * Set to false at the start of each initWebView and true once progress reaches 100; until then
     * shareIfAllowed ignores taps.
     */
    public boolean pageFinished;
    /**
     * The last zoom scale reported by onScaleChanged and passed on to ShareUtils.shareWebPage; it
     * stays 0 until the first scale change.
     */
    public float scale;

    public boolean hasShareButton;
    public ImageView ivShare;

    public boolean hasShoppingCartButton;
    public ImageView ivShoppingCart;
    public TextView tvShoppingCartNum;

    /**
     * One listener serves both title-bar icons and dispatches on view id; the cart only opens when
     * ensureLoggedIn returns true.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onSingleClick(View view) {
            if (view.getId() == R.id.iv_shopping_cart) {
                if (App.getInstance().ensureLoggedIn()) {
                    NavigationUtils.openShoppingCart(HtmlActivity.this, false);
                }
            } else if (view.getId() == R.id.iv_share) {
                shareIfAllowed();
            }
        }
    };

    public static void launch(Activity activity, String url) {
        launch(activity, url, false, false);
    }

    /**
     * These extra keys must match the ones read in handleIntentExtras, where both flags default to
     * false if absent.
     */
    public static void launch(Activity activity, String url, boolean hasShareButton, boolean hasShoppingCartButton) {
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("hasShareButton", hasShareButton);
        intent.putExtra("hasShoppingCartButton", hasShoppingCartButton);
        activity.startActivity(intent);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void loadData() {
        titleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                goBackOrExit();
            }
        });

        ivShare.setOnClickListener(clickListener);
        ivShoppingCart.setOnClickListener(clickListener);
    }

    /**
     * When true, back presses are handed to the page by calling its nhback() script instead of
     * walking WebView history; set through setControlBack.
     */
    public boolean controlBack = false;

    /**
     * Shared by the title bar's action handler and the hardware back key. Otherwise it steps back
     * one history entry and finishes only when no history is left.
     */
    public final void goBackOrExit() {
        if (controlBack) {
            if (webView != null) webView.loadUrl("javascript:nhback()");
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void initListeners() {
        // The badge is refreshed before the page load starts; initWebView ends with loadUrl, so
        // the WebView must already have been found in initViews.
        updateShoppingCartNum();
        initWebView();
    }

    @Override
    public void initViews() {
        // Makes WebView draw the whole document rather than only the visible area, at a cost in
        // memory and speed.
        WebView.enableSlowWholeDocumentDraw();
        titleBar = findViewById(R.id.titleBar_2);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        titleBar.getCenterTextView().setText(R.string.app_name);
        titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        ivShare = (ImageView) titleBar.findViewById(R.id.iv_share);
        ivShoppingCart = (ImageView) titleBar.findViewById(R.id.iv_shopping_cart);
        tvShoppingCartNum = (TextView) titleBar.findViewById(R.id.tv_shopping_cart_num);

        // The share icon needs both the flag and a templateId query parameter in the url; a true
        // flag with a url lacking templateId still hides it.
        if (hasShareButton && ShareUtils.hasQueryParam(url, "templateId")) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }
        ivShoppingCart.setVisibility(hasShoppingCartButton ? View.VISIBLE : View.GONE);
        tvShoppingCartNum.setVisibility(hasShoppingCartButton ? View.VISIBLE : View.GONE);

        // Compatibility mode lets an https page load some http subresources; the setting exists
        // only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Page script reaches the JsBridge object under the global name mobile.
        webView.addJavascriptInterface(new JsBridge(this), "mobile");

        // Identifying tokens and the app version name are appended directly to the default user
        // agent string.
        webView.getSettings().setUserAgentString(
                webView.getSettings().getUserAgentString() + "PLATFORM/Android CYVITEC_APP/XD CYVITEC_SDK/" + ResourceUtils.getVersionName(this));
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // Intent Extras
        url = bundle.getString("url");
        hasShareButton = bundle.getBoolean("hasShareButton", false);
        hasShoppingCartButton = bundle.getBoolean("hasShoppingCartButton", false);
    }

    @Override
    public ActivityHtmlBinding createBinding() {
        return ActivityHtmlBinding.inflate(getLayoutInflater());
    }

    public final void initWebView() {
        // Reset so sharing waits for this new load to reach 100%.
        pageFinished = false;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onScaleChanged(WebView webView, float oldScale, float newScale) {
                super.onScaleChanged(webView, oldScale, newScale);
                scale = newScale;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                try {
                    if (s.startsWith("intent://")) {
                        openIntentLink(HtmlActivity.this, s);
                        return true;
                    }
                    if (s.startsWith("http")) {
                        return false;
                    } else {
                        // Other schemes are handed over to an external app
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (progressBar != null) {
                    // Progress at 100 hides the bar and marks the page finished; any lower value
                    // shows the bar at that value.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                        pageFinished = true;
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap icon) {
                super.onReceivedIcon(webView, icon);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (title != null && !HtmlActivity.this.webView.getUrl().contains(title)) {
                    titleBar.getCenterTextView().setText(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Delivered on the main thread for the ShoppingCart tag; only key 5001 refreshes the badge and
     * other keys are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        switch (event.getKey()) {
            case 5001:
                updateShoppingCartNum();
                break;
        }
    }

    public final void updateShoppingCartNum() {
        if (hasShoppingCartButton) {
            // The badge is touched only when the cart icon is shown.
            StringUtils.setBadgeCount(tvShoppingCartNum, App.getInstance().getPageIndex());
        }
    }

    public final void shareIfAllowed() {
        if (pageFinished) {
            // Shares the trimmed title-bar text and the url from the launch intent, not the page
            // shown after navigation, along with the WebView and the last zoom scale.
            ShareUtils.shareWebPage(this, titleBar.getCenterTextView().getText().toString().trim(), "", url, webView, scale);
        }
    }

    /**
     * Posted to the UI thread because the animation and the WebView calls in the callbacks must
     * run there.
     */
    public void addShoppingCart(String json) {
        runOnUiThread(()->{
            animateAddToCart(json);
        });
    }

    private  void animateAddToCart(String json){
        HtmlCommodityExtity commodity = null;
        try {
            // Malformed JSON leaves commodity null, so the method returns with no animation.
            commodity = JsonMapper.getMapper().readValue(json, HtmlCommodityExtity.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (commodity == null) {
            return;
        }
        final HtmlCommodityExtity extity = commodity;
        // The start point comes from the page's posX and poxY in dp, converted to pixels; for
        // example, 100 dp at density 2 gives 200 px. The animation ends at the cart icon.
        CommodityCartHelper.addToCartAt(this, commodity, this, new int[]{ArmsUtils.dip2px(this, (float) commodity.getPosX()), ArmsUtils.dip2px(this, (float) commodity.getPoxY())}, ivShoppingCart, true, new CartChangeListener() {
            @Override
            public void onCartRefresh() {
                // Looks up this commodity's id in the app cache map and calls the page's named
                // function with a JSON string. For id "42" and value "3" it runs
                // methodName('{"commodityId":"42","num":3,"isSellOut":false}'). num is inserted
                // unquoted, so the cached value must be numeric text. If the id is missing from
                // the map, nothing is sent.
                if (webView != null) {
                    Map<String,String> map = App.getInstance().getCacheMap();
                    for (Map.Entry<String,String> entry : map.entrySet()) {
                        if (extity.getCommodityIdStr().equals(entry.getKey())){
                            String json = "{\"commodityId\":\"%s\",\"num\":%s,\"isSellOut\":false}";
                            webView.loadUrl("javascript:"+extity.getMethodName()+"('"+String.format(json,entry.getKey(),entry.getValue())+"')");
                            break;
                        }
                    }
                }
            }

            @Override
            public void onCartClear() {
                // On clear, reports a count of 0 with isSellOut true for this commodity.
                String json = "{\"commodityId\":\"%s\",\"num\":%s,\"isSellOut\":%s}";
                webView.loadUrl("javascript:"+extity.getMethodName()+"('"+String.format(json,extity.getCommodityIdStr(),0,true)+"')");
            }
        });
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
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
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Null or empty urls are ignored. The url field is not updated, so sharing still uses the
     * launch url.
     */
    public void loadUrl(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void setControlBack(boolean controlBack) {
        this.controlBack = controlBack;
    }

    /**
     * Runs on the UI thread, and the null check covers calls made before initViews has found the
     * title bar.
     */
    public void setTitle(String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null) {
                    titleBar.getCenterTextView().setText(title);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key-down is routed to goBackOrExit; the method returns false for all keys
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrExit();
        }
        return false;
    }


    @Override
    public void onRestart() {
        super.onRestart();
        if (webView != null) {
            // Calls the page's restart() script whenever the activity comes back from the stopped
            // state.
            webView.loadUrl("javascript:restart()");
        }
    }

    /**
     * Opens an intent:// link as a browsable intent with no component or selector, so a page can
     * only start what a browser could. A link that doesn't parse or that no app takes is dropped.
     */
    public static void openIntentLink(Activity activity, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
