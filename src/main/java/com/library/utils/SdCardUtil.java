/*
 * Builds, and sometimes creates, paths on external storage: a fixed project folder, timestamped
 * camera file names, the package cache folder and a folder named after the app. The path fields
 * are computed once at class load from the storage root, while catch_path stays empty until
 * initFileDir runs. getTempCamera and getExternalCacheDir return null when checkSdState reports no
 * usable card. The methods that return directories create them with mkdirs first.
 */
package com.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SdCardUtil {
    /**
     * Read once when the class loads, so later changes to the storage root are not seen by these
     * fields.
     */
    public static String Sd = Environment.getExternalStorageDirectory().getPath();
    public static String catch_path = "";
    public static String PROJECT_FILE_PATH = Environment.getExternalStorageDirectory().getPath()
            + "/WifiAir/";
    public static String DCIM = Sd + "/DCIM/";
    public static String CAMERA = DCIM + "/Camera/";
    public static String TEMP = PROJECT_FILE_PATH + "camera.jpg";

    /**
     * 检查sd卡是否可以使用
     * 
     * @return 0 - 可以使用, 1 - 没有sd卡
     */
    public static int checkSdState() {
        String status = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as usable; a read-only mount and every other state return 1.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 初始化文件目录
     */
    public static void initFileDir(Context context) {

        File dirFile = new File(PROJECT_FILE_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // Built by hand as <root>/Android/data/<package>/cache/, and this method is the only place
        // it is set.
        catch_path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/"
                + context.getPackageName() + "/cache/";
    }

    /**
     * 得到项目的临时图片文件
     * 
     * @return sd卡不可用则返回null
     */
    public static String getTempCamera() {
        if (checkSdState() == 1) {
            return null;
        } else {
            if (!new File(PROJECT_FILE_PATH).exists()) {
                new File(PROJECT_FILE_PATH).mkdirs();
            }
            // A millisecond timestamp keeps names apart, but two calls within the same millisecond
            // return the same name.
            return PROJECT_FILE_PATH + System.currentTimeMillis() + ".jpg";
        }
    }

    /**
     * 获取SD卡的根目录
     * 
     * @return SD卡未被挂载则返回""
     */
    public static String getSDPath() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        // Starts empty, so an unmounted card yields "" here rather than the null the other checks
        // return.
        String sdDir = "";
        if (sdCardExist) {
            sdDir = Sd;
        }
        return sdDir;
    }

    /**
     * 通过一张照片的名字获得具体路径
     * 
     * @param fileName 如3.jpg
     */
    public static String getPhotoUrl(String fileName) {
        return PROJECT_FILE_PATH + fileName;
    }

    public static void deleteFile(){
    }

    /**
     * 得到Android/data/packagename/cache/目录
     * 
     * @return 返回：sd卡不存在指定为null
     */
    public static String getExternalCacheDir(Context mContext) {
        if (checkSdState() == 1) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            File dir = mContext.getExternalCacheDir();
            // getExternalCacheDir may return null; in that case the path is assembled by hand from
            // the storage root and the package name.
            if (dir != null) {
                sb.append(dir.getAbsolutePath()).append(File.separator);
            } else {
                sb.append(Environment.getExternalStorageDirectory().getPath())
                        .append("/Android/data/").append(mContext.getPackageName())
                        .append("/cache/").append(File.separator).toString();
            }
            return sb.toString();
        }
    }

    /**
     * 得到WifiAir文件开头目录，自带创建文件功能
     */
    public static String getProjectFilePath() {
        String filePath = PROJECT_FILE_PATH;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return filePath;
    }

    /**
     * 得到以应用程序名命名的文件开头目录，自带创建文件功能
     * 
     * @param context
     */
    public static String getProjectFilePathByAppName(Context context) {
        // A folder named after the application label, directly under the storage root, created if
        // absent.
        String filePath = Sd + File.separator + SystemUtil.getApplicationName(context)
                + File.separator;
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return filePath;
    }

}
