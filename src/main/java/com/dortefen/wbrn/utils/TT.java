/*
 * Shows toasts through one Toast kept in a static field. The first call creates it with its
 * context (or the App context) and its duration. Every later call only replaces the text and shows
 * it again, so a new message takes the place of the one on screen instead of queueing behind it.
 * Because only the creating call sets the context and duration, later calls keep the duration
 * chosen by whichever call came first. hideToast cancels the toast but keeps the object for reuse.
 */
package com.dortefen.wbrn.utils;

import android.content.Context;
import android.widget.Toast;

import com.dortefen.wbrn.App;

public class TT {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private TT() {
    }

    /**
     * This one field is shared by every overload. Nothing sets it back to null, so it keeps
     * referring to the context of the call that created it.
     */
    private static Toast toast;

    /**
     * 显示Toast信息
     */
    public static void s(CharSequence message) {
        if (toast == null) {
            // This overload creates the toast with the application context. Other overloads may
            // pass an activity context, which the field then keeps.
            toast = Toast.makeText(App.getApp(), message, Toast.LENGTH_SHORT);
        } else {
            // When the toast already exists, only the text changes; the LENGTH_SHORT above is not
            // applied.
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void s(int message) {
        if (toast == null) {
            // The int overloads treat the value as a string resource id, both in makeText and in
            // setText.
            toast = Toast.makeText(App.getApp(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void s(Context context, CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void s(Context context, int message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void showShort(Context context, CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void showShort(Context context, int message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void showLong(Context context, CharSequence message) {
        // LENGTH_LONG takes effect only if this call creates the toast. For example, s("a")
        // followed by showLong(ctx, "b") shows "b" with the short duration set by the first call.
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void showLong(Context context, int message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void show(Context context, CharSequence message, int duration) {
        if (toast == null) {
            // The duration argument is used only on creation. Later calls ignore it.
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * 显示Toast信息
     */
    public static void show(Context context, int message, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
        }
        toast.show();
    }


    public static void hideToast() {
        // cancel hides the toast but the field is not cleared, so the next show call reuses this
        // same Toast object.
        if (toast != null) {
            toast.cancel();
        }

    }

}
