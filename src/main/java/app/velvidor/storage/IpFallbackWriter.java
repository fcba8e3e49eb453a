package app.velvidor.storage;

import android.content.Context;

import java.net.URI;

import app.velvidor.entry.IpEntry;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.IpManager;

/**
 * Seeds an empty address list with the app's built-in server (IpDefaults): the primary list with
 * the shop server of app.api.AppConfig, the event list with the analytics server of
 * app.config.AppConfig. The app code names the app these built-in addresses belong to; this app
 * has one set.
 */
public final class IpFallbackWriter {
    private IpFallbackWriter() {
    }

    public static void writePrimary(Context context, String appCode) {
        IpManager.addEntry(context, toEntry(app.api.AppConfig.baseUrl));
    }

    public static void writeSecondary(Context context, String appCode) {
        EventIpManager.addEntry(context, toEntry(app.config.AppConfig.baseUrl));
    }

    /** "http://host:8080" becomes head "http://", ip "host", port "8080" (no port: ""). */
    private static IpEntry toEntry(String url) {
        URI uri = URI.create(url);
        IpEntry entry = new IpEntry();
        entry.setHead(uri.getScheme() + "://");
        entry.setIp(uri.getHost());
        entry.setPort(uri.getPort() < 0 ? "" : String.valueOf(uri.getPort()));
        return entry;
    }
}
