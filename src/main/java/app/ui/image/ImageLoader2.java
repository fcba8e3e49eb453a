/*
 * Wraps Glide calls that load an image URL, a local file or a resource into an ImageView. The
 * placeholder and priority URL loaders keep the last requested URL in the view's tag and skip a
 * repeat request for that same URL. The Direct variant and the file and resource loaders start a
 * new request on every call. The URL loaders show R.mipmap.def as the placeholder unless a caller
 * passes another one. The tag-checked ones also cache all data on disk.
 */
package app.ui.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvitec.farm_shop.R;

import java.io.File;

public class ImageLoader2 {

    /**
     * Goes through the tag check, so rebinding a view with the URL it already requested keeps its
     * current drawable and starts no request.
     */
    public static void load2(Context context, ImageView target, String imgurl) {
        loadWithPlaceholder(context, target, imgurl, R.mipmap.def);
    }

    /**
     * The view's tag remembers the last URL requested, so a repeat call with the same URL does
     * nothing. A null URL always goes to Glide and clears the tag.
     */
    public static void loadWithPlaceholder(Context context, ImageView target, String imgUrl, int placeholderResId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderResId);

        if (imgUrl == null) {
            // A null URL leaves the tag null, so the next non-null URL for this view always starts
            // a load.
            target.setTag(null);
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(target);
        } else if (!imgUrl.equals(target.getTag())) {
            target.setTag(null);
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(target);

            target.setTag(imgUrl);
        }
    }

    /**
     * Uses the same tag check as loadWithPlaceholder and adds a Glide priority, which orders this
     * request against others waiting. The placeholder is fixed to def.
     */
    public static void loadWithPriority(Context context, ImageView target, String imgUrl, Priority priority) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.def);

        if (imgUrl == null) {
            target.setTag(null);
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(priority)
                    .apply(options)
                    .into(target);
        } else if (!imgUrl.equals(target.getTag())) {
            target.setTag(null);
            Glide.with(context)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(priority)
                    .apply(options)
                    .into(target);

            target.setTag(imgUrl);
        }
    }

    /**
     * new File throws NullPointerException for a null path. No placeholder or cache strategy is
     * applied here.
     */
    public static void loadLocalFile(Context context, ImageView target, String localPath) {
        File localFile = new File(localPath);
        Glide.with(context)
                .load(localFile)
                .into(target);
    }

    public static void loadResource(Context context, ImageView target, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .into(target);
    }

    public static void loadWithDefaultPlaceholder(Context context, ImageView target, String imgUrl) {
        loadWithPlaceholderDirect(context, target, imgUrl, R.mipmap.def);
    }

    /**
     * There is no tag check, so each call issues a request, even for the URL the view already
     * shows.
     */
    public static void loadWithPlaceholderDirect(Context context, ImageView target, String imgUrl, int placeholderResId) {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(placeholderResId)
                .into(target);
    }
}
