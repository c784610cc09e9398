/*
 * Shows a bottom-anchored dialog where the user picks a beauty effect from a horizontal list and
 * tunes its strength with a seek bar. initData builds three entries: "无" at index 0, then
 * whitening and smoothing, whose strengths are read from shared preferences as strings such as
 * "0.65". Item taps, the reset button and seek-bar drags all report through BeautyCallBack with a
 * position and a strength string. mPosition and lastPos track which effect the header controls,
 * while callers refresh the header with updateProgress and persist indices 1 and 2 with save.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.adapter.BeautyRecyclerAdapter;
import com.dortefen.lbg.meeting.lib.bean.BeautyStatusBean;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜选择 dialog
 *
 */
public class BeautyPopupWindow extends Dialog {

    /**
     * Preference file and keys under which save writes, and initData reads, the whitening and
     * smoothing strengths as decimal strings.
     */
    private static final String SP_BEAUTY_MESSAGE_FILE_NAME = "call_beauty_sp";
    private static final String SP_BEAUTY_STATUS_SKIN_WHILENING = "sp_beauty_status_skin_whilening";  //美白
    private static final String SP_BEAUTY_STATUS_SKIN_GRINDNING = "sp_beauty_status_skin_grindning";  //磨皮




    private View mView;
    private BeautyRecyclerAdapter mBeautyRecyclerAdapter;
    private Context mContext;
    private RecyclerView recyclerView;
    private RelativeLayout rltHeader;
    private LinearLayout llytReset;
    private SeekBar seekBar;
    private TextView tvProgress;
    private BeautyCallBack mBeautyCallBack;
    private List<BeautyStatusBean> mList;
    private SharedPreferences mSharedPreferences;


    /**
     * These calls must run in this order: initData builds mList before initView hands it to the
     * adapter, and initView finds the views before setListener attaches listeners to them.
     */
    public BeautyPopupWindow(Context context, BeautyCallBack callBack) {
        super(context, R.style.lbg_meeting_dialog_common);
        mContext = context;
        initData();
        initView(context);
        setListener(callBack);
    }


    /**
     * Both start at 1, the whitening entry. mPosition is the effect that the header, seek bar and
     * reset act on, and lastPos is the entry whose status is cleared when another one is picked.
     */
    private int lastPos = 1;   //最后一个选择的
    private int mPosition = 1; //点击选择的position

