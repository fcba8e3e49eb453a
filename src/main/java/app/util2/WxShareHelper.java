package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConfig;

/**
 * Process-wide holder of the WeChat API, registered with AppConfig.appId: WeChat login (the answer
 * comes back to the WeChat entry activity, which leaves the user info in the "wxUserInfo" prefs
 * that LoginActivity reads on resume), mini-program share cards and mini-program launches.
 */
public class WxShareHelper {
    /** Original id of the shop's mini program, as in PayUtils. */
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";

    public static WxShareHelper instance;
    public final IWXAPI api;

    public WxShareHelper(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), AppConfig.appId, true);
        api.registerApp(AppConfig.appId);
    }

    /** Only the first call creates the instance; later calls reuse it. */
    public static synchronized WxShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WxShareHelper(context);
        }
        return instance;
    }

    /** Asks WeChat for an authorisation with the user-info scope. */
    public void login(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = activity.getPackageName();
        api.sendReq(req);
    }

    /** Shares a mini-program card (page path, title, description, cover) to a WeChat chat. */
    public void shareMiniProgram(Activity activity, String title, String desc, Bitmap cover, String path) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = AppConfig.baseUrl;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = desc;
        if (cover != null) {
            message.setThumbImage(cover);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** Opens the mini program at the given page path. */
    public static void launchMiniProgram(Context context, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        getInstance(context).api.sendReq(req);
    }
}
