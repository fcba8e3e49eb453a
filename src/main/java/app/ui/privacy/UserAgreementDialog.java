/*
 * Builds and shows a two-button consent dialog that can't be cancelled, whose long message carries
 * two tappable links to agreement pages opened in HtmlActivity. UserAgreementDialogBuilder gathers
 * texts, the agree and disagree listeners, and flags. build copies them into the dialog through
 * the builder's static getters. display shows the dialog, which makes onCreate inflate the layout
 * and call initViews. Each button handler runs its listener, then dismisses the dialog when
 * dismissOnClick is set.
 */
package app.ui.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.activity.HtmlActivity;

import java.util.Objects;

/**
 * 用户协议弹窗
 */
public class UserAgreementDialog extends Dialog {
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final OnDisagreeListener disagreeListener;
    public final OnAgreeListener agreeListener;
    public int titleColor;
    public int messageColor;
    public int buttonColor;
    public boolean centered;
    public boolean showCancel;
    public boolean dismissOnClick;
    public Context context;
    /**
     * Launch context for the link pages; it is null unless setActivity was called on the builder.
     */
    public Activity activity;

    /**
     * Copies every builder value once; changing the builder after build does not affect this
     * dialog.
     */
    public UserAgreementDialog(UserAgreementDialogBuilder builder) {
        super(UserAgreementDialogBuilder.getContext(builder), R.style.transparentFrameWindowStyle);
        this.title = UserAgreementDialogBuilder.getTitle(builder);
        this.message = UserAgreementDialogBuilder.getMessage(builder);
        this.context = UserAgreementDialogBuilder.getContext(builder);
        this.positiveText = UserAgreementDialogBuilder.getPositiveText(builder);
        this.negativeText = UserAgreementDialogBuilder.getNegativeText(builder);
        this.disagreeListener = UserAgreementDialogBuilder.getDisagreeListener(builder);
        this.agreeListener = UserAgreementDialogBuilder.getAgreeListener(builder);
        this.titleColor = UserAgreementDialogBuilder.getTitleColor(builder);
        this.messageColor = UserAgreementDialogBuilder.getMessageColor(builder);
        this.buttonColor = UserAgreementDialogBuilder.getButtonColor(builder);
        //设置 弹窗内容居中
        this.centered = UserAgreementDialogBuilder.isCentered(builder);
        this.showCancel = UserAgreementDialogBuilder.isShowCancel(builder);
        this.activity = UserAgreementDialogBuilder.getActivity(builder);
        this.dismissOnClick = UserAgreementDialogBuilder.isDismissOnClick(builder);

    }

    public static UserAgreementDialogBuilder builder(Context context) {
        return new UserAgreementDialogBuilder(context);
    }

    public static Activity getActivity(UserAgreementDialog dialog) {
        return dialog.activity;
    }

    /**
     * The first show runs onCreate, which is where the views get their texts and handlers.
     */
    public UserAgreementDialog display() {
        this.show();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_dialog);

        // Back presses and outside touches are ignored, so only a button can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Both handlers require their listener, so tapping a button whose listener was never set
     * throws NullPointerException with this message.
     */
    private void onAgreeClicked(View view) {
        Objects.requireNonNull(agreeListener, "clicklistener is not null");
        // The listener runs before dismiss. In PrivacyGate the disagree listener opens
        // PrivacyPolicyDialog before this dialog closes.
        agreeListener.onClick(view);
        if (dismissOnClick) {
            this.dismiss();
        }
    }

    private void onDisagreeClicked(View view) {
        Objects.requireNonNull(disagreeListener, "clicklistener is not null");
        disagreeListener.onClick(view);
        if (dismissOnClick) {
            this.dismiss();
        }

    }

