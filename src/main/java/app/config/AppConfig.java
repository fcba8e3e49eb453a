/*
 * Holds the application id and base URL as mutable static fields.
 */
package app.config;

public class AppConfig {
    public static String appId = "YOUR_APP_ID";
    public static String baseUrl = "http://openapi.example";

}
