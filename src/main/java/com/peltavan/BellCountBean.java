/*
 * Wraps one int count under data; count defaults to 0 when unset.
 */
package com.peltavan;

import java.io.Serializable;

/*
 * 商机数
 * */
public class BellCountBean implements Serializable {
    public BellCountData data;

    public static class BellCountData implements Serializable {
        public int count;
    }
}
