package lib.shop.core.app.update.config;

import android.content.Context;

import com.cyvitec.farm_shop.app.update.listener.OnButtonClickListener;

/**
 * Options of one update run (see UpdateManager). Only the settings that the download in
 * app.update.manager.DownloadManager supports take effect: notification, icon, forced update,
 * install page and the button callback; the others are kept as given.
 */
public class UpdateConfig {
    public boolean showDownloadProgress;
    public boolean showNotification;
    public int notificationIcon = -1;
    public boolean autoInstall;
    public boolean dismissable = true;
    public boolean forceUpdate;
    public Context context;
    public OnButtonClickListener buttonClickListener;

    public UpdateConfig setShowDownloadProgress(boolean showDownloadProgress) {
        this.showDownloadProgress = showDownloadProgress;
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfig setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
        return this;
    }

    public UpdateConfig setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public UpdateConfig setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        return this;
    }

    public UpdateConfig setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public UpdateConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public UpdateConfig setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }
}
