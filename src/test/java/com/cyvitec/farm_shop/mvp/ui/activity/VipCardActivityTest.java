package com.cyvitec.farm_shop.mvp.ui.activity;

import static com.cyvitec.farm_shop.mvp.ui.activity.MemberFlow.*;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Members;

/** The member pay code: opened from the member-code tab, the home page and the "me" tab; the QR code is the server's and refreshes. */
@RunWith(RobolectricTestRunner.class)
public class VipCardActivityTest {
    private MemberFlow flow;

    @Before
    public void start() throws Exception {
        flow = MemberFlow.toMeTab();
    }

    @After
    public void stop() throws Exception {
        flow.stop();
    }

    @Test
    public void showsTheServersMemberCodeAndARefreshedOneFromEachEntry() throws Exception {
        tap(flow.main.findViewById(R.id.iv_icon_two));
        VipCardActivity card = flow.next(flow.main, VipCardActivity.class);
        assertShows(card, "会员码", "刷新");
        String first = shownCode(card);
        assertEquals(Members.memberCode(flow.host.server, PHONE), first);
        assertEquals(View.GONE, card.mBinding.loadingView.getVisibility());

        tap(card.mBinding.refreshLabel);
        until(() -> !first.equals(Members.memberCode(flow.host.server, PHONE)));
        AppHost.settle(500);
        String second = shownCode(card);
        assertNotEquals(first, second);
        assertEquals(Members.memberCode(flow.host.server, PHONE), second);
        tap(card.mBinding.backView);
        assertTrue(card.isFinishing());

        // the main screen's member-code tab and the home page's member icon
        tap(flow.main.mBinding.menuInclude.layout3);
        assertEquals(VipCardActivity.class.getName(), started(flow.main).getComponent().getClassName());
        tap(flow.main.mBinding.menuInclude.layout1);
        tap(flow.home().getView().findViewById(R.id.home_header_right_icon_2));
        assertEquals(VipCardActivity.class.getName(), started(flow.main).getComponent().getClassName());
    }

    /** Reads the QR code the screen shows. */
    private static String shownCode(VipCardActivity card) throws Exception {
        Bitmap b = ((BitmapDrawable) card.mBinding.qrCodeImage.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }
}
