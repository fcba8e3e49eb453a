/*
 * Turns on-screen content into share images and builds the mini-program paths that go with them. A
 * View is drawn into a bitmap (captureViewBitmap) or a WebView's picture is drawn
 * (captureWebView). The bitmap is then either cropped to a 5:4 width-to-height slice or padded
 * with white to 5:4 and scaled down until its JPEG form is at most 128 KB. Each path gets share=1
 * and the current shop id appended by appendShareParams before WxShareHelper.shareMiniProgram
 * receives the title, image and path. A view must be measured and laid out before capture, or
 * capture returns null; measureAndLayout does this for views that were inflated but never
 * attached.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CTag;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.Ranking;
import com.cyvitec.farm_shop.mvp.ui.adapter.CTagShareAdapter;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.youth.banner.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ShareUtils {

    /**
     * Passing align as true sends the capture through padToAspectRatio.
     */
    public static android.graphics.Bitmap captureView(View view, boolean align){
        return captureViewBitmap(view, align);
    }

    /**
     * Keeps the full width and cuts a band whose height is four fifths of the width. For
     * 1000x2000, the band is 1000x800 and starts at y 0 for the top, y 600 for position 1 and y
     * 1200 for position 2. The source must be at least that tall, or the requested band falls
     * outside the bitmap.
     */
    public static Bitmap cropBitmapByPosition(Bitmap bitmap, int position) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int newWidth = width; // 裁剪后的宽度，这里保持原宽度不变
        float cropHeight = newWidth * 4f / 5f; // 高度按照宽高比5:4计算
        int newHeight = (int) cropHeight;

        int x = 0;
        int y = 0;

        // Any position other than 1 or 2 leaves x and y at 0, which crops from the top.
        if (position == 1) { // 中部裁剪
            x = (int) ((width - newWidth) / 2f); // 水平居中
            y = (int) ((height - cropHeight) / 2f); // 垂直居中
        } else if (position == 2) { // 底部裁剪
            x = 0; // 靠左对齐
            y = (int) (height - cropHeight); // 靠底部对齐
        }

        return Bitmap.createBitmap(bitmap, x, y, newWidth, newHeight);
    }

    // 以白底补齐短边到5:4，并压缩到128KB以内.
    public static android.graphics.Bitmap padToAspectRatio(Bitmap bitmap) {
        //扩展宽高
        boolean padHeight = bitmap.getWidth() * 4 > bitmap.getHeight() * 5;
        // padHeight is true when the image is wider than 5:4. For example, 1000x600 becomes
        // 1000x800 with the image drawn at y 100. A 600x1000 image becomes 1250x1000 with the
        // image drawn at x 325.
        int extendWidth = padHeight ? bitmap.getWidth() : (int) (bitmap.getHeight() * 1.25f);
        int extendHeight = padHeight ? (int) (bitmap.getWidth() / 1.25f) : bitmap.getHeight();
        Bitmap resultBitmap = android.graphics.Bitmap.createBitmap(extendWidth, extendHeight, android.graphics.Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);
        Paint p = new Paint();
        canvas.drawBitmap(resultBitmap, 0, 0, p);

        int shortWidth = bitmap.getWidth();
        int shortHeight = bitmap.getHeight();
        if (padHeight) {
            canvas.drawBitmap(bitmap, 0f, (extendHeight - shortHeight) / 2f, p);
        } else {
            canvas.drawBitmap(bitmap, (extendWidth - shortWidth) / 2f, 0f, p);
        }
        canvas.save();
        canvas.restore();

        // 图片太大压缩.
        while (isOverSize(resultBitmap, 128)) {
            // Each pass scales the image down by an estimate taken from the current JPEG size. The
            // loop checks again because the new size can still be above 128 KB. The bitmap being
            // replaced is recycled inside scaleBitmap.
            resultBitmap = compressToLimit(resultBitmap);
        }
        System.out.println("----------**-----cutBitmap size: H[" + resultBitmap.getHeight() + "]" + ",W[" + resultBitmap.getWidth() + "]");

        return resultBitmap;
    }

    /**
     * RGB_565 has no alpha channel, and the white fill before view.draw makes transparent parts of
     * the view come out white. A width or height of 0 means the view has not been laid out, and
     * the method then returns null.
     */
    public static Bitmap captureViewBitmap(
            View view,
            boolean align
    ) {
        System.out.println("----------**-----View size: H[" + view.getHeight() + "]" + ",W[" + view.getWidth() + "]");
        if (view.getWidth() != 0 && view.getHeight() != 0) {
            Bitmap viewBitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(viewBitmap);
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            System.out.println("----------**-----viewBitmap size: H[" + viewBitmap.getHeight() + "]" + ",W[" + viewBitmap.getWidth() + "]");

            return align ? padToAspectRatio(viewBitmap) : viewBitmap;
        } else {
            return null;
        }
    }

    /**
     * capturePicture records the whole page content rather than just the visible viewport. An
     * empty picture gives null.
     */
    public static Bitmap captureWebView(WebView src, float webLandscapeLimit) {
        Picture picture = src.capturePicture();
        int width = picture.getWidth();
        int height = picture.getHeight();

        if (width > 0 && height > 0) {
            Bitmap pageBitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(pageBitmap);
            picture.draw(canvas);
            return pageBitmap;
        }
        return null;
    }

    /**
     * Splits on "?" and takes the first part that contains param=. It then splits that part on "&"
     * and takes the first piece that contains param=, and returns the text after the first "=".
     * For ".../p?templateId=7&b=2" with "templateId" the result is "7". Null is returned if no
     * part matches or if the value is empty, as in "templateId=".
     */
    public static String extractQueryParam(String url, String param) {
        String key = param + "=";
        String result = null;
        System.out.println("----------**-----从链接：" + url);
        System.out.println("----------**-----中，取值：" + param);
        for (String part : url.split("\\?")) {
            if (part.contains(key)) {
                System.out.println("----------**-----先按?分割，含" + param + "：" + part);
                for (String part2 : part.split("&")) {
                    if (part2.contains(key)) {
                        System.out.println("----------**-----再按&分割，含" + param + "：" + part2);
                        String[] parts = part2.split("=");
                        if (parts.length > 1) {
                            result = parts[1];
                        }
                        break;
                    }
                }
                break;
            }
        }
        System.out.println("----------**-----" + param + "：" + result);
        return result;
    }

    /**
     * A plain substring test for param= with no position check. It returns false for an empty url
     * or an empty param.
     */
    public static boolean hasQueryParam(String url, String param) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            return false;
        }
        return url.contains(param + "=");
    }

    /**
     * Uses "&" when the URL already has a query and "?" otherwise, so "/a?id=5" becomes
     * "/a?id=5&share=1&shareShopId=" followed by the shop id. The shop id is read from the App
     * singleton on each call.
     */
    public static String appendShareParams(String targetUrl) {
        if (targetUrl == null) {
            return null;
        }

        boolean hasQuery = targetUrl.contains("?");

        if (hasQuery) {
            return targetUrl + "&share=1&shareShopId=" + App.getInstance().getShopId();
        } else {
            return targetUrl + "?share=1&shareShopId=" + App.getInstance().getShopId();
        }
    }

    public static android.graphics.Bitmap compressToLimit(android.graphics.Bitmap bitmap) {
        android.graphics.Bitmap retBitmap = bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is used only to measure the encoded size; the bitmap that is returned is a
        // scaled one, not the JPEG bytes.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, baos);

        // 计算压缩率i
        double size = baos.toByteArray().length / 1024f;
        if (size > 128) {
            // i is the factor by which the size is too large, and dividing each side by the square
            // root of i shrinks the area by i. For example, 512 KB gives i = 4, which halves both
            // the width and the height. At 128 KB or less, the same bitmap is returned.
            double i = size / 128;
            LogUtils.d("i : " + i);
            retBitmap = scaleBitmap(bitmap, bitmap.getWidth() / Math.sqrt(i), bitmap.getHeight() / Math.sqrt(i));
        }
        return retBitmap;
    }

    /**
     * The size is the JPEG byte count divided by 1024 and compared with limit in KB. Each call
     * does a full encode.
     */
    public static boolean isOverSize(android.graphics.Bitmap bitmap, int limit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, baos);
        double size = baos.toByteArray().length / 1024f;

        LogUtils.d("isOverSize : " + size);

        return size > limit;
    }

    /**
     * Measures the view at exactly the screen width and at most the screen height, then lays it
     * out at the origin so that getWidth and getHeight are non-zero before capture.
     */
    public static void measureAndLayout(Activity activity, View view) {
        //测量view 的宽，高，然后布局
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        //指定宽度
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(outMetrics.widthPixels, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(outMetrics.heightPixels, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static void openShareLink(Context context, String targetUrl) {
        // An empty link shows a toast and stops; otherwise the share parameters are appended
        // before the mini program is launched.
        if (TextUtils.isEmpty(targetUrl)) {
            ToastUtils.showToast("跳转链接为空");
            return;
        }
        targetUrl = appendShareParams(targetUrl);
        WxShareHelper.launchMiniProgram(context, targetUrl);
    }

    public static void showCommodityShare(final Activity activity, final Commodity commodity) {
        // Builds a detached commodity card, waits for the commodity image to load, lays the card
        // out and captures it, then shares it with a commodity detail path.
        if (activity == null || commodity == null) return;
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_rlv_commodity_item, null, false);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView nameText = view.findViewById(R.id.commodity_name_tv);
        TextView priceText = view.findViewById(R.id.special_price_tv);
        RecyclerView rlvCTags = view.findViewById(R.id.rlv_cTags);


        CommodityCardBinder.setCommodityPrice(nameText, priceText, commodity);

        List<CTag> tags = CommodityCardBinder.filterViewTags(commodity);

        //style
        rlvCTags.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The card has just been inflated, so the count is 0 here and one spacing decoration is
        // added.
        if (rlvCTags.getItemDecorationCount() == 0) {
            rlvCTags.addItemDecoration(new ListSpacesItemDecoration(10, 10, 0, 0));
        }

        CTagShareAdapter ctagAdapter = new CTagShareAdapter(tags);
        rlvCTags.setAdapter(ctagAdapter);

        final RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.mipmap.comoodity_default);
        Glide.with(activity)
                .asBitmap()
                .load(commodity.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(imageOptions)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Measuring and capturing happen only once the bitmap is set, so the
                        // shared card includes the product image. If the load fails, this callback
                        // never runs and nothing is shared.
                        ivIcon.setImageBitmap(bitmap);
                        measureAndLayout(activity, view);

                        // Laid out and captured as-is, without padding or compression, after the image is set.
                        Bitmap shareBitmap = ShareUtils.captureView(view, false);
                        // Capture returns null when layout gave the card zero width or height.
                        if (shareBitmap == null) return;
                        System.out.println("----------**-----shareBitmap size: H[" + shareBitmap.getHeight() + "]" + ",W[" + shareBitmap.getWidth() + "]");
                        String title = commodity.getCommodityName() + "  " + commodity.getCommoditySpec();
                        // The commodity id goes into the detail page path, and the share
                        // parameters follow after "&".
                        String path = appendShareParams("/pages/commodityInfo/index?id=" + commodity.getCommodityId());
                        WxShareHelper.getInstance(activity).shareMiniProgram(activity, title, "", shareBitmap, path);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Captures the whole page, crops a top 5:4 slice and sends it with an activity page path. The
     * webLimit value is only passed on to captureWebView.
     */
    public static void shareWebPage(Activity activity, String title, String desc, String path, WebView webView, float webLimit) {
        // webView 截屏
        Bitmap pageBitmap = ShareUtils.captureWebView(webView, webLimit);
        if (pageBitmap == null) return;

        //裁剪 0 顶部, 1 中间, 2 底部
        Bitmap shareBitmap = ShareUtils.cropBitmapByPosition(pageBitmap, 0);
        System.out.println("----------**-----shareBitmap size: H[" + shareBitmap.getHeight() + "]" + ",W[" + shareBitmap.getWidth() + "]");
        path = "/pages/activity/index?templateId=" + ShareUtils.extractQueryParam(path, "templateId") + "&targetUrl=" + path;
        path = appendShareParams(path);
        WxShareHelper.getInstance(activity).shareMiniProgram(activity, title, desc, shareBitmap, path);
    }

    public static void shareRanking(Activity activity, Ranking ranking, View shareView){
        // shareView must already be laid out; otherwise capture yields null and the method returns
        // without sharing.
        if (ranking == null || shareView == null) return;

        Bitmap pageBitmap = ShareUtils.captureViewBitmap(shareView, false);
        if (pageBitmap == null) return;

        //裁剪 0 顶部, 1 中间, 2 底部
        Bitmap shareBitmap = ShareUtils.cropBitmapByPosition(pageBitmap, 0);
        System.out.println("----------**-----shareBitmap size: H[" + shareBitmap.getHeight() + "]" + ",W[" + shareBitmap.getWidth() + "]");
        String path = "pages/ranking/index?rankId=" + ranking.getRankId();
        path = appendShareParams(path);
        WxShareHelper.getInstance(activity).shareMiniProgram(activity, ranking.getRankName(), "", shareBitmap, path);
    }

    /**
     * Sizes are truncated to int, and filtering is off. When a new bitmap is created, origin is
     * recycled, so callers must use only the returned bitmap afterwards.
     */
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap origin, double newWidth, double newHeight) {
        android.graphics.Bitmap scaledBitmap = android.graphics.Bitmap.createScaledBitmap(origin, (int) newWidth, (int) newHeight, false);
        if (origin != scaledBitmap) {
            origin.recycle();
        }
        return scaledBitmap;
    }
}
