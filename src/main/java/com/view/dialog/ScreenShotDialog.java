/*
 * Shows a rounded screenshot thumbnail as a popup on the right of an activity's window and closes
 * it automatically after three seconds. Tapping the thumbnail opens the feedback screen with the
 * screenshot path as an extra, and the close image only dismisses. Every dismissal goes through
 * dismissPop, which checks that the popup is showing and that the activity is still alive.
 */
package com.view.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixmetro.LibraryDistribute;
import com.librarys.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/***
 * 截屏弹框
 */
public class ScreenShotDialog extends PopupWindow implements View.OnClickListener {

    private RelativeLayout mTVReset;
    private ImageView mTVConfirm;
    private Activity mContext;
    private View rootView;
    /**
     * Extras for the feedback screen; it is cleared before each non-empty path, so it holds only
     * the latest one.
     */
    private Map<String, String> paramsMap = new HashMap<>();
    /**
     * Self reference used by dismissPop, including from the timer's callback.
     */
    private ScreenShotDialog screenShotDialog;

    public ScreenShotDialog(final Activity context, int layoutRes) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        rootView = mLayoutInflater.inflate(layoutRes, null);
        this.setContentView(rootView);
        //设置windows弹框的大小
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);  //不获取焦点
        // With both focus and outside touches off, only the two buttons and the timer close the
        // popup.
        this.setOutsideTouchable(false);  //点击其他区域不取消弹框

        mContext = context;
        screenShotDialog = this;

        this.setAnimationStyle(android.R.style.Animation_Dialog);
        mTVReset = rootView.findViewById(R.id.rl_screen_shot);
        mTVReset.setOnClickListener(this);

        mTVConfirm = rootView.findViewById(R.id.iv_screen_shot_close);
        mTVConfirm.setOnClickListener(this);

    }

    public void showPopupWindow(String path) {
        ImageView screenShot = rootView.findViewById(R.id.iv_screen_shot);
        // Corners are rounded with radius 10 and margin 10.
        Glide.with(mContext).load(path).bitmapTransform(new RoundedCornersTransformation(mContext,
                10, 10)).into(screenShot);

        this.showAtLocation(mContext.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
        // Restarted on every show, so each screenshot gets its own three seconds.
        timer.start();

        // An empty path leaves the previous path in the map.
        if(!TextUtils.isEmpty(path)){
            paramsMap.clear();
            paramsMap.put("screenShotPath", path);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The popup closes before navigating; the timer keeps running, but its later dismissPop
        // sees the popup is no longer showing.
        dismissPop();
        int id = v.getId();
        if (id == R.id.rl_screen_shot) {
            //跳转至意见反馈
            String currentActivityName = LibraryDistribute.getDistribute().getCurrentActivityName(mContext);
            Log.e("currentActivityName", currentActivityName);
            LibraryDistribute.getDistribute().gotoActivitynewTaskWithString(LibraryDistribute.getDistribute().getApplication(),
                    "mycenter.SettingFeedbackActivity", paramsMap);
            // If the feedback screen is already in front, it is finished so that only the newly
            // opened one remains.
            if (!TextUtils.isEmpty(currentActivityName) && currentActivityName.contains("SettingFeedbackActivity")) {
                //关闭当前界面
                mContext.finish();
            }
        }
    }

    public View getView(int resId) {
        return rootView.findViewById(resId);
    }

    // 显示3秒后自动关闭
    CountDownTimer timer = new CountDownTimer(3000, 10) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismissPop();
        }
    };

    public void dismissPop() {
        // Dismissal is skipped once the activity is finishing or destroyed, or when the popup is
        // already closed.
        if (screenShotDialog != null && screenShotDialog.isShowing() && !mContext.isFinishing() && !mContext.isDestroyed()) {
            screenShotDialog.dismiss();
        }
    }
}
