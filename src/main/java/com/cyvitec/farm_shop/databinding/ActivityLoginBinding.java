/*
 * Holds direct references to the views of the login screen layout, so callers avoid repeated
 * findViewById calls. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated tree to bind. Both routes end in bind, which looks up each of the
 * twenty-three child views by id. It stops at the first one that is absent and throws with that
 * id's resource name; otherwise it builds the binding. The root must be a RelativeLayout because
 * bind casts it, and all fields are final and set once in the constructor.
 */
package com.cyvitec.farm_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.widget.ClearEditText;
import com.cyvitec.farm_shop.mvp.ui.widget.NoScrollHorizontalViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Every field is non-null after bind because bind calls the constructor only once all lookups have
 * succeeded.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Top of the inflated tree, also returned by getRoot; every other field is this view or a
     * descendant found under it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ClearEditText phoneInput;

    @NonNull
    public final ClearEditText passwordInput;

    @NonNull
    public final ClearEditText captchaInput;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final LinearLayout smsLayout;

    @NonNull
    public final LinearLayout wechatLayout;

    @NonNull
    public final LinearLayout qqLayout;

    @NonNull
    public final LinearLayout weiboLayout;

    @NonNull
    public final RelativeLayout registerLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView forgotPasswordText;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView loginTypeText;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final NoScrollHorizontalViewPager viewPager;

    /**
     * Only stores its arguments and does no lookup or null check of its own, so code calling it
     * directly rather than through bind must supply the views itself.
     */
    public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button loginButton,
                                 @NonNull CheckBox agreementCheckBox,
                                 @NonNull ConstraintLayout constraintLayout, @NonNull ClearEditText phoneInput,
                                 @NonNull ClearEditText passwordInput, @NonNull ClearEditText captchaInput,
                                 @NonNull LinearLayout accountLayout, @NonNull LinearLayout passwordLayout,
                                 @NonNull LinearLayout smsLayout, @NonNull LinearLayout wechatLayout,
                                 @NonNull LinearLayout qqLayout, @NonNull LinearLayout weiboLayout,
                                 @NonNull RelativeLayout registerLayout, @NonNull CommonTitleBar titleBar,
                                 @NonNull TextView forgotPasswordText, @NonNull TextView agreementText,
                                 @NonNull TextView loginTypeText, @NonNull TextView sendCodeText, @NonNull TextView hintText, @NonNull TextView tipText, @NonNull TextView subtitleText, @NonNull TextView counterText, @NonNull NoScrollHorizontalViewPager viewPager) {
        // Fields are assigned in the same order in which bind looks the views up.
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.agreementCheckBox = agreementCheckBox;
        this.constraintLayout = constraintLayout;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.captchaInput = captchaInput;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.smsLayout = smsLayout;
        this.wechatLayout = wechatLayout;
        this.qqLayout = qqLayout;
        this.weiboLayout = weiboLayout;
        this.registerLayout = registerLayout;
        this.titleBar = titleBar;
        this.forgotPasswordText = forgotPasswordText;
        this.agreementText = agreementText;
        this.loginTypeText = loginTypeText;
        this.sendCodeText = sendCodeText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.viewPager = viewPager;
    }

    /**
     * Satisfies ViewBinding with the narrower RelativeLayout return type, which a covariant
     * override allows, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root gets no layout parameters generated from a
     * container.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the attach step calls
     * parent.addView.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than parent, which bind needs; parent, when given, still supplies the layout
        // parameters for that root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation places the view as attachToRoot true would, while
            // keeping root as the value passed to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a RelativeLayout holding all the listed ids; findViewById
     * searches the root and all its descendants, so nesting depth in the layout does not matter.
     * Only the first absent id is reported, in the order the lookups run, starting with
     * R.id.btn_login.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block gives one exit for all failures: break skips the return and lands on
        // the throw, with id still holding the value that failed.
        missingId:
        {
            // For example, if tv_hint were missing, the lookups for the first eighteen views
            // succeed, break fires at tv_hint, and the thrown message names that id.
            id = R.id.btn_login;
            Button loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox agreementCheckBox = rootView.findViewById(id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.et_phone_input;
            ClearEditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.et_password_input;
            ClearEditText passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.et_captcha_input;
            ClearEditText captchaInput = rootView.findViewById(id);
            if (captchaInput == null) {
                break missingId;
            }

            id = R.id.layout_account;
            LinearLayout accountLayout = rootView.findViewById(id);
            if (accountLayout == null) {
                break missingId;
            }

            id = R.id.layout_password;
            LinearLayout passwordLayout = rootView.findViewById(id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.layout_sms;
            LinearLayout smsLayout = rootView.findViewById(id);
            if (smsLayout == null) {
                break missingId;
            }

            id = R.id.layout_wechat;
            LinearLayout wechatLayout = rootView.findViewById(id);
            if (wechatLayout == null) {
                break missingId;
            }

            id = R.id.layout_qq;
            LinearLayout qqLayout = rootView.findViewById(id);
            if (qqLayout == null) {
                break missingId;
            }

            id = R.id.layout_weibo;
            LinearLayout weiboLayout = rootView.findViewById(id);
            if (weiboLayout == null) {
                break missingId;
            }

            id = R.id.layout_register;
            RelativeLayout registerLayout = rootView.findViewById(id);
            if (registerLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_forgot_password;
            TextView forgotPasswordText = rootView.findViewById(id);
            if (forgotPasswordText == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView agreementText = rootView.findViewById(id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.tv_login_type;
            TextView loginTypeText = rootView.findViewById(id);
            if (loginTypeText == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView sendCodeText = rootView.findViewById(id);
            if (sendCodeText == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_counter;
            TextView counterText = rootView.findViewById(id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollHorizontalViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after every lookup has succeeded, so a root
            // of another type passes all checks and then fails here with a ClassCastException
            // rather than the missing-view message.
            return new ActivityLoginBinding((RelativeLayout) rootView, loginButton, agreementCheckBox,
                    constraintLayout, phoneInput, passwordInput, captchaInput, accountLayout,
                    passwordLayout, smsLayout, wechatLayout, qqLayout, weiboLayout, registerLayout,
                    titleBar, forgotPasswordText, agreementText, loginTypeText, sendCodeText, hintText,
                    tipText, subtitleText, counterText, viewPager);
        }
        // getResourceName gives the full name, such as com.cyvitec.farm_shop:id/tv_hint, so the
        // message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind true on every path
        // that returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
