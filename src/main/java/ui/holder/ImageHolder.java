package ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.cyvitec.farm_shop.R;

/**
 * Views of the empty-image view that StateLayout shows (built by StateViewFactory).
 */
public class ImageHolder {
    public final ImageView icon;

    public ImageHolder(View view) {
        this.icon = view.findViewById(R.id.icon);
    }

    public void setIconResource(int resId) {
        icon.setImageResource(resId);
    }
}
