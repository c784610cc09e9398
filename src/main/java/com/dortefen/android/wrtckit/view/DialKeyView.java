/*
 * A RelativeLayout that inflates a keypad layout as its only child and exposes the GridView inside
 * it. It also builds a twelve-entry list of maps, each with "name" and "letter" keys, in phone
 * keypad order: 1 to 9, then *, 0 and #. It attaches no adapter or click handling, so callers bind
 * the list to the grid themselves.
 */
package com.dortefen.android.wrtckit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dortefen.android.wrtckit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 一个 简单的拨号键盘 封装
 */
public class DialKeyView extends RelativeLayout {

    private GridView gridView;

    private ArrayList<Map<String,String>> valueList = new ArrayList<>();
    Context context;

    public DialKeyView(Context context) {
        this(context, null);
    }

    public DialKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The layout is inflated without a parent and then added with addView, so its root's
        // layout params are not taken from this view.
        View view = inflate(context, R.layout.wrtc_dial_key_view, null);

        gridView = (GridView) view.findViewById(R.id.gv_keyboard);
        initValueList();

        addView(view);
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter the keypad data.
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    /**
     * 初始化拨号键盘按键信息
     */
    private void initValueList() {
        // Indexed by digit minus 2: digit 2 maps to index 0, "ABC", and digit 9 maps to index 7,
        // "WXYZ". Digit 1 has no letters.
        String[] letters = {"ABC","DEF","GHI","JKL","MNO","PQRS","TUV","WXYZ"};
        int value_name = 1;
        // Position i becomes key 1 to 9 when i is 1 to 9, then "*", "0" with "+", and "#". This
        // produces exactly 12 entries for a three-column grid.
        for(int i =1; i<=12; i++) {
            Map<String,String> map = new HashMap<>();

            if(i == 1) {
                map.put("name",String.valueOf(value_name));
                map.put("letter","");
            } else if(i < 10) {
                value_name = i;
                map.put("name",String.valueOf(value_name));
                map.put("letter",letters[value_name-2]);
            } else if(i == 10) {
                map.put("name","*");
                map.put("letter", "");
            } else if(i == 11) {
                map.put("name", String.valueOf(0));
                map.put("letter", "+");
            } else if(i == 12) {
                map.put("name","#");
                map.put("letter", "");
            }

            valueList.add(map);
        }
    }

    public GridView getGridView() {
        return gridView;
    }
}
