package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDEvaluateFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The order screens' own steps: the "me" tab's order counters, the seed orders' details, lists read through, photos picked. */
public class OrderFlow extends AppHost {

    /** From the start to the "me" tab of the seed user, then its counter (R.id.text1 … text5): the screen it opens. */
    public <T extends Activity> T tapCounter(int id, Class<T> screen) {
        tap(logInToMeTab().headerView.findViewById(id));
        return follow(screen);
    }

    /** The delivered seed order's detail, opened from the "to review" list. */
    public OrderDetailActivity deliveredOrder() {
        OrderHomeActivity home = tapCounter(R.id.text5, OrderHomeActivity.class);
        OrderDEvaluateFragment toReview = (OrderDEvaluateFragment) home.fragments.get(3);
        settleUntil(() -> toReview.orders != null && toReview.orders.size() == 2);
        tapRow(toReview.requireView(), "共3件");
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        see(detail, "配送成功");
        return detail;
    }

    /** The unpaid seed order's detail, opened from the "to pay" list. */
    public OrderDetailActivity unpaidOrder() {
        OrderHomeActivity home = tapCounter(R.id.text3, OrderHomeActivity.class);
        settleUntil(() -> find(home.fragments.get(1).requireView(), "共3件") != null);
        tapRow(home.fragments.get(1).requireView(), "共3件");
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        see(detail, "立即支付");
        return detail;
    }

    /** The texts a person reads scrolling the list from top to bottom (it is left at the bottom). */
    public static List<String> scrollThrough(Activity a, RecyclerView list) {
        List<String> texts = new ArrayList<>(texts(a));
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            settle(100);
            texts.addAll(texts(a));
        }
        return texts;
    }

    /** Every shown view under root with exactly this text, in layout order. */
    public static List<TextView> findAll(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(findAll(((ViewGroup) root).getChildAt(i), text));
        }
        return out;
    }

    /** Taps the photo grid's add tile and picks n pictures (small files in the app's cache) in the gallery it opens. */
    public static void pickPhotos(Activity screen, ViewGroup grid, int n) throws IOException {
        pickPhotos(screen, grid, n, true);
    }

    /** compressed false: photos under the picker's minimum compress size, which it leaves as they are. */
    public static void pickPhotos(Activity screen, ViewGroup grid, int n, boolean compressed) throws IOException {
        File dir = new File(screen.getCacheDir(), "gallery");
        dir.mkdirs();
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image));
        Intent gallery = next();
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("photo", ".jpg", dir);
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00, (byte) i});
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType("image/jpeg");
            m.setCompressed(compressed);
            if (compressed) m.setCompressPath(f.getPath());
            picked.add(m);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle(300);
    }
}
