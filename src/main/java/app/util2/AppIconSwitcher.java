/*
 * Picks the launcher icon for the current date and applies it by toggling activity-alias
 * components. switchIconIfNeeded drives the flow. It stops while the app is in the foreground.
 * Otherwise it compares the enabled alias from getCurrentIcon with the alias the date calls for
 * from getExpectedIcon. Only when they differ does it call switchIcon and then killApp. Each alias
 * is addressed as packageName plus "." plus its name, so entries in iconAliases must match aliases
 * declared for this package.
 */
package app.util2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.cyvitec.farm_shop.app.App;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 根据日期动态切换桌面Icon（通过启用/禁用activity-alias）
 */
public class AppIconSwitcher {

    public final Context context;
    public final String packageName;
    /**
     * Order matters: getCurrentIcon reports the first entry here that counts as active, and
     * switchIcon disables every entry except the target.
     */
    public static final List<String> iconAliases = Arrays.asList(
            "IconDefault",
            "IconNewYear",
            "IconSpring"
    );

    public AppIconSwitcher(Context context) {

        // The application context is kept rather than the caller's, so the switcher does not hold
        // on to an Activity; packageName is read once and reused for every component name.
        this.context = context.getApplicationContext();
        this.packageName = this.context.getPackageName();
    }

    /**
     * 获取当前已启用的 Icon 别名
     */
    public final String getCurrentIcon() {

        PackageManager pm = context.getPackageManager();
        for (String alias : iconAliases) {
            ComponentName cn = new ComponentName(packageName, packageName + "." + alias);
            int state = pm.getComponentEnabledSetting(cn);
            // COMPONENT_ENABLED_STATE_DEFAULT means the state was never set at runtime and follows
            // the manifest, so it is treated the same as explicitly enabled.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                    state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {

                return alias; // 精确匹配
            }
        }

        return "IconDefault"; // 兜底
    }

    /**
     * 根据当前时间计算应该使用的 Icon
     */
    public final String getExpectedIcon() {

        Calendar now = Calendar.getInstance();

        // The Spring Festival window is tested first, so on a date inside both windows IconNewYear
        // wins over IconSpring.
        if (SpringFestivalUtils.isInSpringFestivalWindow(now.getTime())) {

            return "IconNewYear";
        } else if (SpringFestivalUtils.isInSpringSalesPeriod(now.getTime())) {

            return "IconSpring";
        } else {
            return "IconDefault";
        }
    }


    public final void killApp() {

        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            AppLog.warn("-----杀进程异常");
            AppLog.error(e);
        }
    }

    /**
     * 需要时切换Icon，切换成功后结束进程
     */
    public void switchIconIfNeeded() {

        // A successful switch ends the process through killApp, so switching is skipped while the
        // user is in the app.
        if (App.getInstance().isForeground()) {

            AppLog.info("-----APP在前台，跳过Icon切换");
            return; // APP在前台不切换
        }

        String currentIcon = getCurrentIcon();
        AppLog.info("-----当前启用的别名：" + currentIcon);

        String expectedIcon = getExpectedIcon();
        AppLog.info("-----根据日期计算的目标别名：" + expectedIcon);

        if (currentIcon.equals(expectedIcon)) {

            AppLog.info("-----节日未变化，无需切换Icon");
            return; // 节日未变化，无需处理
        }

        // killApp runs only after switchIcon returns true; on false the process stays alive.
        if (switchIcon(expectedIcon)) {

            AppLog.info("-----Icon切换成功，开始杀掉APP进程");
            killApp();
        } else {

            AppLog.warn("-----Icon切换失败，不杀进程");
        }
    }

    /**
     * 切换到目标 Icon 别名
     */
    public final boolean switchIcon(String targetAlias) {

        try {
            PackageManager pm = context.getPackageManager();

            // 禁用所有别名
            for (String alias : iconAliases) {

                // The target is skipped here and enabled only after the loop. Example: switching
                // to IconSpring disables IconDefault and IconNewYear, then enables IconSpring.
                if (!alias.equals(targetAlias)) {

                    ComponentName cn = new ComponentName(packageName, packageName + "." + alias);
                    pm.setComponentEnabledSetting(
                            cn,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                    );
                }
            }

            // 启用目标别名
            ComponentName targetCn = new ComponentName(packageName, packageName + "." + targetAlias);
            pm.setComponentEnabledSetting(
                    targetCn,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
            );

            AppLog.info("-----切换到目标别名成功：" + targetAlias);
            return true;
        } catch (Exception e) {

            AppLog.warn("-----切换别名异常");
            AppLog.error(e);
            return false;
        }
    }
}
