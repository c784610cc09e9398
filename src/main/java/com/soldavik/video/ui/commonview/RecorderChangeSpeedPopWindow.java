/*
 * A small popup offering five speed options. The caller passes a listener and a toggle icon, and
 * optionally a text label. show places the popup just above an anchor and switches the icon and
 * label to their on state, and dismiss switches them back. A tap on an option calls the matching
 * listener method and leaves only that option highlighted. initUI needs the content view set
 * first, which both constructors do before calling it.
 */
package com.soldavik.video.ui.commonview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class RecorderChangeSpeedPopWindow extends PopupWindow implements View.OnClickListener{


    private Context mContext;
    private IChangeSpeedListener mIChangeSpeedListener;
    /**
     * Set true by show and false by dismiss; this class keeps it apart from the framework's
     * isShowing.
     */
    private boolean    isShow;
    public ImageView mChangespeedView;
    public TextView mChangespeedText;

    public TextView mHyperslow;
    public TextView mSlow;
    public TextView mStandard;
    public TextView mFast;
    public TextView mVeryfast;

    public boolean  isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public RecorderChangeSpeedPopWindow(Context context,IChangeSpeedListener iChangeSpeedListener,ImageView changeSpeedView,TextView changeSpeedText) {
        super(context);
        mContext = context;
        mIChangeSpeedListener = iChangeSpeedListener;
        // Sizes are given in dp so the popup keeps its physical size on any density; dp2px reads
        // mContext, which is why mContext is assigned first.
        setHeight(dp2px(40));
        setWidth(dp2px(300));
        // Not focusable and not outside-touchable, so a touch outside does not close the popup; it
        // closes only through dismiss.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        LayoutInflater inflater =(LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view  = inflater.inflate(R.layout.recorder_changespeed_popwindow,null,false);
        setContentView(view);
        mChangespeedView = changeSpeedView;
        // Only this constructor sets the label; the other leaves it null, which is why show and
        // dismiss check it.
        mChangespeedText =changeSpeedText;
        initUI();
    }

    public RecorderChangeSpeedPopWindow(Context context, IChangeSpeedListener iChangeSpeedListener, ImageView changeSpeedView) {
        super(context);
        mContext = context;
        mIChangeSpeedListener = iChangeSpeedListener;
        setHeight(dp2px(40));
        setWidth(dp2px(300));
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        LayoutInflater inflater =(LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view  = inflater.inflate(R.layout.recorder_changespeed_popwindow,null,false);
        setContentView(view);
        mChangespeedView = changeSpeedView;
        initUI();
    }



    /**
     * Finds the five option views in the inflated content and makes this object their click
     * listener; an id missing from the layout gives null and the setOnClickListener call after it
     * throws.
     */
    public void initUI(){
        mHyperslow=(TextView) getContentView().findViewById(R.id.popwindow_changespeed_hyperslow);
        mHyperslow.setOnClickListener(this);
        mSlow=(TextView) getContentView().findViewById(R.id.popwindow_changespeed_slow);
        mSlow.setOnClickListener(this);
        mStandard=(TextView) getContentView().findViewById(R.id.popwindow_changespeed_standard);
        mStandard.setOnClickListener(this);
        mFast=(TextView) getContentView().findViewById(R.id.popwindow_definition_fast);
        mFast.setOnClickListener(this);
        mVeryfast=(TextView) getContentView().findViewById(R.id.popwindow_definition_very_fast);
        mVeryfast.setOnClickListener(this);

    }

    public void show(View anchor){
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Log.i("location", "show: location[0]:" + location[0] + "---location[1]:" + location[1] + "---getheight:" + getHeight());
        // The y offset lifts the popup above the anchor by its own height plus a 5dp gap: with the
        // anchor at y 1000 and density 2, that is 1000 - 80 - 10 = 910.
        showAtLocation(anchor,Gravity.TOP,location[0],location[1]-getHeight() -dp2px(5));
        Log.i("location", "show: x:" + location[0] + "---y:" + (location[1]- getHeight()));
        setShow(true);
        // mChangespeedView is used without a null check, so both constructors need a non-null
        // icon.
        mChangespeedView.setBackgroundResource(R.mipmap.wbvideoapp_changespeed_on);
        if (mChangespeedText !=null){
            mChangespeedText.setTextColor(mContext.getResources().getColor(
                    R.color.common_orange));
        }
    }

    /**
     * Runs the framework dismiss first, then resets the flag, the icon and the optional label to
     * their off state.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setShow(false);
        mChangespeedView.setBackgroundResource(R.mipmap.wbvideoapp_changespeed_off);
        if (mChangespeedText !=null){
            mChangespeedText.setTextColor(mContext.getResources().getColor(
                    R.color.lc_ffffff));
        }

    }

    /**
     * applyDimension multiplies dp by the display density and the cast drops the fraction: at
     * density 2.75, 5 dp gives 13.75, which becomes 13.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }



    /**
     * One callback per option; onClick calls the one that matches the tapped view.
     */
    public interface IChangeSpeedListener {
       void Hyperslow();
       void Slow();
       void Standard();
       void Fast();
       void Veryfast();
    }



    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // With no listener set, a tap does nothing, and the highlight stays where it was.
        if (null!=mIChangeSpeedListener){
            // Clearing every background before highlighting one leaves exactly one option
            // highlighted after a tap on a known id.
            removeAllBackground();
            if (view.getId() == R.id.popwindow_changespeed_hyperslow){
                mIChangeSpeedListener.Hyperslow();
                mHyperslow.setBackgroundResource(R.drawable.speed_background);
            }else if (view.getId() ==R.id.popwindow_changespeed_slow){
                mIChangeSpeedListener.Slow();
                mSlow.setBackgroundResource(R.drawable.speed_background);
            }else if (view.getId() ==R.id.popwindow_changespeed_standard){
                mIChangeSpeedListener.Standard();
                mStandard.setBackgroundResource(R.drawable.speed_background);
            }else if (view.getId() ==R.id.popwindow_definition_fast){
                mIChangeSpeedListener.Fast();
                mFast.setBackgroundResource(R.drawable.speed_background);
            }else if (view.getId() ==R.id.popwindow_definition_very_fast){
                mIChangeSpeedListener.Veryfast();
                mVeryfast.setBackgroundResource(R.drawable.speed_background);
            }
        }
    }

    /**
     * Resource 0 removes the background from each option.
     */
    public void removeAllBackground(){
        mHyperslow.setBackgroundResource(0);
        mSlow.setBackgroundResource(0);
        mStandard.setBackgroundResource(0);
        mFast.setBackgroundResource(0);
        mVeryfast.setBackgroundResource(0);
    }
}
