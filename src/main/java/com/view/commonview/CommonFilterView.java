/*
 * A LinearLayout subclass that only forwards its three constructors to LinearLayout's. It also
 * carries an initially empty list of string lists that the shown code never fills.
 */
package com.view.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonFilterView extends LinearLayout {

    List<List<String>> filterList=new ArrayList<>();

    public CommonFilterView(Context context) {
        super(context);
    }

    public CommonFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
