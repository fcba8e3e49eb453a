/*
 * Holds app-wide base and upload URLs as reassignable static strings.
 */
package app.api;

public class AppConfig {
    public static String baseUrl = "http://xd.shop.example";
    public static String uploadUrl = "http://xd-up.shop.example/restUpload";

}
