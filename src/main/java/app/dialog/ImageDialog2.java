/*
 * Shows one picture loaded from a URL, plus a close button. The picture is sized to the dialog's
 * width and, when a ratio is given, to a matching height. ImageDialogBuilder holds the context,
 * listener, URL and ratio, and the constructor copies them. onCreate looks up views, sizes the
 * window and the image, wires clicks, and only then starts the image load.
 */
package app.dialog;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.cyvitec.farm_shop.R;

import app.ui.image.ImageLoader2;
import common.util.PriceFormatter;

public class ImageDialog2 extends Dialog implements View.OnClickListener {
    public ImageDialogClickListener listener;
    public ImageView image;
    public String imageUrl;
    public ImageButton closeButton;
    public int ratioWidth;
    public int ratioHeight;

    /**
     * The builder's context becomes the dialog's context, which is why it is the one argument the
     * builder constructor requires.
     */
    public ImageDialog2(ImageDialogBuilder builder) {
        super(builder.context, R.style.api_place_dialog_style);
        this.listener = builder.listener;
        this.imageUrl = builder.imageUrl;
        this.ratioWidth = builder.ratioWidth;
        this.ratioHeight = builder.ratioHeight;
    }

    public final void setListeners() {
        image.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public final void loadImage() {
        // A null or empty URL skips the load, and the image view shows whatever the layout
        // provides.
        if (!TextUtils.isEmpty(imageUrl))
            ImageLoader2.load2(getContext(),
                    image,
                    imageUrl
            );
    }

    public final void adjustLayout() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        Display d = window.getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        int screenWidth = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == ORIENTATION_LANDSCAPE) {
            lp.width = (int) (screenWidth * 0.35);
        } else if (orientation == ORIENTATION_PORTRAIT) {
            lp.width = (int) (screenWidth * 0.8);
        }
        window.setAttributes(lp);

        // image fills the dialog width; its height follows the given aspect ratio
        ViewGroup.LayoutParams imgLayout = image.getLayoutParams();
        // The image width copies the window width set just above; for example, a 1080-pixel
        // portrait screen gives 864 pixels.
        imgLayout.width = lp.width;
        // The height changes only when both ratio parts are positive; otherwise the layout's
        // height stays. The ratio comes from PriceFormatter.ratio with height first and width
        // second, so a returned 0.75 on an 864-pixel width gives 648.
        if (ratioWidth > 0 && ratioHeight > 0) {
            double ratio = PriceFormatter.ratio(ratioHeight, ratioWidth);
            imgLayout.height = (int) (imgLayout.width * ratio);
        }
    }

    public final void initViews() {
        image = findViewById(R.id.picture_image);
        closeButton = findViewById(R.id.close_button);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the close button, which in practice means the picture, reaches the
        // listener before the dialog closes. The close button only closes it.
        if (v.getId() != R.id.close_button && listener != null) listener.onClick(v);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_img2);

        initViews();
        adjustLayout();
        setListeners();

        loadImage();
    }

    public interface ImageDialogClickListener {
        void onClick(View v);
    }

    public static class ImageDialogBuilder {
        public Context context;
        public ImageDialogClickListener listener;
        public String imageUrl;
        public int ratioWidth;
        public int ratioHeight;

        public ImageDialogBuilder(Context context) {
            this.context = context;
        }

        public ImageDialog2 build() {
            return new ImageDialog2(this);
        }

        /**
         * Width comes first, then height. Leaving either at 0 turns off the height adjustment.
         */
        public ImageDialogBuilder setRatio(int ratioWidth, int ratioHeight) {
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
            return this;
        }

        public ImageDialogBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ImageDialogBuilder setListener(ImageDialogClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
