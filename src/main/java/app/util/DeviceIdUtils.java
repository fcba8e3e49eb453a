/*
 * Builds a device identifier by hex-encoding the unique device id property reported by a MediaDrm
 * instance. On API levels below 18, or if creating or querying the DRM object throws, the result
 * is an empty string.
 */
package app.util;

import android.media.MediaDrm;
import android.os.Build;

import java.util.UUID;

public class DeviceIdUtils {
    public static String getDeviceId() {
        StringBuilder deviceUniqueIdBuilder = new StringBuilder("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            UUID widevineUuid = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);
            MediaDrm wvDrm = null;
            try {
                wvDrm = new MediaDrm(widevineUuid);
                byte[] wideVineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                for (byte b : wideVineId) {
                    // Each byte becomes two lowercase hex digits; the byte -1 becomes "ff".
                    String hex = String.format("%02x", b);
                    deviceUniqueIdBuilder.append(hex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (wvDrm != null) {
                    // Released in finally so the DRM object is freed whether or not the query
                    // succeeded.
                    wvDrm.release();
                }
            }
        }
        String settingAndroidId = "" + deviceUniqueIdBuilder;


        return settingAndroidId;
    }
}
