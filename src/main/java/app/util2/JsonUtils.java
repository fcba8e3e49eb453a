/*
 * Both methods parse the JSON text again on each call and read one top-level key. A malformed text
 * or a missing key raises a JSONException, which is printed. The method then returns its default:
 * false for the boolean and null for the string.
 */
package app.util2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static boolean getJsonBoolean(String json, String key) {
        boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getJsonString(String json, String key) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
