/*
 * Converts network, HTTP and parsing exceptions into a small JSON error with "code" and "msg"
 * fields, and finally into a ParseErrorThrowableEntity. toErrorEntity picks the exception to
 * report, maps it with getErrorMessage or getErrorMessageOrNull, and parses the JSON back into the
 * entity. When the text is not such JSON, it falls back to the raw exception message. All error
 * JSON is built by buildErrorJson.
 */
package app.util2;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;

import common.error.IgnoredException;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 异常处理类
 */
public class ErrorUtils {

    /**
     * Http异常
     */
    public static String getHttpErrorJson(Throwable e) {
        String HttpError;
        // The cast requires an HttpException; getErrorMessage and getErrorMessageOrNull call this
        // only after an instanceof check. Status codes other than 500, 404, 403 and 307, for
        // example 502, map to code "999".
        HttpException error = (HttpException) e;
        if (error.code() == 500) {
            HttpError = buildErrorJson("500", "服务器发生错误");
        } else if (error.code() == 404) {
            HttpError = buildErrorJson("404", "请求地址不存在");
        } else if (error.code() == 403) {
            HttpError = buildErrorJson("403", "请求被服务器拒绝");
        } else if (error.code() == 307) {
            HttpError = buildErrorJson("307", "请求被重定向到其他页面");
        } else {
            HttpError = buildErrorJson("999", "连接异常");
        }
        return HttpError;
    }

    /**
     * 异常转为错误Json，未知错误返回异常信息
     */
    public static String getErrorMessage(Throwable e) {
        String ERROR;
        if (e instanceof UnknownHostException) {
            ERROR = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof ConnectException) {
            ERROR = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof SocketTimeoutException) {
            ERROR = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof HttpException) {             //   HTTP错误
            ERROR = getHttpErrorJson(e);
        } else if (e instanceof JsonParseException
                || e instanceof android.net.ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {       //   均视为解析错误
            ERROR = buildErrorJson("J1001", "数据解析错误");
        } else {                                                            //    未知错误
            // Unrecognised exceptions return their plain message, which is not JSON and may be
            // null. toErrorEntity handles both cases.
            ERROR = e.getMessage();
        }
        return ERROR;
    }

    /**
     * 异常转为错误Json，未知错误返回null
     */
    public static String getErrorMessageOrNull(Throwable e) {
        // Unlike getErrorMessage, unknown exception types leave this null. That lets toErrorEntity
        // keep scanning the inner exceptions of a CompositeException.
        String ERROR = null;
        if (e instanceof UnknownHostException) {
            ERROR = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof ConnectException) {
            ERROR = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof SocketTimeoutException) {
            ERROR = buildErrorJson("WL1001", "网络无服务请检查网络设置！");
        } else if (e instanceof HttpException) {             //   HTTP错误
            ERROR = getHttpErrorJson(e);
        } else if (e instanceof JsonParseException
                || e instanceof android.net.ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {       //   均视为解析错误
            ERROR = buildErrorJson("J1001", "数据解析错误");
        }
        return ERROR;
    }

    public static String buildErrorJson(String code, String msg) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("msg", msg);
        } catch (JSONException error) {
            error.printStackTrace();
        }
        // Produces text such as {"code":"404","msg":"..."}, with JSONObject escaping the values.
        return obj.toString();
    }

    public static ParseErrorThrowableEntity toErrorEntity(Throwable e) {
        String json = null;
        if (e instanceof CompositeException) {
            List<Throwable> list = ((CompositeException) e).getExceptions();
            for (int i = 0; i < list.size(); i++) {
                // 跳过此类异常
                if (list.get(i) instanceof IgnoredException) {
                    continue;
                } else if (list.get(i) instanceof IllegalStateException) {
                    json = list.get(i).getMessage();
                    break;
                }
                //处理这个异常
                String jsonHttp = getErrorMessageOrNull(list.get(i));
                if (jsonHttp != null) {
                    json = jsonHttp;
                    break;
                }
            }
        } else {
            json = getErrorMessage(e);
        }

        // If no inner exception matched, or the mapped message was null, the outer exception's own
        // message is used.
        if (json == null) {
            json = e.getMessage();
        }

        ParseErrorThrowableEntity eParse = new ParseErrorThrowableEntity();
        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                eParse.setCode(obj.getString("code"));
                eParse.setMsg(obj.getString("msg"));
            } catch (JSONException j) {
                j.printStackTrace();
                eParse.setMsg(e.getMessage());
            }
        } else {
            eParse.setMsg(e.getMessage());
        }
        return eParse;
    }
}
