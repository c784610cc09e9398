/*
 * Static helpers for the video screens: network type detection, a reused Toast, storage path
 * lookup and loading the beauty effect JSON from assets. getSavePath takes its root from
 * getExternalFilesDir, and getBeautyJsonString reads its asset through getJson. The cover bitmap,
 * Toast and beauty JSON live in static fields, so they outlive any one screen and every caller
 * shares them.
 */
package com.soldavik.video.thirdparty.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class ZenveLorUtil {
    public static final String NETWORK_TYPE_2G = "2g";
    public static final String NETWORK_TYPE_3G = "3g";
    public static final String NETWORK_TYPE_4G = "4g";
    public static final String NETWORK_TYPE_WIFI = "wifi";
    public static final String NETWORK_TYPE_NONE = "none";
    public static final String NETWORK_TYPE_OTHER = "other";

    /**
     * Shared slot set through setCoverBitmap and read through getCoverBitmap; the reference itself
     * is stored, not a copy.
     */
    private static Bitmap coverBitmap = null;
    private static final String TAG = "ZenveLorUtil";


    private static Toast toast;
    private static JSONObject beautyJson;


    public static Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public static void setCoverBitmap(Bitmap bitmap) {
        coverBitmap = bitmap;
    }

    /**
     * True when external storage is mounted, or when it is built-in and therefore not removable.
     */
    public static boolean sdCardValid() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();
    }

    /**
     * Starts at none and changes only for a connected Wi-Fi or mobile network; any other connected
     * type stays none.
     */
    public static String getNetworkType(Context context) {
        String netType = NETWORK_TYPE_NONE;
        int netSubType = 0;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = NETWORK_TYPE_WIFI;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netSubType = info.getSubtype();
                    String subTypeName = info.getSubtypeName();
                    switch (netSubType) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            netType = NETWORK_TYPE_2G;
                            break;
                        // For example, a connected mobile network with subtype 13 returns 4g and
                        // subtype 7 returns 2g.
                        case 13:
                            netType = NETWORK_TYPE_4G;
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            netType = NETWORK_TYPE_3G;
                            break;
                        default:
                            // Unlisted codes fall back to the subtype name, compared ignoring
                            // case; a null name throws, is caught below, and none is returned.
                            if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                                    || subTypeName.equalsIgnoreCase("WCDMA")
                                    || subTypeName.equalsIgnoreCase("CDMA2000")) {
                                netType = NETWORK_TYPE_3G;
                            } else {
                                netType = NETWORK_TYPE_OTHER;
                            }
                    }
                }
            }
        } catch (Exception e) {

        }
        // Any exception, a null context included, is swallowed and the value set so far is
        // returned.
        return netType;
    }

    /**
     * Unlike getNetworkType, a connecting network counts here; a null context or no active network
     * gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnectedOrConnecting();
            }
        }
        return false;
    }

    /**
     * Toast
     *
     * @param message
     * @param isLong
     */
    public static void toast(Context ctx, boolean isLong, String message) {


        // Built once from the application context and then reused, so the first call's duration
        // applies to every later call. Example: first call short, a later isLong true still shows
        // short.
        if (toast == null) {
            if (isLong)
                toast = Toast.makeText(ctx.getApplicationContext(), "", Toast.LENGTH_LONG);
            else
                toast = Toast.makeText(ctx.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }


    /**
     * Empty string for a null context or, after a toast, when no storage root exists; otherwise
     * the absolute path of wbvideoapp_recorder under that root, created if absent.
     */
    public static String getSavePath(Context context) {
        String savePath = "";
        if (context != null) {
            File root = ZenveLorUtil.getExternalFilesDir(context);
            if (root != null) {
                savePath = root.getAbsolutePath() + File.separator + "wbvideoapp_recorder";
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                savePath = file.getAbsolutePath();
            } else {
                toast(context, true, "获取存储路径失败");
            }
        }
        return savePath;
    }

    /**
     * Falls back from the app external files dir to the external cache dir, then to a wuba folder
     * on shared storage only if sdCardValid. It returns null when all fail, and context must be
     * non-null.
     */
    public static File getExternalFilesDir(Context context) {
        // 获取系统的存储路径
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            if (sdCardValid()) {
                dir = new File(Environment.getExternalStorageDirectory(), "wuba");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        }
        return dir;
    }




    /**
     * On any failure, including getJson returning null, the previously cached beautyJson is
     * returned, which is null if no load has succeeded yet.
     */
    public static JSONObject getBeautyJsonString(Context ctx) {
        try {
            String str = getJson("wbvideoapp_recorder_beauty.json", ctx);
            beautyJson = new JSONObject(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return beautyJson;
    }

    /**
     * Returns the asset text in the platform default charset, or null if it cannot be opened or
     * read; finally closes the stream in both cases.
     */
    public static String getJson(String fileName, Context context) {
        InputStream in = null;
        String json = null;
        try {

            in = context.getResources().getAssets().open(fileName);
            byte[] buf = new byte[in.available()];
            in.read(buf);
            json = new String(buf);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();

                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
        }
        return json;
    }


}
