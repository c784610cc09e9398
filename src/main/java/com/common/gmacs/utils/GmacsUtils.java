/*
 * Gathers small Android helpers: storage size queries, a deep copy by serialization, soft keyboard
 * show and hide, dp and px conversion, a coordinate transform, and dispatch onto the main thread.
 * Every public method but runOnUiThread is static. runOnUiThread needs the lazily built singleton
 * because it posts through that instance's Handler on the main looper. The keyboard and density
 * helpers read GmacsEnvi.appContext.
 */
package com.common.gmacs.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StatFs;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Gmacs工具类
 */

public class GmacsUtils {

    /**
     * 单例模式
     */
    private static volatile GmacsUtils instance;

    /**
     * Double-checked locking: the unlocked check skips the lock once created, and volatile makes
     * sure other threads see a fully built instance.
     */
    public static GmacsUtils getInstance() {
        if (instance == null) {
            synchronized (GmacsUtils.class) {
                if (instance == null) {
                    instance = new GmacsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 主线程handler
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private GmacsUtils() {

    }

    /**
     * 获取sd卡可用空间
     *
     * @return MB
     */
    public static long getSDFreeSize() {
        //取得sd卡文件路径
        File path = Environment.getExternalStorageDirectory();
        // Multiplying the long values keeps the byte count from overflowing int; the MB result is
        // truncated, e.g. 1,000,000 free blocks of 4096 bytes give 3906.
        StatFs sf = new StatFs(path.getPath());
        //获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        //空闲的数据块的数量
        long freeBlocks = sf.getAvailableBlocks();
        //返回sd卡空闲大小
        return (freeBlocks * blockSize) / 1024 / 1024;
    }

    /**
     * 获取sd卡总空间
     *
     * @return MB
     */
    public static long getSDAllSize() {
        //取得sd卡文件路径
        File path = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(path.getPath());
        //获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        //获取所有数据块数
        long allBlocks = sf.getBlockCount();
        //返回sd卡大小
        return (allBlocks * blockSize) / 1024 / 1024;
    }


    /**
     * 通过序列化深拷贝对象, 失败时返回null
     *
     * @param obj 要拷贝的对象
     */
    public static Object deepClone(Serializable obj) {
        // Every object reachable from obj must be Serializable; otherwise writeObject throws and
        // the swallowed exception makes the result null. The caller must cast the result.
        Object clonedObj = null;
        try {
            //序列化
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);

            //反序列化
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            clonedObj = ois.readObject();

        } catch (IOException e) {
            // Swallow
        } catch (ClassNotFoundException e) {
            // Swallow
        } catch (Exception e) {
            // Swallow
        }
        return clonedObj;
    }

    /**
     * 关闭软键盘
     *
     * @param view View
     */
    public static void hideSoftInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) GmacsEnvi.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's application window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 关闭软键盘
     *
     * @param iBinder IBinder
     */
    public static void hideSoftInputMethod(IBinder iBinder) {
        InputMethodManager imm = (InputMethodManager) GmacsEnvi.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(iBinder, 0);
        }
    }

    /**
     * 显示软键盘
     *
     * @param view View
     */
    public static void showSoftInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) GmacsEnvi.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dipToPixel(float dpValue) {
        final float scale = GmacsEnvi.appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest: density 2.0 and 10.3
        // dp give 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int pixelToDip(float pxValue) {
        final float scale = GmacsEnvi.appContext.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 45 px at density 3.0 gives 15.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 坐标转百度坐标系
     *
     * @param lat 纬度
     * @param lon 经度
     * @return double[]{纬度, 经度}
     */
    public static double[] gmacsBdEncrypt(double lat, double lon) {
        double x_pi = Math.PI;
        double x = lon, y = lat;
        // Converts the point to polar form, nudges the radius and angle by small sine and cosine
        // terms, then shifts the result back in Cartesian form.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        lon = z * Math.cos(theta) + 0.0065;
        lat = z * Math.sin(theta) + 0.006;
        return new double[]{lat, lon};
    }

    /**
     * 在主线程中运行
     *
     * @param r Runnable
     */
    public void runOnUiThread(final Runnable r) {
        // From a background thread the runnable is queued and runs later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(r);
        } else {
            // On the main thread it runs at once, before this method returns.
            r.run();
        }
    }
}
