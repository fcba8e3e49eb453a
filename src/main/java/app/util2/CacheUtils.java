/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize sums
 * getFolderSize over both directories, the external one only while storage is mounted, and turns
 * the byte count into a short label with formatSize. clearAllCache wipes the same directories
 * through deleteRecursively and then recreates the RxCache directory.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import com.cyvitec.farm_shop.app.App;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存相关
 */
public class CacheUtils {

    /**
     * 清除应用缓存
     */
    public static boolean clearAllCache(Context context) {
        // The result of the internal wipe is discarded. The method returns only the external
        // result, so it is false whenever external storage is not mounted.
        deleteRecursively(context.getCacheDir());
        boolean b2 = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            b2 = deleteRecursively(context.getExternalCacheDir());
        }
        // 重新创建RxCache目录
        new File(App.getInstance().getAppComponent().cacheFile().getPath() + "/RxCache").mkdirs();
        return b2;
    }

    /**
     * Deletes depth-first: every child is removed before the directory itself, and the first
     * failing child ends the walk with false, leaving the remaining entries in place. A null
     * argument returns false, and a plain file is simply deleted.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // dir.list() returns null on an I/O error, which is reported as failure rather than
            // treated as an empty directory.
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * 获取文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {

        // Any exception, including the NullPointerException from a null file or a null listing, is
        // caught and the bytes counted so far are returned. A missing external cache directory
        // therefore adds 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1024. For
        // example 1536 bytes gives 1.5 KB and returns "1.50KB", while anything under 1024 bytes
        // returns "0.00M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.00M";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }
}
