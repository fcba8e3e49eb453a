package com.cyvitec.farm_shop.app.pay.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.pay.wechat.WxPayHelper;

/**
 * WeChat's answer to a payment: the WeChat app starts {@code <package>.wxapi.WXPayEntryActivity}, which the
 * manifest points at WXPayCallbackActivity; it reads the answer through the WeChat SDK and hands the result code
 * to the payment WxPayHelper is waiting on, once.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayCallbackActivityTest {

    @Test
    public void theAnswerReachesTheWaitingPaymentOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent entry = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity");
        ActivityInfo declared = app.getPackageManager().getActivityInfo(entry.getComponent(), 0);
        assertEquals(WXPayCallbackActivity.class.getName(), declared.targetActivity);
        assertTrue(declared.exported);

        // a payment is asked for; without WeChat on the phone the helper reports reason 1 at once
        List<String> results = new ArrayList<>();
        WxPayHelper.init(app, "wxshopserver");
        WxPayHelper.getInstance().pay("{}", new WxPayHelper.PayCallback() {
            @Override
            public void onSuccess() {
                results.add("paid");
            }

            @Override
            public void onFail(int reason) {
                results.add("fail " + reason);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        assertEquals(List.of("fail 1"), results);

        WXPayCallbackActivity screen = Robolectric.buildActivity(WXPayCallbackActivity.class, fromWeChat(entry, BaseResp.ErrCode.ERR_OK)).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(List.of("fail 1", "paid"), results);

        // a second answer finds no payment waiting
        Robolectric.buildActivity(WXPayCallbackActivity.class, fromWeChat(entry, BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        assertEquals(List.of("fail 1", "paid"), results);
    }

    /** The intent the WeChat app sends back: the pay answer and the SDK's message envelope. */
    private static Intent fromWeChat(Intent entry, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wxshopserver";
        int sdkVersion = 0x27000D00;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
        return new Intent(entry).setClass(RuntimeEnvironment.getApplication(), WXPayCallbackActivity.class).putExtras(extras);
    }
}