    /**
     * view事件监听
     */
    private void setListener(BeautyCallBack callBack) {
        mBeautyCallBack = callBack;
        llytReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Restores the chosen effect's default strength, then redraws the list and reports
                // the new value. The default is 0.65 for position 2, 0.3 for positions 3 or 4, and
                // 0.5 otherwise.
                String defaultValue = "0.5";
                switch (mPosition) {
                    case 2:
                        defaultValue = "0.65";
                        break;
                    case 3:
                    case 4:
                        defaultValue = "0.3";
                        break;
                    default:
                        break;
                }
                mList.get(mPosition).setProgress(defaultValue);
                mBeautyRecyclerAdapter.notifyDataSetChanged();

                if (mBeautyCallBack != null) {
                    mBeautyCallBack.onItemClick(mPosition, mList.get(mPosition).getProgress(), mList.get(mPosition).isChecked());
                }
            }
        });

        mBeautyRecyclerAdapter.setmOnItemClickListener(new BeautyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Index 0 hides the strength header and toggles every entry through setAllChecked.
                // mPosition and lastPos are left unchanged, so a later reset or drag still targets
                // the last picked effect.
                if (position == 0) {
                    rltHeader.setVisibility(View.INVISIBLE);
                    //点击全选／全部取消
                    BeautyStatusBean beautyStatusBean = mList.get(position);
                    // Flips the entry's status to 1 if it was checked and to 2 if it was not. The
                    // branch below reads the new isChecked to choose the argument for
                    // setAllChecked.
                    beautyStatusBean.setStatus(beautyStatusBean.isChecked() ? 1 : 2);
                    if (beautyStatusBean.isChecked()) {
                        mBeautyRecyclerAdapter.setAllChecked(0);
                    } else {
                        mBeautyRecyclerAdapter.setAllChecked(1);
                    }
                } else {
                    rltHeader.setVisibility(View.VISIBLE);
                    //选择一个情况
                    mPosition = position;
                    //选中马上刷新显示
                    mList.get(position).setStatus(2);
                    // Only one effect stays selected: when a different entry is tapped, the
                    // previous one is reset to status 1 and the tapped one becomes lastPos.
                    if (lastPos != position) {
                        //选择了不同的item，取消上一个选择
                        mList.get(lastPos).setStatus(1);
                        lastPos = position;
                    }
                }
                if (mBeautyCallBack != null) {
                    mBeautyCallBack.onItemClick(position, mList.get(position).getProgress(), mList.get(position).isChecked());
                }
                mBeautyRecyclerAdapter.notifyDataSetChanged();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores programmatic changes, such as updateProgress calling setProgress, so
                // pushing a value into the bar does not echo back to the callback.
                if (!fromUser) {
                    return;
                }
                tvProgress.setText(progress+"");
                if (mBeautyCallBack != null) {
                    // Converts the bar's integer to the strength string, so 65 becomes "0.65". The
                    // stored strength is updated only when a callback is set, so without one, save
                    // keeps the old value.
                    String progressStr = (progress / 100f) + "";
                    mBeautyCallBack.onItemClick(mPosition, progressStr, false);
                    mList.get(mPosition).setProgress(progressStr);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Persists the current whitening (index 1) and smoothing (index 2) strength strings; commit
     * writes synchronously on the calling thread.
     */
    public void save() {
        if (mList == null) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SP_BEAUTY_STATUS_SKIN_WHILENING, mList.get(1).getProgress());
        editor.putString(SP_BEAUTY_STATUS_SKIN_GRINDNING, mList.get(2).getProgress());
        editor.commit();
    }

    /**
     * Moves the header to the stored strength of the given entry, so "0.50" parses to 0.5 and
     * becomes 50. The value is parsed and logged first, but nothing is shown while the header is
     * hidden, as it is after tapping entry 0.
     */
    public void updateProgress(int position){
        float progressValue = Float.parseFloat(mList.get(position).getProgress());
        int progress = (int) (progressValue*100);
        Log.d("BeautyPopupWindow", "updateProgress() : progress = [" + progress + "]");
        int vis = rltHeader.getVisibility();
        if(vis != View.VISIBLE){
            return;
        }
        tvProgress.setText(progress+"");
        seekBar.setProgress(progress);
    }

    private void initView(Context context) {
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.lbg_meeting_popup_window_layout_beauty, null);
        setContentView(mView);
        recyclerView = mView.findViewById(R.id.beauty_recycler);
        rltHeader = mView.findViewById(R.id.rlt_header);
        llytReset = mView.findViewById(R.id.reset);
        seekBar = mView.findViewById(R.id.seekbar);
        tvProgress = mView.findViewById(R.id.tv_seekbar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mBeautyRecyclerAdapter = new BeautyRecyclerAdapter(context, mList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(CommonUtils.dip2px(context, 7f)));
        recyclerView.setAdapter(mBeautyRecyclerAdapter);
        // Anchors the dialog to the bottom of the screen at full width, with its height fitted to
        // the content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.lbg_meeting_popup_animation);
    }

    /**
     * Receives the position, its strength string and a flag. The flag is the entry's isChecked for
     * taps and reset, false for seek-bar drags, and true from setBeautyDefault.
     */
    public interface BeautyCallBack {
        void onItemClick(int position, String status,  boolean isDefault);
    }

    /**
     * Puts the same space on both sides of every item, so two neighbours end up twice that space
     * apart, 14dp for the 7dp used here.
     */
    private static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }

    private void initData() {
        // Index 0 has no stored strength; missing keys fall back to "0.50" and "0.65".
        mSharedPreferences = mContext.getSharedPreferences(SP_BEAUTY_MESSAGE_FILE_NAME,
                Context.MODE_MULTI_PROCESS);
        mList = new ArrayList<>();
        mList.add(new BeautyStatusBean(0, "无", R.mipmap.lbg_meeting_iicon_lbg_meeting_beauty_cancel, 1));
        mList.add(new BeautyStatusBean(1, "美白", R.mipmap.lbg_meeting_icon_beauty_skin_whilening,
                mSharedPreferences.getString(SP_BEAUTY_STATUS_SKIN_WHILENING, "0.50"), 2));
        mList.add(new BeautyStatusBean(2, "磨皮", R.mipmap.lbg_meeting_icon_beauty_skin_grinding,
                mSharedPreferences.getString(SP_BEAUTY_STATUS_SKIN_GRINDNING, "0.65")));
    }

    /**
     * Sends every effect after index 0 to the callback with its stored strength and the flag true,
     * without touching the list's selection or the header.
     */
    public void setBeautyDefault() {
        Log.d("BeautyPopupWindow", "setBeautyDefault()");
        //目前只有两个强度：美白（id＝1）、和磨皮（id＝2）
        if(mList == null){
            return ;
        }
        int size = mList.size();
        for (int i = 1; i < size; i++) {
            //第一个元素是：无（id＝0）
            if(mBeautyCallBack != null){
                mBeautyCallBack.onItemClick(i, mList.get(i).getProgress(), true);
            }
        }
    }

    /**
     * Selects whitening and shows its header, clearing the previously selected entry. The
     * selection changes only when a callback is set, but the list is redrawn either way.
     */
    public void  setDefaultProgress(){
        rltHeader.setVisibility(View.VISIBLE);
        if(mBeautyCallBack != null){
            mPosition = 1;
            if (lastPos != mPosition) {
                mList.get(lastPos).setStatus(1);
            }
            lastPos = mPosition;

            //切换到“美白”
            mList.get(1).setStatus(2);

            mBeautyCallBack.onItemClick(mPosition, mList.get(mPosition).getProgress(), mList.get(mPosition).isChecked());
        }

        mBeautyRecyclerAdapter.notifyDataSetChanged();
    }
}
