/*
 * Checks whether the app holds a permission and records positive results in a process-wide set. On
 * API 23 and up the set is consulted first, and only the Wi-Fi and network state permissions are
 * added to it. Below API 23 the package manager is asked on every call, and any granted permission
 * is recorded.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public class PermissionUtils {
	public static final Set<String> grantedPermissions = new HashSet<String>();
	/**
	 * The only permissions the API 23 branch records in grantedPermissions.
	 */
	public static final Set<String> wifiNetworkPermissions = new HashSet<String>() {
		{
			add(Manifest.permission.ACCESS_WIFI_STATE);
			add(Manifest.permission.ACCESS_NETWORK_STATE);
		}
	};
	public static boolean hasPermission(Context context, String permission) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean hasPermission = grantedPermissions.contains(permission);
			if (!hasPermission) {
				hasPermission = (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
				// Other permissions are never recorded on this branch, so they are rechecked on
				// every call.
				if (hasPermission && wifiNetworkPermissions.contains(permission)) {
					grantedPermissions.add(permission);
				}
			}
			return hasPermission;
		} else {
			// The initial true is always overwritten by the check or bypassed by the catch.
			boolean hasPermission = true;
			try {
				hasPermission = (context.getPackageManager().checkPermission(permission, context.getPackageName()) ==
						PackageManager.PERMISSION_GRANTED);
				if (hasPermission) {
					grantedPermissions.add(permission);
				}
			} catch (Exception e) {
				DebugLog.logException(e);
				// Any failure of the package manager check counts as not granted.
				return false;
			}
			return hasPermission;
		}
	}
	
}
