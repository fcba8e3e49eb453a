/*
 * Receives the WeChat SDK's result intents and hands them to the IWXAPI held by the WxPayHelper
 * singleton, which calls back onReq or onResp on this activity. A payment response forwards its
 * errCode to WxPayHelper.onPayResult and closes the screen. If the helper is absent at creation,
 * the activity finishes at once.
 */
package com.cyvitec.farm_shop.app.pay.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.cyvitec.farm_shop.R;

import app.pay.wechat.WxPayHelper;

public class WXPayCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_callback);
            if(WxPayHelper.getInstance() != null){
                IWXAPI api = WxPayHelper.getInstance().getApi();
                Intent intent = getIntent();
                api.handleIntent(intent,this);
            }else{
                finish();
            }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent returns this one and not the intent that
        // started the activity.
        setIntent(intent);
        if(WxPayHelper.getInstance() != null){
            WxPayHelper.getInstance().getApi().handleIntent(intent,this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled; any other response type, or a missing helper, leaves the
        // activity open.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            if(WxPayHelper.getInstance() != null){
                if (baseResp.errStr != null) {
                    String errMessage = "errstr=" + baseResp.errStr;
                }
                WxPayHelper.getInstance().onPayResult(baseResp.errCode);
                finish();
            }
        }
    }
}
