/*
 * Shows a menu for adding a stage from the gallery or the recorder, inflating it from a ViewStub
 * on the first show and afterwards only toggling its visibility. show records the current stage
 * list, and onClick passes that list's count and summed absolute length to the routed screen. show
 * must run before any click, because onClick reads the stored list.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvelor.timeline.StageInfo;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class PopupStageAddMenu implements View.OnClickListener {

    private Context mContext;
    private ViewStub mAddLayoutVS;
    private View mAddLayoutRoot;
    private TextView mAddFromRecorder;
    private TextView mAddFromPhoto;
    private TextView mCancelBtn;
    private List<StageInfo> mStageInfos;

    public PopupStageAddMenu(Context context) {
        mContext = context;
    }

    public void show(View root, List<StageInfo> stageInfos) {
        // A repeat show while visible is ignored, so the stored stage list is not replaced.
        if (mAddLayoutRoot != null && mAddLayoutRoot.getVisibility() == View.VISIBLE) {
            return;
        }
        // The stub inflates only once, so root is only used on the first call.
        if (mAddLayoutVS == null) {
            mAddLayoutVS = (ViewStub) root.findViewById(R.id.stage_add_menu_vs);
            mAddLayoutRoot = mAddLayoutVS.inflate();
            mAddFromPhoto = mAddLayoutRoot.findViewById(R.id.tv_add_photo);
            mAddFromRecorder = mAddLayoutRoot.findViewById(R.id.tv_add_recorder);
            mCancelBtn = mAddLayoutRoot.findViewById(R.id.tv_cancel_btn);
            mAddFromPhoto.setOnClickListener(this);
            mAddFromRecorder.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }
        mAddLayoutRoot.setVisibility(View.VISIBLE);
        mStageInfos = stageInfos;
    }

    public void hide() {
        if (mAddLayoutRoot != null && mAddLayoutRoot.getVisibility() == View.VISIBLE) {
            mAddLayoutRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Sums each stage's absolute length, returning 0 for null or empty input; stages of 2000, 3000
     * and 5000 give 10000.
     */
    public long getCurrTotalLength(List<StageInfo> stages) {
        long totalLength = 0;
        if (stages == null || stages.size() == 0) {
            return totalLength;
        }

        for (StageInfo stage : stages) {
            totalLength += stage.getAbsoluteLength();
        }

        return totalLength;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tv_add_photo) {
            // Opens the gallery picker with the current stage count and total length, then hides
            // the menu.
            ARouter.getInstance()
                    .build("/uploadresouces/selectview/GalleryPickerActivity")
                    .withString("type", "album")
                    .withInt("recorder_type", 4)
                    .withInt("recorder_curr_stage_count", mStageInfos.size())
                    .withLong("curr_stages_total_length", getCurrTotalLength(mStageInfos))
                    .navigation();
            hide();
        } else if (id == R.id.tv_add_recorder) {
            // 使用ARouter 拉起录制
            ARouter.getInstance()
                    .build("/recorder/view/WBRecorderActivity")
                    .withInt("recorder_type", 3)
                    .withInt("recorder_curr_stage_count", mStageInfos.size())
                    .withLong("curr_stages_total_length", getCurrTotalLength(mStageInfos))
                    .navigation();
            hide();
        } else if (id == R.id.tv_cancel_btn) {
            // Cancel only hides the menu; the stored stage list is kept.
            hide();
        }
    }
}
