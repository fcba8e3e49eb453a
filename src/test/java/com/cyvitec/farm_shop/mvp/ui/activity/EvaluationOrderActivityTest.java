package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

/**
 * Reviewing a delivered order (E4) from its detail: three star grades, delivery tags, a text and up to three photos
 * picked in the gallery, uploaded to the upload address and sent with the review.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationOrderActivityTest extends OrderFlow {

    @Before
    public void allowStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void reviewWithGradesTagsTextAndPhotos() throws Exception {
        OrderDetailActivity detail = deliveredOrder();
        String orderId = detail.getIntent().getStringExtra("orderId");
        tap(detail, "评价");
        EvaluationOrderActivity review = follow(EvaluationOrderActivity.class);
        see(review, "配送评分");

        // no grades yet: refused on the phone
        tap(review, "提交评价");
        assertEquals("请评分!", ShadowToast.getTextOfLatestToast());

        star(review.mBinding.ratingBarFirst, 5);
        star(review.mBinding.ratingBarSecond, 4);
        star(review.mBinding.ratingBarThird, 3);
        // a delivery grade opens its tags
        see(review, "送货准时");
        tap(review, "送货准时");
        tap(review, "商品新鲜");
        review.mBinding.editText.setText("很新鲜");
        assertEquals("497/500字", review.mBinding.secondText.getText().toString());

        // the last tile adds photos: the gallery opens and three pictures come back
        pickPhotos(review, review.mBinding.recyclerView, 3);
        assertEquals(3, review.imageAdapter.getItemCount());

        Thread.sleep(2000); // a second tap within two seconds (of the clock) is dropped
        tap(review, "提交评价");
        settleUntil(review::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        JsonObject comment = ShopState.comment(server, orderId);
        assertEquals("很新鲜", comment.get("comment").getAsString());
        assertEquals(5, comment.get("tmsGrade").getAsInt());
        assertEquals(4, comment.get("priceGrade").getAsInt());
        assertEquals(3, comment.get("quantityGrade").getAsInt());
        assertEquals("[\"送货准时\",\"商品新鲜\"]", comment.get("tmsOptions").toString());
        assertEquals(3, comment.getAsJsonArray("imageListUrl").size());
        assertFalse(comment.getAsJsonArray("imageListUrl").get(0).getAsString().isEmpty());
    }

    @Test
    public void aPhotoWithoutACompressedCopyIsStillSent() throws Exception {
        OrderDetailActivity detail = deliveredOrder();
        String orderId = detail.getIntent().getStringExtra("orderId");
        tap(detail, "评价");
        EvaluationOrderActivity review = follow(EvaluationOrderActivity.class);
        star(review.mBinding.ratingBarFirst, 5);
        star(review.mBinding.ratingBarSecond, 5);
        star(review.mBinding.ratingBarThird, 5);
        // e.g. a GIF, which the gallery hands back as it is
        pickPhotos(review, review.mBinding.recyclerView, 1);
        review.selectedMedia.get(0).setCompressed(false);

        tap(review, "提交评价");
        settleUntil(review::isFinishing);
        assertEquals(1, ShopState.comment(server, orderId).getAsJsonArray("imageListUrl").size());
    }

    private static void star(com.cyvitec.farm_shop.mvp.ui.widget.RatingBar bar, int n) {
        tap(bar.getChildAt(n - 1));
    }
}