    /**
     * Must run after setContentView. positiveText and negativeText must be non-null, since isEmpty
     * is called on both. An empty text keeps the layout's own label, and neither button is ever
     * hidden.
     */
    public final void initViews() {
        // tv_ok carries the agree text and handler, and tv_cancel carries the disagree ones.
        TextView tvAgree = findViewById(R.id.tv_ok);
        TextView tvDisagree = findViewById(R.id.tv_cancel);
        TextView titleView = findViewById(R.id.tv_title);
        TextView textView = findViewById(R.id.tv_content);

        if (!positiveText.isEmpty()) {
            tvAgree.setText(positiveText);
        }
        if (!negativeText.isEmpty()) {
            tvDisagree.setText(negativeText);
        }
        tvAgree.setOnClickListener(this::onAgreeClicked);
        tvDisagree.setOnClickListener(this::onDisagreeClicked);
        titleView.setText("温馨提示");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // The span offsets below count every character of this text, including each line break and
        // the two full-width indent characters.
        stringBuilder.append("亲爱的用户，感谢您信任并使用乐享集市app！\n　　依据最新法律要求，" +
                "我们更新了用户协议、隐私政策，并根据您使用服务的具体功能对您的" +
                "个人信息进行收集、使用和共享、转让、公开和保护。" +
                "请您仔细阅读《乐享集市用户协议》和《隐私政策》,并确认了解我们对您的个人信息处理原则。" +
                "\n" + "说明如下：\n我们将通过\"隐私政策\"" +
                "向您说明：\n1、为了您可以更好的享受我们提供的商品以及服务，我们会根据您的授权内容，收集和使用对应的必要信息" +
                "（例如您的联系电话、位置信息、配送地址等）。\n" +
                "2、您可以对上述信息进行访问、更正、删除，我们也将提供专门的个人信息保护联系方式。\n" +
                "3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。");

        // 95 to 105 covers the first bracketed title, from its opening bracket at index 95 to its
        // closing bracket at 104, because the end index is exclusive. 106 to 112 covers the second
        // title, ending at its closing bracket at 111. Editing any text before these points moves
        // the links off their titles.
        stringBuilder.setSpan(new ClickableSpan() {
                                  @Override
                                  public void updateDrawState(@NonNull TextPaint ds) {
                                      super.updateDrawState(ds);
                                      ds.setColor(Color.parseColor("#00C580"));
                                      ds.setUnderlineText(false);
                                  }

                                  @Override
                                  public void onClick(@NonNull View widget) {
                                      // A tap opens the page through the stored activity; the
                                      // dialog stays open behind it.
                                      HtmlActivity.launch(getActivity(UserAgreementDialog.this), "https://static.shop.example/docs/serviceAgreement.html");

                                  }
                              }, 95,
                105, 0);

        // Styled the same way as the first link, but opens the second page.
        stringBuilder.setSpan(new ClickableSpan() {
                                  @Override
                                  public void updateDrawState(@NonNull TextPaint ds) {
                                      super.updateDrawState(ds);
                                      ds.setColor(Color.parseColor("#00C580"));
                                      ds.setUnderlineText(false);
                                  }

                                  @Override
                                  public void onClick(@NonNull View widget) {
                                      HtmlActivity.launch(getActivity(UserAgreementDialog.this), "https://static.shop.example/docs/privacyAgreement.html");
                                  }
                              }, 106,
                112, 0);

        // Without LinkMovementMethod the spans would be coloured but taps would not reach their
        // onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        textView.setLineSpacing(1.0f, 1.5f);
        // centered is copied from the builder and is false unless that field was set there.
        if (centered) {
            textView.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Bound to tv_ok; it must be set, or onAgreeClicked throws.
     */
    public interface OnAgreeListener {
        void onClick(View v);
    }

    /**
     * Bound to tv_cancel; it must be set, or onDisagreeClicked throws.
     */
    public interface OnDisagreeListener {

        void onClick(View v);
    }


    /**
     * Setters return this for chaining, and the dialog constructor reads the fields through the
     * static getters. Both setPositiveButton and setNegativeButton must be called before build,
     * since initViews reads both texts and the handlers require both listeners.
     */
    public static class UserAgreementDialogBuilder {
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public Context context;
        public UserAgreementDialog.OnDisagreeListener disagreeListener = null;
        public UserAgreementDialog.OnAgreeListener agreeListener = null;
        public int titleColor;
        public int messageColor;
        public int buttonColor;
        public boolean centered;
        public boolean showCancel;
        public boolean dismissOnClick;
        public Activity activity;

        /**
         * This context is passed to Dialog as the window context; links use the activity instead.
         */
        public UserAgreementDialogBuilder(Context context) {
            this.context = context;
        }

        public UserAgreementDialogBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * If this is false, a tapped button runs its listener but leaves the dialog showing.
         */
        public UserAgreementDialogBuilder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public static Context getContext(UserAgreementDialogBuilder builder) {
            return builder.context;
        }

        public static String getTitle(UserAgreementDialogBuilder builder) {
            return builder.title;
        }

        public static String getMessage(UserAgreementDialogBuilder builder) {
            return builder.message;
        }

        public static String getPositiveText(UserAgreementDialogBuilder builder) {
            return builder.positiveText;
        }

        public static String getNegativeText(UserAgreementDialogBuilder builder) {
            return builder.negativeText;
        }

        public static OnDisagreeListener getDisagreeListener(UserAgreementDialogBuilder builder) {
            return builder.disagreeListener;
        }

        public static OnAgreeListener getAgreeListener(UserAgreementDialogBuilder builder) {
            return builder.agreeListener;
        }

        public static int getTitleColor(UserAgreementDialogBuilder builder) {

            return builder.titleColor;
        }

        public static int getMessageColor(UserAgreementDialogBuilder builder) {

            return builder.messageColor;
        }

        public static int getButtonColor(UserAgreementDialogBuilder builder) {

            return builder.buttonColor;
        }

        public static boolean isCentered(UserAgreementDialog.UserAgreementDialogBuilder builder) {
            return builder.centered;
        }


        public static boolean isShowCancel(UserAgreementDialog.UserAgreementDialogBuilder builder) {
            return builder.showCancel;
        }

        public static Activity getActivity(UserAgreementDialog.UserAgreementDialogBuilder builder) {
            return builder.activity;
        }

        public static boolean isDismissOnClick(UserAgreementDialog.UserAgreementDialogBuilder builder) {
            return builder.dismissOnClick;
        }


        /**
         * Sets the disagree text and listener together; passing an empty text keeps the layout's
         * default label.
         */
        public UserAgreementDialogBuilder setNegativeButton(String negativeText, OnDisagreeListener disagreeListener) {
            this.negativeText = negativeText;
            this.disagreeListener = disagreeListener;
            return this;
        }

        public UserAgreementDialogBuilder setPositiveButton(String positiveText, OnAgreeListener agreeListener) {
            this.positiveText = positiveText;
            this.agreeListener = agreeListener;
            return this;
        }


        /**
         * Each call creates a fresh dialog from the current builder state; call display on it to
         * show it.
         */
        public UserAgreementDialog build() {
            return new UserAgreementDialog(this);
        }
    }


}
