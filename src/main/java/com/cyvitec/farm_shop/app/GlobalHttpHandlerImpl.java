/*
 * Hooks into the HTTP stack before each request and after each response. Before a request, a
 * non-image call with no cached token first fetches one synchronously from the auth endpoint.
 * Every request is then rebuilt with token, timestamp, signature, app version and a sanitized
 * User-Agent. After a response, only URLs containing AppConfig.baseUrl are unwrapped: the result
 * object decides success, and a failure becomes an IllegalStateException built from its code and
 * msg. A success has its body replaced with data, or with morePage holding data under list. Both
 * token paths read and write the token cached on App.
 */
package com.cyvitec.farm_shop.app;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.cyvitec.farm_shop.mvp.model.entity.AuthEntity;
import com.cyvitec.farm_shop.mvp.model.entity.TokenInfoEntity;

import app.util2.ResourceUtils;
import app.util2.SignUtils;
import app.util2.HttpUtils;
import app.util2.ErrorUtils;
import app.api.AppConfig;
import timber.log.Timber;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 通过此接口可以给App提供网络请求的全局事件处理
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Used to read the app version name for the appVersion header and the WebView default
     * User-Agent.
     */
    public Context context;
    // 图片后缀集合
    public static final Set<String> imageExtensions = new HashSet<>(
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "", "svg", "ico", "tiff", "")
    );

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 对业务服务器的响应统一解包：失败时抛出异常，成功时只保留 data（分页时并入 morePage 的 list 字段）
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        HttpUrl url = response.request().url();
        // A substring test on the full URL text: a matching response is unwrapped, and any other
        // response is returned untouched at the end.
        if (url.toString().contains(AppConfig.baseUrl)) {
            try {
                ResponseBody body = response.body();
                // bytes() reads and consumes the original body, so each success path must attach a
                // fresh ResponseBody rather than hand back the exhausted one.
                byte[] serverBytes = body.bytes();
                String serverStr = new String(serverBytes);
                JSONObject jsonObject = new JSONObject(serverStr);

                JSONObject result = jsonObject.getJSONObject("result");
                boolean success = result.getBoolean("success");
                if (success) {
                        // Worked example:
                        // {"result":{"success":true},"data":[{"id":1}],"morePage":{"page":2}}
                        // becomes the body {"page":2,"list":[{"id":1}]}.
                        if (!jsonObject.isNull("morePage")) {
                        // 将 data 作为 list 放入分页信息中
                        JSONObject morePage = jsonObject.getJSONObject("morePage");
                        // getString returns the JSON text of data even when it is an array or
                        // object, so the tokener parses it back into a structure; a plain string
                        // or number matches neither branch and no list is added.
                        String myResultListJsonStr = jsonObject.getString("data");
                        Object fromObject = new JSONTokener(myResultListJsonStr).nextValue();
                        if(fromObject instanceof JSONArray){
                            morePage.put("list", (JSONArray) fromObject);
                        }else if(fromObject instanceof JSONObject){
                            morePage.put("list", (JSONObject) fromObject);
                        }
                        String moreMap = morePage.toString();
                        byte[] serverByte = moreMap.getBytes();
                        // The original content type is kept so downstream converters see the same
                        // media type for the rewritten body.
                        MediaType contentType = response.body().contentType();
                        ResponseBody resBody = ResponseBody.create(contentType, serverByte);
                        Response newResponse = response.newBuilder().body(resBody).build();
                        return newResponse;
                    }else{
                        // Without paging the body becomes only the text of data, e.g. data
                        // {"id":5} yields {"id":5}; a missing data key throws JSONException and
                        // ends in the catch below.
                        String data = jsonObject.getString("data");
                        byte[] serverByte = data.getBytes();
                        MediaType contentType = response.body().contentType();
                        ResponseBody resBody = ResponseBody.create(contentType, serverByte);
                        Response newResponse = response.newBuilder().body(resBody).build();
                        return newResponse;
                    }
                } else {
                    String code = "";
                    String msg = "";
                    // isNull is true both for an absent key and for an explicit JSON null, so
                    // either case leaves the field as set above.
                    if (!result.isNull("code")) {
                        code = result.getString("code");
                    }else{
                        code = "";
                    }
                    if (!result.isNull("msg")) {
                        msg = result.getString("msg");
                    }else{
                        msg = "";
                    }
                    throw new IllegalStateException(ErrorUtils.buildErrorJson(code,msg));
                }
            } catch (JSONException e) {
                Timber.e("");
                throw new IllegalStateException(ErrorUtils.buildErrorJson("", ""));
            } catch (IOException e) {
                Timber.e("");
                throw new IllegalStateException(ErrorUtils.buildErrorJson("", ""));
            }
        }
        return response;
    }

    /**
     * 非图片请求在缺少 token 时先获取 token，然后统一添加请求头
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // 判断是否是图片请求
        if (!isImageRequest(request)) {
            // 非图片请求：确保 Token 有效
            if (TextUtils.isEmpty(App.getInstance().getCachedToken())) {
                // Blocks the calling network thread until the auth call returns; its boolean
                // result is ignored, so headers are still added when no token was obtained.
                fetchToken();
            }
        }
        // The headers are built on chain.request(), not on the request argument.
        return addHeaders(chain);
    }
    // 判断是否是图片请求
    public static boolean isImageRequest(Request request) {
        if (request == null || request.url() == null) return false;

        // 方法1：路径判断
        if (hasImageExtension(request)) {
            return true;
        }

        // 方法2：Accept 头判断
        if (acceptsImage(request)) {
            return true;
        }

        return false;
    }
    // 按 URL 后缀判断是否为图片
    public static boolean hasImageExtension(Request request) {
        String url = request.url().toString().toLowerCase();
        int dotIndex = url.lastIndexOf(".");
        // No dot, or a dot as the final character, means there is no extension to test.
        if (dotIndex == -1 || dotIndex == url.length() - 1) return false;

        String ext = url.substring(dotIndex + 1);
        int questionMark = ext.indexOf("?");
        if (questionMark != -1) {
            ext = ext.substring(0, questionMark);
        }
        return imageExtensions.contains(ext);
    }
    // 按 Accept 头判断是否为图片
    public static boolean acceptsImage(Request request) {
        String accept = request.header("Accept");
        if (accept == null) return false;

        // 仅检查常见图片 MIME 类型
        return accept.contains("image/*") ||
                accept.contains("image/jpeg") ||
                accept.contains("image/png") ||
                accept.contains("image/gif");
    }
    /**
     * 添加统一的请求头
     *
     * @param chain 拦截器链
     * @return 统一添加的请求头对象
     */
    public Request addHeaders(Interceptor.Chain chain) {
        // The same millisecond value is sent in the timestamp header and fed into the signature,
        // so both must come from this one read.
        String timestamp = System.currentTimeMillis() + "";
        String token = App.getInstance().getCachedToken();
        // The signed text is the timestamp followed directly by the token, e.g. timestamp 1000 and
        // token abc sign 1000abc; a null token concatenates as the text null.
        String signature = SignUtils.sign(timestamp + token);
        // header() replaces any existing value, and User-Agent is removed before being added so
        // exactly one value is sent. Accept-Encoding identity asks for an uncompressed body, which
        // onHttpResultResponse parses as plain text.
        return chain.request()
                .newBuilder()
                .header("token",token)
                .header("timestamp",timestamp)
                .header("signature",signature)
                .header("Accept-Encoding", "identity")
                .header("appVersion", ResourceUtils.getVersionName(context))
                .removeHeader("User-Agent")//移除旧的
                .addHeader("User-Agent",buildUserAgent())//添加真正的头部
                .build();
    }
    // 同步获取 token 并缓存，已有 token 时直接返回
    public static synchronized boolean fetchToken(){
        String tid = "getToken--mytid;"+ Thread.currentThread().getId();
        // The method is synchronized and rechecks the cache here, so a thread that waited while
        // another thread saved a token returns true without a second auth call.
        if(App.getInstance().getCachedToken() != null && !"".equals(App.getInstance().getCachedToken())){
            return true;
        }else{
            try {
                String urlAuth = AppConfig.baseUrl+"/gateXdApi/auth";
                AuthEntity authEntity = new AuthEntity(App.getInstance());
                Gson authGson = new Gson();
                String authStr = authGson.toJson(authEntity);

                // Posts the serialized AuthEntity as a JSON body to the auth endpoint.
                String tokenResponse = HttpUtils.postJson(urlAuth,authStr,10000);
                JSONObject jsonObject = new JSONObject(tokenResponse);
                String jrs = "getToken--jsonObject:"+jsonObject.toString();
                JSONObject result = jsonObject.getJSONObject("result");
                boolean success = result.getBoolean("success");

                if(success){
                    JSONObject data = jsonObject.getJSONObject("data");
                    Gson gson = new Gson();
                    // The token is taken from the data object by mapping it onto TokenInfoEntity.
                    TokenInfoEntity tokenInfo = gson.fromJson(data.toString(), TokenInfoEntity.class);
                    App.getInstance().saveToken(tokenInfo.getToken());
                    return true;
                }else{
                    // A refused auth caches an empty token, so the next non-image request tries
                    // again.
                    App.getInstance().saveToken("");
                }
            } catch (JSONException e) {
                // A parse failure falls through to return false and leaves the cached token
                // unchanged.
                e.printStackTrace();
            }
            return false;
        }
    }
    // 构建 User-Agent，非可见 ASCII 字符按格式替换
    public final String buildUserAgent() {
        String userAgent;
        // getDefaultUserAgent exists from API 17; older devices and any exception from it fall
        // back to the http.agent system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }

        int length = userAgent.length();
        // 逐字符处理
        StringBuilder sb = new StringBuilder(length + 16); // 预分配，减少扩容
        for (int i = 0; i < length; i++) {
            char c = userAgent.charAt(i);
            // OkHttp rejects header values containing control or non-ASCII characters, so anything
            // outside 0x20 to 0x7E is replaced rather than copied; e.g. é (0xE9) is replaced,
            // while plain ASCII text passes through unchanged.
            if (c < 0x20 || c >= 0x7f) {
                sb.append(String.format("", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
