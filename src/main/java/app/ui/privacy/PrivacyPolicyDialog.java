/*
 * Builds and shows a dialog that can't be cancelled, with three buttons and a message holding two
 * tappable links that open agreement pages in HtmlActivity. PrivacyPolicyDialogBuilder collects
 * texts, listeners and flags through chained setters. build copies them into the dialog's fields
 * through the builder's static getters, and display shows the dialog. On first show, onCreate
 * inflates the layout and calls initViews. initViews binds each button to a private handler that
 * runs the matching listener and then dismisses the dialog when dismissOnClick is set.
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

public class PrivacyPolicyDialog extends Dialog {
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final OnThirdClickListener clickListenerThird;
    public final OnNegativeClickListener negativeClickListener;
    public final OnPositiveClickListener positiveClickListener;
    public int titleColor;
    public int messageColor;
    public int buttonColor;
    public boolean centered;
    public boolean showCancel;
    public boolean dismissOnClick;
    public Context context;
    /**
     * Used as the launch context for HtmlActivity when a link is tapped; it is null unless the
     * builder's setActivity was called.
     */
    public Activity activity;
    public final String thirdText;

    /**
     * Reads every value from the builder once, so later changes to the builder's fields do not
     * reach this dialog.
     */
    public PrivacyPolicyDialog(PrivacyPolicyDialogBuilder builder) {
        super(PrivacyPolicyDialogBuilder.getContext(builder), R.style.transparentFrameWindowStyle);
        this.title = PrivacyPolicyDialogBuilder.getTitle(builder);
        this.message = PrivacyPolicyDialogBuilder.getMessage(builder);
        this.context = PrivacyPolicyDialogBuilder.getContext(builder);
        this.positiveText = PrivacyPolicyDialogBuilder.getPositiveText(builder);
        this.negativeText = PrivacyPolicyDialogBuilder.getNegativeText(builder);
        this.thirdText = PrivacyPolicyDialogBuilder.getThirdText(builder);
        this.clickListenerThird = PrivacyPolicyDialogBuilder.getThirdListener(builder);
        this.negativeClickListener = PrivacyPolicyDialogBuilder.getNegativeListener(builder);
        this.positiveClickListener = PrivacyPolicyDialogBuilder.getPositiveListener(builder);
        this.titleColor = PrivacyPolicyDialogBuilder.getTitleColor(builder);
        this.messageColor = PrivacyPolicyDialogBuilder.getMessageColor(builder);
        this.buttonColor = PrivacyPolicyDialogBuilder.getButtonColor(builder);
        //设置 弹窗内容居中
        this.centered = PrivacyPolicyDialogBuilder.isCentered(builder);
        this.showCancel = PrivacyPolicyDialogBuilder.isShowCancel(builder);
        this.activity = PrivacyPolicyDialogBuilder.getActivity(builder);
        this.dismissOnClick = PrivacyPolicyDialogBuilder.isDismissOnClick(builder);

    }

    public static PrivacyPolicyDialogBuilder builder(Context context) {
        return new PrivacyPolicyDialogBuilder(context);
    }

    /**
     * Static accessor that the link spans in initViews use to reach the stored activity.
     */
    public static Activity getActivity(PrivacyPolicyDialog dialog) {
        return dialog.activity;
    }

    /**
     * show triggers onCreate on the first display, and the views are bound there, not in the
     * constructor.
     */
    public PrivacyPolicyDialog display() {
        this.show();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_privacy_dialog);

        // Back presses and outside touches are both blocked, so the user has to close the dialog
        // through one of its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * The listener runs before dismiss, so a listener that opens another window does so while this
     * dialog is still showing.
     */
    private void onPositiveClicked(View view) {
        if (positiveClickListener != null) {
            positiveClickListener.onClick(view);
        }

        // With dismissOnClick false the dialog stays up after a click; PrivacyGate always passes
        // true.
        if (dismissOnClick) {
            this.dismiss();
        }
    }

    private void onNegativeClicked(View view) {
        if (negativeClickListener != null) {
            negativeClickListener.onClick(view);
        }
        if (dismissOnClick) {
            this.dismiss();
        }

    }

    /**
     * Unlike the positive and negative handlers, a missing third listener throws
     * NullPointerException here instead of being skipped.
     */
    private void onThirdClicked(View view) {
        Objects.requireNonNull(clickListenerThird, "clicklistener is not null");
        clickListenerThird.onClick(view);
        if (dismissOnClick) {
            this.dismiss();
        }

    }

    /**
     * Must run after setContentView, because findViewById only finds views once the layout is set.
     * positiveText, negativeText and thirdText must all be non-null, since isEmpty is called on
     * each; an empty string keeps the layout's own text for that view.
     */
    public final void initViews() {
        // The view ids do not match the button roles by name: the positive text and handler go on
        // tv_ok, the negative on tv_other, and the third on tv_cancel.
        TextView tvThirdButton = findViewById(R.id.tv_ok);
        TextView tvNegativeButton = findViewById(R.id.tv_other);
        TextView tvPositiveButton = findViewById(R.id.tv_cancel);
        TextView titleView = findViewById(R.id.tv_title);

        TextView textView = findViewById(R.id.tv_content);

        if (!positiveText.isEmpty()) {
            tvThirdButton.setText(positiveText);
        }
        // Only the negative button is hidden when its text is empty; GONE also removes the space
        // it would take in the layout.
        if (!negativeText.isEmpty()) {
            tvNegativeButton.setVisibility(View.VISIBLE);
            tvNegativeButton.setText(negativeText);
        } else {
            tvNegativeButton.setVisibility(View.GONE);
        }
        if (!thirdText.isEmpty()) {
            tvPositiveButton.setText(thirdText);
        }

        tvThirdButton.setOnClickListener(this::onPositiveClicked);
        tvNegativeButton.setOnClickListener(this::onNegativeClicked);
        tvPositiveButton.setOnClickListener(this::onThirdClicked);
        titleView.setText("您的隐私我们将充分的尊重\n并予以最严格的保护措施，请您放心");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        stringBuilder.append("亲爱的用户，您可以再次阅读《乐享集市用户协议》、《隐私协议》，" +
                "如您同意我们的政策内容后，您可继续使用乐享集市app。");

        // Span offsets are fixed character indices into the text appended above. 13 to 23 covers
        // the first bracketed title, from its opening bracket at index 13 to its closing bracket
        // at 22, because the end index is exclusive. 24 to 30 covers the second title, brackets
        // included. Any edit to the text before these points shifts them.
        stringBuilder.setSpan(new ClickableSpan() {
                                  @Override
                                  public void updateDrawState(@NonNull TextPaint ds) {
                                      super.updateDrawState(ds);
                                      // Applied each time the span is drawn: link colour, and no
                                      // underline.
                                      ds.setColor(Color.parseColor("#00C580"));
                                      ds.setUnderlineText(false);
                                  }

                                  @Override
                                  public void onClick(@NonNull View widget) {
                                      // A tap opens the page in HtmlActivity from the stored
                                      // activity, and the dialog itself stays open.
                                      HtmlActivity.launch(getActivity(PrivacyPolicyDialog.this), "https://static.shop.example/docs/serviceAgreement.html");

                                  }
                              }, 13,
                23, 0);

        stringBuilder.setSpan(new ClickableSpan() {
                                  @Override
                                  public void updateDrawState(@NonNull TextPaint ds) {
                                      super.updateDrawState(ds);
                                      ds.setColor(Color.parseColor("#00C580"));
                                      ds.setUnderlineText(false);
                                  }

                                  @Override
                                  public void onClick(@NonNull View widget) {
                                      HtmlActivity.launch(getActivity(PrivacyPolicyDialog.this), "https://static.shop.example/docs/privacyAgreement.html");
                                  }
                              }, 24,
                30, 0);

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links are
        // coloured but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        // Adds no extra pixels and scales each line's height by 1.5.
        textView.setLineSpacing(1.0f, 1.5f);
        // Only the message text is centred; the title and buttons keep the gravity set in the
        // layout.
        if (centered) {
            textView.setGravity(Gravity.CENTER);
        }
    }


    /**
     * 再次同意按钮监听
     */
    public interface OnPositiveClickListener {
        void onClick(View v);
    }

    /**
     * 仅同意软件功能按钮监听
     */
    public interface OnNegativeClickListener {
        void onClick(View v);
    }

    /**
     * Listener for the view bound to tv_cancel; it is required, as onThirdClicked shows.
     */
    public interface OnThirdClickListener {

        void onClick(View v);
    }


    /**
     * Mutable holder with public fields. Setters return this for chaining, and the static getters
     * are what the dialog constructor reads. Any field that is never set stays null, false or 0 in
     * the built dialog.
     */
    public static class PrivacyPolicyDialogBuilder {
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public String thirdText;
        public Context context;
        public OnThirdClickListener thirdListener = null;
        public OnNegativeClickListener negativeListener = null;
        public OnPositiveClickListener positiveListener = null;
        public int titleColor;
        public int messageColor;
        public int buttonColor;
        public boolean centered;
        public boolean showCancel;
        public boolean dismissOnClick;
        public Activity activity;


        /**
         * This context becomes the dialog's window context; the activity used for links is set
         * separately through setActivity.
         */
        public PrivacyPolicyDialogBuilder(Context context) {
            this.context = context;
        }

        public PrivacyPolicyDialogBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The default of false leaves the dialog open after any button is tapped.
         */
        public PrivacyPolicyDialogBuilder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public PrivacyPolicyDialogBuilder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public static Context getContext(PrivacyPolicyDialogBuilder builder) {
            return builder.context;
        }

        public static String getTitle(PrivacyPolicyDialogBuilder builder) {
            return builder.title;
        }

        public static String getMessage(PrivacyPolicyDialogBuilder builder) {
            return builder.message;
        }

        public static String getPositiveText(PrivacyPolicyDialogBuilder builder) {
            return builder.positiveText;
        }

        public static String getNegativeText(PrivacyPolicyDialogBuilder builder) {
            return builder.negativeText;
        }

        public static String getThirdText(PrivacyPolicyDialogBuilder builder) {
            return builder.thirdText;
        }

        public static OnThirdClickListener getThirdListener(PrivacyPolicyDialogBuilder builder) {
            return builder.thirdListener;
        }

        public static OnNegativeClickListener getNegativeListener(PrivacyPolicyDialogBuilder builder) {
            return builder.negativeListener;
        }

        public static OnPositiveClickListener getPositiveListener(PrivacyPolicyDialogBuilder builder) {
            return builder.positiveListener;
        }

        public static int getTitleColor(PrivacyPolicyDialogBuilder builder) {

            return builder.titleColor;
        }

        public static int getMessageColor(PrivacyPolicyDialogBuilder builder) {

            return builder.messageColor;
        }

        public static int getButtonColor(PrivacyPolicyDialogBuilder builder) {

            return builder.buttonColor;
        }

        public static boolean isCentered(PrivacyPolicyDialogBuilder builder) {
            return builder.centered;
        }


        public static boolean isShowCancel(PrivacyPolicyDialogBuilder builder) {
            return builder.showCancel;
        }

        public static Activity getActivity(PrivacyPolicyDialogBuilder builder) {
            return builder.activity;
        }

        public static boolean isDismissOnClick(PrivacyPolicyDialogBuilder builder) {
            return builder.dismissOnClick;
        }


        /**
         * Sets text and listener together; if the listener is null, a later tap on that button
         * throws.
         */
        public PrivacyPolicyDialogBuilder setThirdButton(String text, OnThirdClickListener listener) {
            this.thirdText = text;
            this.thirdListener = listener;
            return this;
        }

        /**
         * initViews binds this pair to tv_ok.
         */
        public PrivacyPolicyDialogBuilder setPositiveButton(String text, OnPositiveClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * An empty text here hides this button.
         */
        public PrivacyPolicyDialogBuilder setNegativeButton(String text, OnNegativeClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }


        /**
         * Each call makes a new dialog from the builder's current state; nothing is shown until
         * display.
         */
        public PrivacyPolicyDialog build() {
            return new PrivacyPolicyDialog(this);
        }
    }

}
