/*
 * Shows a single image from a URL in a sized dialog, normally built through ImageDialogBuilder.
 * onCreate sets the layout, looks up the views, sizes the window and image, attaches the listeners
 * and then starts loading the image. Every click closes the dialog; a click on anything but the
 * close button is passed to the listener first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.cyvitec.farm_shop.R;

import app.ui.image.ImageLoader2;

public class ImageDialog extends Dialog implements View.OnClickListener {

    public interface OnImageClickListener{
        void onClick(View v);
    }

    /**
     * Fields that are never set reach the dialog as null. A null URL skips loading, and a null
     * listener means a tap only closes the dialog.
     */
    public static class ImageDialogBuilder {
        public Context context;
        public OnImageClickListener listener;

        public String imageUrl;

        public ImageDialogBuilder(Context context){
            this.context = context;
        }

        public ImageDialog create(){
            return new ImageDialog(context, listener, imageUrl);
        }

        public ImageDialogBuilder setImageUrl(String imageUrl){
            this.imageUrl = imageUrl;
            return this;
        }

        public ImageDialogBuilder setListener(OnImageClickListener listener){
            this.listener = listener;
            return this;
        }
    }


    public ImageView imageView;

    public ImageButton closeButton;

    public OnImageClickListener listener;

    public String imageUrl;


    public ImageDialog(Context context, OnImageClickListener listener, String imageUrl) {
        super(context, R.style.CustomDialog);

        this.listener = listener;
        this.imageUrl = imageUrl;
    }


    public final void bindListeners(){

        imageView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * A null or empty URL leaves the image view as the layout defines it.
     */
    public final void loadImage(){
        if (!TextUtils.isEmpty(imageUrl)){
            ImageLoader2.load2(this.getContext(), imageView, imageUrl);
        }
    }


    /**
     * Width is 35% of the display width in landscape and 80% in portrait; any other orientation
     * keeps the window's current width. The image height is then four thirds of that width.
     * Example: a 1080-pixel-wide portrait display gives a width of 864 and a height of 1152.
     */
    public final void adjustSize(){
        Window window = this.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        int orientation = this.getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = (int) (width * 0.35);
        }else if (orientation == Configuration.ORIENTATION_PORTRAIT){
            params.width = (int) (width * 0.8);
        }
        window.setAttributes(params);

        imageView.getLayoutParams().height = (int) (params.width * (4f / 3f));
    }

    public final void initViews(){
        imageView = findViewById(R.id.image_image);
        closeButton = findViewById(R.id.image_dialog_close);

    }


    @Override
    public void onClick(View v) {
        // Only the image view and the close button have this listener, so any id other than the
        // close button's means the image was tapped.
        if (v.getId() != R.id.image_dialog_close &&  listener != null){
            listener.onClick(v);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_image);

        initViews();
        adjustSize();
        bindListeners();

        loadImage();

    }
}
