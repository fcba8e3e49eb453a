package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.databinding.ActivityCancelAccountAgreementBinding;
import com.cyvitec.farm_shop.mvp.presenter.CancelAccountAgreementPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.ToastUtils;
import app.di.CancelAccountAgreementComponent2;
import shop.mvp.contract.KeyBaseView;
import lib.shop.core.mvp.ui.listener.ClickListener;

public class CancelAccountAgreementActivity extends TBaseActivity<ActivityCancelAccountAgreementBinding, CancelAccountAgreementPresenter> implements KeyBaseView {

    private void onTitleAction(View view, int type, String data) {
        // Other title-bar action types are ignored.
        if (type == 2) {
            onBackPressed();
        }
    }

    @Override
    public void loadData() {
        mBinding.btnAgree.setOnClickListener(backClickListener);
        mBinding.titleBar.setListener((view, type, data) -> {
            onTitleAction(view, type, data);
        });
    }

    @Override
    public void initListeners() {
        loadAgreementPage();
    }

    /**
     * Configures the WebView and its clients before calling `loadUrl`, so the agreement page
     * itself is loaded with these settings.
     */
    public final void loadAgreementPage() {
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Returning true tells the WebView the link was handled here and must not be
                    // loaded in the view.
                    if (url.startsWith("intent://")) {
                        HtmlActivity.openIntentLink(CancelAccountAgreementActivity.this, url);
                        return true;
                    }
                    // Any scheme other than http or https, such as tel: or mailto:, is passed to
                    // the system as a VIEW intent in a new task; if no app can open it, the error
                    // is printed and the WebView still skips the link.
                    if (!url.startsWith("http")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception x) {
                            x.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // http and https links, and any link whose handling threw above, are left for the
                // WebView to load.
                return false;
            }
        });
        // 设置setWebChromeClient对象
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mBinding.progressBar != null) {
                    // The bar is hidden at 100% and otherwise shown with the current percentage,
                    // so it reappears when a followed link starts loading.
                    if (newProgress >= 100) {
                        mBinding.progressBar.setVisibility(View.GONE);
                    } else {
                        mBinding.progressBar.setVisibility(View.VISIBLE);
                        mBinding.progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
        mBinding.webView.loadUrl("https://static.shop.example/pssh/cancelAccount.html");
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(1));
    }

    public final ClickListener backClickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            // Only the view with this id opens the deregistration screen; this screen stays on the
            // back stack.
            if (v.getId() == 2131296457) {
                startActivity(new Intent(CancelAccountAgreementActivity.this, CancelAccountActivity.class));
            }
        }
    };

    @Override
    public void handleIntentExtras(Bundle extras) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public ActivityCancelAccountAgreementBinding createBinding() {
        return ActivityCancelAccountAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CancelAccountAgreementComponent2.builder().setAppComponent(appComponent).setModule(this).build().inject(this);
    }
}
