/*
 * Helpers that prefix a message with a fixed tag and turn a null string into the literal text
 * "null"; log applies the first helper to its first argument and the second to its second.
 */
package app.util;

public class LogUtils2 {


    public static String nullToString(String object) {
        return object == null ? "null" : object;
    }

    public static String formatMessage(String string) {
        // For "x", the result is "BiLogUtils: : x".
        return new StringBuffer().append("BiLogUtils: ").append(": ").append(string).toString();
    }

    public static void log(String string1,String string2) {
        String message = formatMessage(string1);
        String string = nullToString(string2);
    }




}
