/*
 * Rate-limits two home-screen prompts by storing the last shown text and time as "text|millis" in
 * StringCache under separate keys. Each should method returns true and records the current time in
 * three cases: nothing is stored, the text differs from the stored one, or at least sahre hours
 * have passed. Otherwise it returns false and leaves the record unchanged.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import app.cache.StringCache;

public class ShowTimeUtils {


    public static boolean shouldShowAd(Context context,String msg,int sahre) {
        String contents = StringCache.load(context, "string.home_ad_time", "");

        if(TextUtils.isEmpty(contents)){
            saveAdTime(context,msg);
            return  true;
        }
        String[] mShowMsgs = contents.split("[|]");

        if (!mShowMsgs[0].equals(msg)){
            saveAdTime(context,msg);
            return  true;
        }

        long save = Long.parseLong(mShowMsgs[1]);

        long now=System.currentTimeMillis();
        long outTime=(now-save);
        // Float division keeps fractions of an hour. Example: saved 90 minutes ago with sahre 2
        // gives 1.5, below 2, so the result is false.
        float hour = outTime / (60 * 60 * 1000f);

        if (hour>=sahre) {
            saveAdTime(context,msg);
            return true;
        }
        return  false;
    }


    public static boolean shouldShowMsg(Context context,String msg,int sahre) {
        String contents = StringCache.load(context, "string.home_msg_time", "");

        if(TextUtils.isEmpty(contents)){
            saveMsgTime(context,msg);
            return  true;
        }
        String[] mShowMsgs = contents.split("[|]");

        if (!mShowMsgs[0].equals(msg)){
            saveMsgTime(context,msg);
            return  true;
        }
        long save = Long.parseLong(mShowMsgs[1]);

        long now=System.currentTimeMillis();
        long outTime=(now-save);
        float hour = outTime / (60 * 60 * 1000f);
        if (hour>=sahre) {
            saveMsgTime(context,msg);
            return true;
        }
        return  false;
    }

    /**
     * 保存格式：str|time
     */
    public static void saveAdTime(Context context, String str) {
        // Calling this directly also restarts the wait for the same text, since shouldShowAd
        // measures from this timestamp.
        StringCache.save(context, "string.home_ad_time", str+"|"+System.currentTimeMillis());
    }

    /**
     * 保存格式：str|time
     */
    public static void saveMsgTime(Context context, String str) {
        StringCache.save(context, "string.home_msg_time", str+"|"+System.currentTimeMillis());
    }




}
