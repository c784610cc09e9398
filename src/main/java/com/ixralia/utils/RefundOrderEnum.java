/*
 * Maps each refund-order screen type, 0 to 3, to a Fragment class and creates that fragment by
 * reflection on request, so callers pick a screen by an int code.
 */
package com.ixralia.utils;

import androidx.fragment.app.Fragment;

import com.ixralia.fragment.RefundOrderAgainFragment;
import com.ixralia.fragment.RefundOrderCloseFragment;
import com.ixralia.fragment.RefundOrderFirstFragment;
import com.ixralia.fragment.RefundOrderResultFragment;

public enum RefundOrderEnum {
    TIME_CLOSE(0, RefundOrderCloseFragment.class),//成功申请后退款单未申请前
    FIRST_REFUND(1, RefundOrderFirstFragment.class),
    ADD_REFUND(2, RefundOrderAgainFragment.class),
    REFUND_RESULT(3, RefundOrderResultFragment.class);

    private int type;
    private Class fragmentClass;

    RefundOrderEnum(int type, Class fragmentClass) {
        this.type = type;
        this.fragmentClass = fragmentClass;
    }

    public int getType() {
        return type;
    }

    /**
     * Enum constants are shared singletons, so this setter and setFragmentClass change the lookup
     * for every caller of getFragmentByType.
     */
    public void setType(int type) {
        this.type = type;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    /**
     * Scans the constants in declaration order and instantiates one whose type matches, so
     * getFragmentByType(2) returns a new RefundOrderAgainFragment. An unmatched type such as 5
     * returns null, and a failed instantiation prints its stack trace while the scan goes on.
     */
    public static Fragment getFragmentByType(int type) {
        for (RefundOrderEnum roe : RefundOrderEnum.values()) {
            if (roe.type == type) {
                try {
                    return (Fragment) makeProduct(roe.fragmentClass);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    //需要Fragment提供一个非参的构造方法
    protected static <T> T makeProduct(Class<T> clazz)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // The class is looked up again by name and built with its accessible no-argument
        // constructor.
        return (T) (Class.forName(clazz.getName())).newInstance();
    }
}
