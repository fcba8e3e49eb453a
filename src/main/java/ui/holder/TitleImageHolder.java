package ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;

/**
 * Views of the error view that StateLayout shows (built by StateViewFactory).
 */
public class TitleImageHolder {
    public final TextView title;
    public final ImageView image;

    public TitleImageHolder(View view) {
        this.title = view.findViewById(R.id.title);
        this.image = view.findViewById(R.id.image);
    }
}
