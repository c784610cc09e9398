/*
 * Detects once, at class load, which optional androidx classes are present, and offers type checks
 * that return false instead of touching a missing class. The static block sets the public flags,
 * and each check tests its flag before evaluating instanceof or isAssignableFrom. That order
 * avoids NoClassDefFoundError when a library is absent.
 */
package com.dortefen.wmda.autobury;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.wmda.util.Logger;

public class ViewClassUtil {

    public static boolean recyclerViewAvailable = true;
    /**
     * False when RecyclerView is missing or does not itself declare getChildAdapterPosition(View);
     * getDeclaredMethod ignores inherited methods.
     */
    public static boolean childPositionAvailable = true;
    public static boolean viewPagerAvailable = true;
    public static boolean fragmentAvailable = true;
    /**
     * Unlike the other flags, this starts false and becomes true only when the class loads.
     */
    public static boolean swipeRefreshAvailable = false;

    static {
        try {
            Class clazz = Class.forName("androidx.recyclerview.widget.RecyclerView");
            clazz.getDeclaredMethod("getChildAdapterPosition", View.class);
        } catch (ClassNotFoundException e) {
            recyclerViewAvailable = false;
            childPositionAvailable = false;
            Logger.debug("ViewClassUtil", "RecyclerView ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            childPositionAvailable = false;
            Logger.debug("ViewClassUtil", "getChildAdapterPosition NoSuchMethodException");
        } catch (Exception e) {
            Logger.debug("ViewClassUtil", "recyclerViewClass Exception");
        }
        try {
            Class clazz = Class.forName("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");
            swipeRefreshAvailable = true;
        } catch (ClassNotFoundException e) {
            Logger.debug("ViewClassUtil", "SwipeRefreshLayout ClassNotFoundException");
        }
        try {
            Class clazz = Class.forName("androidx.viewpager.widget.ViewPager");
        } catch (ClassNotFoundException e) {
            viewPagerAvailable = false;
        }
        try {
            Class clazz = Class.forName("androidx.appcompat.app.AlertDialog");
        } catch (ClassNotFoundException e) {
        }
        try {
            Class clazz = Class.forName("androidx.fragment.app.FragmentActivity");
        } catch (ClassNotFoundException e) {
        }
        try {
            Class clazz = Class.forName("androidx.fragment.app.Fragment");
        } catch (ClassNotFoundException e) {
            fragmentAvailable = false;
        }
    }

    /**
     * The flag is tested first, so instanceof against RecyclerView never runs when the class is
     * absent.
     */
    public static boolean isRecyclerView(Object view) {
        return recyclerViewAvailable && view instanceof RecyclerView;
    }

    public static boolean isRecyclerViewClass(Class clazz) {
        if (clazz == null) {
            return false;
        }
        return recyclerViewAvailable && RecyclerView.class.isAssignableFrom(clazz);
    }

    public static boolean isViewPager(Object view) {
        return viewPagerAvailable && view instanceof ViewPager;
    }

    public static boolean isViewPagerClass(Class clazz) {
        if (clazz == null) {
            return false;
        }
        return viewPagerAvailable && ViewPager.class.isAssignableFrom(clazz);
    }

    /**
     * True for AdapterView subclasses and for RecyclerView or ViewPager subclasses when those
     * libraries are present.
     */
    public static boolean isAdapterViewClass(Class clazz) {
        if (clazz == null) {
            return false;
        }
        return AdapterView.class.isAssignableFrom(clazz)
                || isRecyclerViewClass(clazz)
                || isViewPagerClass(clazz);
    }

    public static boolean isFragment(Object fragment) {
        return fragmentAvailable && fragment instanceof Fragment;
    }

    public static boolean isSwipeRefreshLayoutClass(Class clazz) {
        if (clazz == null) {
            return false;
        }
        return swipeRefreshAvailable && SwipeRefreshLayout.class.isAssignableFrom(clazz);
    }

    /**
     * Instance counterpart of isAdapterViewClass: it covers AdapterView, RecyclerView and
     * ViewPager.
     */
    public static boolean isScrollableView(View view) {
        return view instanceof AdapterView || ViewClassUtil.isRecyclerView(view) || ViewClassUtil.isViewPager(view);
    }
}
