/*
 * Files refund requests through RefundApplyActivity and reads back what the seeded server received
 * through ShopState.lastReturn. The first two tests start from a delivered order's detail, choose
 * a reason in the reason dialog and add a photo. The third starts from the to-review tab, where
 * the last order was picked up at the shop, and must pick an address in AddressToManageActivity
 * before it can send. Storage permission is granted before each test for the photo steps.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDEvaluateFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

/**
 * Applying for a refund (E5): one item from the order detail (reason, quantity, description, photo uploaded), then
 * the request seen from the message it leaves; a whole order picked up at the shop, which needs a pick-up address.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundApplyActivityTest extends OrderFlow {

    @Before
    public void allowStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void oneItemIsRefundedWithReasonQuantityAndPhoto() throws Exception {
        OrderDetailActivity detail = deliveredOrder();
        // Scrolls the goods list until the ¥13.90 row is laid out, since row() can only find views
        // that exist.
        scrollTo(detail, detail.mBinding.goodsList, "¥13.90");
        tap(row(detail.mBinding.goodsList, "¥13.90").findViewById(R.id.bt_return_goods));
        RefundApplyActivity refund = follow(RefundApplyActivity.class);
        // The order holds 2 of this item, so the refundable quantity starts at 2.
        see(refund, "可退数量：2");
        assertEquals(View.GONE, refund.mBinding.layout.getVisibility()); // delivered: no pick-up address

        // Submitting with no reason chosen only raises a toast, and the screen stays open.
        tap(refund, "申请退款");
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        chooseReason(refund, "商品破损");
        // Minus takes the quantity from 2 to 1, the pieces value the request must carry below.
        tap(refund.findViewById(R.id.button_minus));
        assertEquals("1", ((android.widget.TextView) refund.findViewById(R.id.text_refund_count)).getText().toString());
        refund.mBinding.editText.setText("压坏了");
        pickPhotos(refund, refund.mBinding.recyclerView1, 1);

        Thread.sleep(2000); // the button takes one tap in two seconds (of the clock)
        tap(refund, "申请退款");
        settleUntil(refund::isFinishing);
        // A successful request finishes the screen with result code 100 for its caller.
        assertEquals(100, shadowOf(refund).getResultCode());
        JsonObject applied = ShopState.lastReturn(server);
        // This request carries flag "0". The picked-up order in the last test expects "1".
        assertEquals("0", applied.get("flag").getAsString());
        assertEquals("商品破损", applied.get("reason").getAsString());
        assertEquals("压坏了", applied.get("desc").getAsString());
        assertEquals(1, applied.get("pieces").getAsInt());
        assertEquals(1, applied.get("images").getAsInt());

        // the message the server leaves opens the request
        detail.finish();
        tap(tab("user").requireView().findViewById(R.id.iv_icon_one));
        NewsActivity news = follow(NewsActivity.class);
        see(news, "售后申请已提交");
        tap(news, "售后申请已提交");
        RefundApplyActivity seen = follow(RefundApplyActivity.class);
        see(seen, "商品破损");
        see(seen, "取消退款");
        assertEquals("申请中", seen.mBinding.titleBar.getCenterTextView().getText().toString());
    }

    @Test
    public void aSmallPhotoThePickerLeavesUncompressedIsSentToo() throws Exception {
        OrderDetailActivity detail = deliveredOrder();
        scrollTo(detail, detail.mBinding.goodsList, "¥13.90");
        tap(row(detail.mBinding.goodsList, "¥13.90").findViewById(R.id.bt_return_goods));
        RefundApplyActivity refund = follow(RefundApplyActivity.class);
        chooseReason(refund, "商品破损");
        // Same flow as above, but the photo comes from pickPhotos with false. The server must
        // still count exactly one image.
        pickPhotos(refund, refund.mBinding.recyclerView1, 1, false);

        Thread.sleep(2000);
        tap(refund, "申请退款");
        settleUntil(refund::isFinishing);
        assertEquals(1, ShopState.lastReturn(server).get("images").getAsInt());
    }

    @Test
    public void wholePickedUpOrderNeedsAPickUpAddress() throws Exception {
        OrderHomeActivity home = tapCounter(R.id.text5, OrderHomeActivity.class);
        OrderDEvaluateFragment toReview = (OrderDEvaluateFragment) home.fragments.get(3);
        settleUntil(() -> toReview.orders != null && toReview.orders.size() == 2);
        // the second (last) order of the list was picked up at the shop; its row is below the first one's
        scrollThrough(home, toReview.binding.orderList);
        java.util.List<android.widget.TextView> afterSale = findAll(toReview.requireView(), "申请售后");
        // The last "申请售后" button on the tab belongs to the last order, the one picked up at the
        // shop.
        tap(afterSale.get(afterSale.size() - 1));
        RefundApplyActivity refund = follow(RefundApplyActivity.class);
        see(refund, "取货地址");
        see(refund, "可退数量：2");
        chooseReason(refund, "不想要了");

        tap(refund, "申请退款");
        // For a picked-up order a reason alone is not enough; a pick-up address is also required.
        assertEquals("请选择取货地址", ShadowToast.getTextOfLatestToast());
        tap(refund, "取货地址");
        android.content.Intent asked = next(AddressToManageActivity.class);
        // Robolectric does not start the requested activity itself. The test opens it from the
        // intent and then hands its result code and intent back to the refund screen through
        // receiveResult.
        AddressToManageActivity book = open(asked);
        see(book, "人民广场");
        tap(book, "人民广场");
        settleUntil(book::isFinishing);
        shadowOf(refund).receiveResult(asked, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // Gives the refund screen time to show the chosen address before its layout is checked.
        settle(300);
        assertEquals(View.VISIBLE, refund.mBinding.addressLayout.getVisibility());

        Thread.sleep(2000);
        tap(refund, "申请退款");
        settleUntil(refund::isFinishing);
        JsonObject applied = ShopState.lastReturn(server);
        assertEquals("1", applied.get("flag").getAsString());
        // No minus tap here, so both pieces are sent, together with flag "1" and a non-empty
        // pickupAddressId.
        assertEquals(2, applied.get("pieces").getAsInt());
        assertFalse(applied.get("pickupAddressId").getAsString().isEmpty());
    }

    /**
     * Opens the reason dialog and waits until it shows. It scrolls the dialog's reason_list so the
     * wanted row exists, taps the row, and checks that textView10 now holds the reason.
     */
    private static void chooseReason(RefundApplyActivity refund, String reason) {
        tap(refund, "退款原因");
        settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        scrollTo(refund, ShadowDialog.getLatestDialog().findViewById(R.id.reason_list), reason);
        tapInDialog(reason);
        assertEquals(reason, refund.mBinding.textView10.getText().toString());
    }
}
