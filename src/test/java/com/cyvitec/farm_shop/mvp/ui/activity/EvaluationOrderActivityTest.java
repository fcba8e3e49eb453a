package com.cyvitec.farm_shop.mvp.ui.activity;

import static com.cyvitec.farm_shop.mvp.ui.activity.OrderFlow.see;
import static com.cyvitec.farm_shop.mvp.ui.activity.OrderFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.Orders;

/**
 * Reviewing a delivered order (E4) from its detail: three star grades, delivery tags, a text and up to three photos
 * picked in the gallery, uploaded to the upload address and sent with the review.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationOrderActivityTest {
    @Rule
    public TemporaryFolder photos = new TemporaryFolder();
    private OrderFlow flow;

    @Before
    public void start() throws Exception {
        flow = new OrderFlow();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        flow.stop();
    }

    @Test
    public void reviewWithGradesTagsTextAndPhotos() throws Exception {
        OrderDetailActivity detail = OrderDetailActivityTest.deliveredOrder(flow);
        String orderId = detail.getIntent().getStringExtra("orderId");
        OrderFlow.tap(detail, "评价");
        EvaluationOrderActivity review = flow.follow(detail);
        see(review, "配送评分");

        // no grades yet: refused on the phone
        OrderFlow.tap(review, "提交评价");
        assertEquals("请评分!", ShadowToast.getTextOfLatestToast());

        star(review.mBinding.ratingBarFirst, 5);
        star(review.mBinding.ratingBarSecond, 4);
        star(review.mBinding.ratingBarThird, 3);
        // a delivery grade opens its tags
        see(review, "送货准时");
        OrderFlow.tap(review, "送货准时");
        OrderFlow.tap(review, "商品新鲜");
        review.mBinding.editText.setText("很新鲜");
        assertEquals("497/500字", review.mBinding.secondText.getText().toString());

        // the last tile adds photos: the gallery opens and three pictures come back
        OrderFlow.pickPhotos(review, review.mBinding.recyclerView, photos.getRoot(), 3);
        assertEquals(3, review.imageAdapter.getItemCount());

        Thread.sleep(2000); // a second tap within two seconds (of the clock) is dropped
        OrderFlow.tap(review, "提交评价");
        until(review::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        JsonObject comment = Orders.comment(flow.host.server, orderId);
        assertEquals("很新鲜", comment.get("comment").getAsString());
        assertEquals(5, comment.get("tmsGrade").getAsInt());
        assertEquals(4, comment.get("priceGrade").getAsInt());
        assertEquals(3, comment.get("quantityGrade").getAsInt());
        assertEquals("[\"送货准时\",\"商品新鲜\"]", comment.get("tmsOptions").toString());
        assertEquals(3, comment.getAsJsonArray("imageListUrl").size());
        assertFalse(comment.getAsJsonArray("imageListUrl").get(0).getAsString().isEmpty());
    }

    private static void star(com.cyvitec.farm_shop.mvp.ui.widget.RatingBar bar, int n) {
        bar.getChildAt(n - 1).performClick();
    }
}
