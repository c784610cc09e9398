/*
 * Toast helpers. The static methods show a toast at once through the application context from
 * LibraryDistribute, so callers need no Activity, and they differ only in duration and in whether
 * the toast is centred. The two factories build a custom-layout ToastUtils from the caller's
 * Context by inflating a layout, filling its views and setting gravity and duration, and they
 * return it without showing it.
 */
package com.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmetro.LibraryDistribute;
import com.librarys.R;

public class ToastUtils extends Toast {

    public ToastUtils(Context context) {
        super(context);
    }

    /**
     * The int is shown as its decimal text, not looked up as a string resource: showToast(5)
     * displays "5".
     */
    public static void showToast(int message) {
        Toast.makeText(LibraryDistribute.getDistribute().getApplication(), message + "", Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String str) {
        Toast.makeText(LibraryDistribute.getDistribute().getApplication(), str, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(String str) {
        Toast.makeText(LibraryDistribute.getDistribute().getApplication(), str, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String str) {
        Toast.makeText(LibraryDistribute.getDistribute().getApplication(), str, Toast.LENGTH_LONG).show();
    }

    public static void showCenterLongToast(String str) {
        Toast toast = Toast.makeText(LibraryDistribute.getDistribute().getApplication(), str, Toast.LENGTH_LONG);
        // Zero offsets keep the toast exactly in the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterShortToast(String str) {
        Toast toast = Toast.makeText(LibraryDistribute.getDistribute().getApplication(), str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 自定义浮层 toast
     */
    public static ToastUtils makeImgAndTextToast(Context context, String showTxt, int imgResId, int duration) {
        // The caller must call show() on the returned toast. duration goes straight to
        // setDuration, so pass LENGTH_SHORT or LENGTH_LONG.
        ToastUtils toast = new ToastUtils(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because it becomes the toast's own view; it must contain
        // iv_toast_res and tv_toast_content for the lookups below to find them.
        View v = inflater.inflate(R.layout.toast_view, null);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_toast_res);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_content);
        iv.setImageResource(imgResId);
        tv.setText(showTxt);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * 自定义浮层 toast
     */
    public static ToastUtils liveToast(Context context, String showTxt, int location, int duration) {
        ToastUtils toast = new ToastUtils(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.wbvideoapp_toast_background, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_content);
        tv.setText(showTxt);
        toast.setView(v);
        // location is used as a Gravity value, for example Gravity.TOP or Gravity.CENTER.
        toast.setGravity(location, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

}
