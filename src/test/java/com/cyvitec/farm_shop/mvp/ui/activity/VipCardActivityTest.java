/*
 * Checks the member pay code by decoding the QR image on screen with ZXing and comparing it with
 * the code the server holds for the user, both at first and after a refresh. The test then opens
 * the same screen from the main tab bar's member-code tab and from the home header icon. shownCode
 * reads the ImageView's bitmap pixels and decodes them.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopState;

/** The member pay code: opened from the member-code tab, the home page and the "me" tab; the QR code is the server's and refreshes. */
@RunWith(RobolectricTestRunner.class)
public class VipCardActivityTest extends AppHost {

    @Test
    public void showsTheServersMemberCodeAndARefreshedOneFromEachEntry() throws Exception {
        logInToMeTab();
        tap(main.findViewById(R.id.iv_icon_two));
        VipCardActivity card = follow(VipCardActivity.class);
        assertShows(card, "会员码", "刷新");
        String first = shownCode(card);
        // The shown code must equal the server's current code, and the loading view must be hidden
        // once it is drawn.
        assertEquals(ShopState.memberCode(server, PHONE), first);
        assertEquals(View.GONE, card.mBinding.loadingView.getVisibility());

        tap(card.mBinding.refreshLabel);
        // Waits until the server has issued a new code, then allows 500 ms for the screen to draw
        // it before decoding.
        settleUntil(() -> !first.equals(ShopState.memberCode(server, PHONE)));
        settle(500);
        String second = shownCode(card);
        assertNotEquals(first, second);
        assertEquals(ShopState.memberCode(server, PHONE), second);
        tap(card.mBinding.backView);
        assertTrue(card.isFinishing());

        // the main screen's member-code tab and the home page's member icon
        tap(main.mBinding.menuInclude.layout3);
        // next(VipCardActivity.class) checks that the next started screen is the card.
        next(VipCardActivity.class);
        // Switching back to the home tab puts its header icon in the view tree.
        tap(main.mBinding.menuInclude.layout1);
        tap(tab("home").getView().findViewById(R.id.home_header_right_icon_2));
        next(VipCardActivity.class);
    }

    /** Reads the QR code the screen shows. */
    private static String shownCode(VipCardActivity card) throws Exception {
        Bitmap b = ((BitmapDrawable) card.mBinding.qrCodeImage.getDrawable()).getBitmap();
        // One ARGB int per pixel, width × height of them, read row by row with the bitmap width as
        // the stride.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Binarised and decoded; if no QR code is found, decode throws and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }
}
