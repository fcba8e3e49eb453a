/*
 * Renders a text with a leading row of tag badges, each drawn as an inline image. setTagsAndText
 * splits the tags by label type. TEXT tags are inflated into a label view and snapshotted to
 * bitmaps synchronously, while IMG tags are fetched with Glide, scaled to a 40 px height and
 * corner-rounded asynchronously. Both paths store bitmaps in maps, keyed by label name or picture
 * URL, and set a loaded flag. refreshSpans builds the spanned text only once mTags is set and both
 * flags are true. Each call replaces the image map, and callbacks holding an older map are
 * dropped.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityTag;

import com.lonn.core.util.PriceFormatter;
import app.util2.ScreenUtils2;
import app.util2.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TagTextView extends AppCompatTextView{

    private String text;
    /**
     * Keyed by picture URL and replaced on every image load, so stale Glide callbacks can tell
     * they belong to an earlier call; tags sharing a URL share one entry.
     */
    private HashMap<String, Bitmap> imageBitmaps;
    /**
     * Keyed by label name, so two TEXT tags with the same name end up sharing the bitmap built
     * last.
     */
    private HashMap<String, Bitmap> textBitmaps;
    private Context context;
    private TextView mLabelTv;
    private List<CommodityTag> mTags;
    private boolean imagesLoaded, textsLoaded;//图片加载回调的顺序不确定，所以做下判断，全部完成后才刷新text

    public TagTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void loadImageTags(List<CommodityTag> tags) {
        final HashMap<String, Bitmap> bitmaps = new HashMap<>();
        imageBitmaps = bitmaps;
        // A one-element array lets the anonymous callbacks share a mutable count of outstanding
        // loads. Success and failure both decrement it, so refreshSpans runs once after the last
        // result, whatever order the results arrive in.
        final int[] count = {tags.size()};

        for (final CommodityTag tag : tags) {
            Glide.with(getContext()).asBitmap().load(tag.getLabelPicUrl()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                    // A newer setTagsAndText call has put a fresh map in imageBitmaps, so this
                    // result is discarded and never touches the newer load's state.
                    if (imageBitmaps != bitmaps) {
                        return;
                    }
                    int tw = tag.getWidth();
                    int th = tag.getHeight();

                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    int he = 40;
                    if (tw <= 0 || th <= 0) {
                        //未设置尺寸时使用图片原始尺寸
                        tw = w;
                        th = h;
                    }
                    if (tw > 0 && th > 0) {
                        //按比例缩放到固定高度
                        float scaleWidth = ((float) (int) (tw * PriceFormatter.ratio(he, th))) / w;
                        // The height scale maps the bitmap onto 40 px; for example, a 120 px tall
                        // bitmap gets 40 / 120 ≈ 0.333.
                        float scaleHeight = ((float) he) / h;
                        //缩放resize
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);
                        //由原始图片资源、要截取的x轴开始点、y轴开始点、width、height、矩阵、是否按照矩阵滤波
                        Bitmap slimBitmap = Bitmap.createBitmap(resource, 0, 0, w, h, matrix, true);

                        slimBitmap = BitmapUtils.toRoundCorner(slimBitmap, ScreenUtils2.dp2px(2));
                        resource = slimBitmap;
                    }

                    // A failed load stores nothing, so that tag later gets no image and only its
                    // placeholder spaces show.
                    imageBitmaps.put(tag.getLabelPicUrl(), resource);
                    count[0]--;
                    if (count[0] == 0) {
                        imagesLoaded = true;
                        TagTextView.this.refreshSpans();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {
                    if (imageBitmaps != bitmaps) {
                        return;
                    }
                    count[0]--;
                    if (count[0] == 0) {
                        imagesLoaded = true;
                        TagTextView.this.refreshSpans();
                    }
                }
            });
        }
    }

    private void buildTextTags(List<CommodityTag> tags) {
        textBitmaps = new HashMap<>();
        for (int i = 0; i < tags.size(); i++) {
            CommodityTag tag = tags.get(i);

            // Inflated with no parent so it can be measured on its own; mLabelTv ends up pointing
            // at the last tag's label view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_textview, null);

            mLabelTv = view.findViewById(R.id.navPrize25msg_tv);
            setLabelBackground(mLabelTv, tag.getLabelBgColor());
            mLabelTv.setTextColor(Color.parseColor(tag.getLabelColor()));
            mLabelTv.setText(tag.getLabelName());

            // Measuring, laying out and snapshotting happen immediately, so this method finishes
            // before returning and can set textsLoaded itself.
            Bitmap bitmap = captureViewBitmap(view);
            textBitmaps.put(tag.getLabelName(), bitmap);
        }
        textsLoaded = true;
        TagTextView.this.refreshSpans();
    }

    private static Bitmap captureViewBitmap(View v) {
        // UNSPECIFIED with size 0 lets the label take its natural wrap-content size, which becomes
        // the bitmap size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    private void setLabelBackground(TextView tv, String bgColor) {
        // An unparsable color is caught and printed, leaving the background from the layout; an
        // empty color falls back to the shape_pass_ss drawable.
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setColor(Color.parseColor(bgColor));
                drawable.setCornerRadius(ScreenUtils2.dp2px(2));
                tv.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tv.setBackgroundResource(R.drawable.shape_pass_ss);
        }

    }

    public void setTagsAndText(String text/*源文本内容*/, List<CommodityTag> tags/*标签*/) {
        // Clearing mTags makes refreshSpans return early, so image loads still pending from an
        // earlier call cannot overwrite this plain text.
        if (tags == null || tags.isEmpty()) {
            this.mTags = null;
            this.setText(text);
            return;
        }

        this.text = text;
        this.mTags = tags;

        List<CommodityTag> imagesTags = new ArrayList<>();
        List<CommodityTag> textTags = new ArrayList<>();
        for (CommodityTag t : mTags) {
            if ("TEXT".equals(t.getLabelType())) {
                textTags.add(t);
            } else if ("IMG".equals(t.getLabelType())) {
                imagesTags.add(t);
            }
        }
        //加载TEXT标签
        if (!textTags.isEmpty()) {//先生成TEXT标签bitmap的map,再刷新span
            // The flag is cleared first, and buildTextTags sets it back and attempts a refresh
            // when done; the IMG branch below works the same way, so whichever path finishes last
            // renders the spans.
            this.textsLoaded = false;
            buildTextTags(textTags);
        } else {
            this.textsLoaded = true;
            this.refreshSpans();
        }
        //加载IMG标签
        if (!imagesTags.isEmpty()) {//当IMG全都加载完毕后再刷新span
            this.imagesLoaded = false;
            loadImageTags(imagesTags);
        } else {
            this.imagesLoaded = true;
            this.refreshSpans();
        }

    }

    private void refreshSpans() {
        //全部加载完了再执行
        if (mTags == null || !textsLoaded || !imagesLoaded) {
            return;
        }

        // Reserves two spaces per tag ahead of the text; for example, three tags and "Apple" give
        // six spaces, then "Apple".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mTags.size(); i++) {
            stringBuffer.append("  ");
        }

        stringBuffer.append(this.text);
        SpannableString spannableString = new SpannableString(stringBuffer);
        int idx = 0;
        for (CommodityTag t : mTags) {
            // l is the number of characters in each tag's slot.
            int l = 2;
            Bitmap bitmap = null;
            if (TextUtils.equals("TEXT", t.getLabelType())) {
                bitmap = this.textBitmaps == null ? null : textBitmaps.get(t.getLabelName());
            } else if (TextUtils.equals("IMG", t.getLabelType())) {
                bitmap = this.imageBitmaps == null ? null : imageBitmaps.get(t.getLabelPicUrl());
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                // The third argument is ImageSpan's vertical alignment.
                ImageSpan imageSpan = new ImageSpan(getContext(), bitmap, 2);
                // The span covers only the first character of its slot, from idx*2 to idx*2+1,
                // leaving the second space as a gap; for three tags the spans are 0–1, 2–3 and
                // 4–5. A tag with no usable bitmap, including one of an unknown type, keeps its
                // two plain spaces.
                spannableString.setSpan(imageSpan, idx * l, (idx * l + l) - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            idx++;
        }
        TagTextView.this.setText(spannableString);
        TagTextView.this.setGravity(Gravity.CENTER_VERTICAL);
    }
}
