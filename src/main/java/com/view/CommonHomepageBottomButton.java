/*
 * A bottom navigation tab made of an icon, a label, a red dot and a count badge, all taken from
 * one inflated layout. Construction inflates the layout, finds the four child views, then loads
 * the default unselected and selected label colours. The public methods switch the selected look
 * (icon selected state plus label colour), set the label text and icon, and show or hide the dot
 * and the badge. setTitleSelectColor only stores new colours, so they take effect at the next
 * registerState or setSelectedState call.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.librarys.R;

public class CommonHomepageBottomButton extends FrameLayout {
    private View view;
    private Context context;

    private ImageView imageLayout;
    private TextView textLayout;
    private ImageView redHot;
    private TextView redNum;

    private int titleColor;
    private int selectColor;

    public CommonHomepageBottomButton(Context context) {
        super(context,null);
        this.context = context;
        // A root is passed to inflate, so the layout is attached as a child of this frame and the
        // returned view is the frame itself; initLayout searches it for the child views.
        view =((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lib_homepage_bottom_button,this);
        initLayout();
        initData();
    }

    public CommonHomepageBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view =((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lib_homepage_bottom_button,this);
        initLayout();
        initData();
    }

    private void initLayout(){
        imageLayout = view.findViewById(R.id.tab_drawable);
        textLayout = view.findViewById(R.id.tab_menu_setting);
        redHot =  this.view.findViewById(R.id.tab_menu_red_hot);
        redNum = this.view.findViewById(R.id.tab_menu_red_num);

    }

    private void initData(){
        // These defaults are read once here; setTitleSelectColor can replace them later.
        titleColor = getResources().getColor(R.color.color_333333);
        selectColor = getResources().getColor(R.color.common_orange);
    }


    /**
     * Hides both the dot and the count badge, while hideRedHot hides only the dot.
     */
    public void dismissRedHot(){
        redHot.setVisibility(View.GONE);
        redNum.setVisibility(View.GONE);
    }

    public void registerState() {
        imageLayout.setSelected(false);
        textLayout.setTextColor(titleColor);
    }

    /**
     * Counts above 99 are capped as text, so 150 shows "99+" and 42 shows "42"; zero and negatives
     * are shown as given, and the badge is made visible in every case.
     */
    public void setNum(int num) {
        if (num > 99) {
            redNum.setText("99+");
        } else {
            redNum.setText(num + "");
        }
        redNum.setVisibility(View.VISIBLE);
    }

    public void setSelectedState() {
        imageLayout.setSelected(true);
        if (imageLayout.isSelected()) {
            this.textLayout.setTextColor(selectColor);
        }
    }

    public void showRedHot() {
        redHot.setVisibility(View.VISIBLE);
    }

    public void hideRedHot(){
        redHot.setVisibility(View.GONE);
    }

    public void setTextInfo(String textInfo){
        textLayout.setText(textInfo);
    }

    public void setDrawableInfo(int drawableInfo){
        imageLayout.setBackgroundResource(drawableInfo);
    }

    public ImageView getTabImageView() {
        return imageLayout;
    }

    /**
     * Only stores the colours; the label keeps its current colour until registerState or
     * setSelectedState runs.
     */
    public void setTitleSelectColor(int titleColor,int selectColor){
        this.titleColor = titleColor;
        this.selectColor = selectColor;
    }

}
