/*
 * Caches one token and its creation time in static fields shared by the whole process. getToken
 * and getTokenTime each call refreshToken on first use, which builds a new token from
 * AppInfo.appKey, resets failCount to 0 and stamps tokenTime with the current epoch milliseconds.
 */
package app.token;

import android.text.TextUtils;

import core.common.analytics.AppInfo;

public class TokenCache {
    public static Long tokenTime;
    public static String token;
    public static int failCount;

    public TokenCache() {
    }

    public static String getToken() {
        if(TextUtils.isEmpty(token)) {
            String string1=AppInfo.appKey;
            String string2=AppInfo.appKey;

            // The same appKey is passed as both arguments to refreshToken.
            token=refreshToken(string1,string2);
        }
        return token;
    }


    public static Long getTokenTime() {
        if(tokenTime==null){
            String string1=AppInfo.appKey;
            String string2=AppInfo.appKey;
            // The return value is dropped here because refreshToken sets tokenTime, and also
            // replaces token, as a side effect.
            refreshToken(string1,string2);

        }
        return tokenTime;
    }



    public static String refreshToken(String string1,String string2) {
        token = TokenGenerator.generate(string1, string2);
        failCount=0;
        tokenTime = Long.valueOf(System.currentTimeMillis());



        return token;
    }

}
