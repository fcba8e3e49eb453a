/*
 * Sends signed JSON POST and GET requests with HttpURLConnection and reports each outcome through
 * ResultCallback on the calling thread, since the calls block. post and get share the static
 * token: it goes into a header and into the signed string, and each reply's result object is
 * checked for success. When success is false with a code isTokenError recognises, the token is
 * cleared and authThenRetry posts device details to the auth endpoint; its callback stores the new
 * token in PrefsStore and in the field, then replays the original request. retryCount, shared by
 * all calls and cleared only by resetRetryCount, caps these auth attempts.
 */
package net.jalvovia;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import core.common.analytics.AppInfo;
import app.cache.PrefsStore;
import app.util.DeviceIdUtils;
import app.util2.ResourceUtils;
import app.util2.SignUtils;
import app.config.AppConfig;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

    /**
     * Decodes the stream line by line with the given charset, defaulting to utf-8 when null or
     * empty; every line gets a trailing newline, so "a" then "b" yields "a\nb\n".
     */
    public static String readStream(InputStream is, String charset) {
        String line = "";
        try {
            if (charset == null || charset.equals("")) {
                charset = "utf-8";
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, charset));
            StringBuffer buffer = new StringBuffer();
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line).append("\n");
            }
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // on a read error the last line read so far is returned
        return line;
    }



    /**
     * Shared by every request; null or empty means no token header is sent and nothing is appended
     * to the signed string.
     */
    public static String token;
    public static Gson gson;

    /**
     * Returns "" for null input, otherwise Gson's JSON for the object, mapping an empty rendering
     * to "" too; the shared gson is created on first use.
     */
    public static String toJson2(Object jsonObject) {
        if (jsonObject == null) {
            return "";
        }
        if (gson == null) {
            gson = new Gson();
        }
        String result = gson.toJson(jsonObject);
        if (TextUtils.isEmpty(result)) {
            return "";
        } else {
            return result;
        }
    }



    /**
     * Blocks with a 30 s connect and 80 s read timeout. A timeout calls back (false, "Timeout")
     * without parsing; other exceptions replace result with their stack trace text, which then
     * fails JSON parsing and is passed back with false.
     */
    public static void post(String url, String param, final ResultCallback resultCallback) {
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        String result = "";
        try {
            URL postUrl = new URL(url);
            conn = (HttpURLConnection) postUrl.openConnection();
            conn.setReadTimeout(80000);
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("accept", "*/*");
            // One timestamp value feeds both the signed string (prefix, then timestamp, then token
            // if present) and the timestamp header, so the two always match.
            String timestamp = System.currentTimeMillis() + "";
            StringBuilder sb = new StringBuilder();
            sb.append("YOUR_APP_SECRET").append(timestamp);
            if (!TextUtils.isEmpty(token)) {
                conn.setRequestProperty("token", token);
                sb.append(token);
            }
            conn.setRequestProperty("timestamp", timestamp);
            String signature = SignUtils.sign(sb.toString());
            conn.setRequestProperty("signature", signature);
            conn.setRequestProperty("brand", Build.BRAND);
            conn.setRequestProperty("model", Build.MODEL);
            // No body is written for null or empty param; Content-Length counts the bytes of the
            // same getBytes() result that is written.
            if (param != null && !TextUtils.isEmpty(param)) {
                conn.setRequestProperty("Content-Length", String.valueOf(param.getBytes().length));
                OutputStream outputStream = conn.getOutputStream();
                outputStream.write(param.getBytes());
                outputStream.flush();
                outputStream.close();
            }
            // Only the first line of a 200 response is kept; any other status leaves result as "",
            // and new JSONObject("") throws JSONException, so the caller gets (false, "").
            if (conn.getResponseCode() == 200) {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                result = reader.readLine();
            }
        } catch (Exception ex) {
            if (ex instanceof SocketTimeoutException) {
                if (resultCallback != null) {
                    resultCallback.onResult(false, "Timeout");
                }
                return;
            }
            try {
                result = getStackTraceString(ex);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            // A missing result object becomes an empty one, so optBoolean gives false and the
            // reply counts as failure. Example: {"result":{"success":false,"code":"W0002"}}
            // triggers re-auth instead of a callback.
            JSONObject resultJson = new JSONObject(result == null ? "" : result).optJSONObject("result");
            if (resultJson == null) {
                resultJson = new JSONObject();
            }
            if (!resultJson.optBoolean("success")) {
                String code = resultJson.optString("code");
                if (isTokenError(code)) {
                    // The callback is passed on and fires only if auth succeeds and the replayed
                    // request completes; a failed auth or a reached cap means it is never called.
                    authThenRetry("post", url, param, resultCallback);
                } else if (resultCallback != null) {
                    resultCallback.onResult(false, result);
                }
            } else if (resultCallback != null) {
                resultCallback.onResult(true, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (resultCallback != null) {
                resultCallback.onResult(false, result);
            }
        }
    }

    public interface ResultCallback {
        void onResult(boolean result, String resultStr);
    }

    /**
     * 获取异常堆栈字符串
     *
     * @param aThrowable 异常
     * @return 异常堆栈字符串
     */
    public static String getStackTraceString(Throwable aThrowable) throws IOException {
        if (aThrowable == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            aThrowable.printStackTrace(new PrintStream(byteArrayOutputStream));
        } finally {
            byteArrayOutputStream.close();
        }
        return byteArrayOutputStream.toString();
    }

    public static int retryCount;

    /**
     * Clears the counter and authenticates once; with a null requestType nothing is replayed, so
     * this only refreshes the stored token.
     */
    public static void resetRetryCount() {
        retryCount = 0;
        authThenRetry(null, null, null, null);
    }

    public static void authThenRetry(final String requestType, final String url, final String param, final ResultCallback resultCallback) {
        // The check runs before the increment, so counts 0 through 10 pass, allowing at most
        // eleven auth posts between resets.
        if (retryCount > 10) {
            return;
        }
        retryCount++;
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", DeviceIdUtils.getDeviceId());
        map.put("systemType", "1");
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("appCode", ((AppConfig) null).appId);
        map.put("appVersion", ResourceUtils.getVersionName(AppInfo.CONTEXT));
        map.put("appVersionCode", ResourceUtils.getVersionCode(AppInfo.CONTEXT));
        map.put("deviceName", Build.MODEL);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        String url2 = ((AppConfig) null).baseUrl + "/auth";
        // The auth request goes through post itself, so a token-error reply to it re-enters
        // authThenRetry, bounded by the same counter.
        HttpUtil.post(url2, json, new ResultCallback() {
            @Override
            public void onResult(boolean result, String resultStr) {
                try {
                    // resultStr may be "Timeout", a stack trace or "", none of them JSON; the
                    // JSONException is only logged and the original callback is never invoked.
                    JSONObject jsonObject = new JSONObject(resultStr);
                    boolean success = false;
                    if (jsonObject.has("result")) {
                        JSONObject resultObj = jsonObject.getJSONObject("result");
                        if (resultObj.has("success")) {
                            success = resultObj.getBoolean("success");
                        }
                        if (resultObj.has("code")) {
                            resultObj.getString("code");
                        }
                        if (resultObj.has("msg")) {
                            resultObj.getString("msg");
                        }
                    }
                    if (success) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj.has("token")) {
                            String token = dataObj.getString("token");
                            if (!TextUtils.isEmpty(token)) {
                                PrefsStore.putString(AppInfo.CONTEXT, "sdk_string_token", token);
                                HttpUtil.token = token;
                                // For get, param holds the timeout as decimal text, turned back
                                // into an int here.
                                if ("get".equals(requestType)) {
                                    HttpUtil.get(url, Integer.valueOf(param), resultCallback);
                                } else if ("post".equals(requestType)) {
                                    HttpUtil.post(url, param, resultCallback);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * timeout, in milliseconds, applies to both connecting and reading; unlike post, the whole
     * body is read through readStream, and only IOException is caught here.
     */
    public static void get(String url, int timeout, final ResultCallback resultCallback) {
        String result = "";
        HttpURLConnection conn = null;
        try {
            URL getUrl = new URL(url);
            conn = (HttpURLConnection) getUrl.openConnection();
            conn.setReadTimeout(timeout);
            conn.setConnectTimeout(timeout);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Connection", "Keep-Alive");  // 维持长连接
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            String timestamp = System.currentTimeMillis() + "";
            StringBuilder sb = new StringBuilder();
            sb.append("YOUR_APP_SECRET").append(timestamp);
            if (!TextUtils.isEmpty(token)) {
                conn.setRequestProperty("token", token);
                sb.append(token);
            }
            conn.setRequestProperty("timestamp", timestamp);
            String signature = SignUtils.sign(sb.toString());
            conn.setRequestProperty("signature", signature);
            conn.setRequestProperty("brand", Build.BRAND);
            conn.setRequestProperty("model", Build.MODEL);
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                result = readStream(is, null);
            }
        } catch (IOException ex) {
            if (ex instanceof SocketTimeoutException) {
                if (resultCallback != null) {
                    resultCallback.onResult(false, "Timeout");
                }
                return;
            }
            try {
                result = getStackTraceString(ex);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ex.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            // Same success and token-error handling as post; a non-200 status leaves result as ""
            // and ends in (false, "").
            JSONObject resultJson = new JSONObject(result == null ? "" : result).optJSONObject("result");
            if (resultJson == null) {
                resultJson = new JSONObject();
            }
            if (!resultJson.optBoolean("success")) {
                String code = resultJson.optString("code");
                if (isTokenError(code)) {
                    authThenRetry("get", url, timeout + "", resultCallback);
                } else if (resultCallback != null) {
                    resultCallback.onResult(false, result);
                }
            } else if (resultCallback != null) {
                resultCallback.onResult(true, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (resultCallback != null) {
                resultCallback.onResult(false, result);
            }
        }


    }

    /**
     * Treats the six codes W0001 to W0006 as token errors and also clears the shared token, so the
     * auth call goes out without it; null or any other code returns false and leaves token
     * unchanged.
     */
    public static boolean isTokenError(String code) {
        if ("W0001".equals(code)
                || "W0002".equals(code)
                || "W0003".equals(code)
                || "W0004".equals(code)
                || "W0005".equals(code)
                || "W0006".equals(code)) {
            token = null;
            return true;
        }
        return false;
    }


}
