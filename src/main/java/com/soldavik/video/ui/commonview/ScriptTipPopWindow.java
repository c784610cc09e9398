/*
 * Shows the script tip for the current scene of a recording, chosen by scene begin time, with a
 * reference row that opens the scene's video url through BaseHybridActivity. The constructor
 * indexes the scenes by sceneBeginTime in a TreeMap and shows the first scene. Callers pass time
 * values to isFitTime, which accepts each key once and only in rising order, then call setMomentUI
 * for an accepted time. onDeleteVideo and getLastKeyMoment step back to the scene a shorter
 * duration has reached. For the last scene the reference row is hidden and the content shrinks
 * from 73dp to 47dp.
 */
package com.soldavik.video.ui.commonview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.video.bean.VideoSceneDetailBean;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseHybridActivity;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ScriptTipPopWindow extends PopupWindow {


    private Context mContext;
    private boolean isShow;
    public TextView mTvTip;
    public TextView mTvReference;
    public LinearLayout mReferenceContainer;
    public List<VideoSceneDetailBean> videoSceneList;
    public TreeMap<Integer,VideoSceneDetailBean> videoSceneMap;
    /**
     * Highest time isFitTime has accepted so far; it starts at 0 and setLastKeyMoment can reset
     * it.
     */
    private int lastKeyMoment;


    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ScriptTipPopWindow(Context context, List<VideoSceneDetailBean> videoSceneList) {
        super(context);
        mContext = context;
        this.videoSceneList = videoSceneList;
        videoSceneMap = parseListToMap(videoSceneList);
        LayoutInflater inflater =(LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view  = inflater.inflate(R.layout.recorder_scripttip_popwindow,null,false);
        setContentView(view);
        setWidth(dp2px(330));
        setHeight(dp2px(73));
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        initUI();
    }

    public void initUI(){
        mReferenceContainer = (LinearLayout)getContentView().findViewById(R.id.ll_reference_container);
        mTvTip=(TextView) getContentView().findViewById(R.id.tv_tip);
        mTvReference=(TextView) getContentView().findViewById(R.id.tv_reference);
        initStartUI();
    }

    private void initStartUI() {
        // Index 0 is the first scene; an empty list throws here, so the popup needs at least one
        // scene.
        final VideoSceneDetailBean videoSceneDetailBean = videoSceneList.get(0);
        mTvTip.setText(videoSceneDetailBean.sceneTip);
        mReferenceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Only this first-scene listener logs the reference event before opening the
                // video; the listener set by setMomentUI does not log it.
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_REFERENCE"));
                showVideo(videoSceneDetailBean);
            }
        });
        // The first scene always counts as not last, even when it is the only scene, so its
        // reference row stays visible.
        updateUI(false);
    }

    private void showVideo(VideoSceneDetailBean videoSceneDetailBean) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("isTitleBarShow", "true");
        maps.put("isTitleCloseShow", "true");
        maps.put("url",videoSceneDetailBean.ScenevideoUrl);
        mContext.startActivity(BaseHybridActivity.newIntent(mContext, maps, CommonHybridActicity.class));
    }

    public void show(View anchor){
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Log.i("location", "show: location[0]:" + location[0] + "---location[1]:" + location[1] + "---getheight:" + getHeight());
        // The offset uses the popup's set height of 73dp plus 5dp, even after updateUI shrinks the
        // content to 47dp.
        showAtLocation(anchor,Gravity.TOP,location[0],location[1]-getHeight() -dp2px(5));
        Log.i("location", "show: x:" + location[0] + "---y:" + (location[1]- getHeight()));
        setShow(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setShow(false);
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }



    public void setMomentUI(final int moment){
        // moment must be a key in the map, as isContainTime or isFitTime checks; for an unknown
        // moment the map returns null and the next line throws.
        final VideoSceneDetailBean videoSceneDetailBean = videoSceneMap.get(moment);
        mTvTip.setText(videoSceneDetailBean.sceneTip);
        // This listener goes on the reference text and on its container, replacing the
        // first-scene listener set in initStartUI.
        View.OnClickListener referenceListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                showVideo(videoSceneDetailBean);
            }
        };
        mTvReference.setOnClickListener(referenceListener);
        mReferenceContainer.setOnClickListener(referenceListener);
        changePopWindowUI(isLastOne(moment));
    }

    private void changePopWindowUI(final boolean isLast) {
        // While the popup is showing, the content already has layout parameters, so the size
        // change can be applied at once.
        if(isShowing()){
            updateUI(isLast);
        }else{
            // Otherwise the change waits for the next layout pass of the tip text, and the
            // listener removes itself so that it runs only once.
            mTvTip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    updateUI(isLast);
                    mTvTip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

    }

    private void updateUI(boolean isLast) {
        // Before the content is attached these parameters are null, so only the visibility of the
        // reference row changes.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getContentView().getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = dp2px(isLast ? 47 : 73);
            getContentView().setLayoutParams(layoutParams);
        }
        mReferenceContainer.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    /**
     * Accepts a time only if it is above the last accepted one and is a scene begin time. With
     * keys 0, 5000 and 12000 and a last value of 0, 5000 returns true and is stored, 5000 again
     * returns false, and 3000 returns false.
     */
    public boolean isFitTime(int keyMoment){
        if(keyMoment <= lastKeyMoment){
            return false;
        }

        if(isContainTime(keyMoment)){
            lastKeyMoment = keyMoment;
            return true;
        }
        return false;
    }

    public boolean isContainTime(int time){
        return videoSceneMap.containsKey(time);
    }

    /**
     * Compares against the last element of the list, not the highest key in the map, so this
     * relies on the list being in ascending begin time.
     */
    private boolean isLastOne(int time){
        return videoSceneList.get(videoSceneList.size()-1).sceneBeginTime == time;
    }

    /**
     * Scenes with the same begin time collapse into one entry, and the later one in list order
     * wins.
     */
    private TreeMap<Integer,VideoSceneDetailBean> parseListToMap(List<VideoSceneDetailBean> list){
        TreeMap<Integer, VideoSceneDetailBean> treeMap = new TreeMap<>();
        for(VideoSceneDetailBean videoSceneDetailBean:list){
            treeMap.put(videoSceneDetailBean.sceneBeginTime,videoSceneDetailBean);
        }
        return treeMap;
    }

    public void setLastKeyMoment(int value){
        lastKeyMoment = value;
    }

    /**
     * A duration of 0 restores the first scene. Otherwise the loop walks back from the last scene
     * and shows the first one whose begin time the duration has reached; index 0 is not checked,
     * so a duration below the second scene's begin time leaves the tip unchanged.
     */
    public void onDeleteVideo(int videoDuration){
        if(videoDuration==0){
            initStartUI();
            return;
        }

        for(int i=videoSceneList.size()-1; i>0; i--){
            if(videoDuration >= videoSceneList.get(i).sceneBeginTime){
                setMomentUI(videoSceneList.get(i).sceneBeginTime);
                break;
            }
        }
    }

    /**
     * Uses the same backward walk as onDeleteVideo and returns the begin time it finds, or 0 when
     * the duration has not reached any scene after the first.
     */
    public int getLastKeyMoment(int videoDuration){
        int keyTime = 0;
        for(int i=videoSceneList.size()-1; i>0; i--){
            if(videoDuration >= videoSceneList.get(i).sceneBeginTime){
                keyTime = videoSceneList.get(i).sceneBeginTime;
                break;
            }
        }
        return keyTime;
    }

}
