/*
 * Drives the transition-editing panel of the video editor, where each transition point sits
 * between stage i and stage i + 1 and holds one effect and one duration. The constructor builds
 * the effect catalog from three parallel tables and, for every point, a maximum and a default
 * duration. User choices from the adapter and the seek bar go through autoPlayTransit into JSON
 * descriptors, and the TransitListeners callbacks apply, remove, update and preview them. Three
 * parallel point lists (live, original and edit snapshot) back confirm/cancel and
 * editConfirm/editCancel, and the live list is handed to the shared EditorVideoPresenterEx.
 * showTransitView must run before refreshTransitInsertData, which selects a point and must run
 * before the user drags the seek bar or picks an effect.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.timeline.StageInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.transit.adapter.TransitAdapter;
import com.dortefen.wbvideoandroidapp.commonbussiness.transit.model.TransitItemInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.LogUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.WBPreferences;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.view.TipSeekBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转场菜单
 */
public class PopupEditTransitMenu {

    /**
     * Used as the log tag by every debug log in this class.
     */
    public static final String NAME = PopupEditTransitMenu.class.getName();
    private Context mContext;
    private ViewStub mTransitVs;
    private TransitListeners mTransitListeners;

    /**
     * Stage list from which the maximum durations are derived; point i sits between entries i and
     * i + 1, so it holds one more entry than there are points.
     */
    private List<StageInfo> mStageInfo = new ArrayList<>();
    private List<TransitItemInfo> mTransitItemInfoList = new ArrayList<>();                 //转场元素列表
    private int mSelectTransitInsertIndex;                                                  //选中转场点的下标
    private float mSelectTransitInsertIndexMaxDuration;                                     //转场点对应的可以添加的转场最大时长(单位 s)
    private TransitItemInfo mSelectTransitItemInfo;                                         //选中转场点对应的转场信息
    private int mTotalTransitPoint;                                                         //转场点总个数:视频片段总个数 - 1
    /**
     * The catalog item picked in onTransitSelected but not yet applied; autoPlayTransit(false,
     * ...) consumes it.
     */
    private TransitItemInfo mTransitItemInfo;
    /**
     * Adapter position of mTransitItemInfo; position 0 is the "none" entry and is also what
     * changeTansitPointStatus receives.
     */
    private int mPosition;

    /**
     * Index-aligned with R.array.transit_names and mTransitActionNameList, because initTransitData
     * reads all three with the same index. Its 30 entries match the 30 names built in
     * initTransitActionName, and any reordering must be made in all three.
     */
    private int[] mTransitResIdArray = new int[]{
            R.drawable.transit_empty,
            R.drawable.transit_fade,
            R.drawable.transit_fadecolor,
            R.drawable.transit_fade_white,
            R.drawable.transit_blur,
            R.drawable.transit_wipe_up,
            R.drawable.transit_wipe_down,
            R.drawable.transit_wipe_left,
            R.drawable.transit_wipe_right,
            R.drawable.transit_rotate,
            R.drawable.transit_reverse_rotate,
            R.drawable.transit_cube,
            R.drawable.transit_cover_niunaixuanwo,
            R.drawable.transit_cover_xuancaibowen,
            R.drawable.transit_move_up,
            R.drawable.transit_move_down,
            R.drawable.transit_move_left,
            R.drawable.transit_move_right,
            R.drawable.transit_push_pull,
            R.drawable.transit_push_zoom,
            R.drawable.transit_pull_zoom,
            R.drawable.transit_mirror_up,
            R.drawable.transit_mirror_down,
            R.drawable.transit_mirror_left,
            R.drawable.transit_mirror_right,
            R.drawable.transit_mirror_left_up,
            R.drawable.transit_mirror_left_down,
            R.drawable.transit_mirror_right_up,
            R.drawable.transit_mirror_right_down,
            R.drawable.transit_water_ripple
    };                      //转场资源id

    /**
     * Engine action name per catalog index; several entries repeat one name and are told apart by
     * the extra counter set in initTransitData.
     */
    private List<String> mTransitActionNameList = new ArrayList<>();
    /**
     * Consumed in order by the CoverAction entries in initTransitData, so its length must equal
     * GIF_ACTION_NUM.
     */
    private String[] mTransitGifPath = new String[]{"gif/zenvelor_transit_milkxuanwo.gif", "gif/zenvelor_transit_xuancaibowen.gif"};
    private RecyclerView mTransitRv;
    private RelativeLayout mTransitDurationRl;
    private TipSeekBar mTransitSeekBar;
    private TextView mTransitMaxDurationTv;
    private TransitAdapter mTransitAdapter;
    private View mTransitView;
    private TextView mCLipTitleTv;

    /**
     * The edit snapshot is rewritten only by editConfirm and restored by editCancel, while the
     * original list below is rewritten by confirm and restored by cancel.
     */
    private List<TransitItemInfo> mEditTransitInsertList = new ArrayList<>();       //编辑转场保存的数组
    private List<TransitItemInfo> mOriTransitInsertList = new ArrayList<>();        //原始转场点数组，用于取消时恢复
    private List<TransitItemInfo> mTransitInsertList = new ArrayList<>();           //转场点数组，添加成功的数组，以界面为准
    /**
     * Values are milliseconds, each at most MAX_TRANSIT_DURATION.
     */
    private List<Integer> mMaxDurationList = new ArrayList<>();                     //转场点最大时长数组

    private List<Integer> mEditTransitSelectDurationList = new ArrayList<>();       //编辑转场点对应的编辑转场时长数组
    /**
     * Milliseconds per point, index-aligned with mTransitInsertList; this list, not the item's own
     * field, feeds the seek bar and the defaults.
     */
    private List<Integer> mTransitSelectDurationList = new ArrayList<>();           //转场点对应的转场时长数组

    private CommonDialogView mCancelTransitView;                                    //取消转场
    private CommonDialogView mInserAllTransitView;                                  //插入全部转场

    /**
     * Milliseconds; caps every entry of mMaxDurationList.
     */
    private final int MAX_TRANSIT_DURATION = 2500;                                 //转场最大时长
    private final int MAX_PROGRESS = 100;                                           //seekBar滑动最大Progress
    /**
     * Not final: refreshTransitInsertData recomputes it so that the lowest seek position stays
     * near 0.1 s whatever the point's maximum.
     */
    private int MIN_PROGRESS = 4;                                                   //seekBar滑动最小Progress
    /**
     * Milliseconds; a new point gets this only if it is at most half the point's maximum.
     */
    private int TRANSIT_DURATION_DEFAULT = 1000;                                    //加转场默认时长
    /**
     * These counts control how many times each action name repeats in initTransitActionName and
     * must match the drawable order.
     */
    private final int FADE_COLOR_ACTION_NUM = 2;
    private final int WIPE_ACTION_NUM = 4;
    private final int ROTATE_ACTION_NUM = 2;
    private final int GIF_ACTION_NUM = 2;
    private final int MOVE_ACTION_NUM = 4;
    private final int PUSH_PULL_ZOOM_ACTION_NUM = 3;
    private final int MIRROR_ACTION_NUM = 8;
    private final String TRANSIT_JSON_VERSION = "2.2.0.0";
    private final String TRANSIT_GIF_TYPE = "gif_instruct";
    private final String TRANSIT_INPUT_TYPE_GIF = "gif";
    /**
     * Preference key prefix; the point index is appended, e.g. "transit_transit_duration2" for
     * point 2.
     */
    private final String TRANSIT_TRANSIT_DURATION = "transit_transit_duration";

    /**
     * Order matters: the max durations and point count must exist before the duration list, and
     * the action names before the catalog and the "none" items, which both read
     * mTransitActionNameList.
     */
    public PopupEditTransitMenu(Context context, List<StageInfo> stageInfo) {
        this.mContext = context;
        refreshTransitMaxDuration(stageInfo);
        initTransitDurationList();
        initTransitActionName();
        initTransitData();
        initTransitPointList();
    }

    /**
     * Default per point is min(max / 2, 1000 ms): a 2500 ms maximum gives 1000, an 800 ms maximum
     * gives 400. Both the live and the edit-snapshot duration lists get the same start value.
     */
    private void initTransitDurationList() {
        mTransitSelectDurationList.clear();
        for (int i = 0; i < mTotalTransitPoint; i++) {
            mTransitSelectDurationList.add(mMaxDurationList.get(i) / 2 <= TRANSIT_DURATION_DEFAULT ? mMaxDurationList.get(i) / 2 : TRANSIT_DURATION_DEFAULT);
            mEditTransitSelectDurationList.add(mMaxDurationList.get(i) / 2 <= TRANSIT_DURATION_DEFAULT ? mMaxDurationList.get(i) / 2 : TRANSIT_DURATION_DEFAULT);
        }
    }

    /**
     * 初始化转场元素，注意顺序
     */
    private void initTransitActionName() {
        // The order must mirror mTransitResIdArray entry by entry, e.g. the four WipeAction
        // entries line up with wipe up, down, left and right.
        mTransitActionNameList.clear();
        mTransitActionNameList.add("TransitionAction");
        mTransitActionNameList.add("TransitionFadeAction");
        for (int i = 0; i < FADE_COLOR_ACTION_NUM; i++) {
            mTransitActionNameList.add("FadeColorAction");
        }
        mTransitActionNameList.add("TransitionBlurAction");
        for (int i = 0; i < WIPE_ACTION_NUM; i++) {
            mTransitActionNameList.add("WipeAction");
        }
        for (int i = 0; i < ROTATE_ACTION_NUM; i++) {
            mTransitActionNameList.add("TransitionRotateAction");
        }

        mTransitActionNameList.add("CubeAction");

        for (int i = 0; i < GIF_ACTION_NUM; i++) {
            mTransitActionNameList.add("CoverAction");
        }
        for (int i = 0; i < MOVE_ACTION_NUM; i++) {
            mTransitActionNameList.add("MoveAction");
        }

        for (int i = 0; i < PUSH_PULL_ZOOM_ACTION_NUM; i++) {
            mTransitActionNameList.add("PushPullZoomAction");
        }

        for (int i = 0; i < MIRROR_ACTION_NUM; i++) {
            mTransitActionNameList.add("MirrorAction");
        }
        mTransitActionNameList.add("WaterRippleAction");
    }

    /**
     * 初始化转场点对应的转场时长最大值
     */
    private void initTransitMaxDuration() {
        // A point's maximum is half the shorter neighbouring stage, capped at 2500 ms. Stages of
        // 3000 and 6000 give 1500; stages of 8000 and 9000 give 2500.
        mMaxDurationList.clear();
        for (int i = 0; i < mTotalTransitPoint; i++) {
            long firstEnd = mStageInfo.get(i).getAbsoluteLength();
            long secondEnd = mStageInfo.get(i + 1).getAbsoluteLength();
            long duration = MAX_TRANSIT_DURATION;
            // Equal lengths take the else branch; both give the same result.
            if (firstEnd > secondEnd) {
                duration = (secondEnd / 2) <= MAX_TRANSIT_DURATION ? (secondEnd / 2) : MAX_TRANSIT_DURATION;
            } else {
                duration = (firstEnd / 2) <= MAX_TRANSIT_DURATION ? (firstEnd / 2) : MAX_TRANSIT_DURATION;
            }
            // The int cast cannot overflow because the value is at most 2500.
            mMaxDurationList.add((int) duration);
        }
    }

    /**
     * 初始化转场点列表
     */
    private void initTransitPointList() {
        // Each list gets its own fresh "none" object per point, so changing an item in one list
        // does not change the others.
        mTransitInsertList.clear();
        mOriTransitInsertList.clear();
        for (int i = 0; i < mTotalTransitPoint; i++) {
            mEditTransitInsertList.add(generateTransitItemInfo());
            mTransitInsertList.add(generateTransitItemInfo());
            mOriTransitInsertList.add(generateTransitItemInfo());

        }
        // Gives the presenter the live list after it has been filled.
        EditorVideoPresenterEx.getInstance(mContext).setTransitInsertList(mTransitInsertList);
    }

    /**
     * Builds one catalog item per entry of R.array.transit_names; the string array must not be
     * longer than the drawable and action tables, or indexing them fails. Item 0 is the "none"
     * entry: it starts selected and has duration 0.
     */
    private void initTransitData() {
        String[] resNames = mContext.getResources().getStringArray(R.array.transit_names);
        int gifIndex = 0;
        int extra_fade_color = 0;
        int extra_wipe = 0;
        int extra_rotate = 0;
        int extra_move = 0;
        int extra_mirror = 0;
        int extra_push_pull_zoom = 0;
        for (int i = 0; i < resNames.length; i++) {
            TransitItemInfo transitItemInfo = new TransitItemInfo();
            transitItemInfo.setIndex(i);
            transitItemInfo.setSelect(i == 0);
            transitItemInfo.setTransitResId(mTransitResIdArray[i]);
            transitItemInfo.setTransitResName(resNames[i]);
            transitItemInfo.setTransitDuration(i == 0 ? 0 : TRANSIT_DURATION_DEFAULT);
            transitItemInfo.setTransitAction(mTransitActionNameList.get(i));
            transitItemInfo.setCover("CoverAction".equals(transitItemInfo.getTransitAction()));
            if (transitItemInfo.isCover()) {
                // gifIndex advances only on cover items, so the first CoverAction gets the first
                // GIF path and the second gets the second.
                transitItemInfo.setGifPath(mTransitGifPath[gifIndex]);
                gifIndex++;
            }
            // Each family has its own counter, so e.g. the four WipeAction items receive extras 0,
            // 1, 2 and 3 in table order, and items of other families leave the counter unchanged.
            extra_fade_color = initExtra(transitItemInfo, "FadeColorAction", extra_fade_color);
            extra_wipe = initExtra(transitItemInfo, "WipeAction", extra_wipe);
            extra_rotate = initExtra(transitItemInfo, "TransitionRotateAction", extra_rotate);
            extra_move = initExtra(transitItemInfo, "MoveAction", extra_move);
            extra_mirror = initExtra(transitItemInfo, "MirrorAction", extra_mirror);
            extra_push_pull_zoom = initExtra(transitItemInfo, "PushPullZoomAction", extra_push_pull_zoom);
            // An effect overlaps the two clips unless BaseAction lists its action as
            // non-overlapping; the overlap flag changes how start times are computed in
            // switchTransit, seekAutoPlay and updateTransitDuration.
            transitItemInfo.setOverLap(!BaseAction.mTransitNoOverLapList.contains(transitItemInfo.getTransitAction()));
            // mSelectTransitInsertIndex is still 0 during construction, so these stage inputs
            // point at stages 0 and 1; autoPlayTransit rebuilds the JSON for the real point before
            // use.
            transitItemInfo.setTransitJSON(createTransitJson(transitItemInfo, mSelectTransitInsertIndex));
            mTransitItemInfoList.add(transitItemInfo);
        }
    }

    /**
     * Builds a fresh "none" item each call: catalog index 0, zero duration, no overlap, JSON for
     * point 0.
     */
    private TransitItemInfo generateTransitItemInfo() {
        TransitItemInfo transitItemInfo = new TransitItemInfo();
        transitItemInfo.setIndex(0);
        transitItemInfo.setSelect(true);
        transitItemInfo.setTransitResId(mTransitResIdArray[0]);
        transitItemInfo.setTransitResName("无");
        transitItemInfo.setTransitDuration(0);
        transitItemInfo.setTransitAction(mTransitActionNameList.get(0));
        transitItemInfo.setCover(false);
        transitItemInfo.setExtra(0);
        transitItemInfo.setOverLap(false);
        transitItemInfo.setTransitJSON(createTransitJson(transitItemInfo, 0));
        return transitItemInfo;
    }

    /**
     * Post-increment: a matching item gets the current counter and the caller receives counter +
     * 1, e.g. extra 2 is stored and 3 returned; a non-matching item gets nothing and the counter
     * is returned unchanged.
     */
    private int initExtra(TransitItemInfo transitItemInfo, String TargetTransitAction, int extra) {
        if (TargetTransitAction.equals(transitItemInfo.getTransitAction())) {
            transitItemInfo.setExtra(extra++);
        }
        return extra;
    }

    /**
     * The stub and the title view come from the host layout given to showTransitView.
     */
    private void initEditTransitView(View contentView) {
        mTransitVs = contentView.findViewById(R.id.transit_vs);
        mCLipTitleTv = (TextView) contentView.findViewById(R.id.btn_clip_title);
    }

    /**
     * Returns true only when the panel was visible and has now been hidden, after restoring the
     * clip title and passing isCancel to the listener. It returns false, without a callback, if
     * the panel was never inflated or is already hidden.
     */
    public boolean hideTransitView(boolean isCancel) {
        if (null != mTransitView && mTransitView.getVisibility() == View.VISIBLE) {
            mTransitView.setVisibility(View.GONE);
            mCLipTitleTv.setText(mContext.getString(R.string.wbvideoapp_editor_choice_clip));
            if (null != mTransitListeners) {
                mTransitListeners.exitEditTransit(isCancel);
            }
            return true;
        }
        return false;
    }

    public boolean isTransitViewShow() {
        return !(null == mTransitView || mTransitView.getVisibility() != View.VISIBLE);
    }

    /**
     * Inflates the stub only on the first call, since a ViewStub can be inflated once; later calls
     * ignore contentView and only make the panel visible again. The adapter is given the catalog
     * list itself, so the selection flags changed in this class show up on notifyDataSetChanged.
     */
    public void showTransitView(View contentView) {
        if (null == mTransitView) {
            initEditTransitView(contentView);
            mTransitView = mTransitVs.inflate();
            mTransitRv = mTransitView.findViewById(R.id.transit_rv);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mTransitRv.setLayoutManager(linearLayoutManager);
            mTransitDurationRl = (RelativeLayout) mTransitView.findViewById(R.id.transit_duration_rl);
            mTransitSeekBar = (TipSeekBar) mTransitView.findViewById(R.id.transit_editor_duration_seekbar);
            mTransitMaxDurationTv = (TextView) mTransitView.findViewById(R.id.transit_max_duration_tv);
            mTransitAdapter = new TransitAdapter(mContext);
            mTransitRv.setAdapter(mTransitAdapter);
            mTransitAdapter.setData(mTransitItemInfoList);
            setListeners();
        }
        mTransitView.setVisibility(View.VISIBLE);
        mCLipTitleTv.setText(mContext.getString(R.string.wbvideoapp_editor_transit));
    }

    private void setListeners() {
        mTransitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the thumb at or above MIN_PROGRESS; the nested onProgressChanged from
                // setProgress sees MIN_PROGRESS, which is not below the limit, so it does not
                // recurse.
                if (progress < MIN_PROGRESS) {
                    mTransitSeekBar.setProgress(MIN_PROGRESS);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A duration is committed only when the finger lifts. Seconds = progress × max
                // seconds / 100, rounded to one decimal; Locale.US keeps the decimal point that
                // parseFloat expects. Progress 41 with a 2.5 s maximum gives 1.025, then "1.0",
                // then 1000 ms.
                int currentProgress = seekBar.getProgress();
                // The old duration is read before it is overwritten because updateTransitDuration
                // needs both values. mSelectTransitItemInfo must already have been set by
                // refreshTransitInsertData.
                int lastDuration = mSelectTransitItemInfo.getTransitDuration();
                float selectDuration = Float.parseFloat(String.format(Locale.US, "%.1f", currentProgress * mSelectTransitInsertIndexMaxDuration / MAX_PROGRESS));
                mTransitSelectDurationList.set(mSelectTransitInsertIndex, (int) (selectDuration * 1000));
                mSelectTransitItemInfo.setTransitDuration(mTransitSelectDurationList.get(mSelectTransitInsertIndex));
                autoPlayTransit(true, lastDuration);
            }
        });

        mTransitAdapter.setTransitSelectedListener(new TransitAdapter.OnTransitSelectedListener() {
            @Override
            public void onTransitSelected(int position, TransitItemInfo transitItemInfo) {
                // The maximum is half the shorter clip, so under 0.2 s means a clip shorter than
                // 400 ms. The code then clears the first selected catalog item, selects "none" and
                // redraws, so the pick is undone.
                if (mSelectTransitInsertIndexMaxDuration < 0.2f) {
                    Toast.makeText(mContext, "片段时长小于400毫秒不能添加转场!", Toast.LENGTH_SHORT).show();
                    Iterator iterator = mTransitItemInfoList.iterator();
                    while (iterator.hasNext()) {
                        TransitItemInfo itemInfo = (TransitItemInfo) iterator.next();
                        if (itemInfo.isSelect()) {
                            itemInfo.setSelect(false);
                            break;
                        }
                    }
                    mTransitItemInfoList.get(0).setSelect(true);
                    mTransitAdapter.notifyDataSetChanged();
                    return;
                }
                mTransitDurationRl.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Progress = duration in seconds ÷ max seconds × 100; 1000 ms at a 2.5 s maximum
                // gives 40.
                mTransitSeekBar.setProgress((int) (100 / mSelectTransitInsertIndexMaxDuration * mTransitSelectDurationList.get(mSelectTransitInsertIndex) / 1000.0f));

                // Picking the effect already at this point, matched by display name, only updates
                // the seek bar and applies nothing.
                if (transitItemInfo.getTransitResName().equals(mSelectTransitItemInfo.getTransitResName())) {
                    return;
                }
                mPosition = position;
                mTransitItemInfo = transitItemInfo;
                autoPlayTransit(false, 0);
            }
        });
    }

    /**
     * Must run whenever the selected point changes, because onTransitSelected and the drag handler
     * read the seconds value it stores. The progress ratio passed on is seconds per progress step,
     * e.g. 0.025 for a 2.5 s maximum.
     */
    private void resetSeekBar() {
        mSelectTransitInsertIndexMaxDuration = (mMaxDurationList.get(mSelectTransitInsertIndex)) / 1000.0f;
        mTransitSeekBar.setProgressRatio(mSelectTransitInsertIndexMaxDuration / 100);
        mTransitSeekBar.setProgress((int) (100 / mSelectTransitInsertIndexMaxDuration * mTransitSelectDurationList.get(mSelectTransitInsertIndex) / 1000.0f));
        mTransitMaxDurationTv.setText(String.format(mContext.getString(R.string.wbvideoapp_transit_max_duration), String.format("%.1f", mSelectTransitInsertIndexMaxDuration)));
    }

    /**
     * 播放转场
     *
     * @param transitItemInfo
     */
    private boolean seekAutoPlay(TransitItemInfo transitItemInfo) {
        // Same as the two-argument form with the seek bar update turned on.
        return seekAutoPlay(transitItemInfo, true);
    }

    /**
     * 播放转场
     *
     * @param transitItemInfo
     */
    private boolean seekAutoPlay(TransitItemInfo transitItemInfo, boolean isUpdateSeekBar) {
        // Previews from the stage boundary after the point; a real non-overlapping effect starts
        // half its duration earlier, so a 1000 ms effect at a 5000 ms boundary seeks to 4500. The
        // duration, not an end time, goes as the second argument, and the result is false when no
        // listener is set.
        boolean needSeek = false;
        long startAt = caculateTransitStartTime(mSelectTransitInsertIndex);
        LogUtil.d(NAME, "seek play startAt = " + startAt);
        int endAt = transitItemInfo.getTransitDuration();
        if (transitItemInfo.getIndex() != 0 && !transitItemInfo.isOverLap()) {
            startAt = startAt - endAt / 2;
        }
        if (null != mTransitListeners) {
            needSeek = mTransitListeners.seekToTransitStartPoint(startAt, endAt, isUpdateSeekBar);
        }
        return needSeek;
    }

    /**
     * 计算转场起始位置的时间
     *
     * @param transitInsertIndex
     * @return
     */
    private long caculateTransitStartTime(int transitInsertIndex) {
        // Reads the presenter's current stages rather than mStageInfo. An index with no following
        // stage gives 0, and a negative start is clamped to 0.
        EditorVideoPresenterEx mVideoPresenter = EditorVideoPresenterEx.getInstance(mContext);
        List<StageInfo> stageInfo = mVideoPresenter.getStages();
        long startAt = 0l;
        if ((transitInsertIndex + 1) < stageInfo.size()) {
            startAt = stageInfo.get(transitInsertIndex + 1).getAbsoluteStartPoint();
        }
        if (startAt < 0) {
            startAt = 0l;
        }
        return startAt;
    }

    /**
     * 切换转场
     *
     * @param transitItemInfo
     */
    private boolean switchTransit(TransitItemInfo transitItemInfo, int transitInsertIndex) {
        // With a boundary at 5000 ms and a 1000 ms effect, an overlapping one spans 4000–5000 and
        // a non-overlapping one 4500–5500. The result is true when no listener is set, false only
        // if the listener says so.
        boolean needSeek = true;
        if (null != mTransitListeners) {
            long startAt = caculateTransitStartTime(transitInsertIndex);
            startAt = startAt - (transitItemInfo.isOverLap() ? transitItemInfo.getTransitDuration() : transitItemInfo.getTransitDuration() / 2);
            long endAt = startAt + transitItemInfo.getTransitDuration();
            needSeek = mTransitListeners.switchTransitAction(transitItemInfo.getTransitJSON(), startAt, endAt, transitInsertIndex, transitItemInfo.isOverLap());
        }
        return needSeek;
    }

    /**
     * 移除转场
     *
     * @param transitInsertIndex
     * @param transitDuration
     */
    private boolean removeTransit(int transitInsertIndex, int transitDuration, boolean isOverlap) {
        // Returns false when no listener is set, so callers then skip the preview.
        boolean needSeek = false;
        if (null != mTransitListeners) {
            needSeek = mTransitListeners.removeTransitAction(transitInsertIndex, transitDuration, isOverlap);
        }
        return needSeek;
    }

    /**
     * Removes the point from the live, original, max and duration lists, so every later point
     * moves down one index; mTotalTransitPoint drops by one to match.
     */
    public void removeListData(int transitInsertIndex) {
        mOriTransitInsertList.remove(transitInsertIndex);
        mTransitInsertList.remove(transitInsertIndex);
        mMaxDurationList.remove(transitInsertIndex);
        mTransitSelectDurationList.remove(transitInsertIndex);
        mTotalTransitPoint--;
        LogUtils.d(NAME, "removeListData index:" + transitInsertIndex + " ,mTotalTransitPoint=" + mTotalTransitPoint
                + " , mTransitInsertList=" + mTransitInsertList.size());
    }

    /**
     * 更新转场时长
     *
     * @param lastDuration
     * @param newTransitItemInfo
     * @param transitInsertIndex
     */
    private boolean updateTransitDuration(int lastDuration, TransitItemInfo newTransitItemInfo, int transitInsertIndex) {
        // A non-overlapping effect is re-centred on the boundary: at 5000 ms, 1500 ms gives
        // 4250–5750. An overlapping one moves its start back only by the change in duration. With
        // no listener the result is true.
        boolean needSeek = true;
        long startAt = caculateTransitStartTime(transitInsertIndex);
        LogUtil.d(NAME, "update old startAt = " + startAt);
        startAt = startAt - (newTransitItemInfo.isOverLap() ? newTransitItemInfo.getTransitDuration() - lastDuration :
                newTransitItemInfo.getTransitDuration() / 2);
        LogUtil.d(NAME, "update new startAt = " + startAt);
        if (null != mTransitListeners) {
            long endAt = startAt + newTransitItemInfo.getTransitDuration();
            needSeek = mTransitListeners.updateTransitActionDuration(transitInsertIndex, startAt, endAt, lastDuration, newTransitItemInfo.isOverLap());
        }
        return needSeek;
    }

    /**
     * 创建添加转场的actions Json
     *
     * @param transitItemInfo
     * @param transitInsertIndex
     * @return
     */
    private JSONObject insertActions(TransitItemInfo transitItemInfo, int transitInsertIndex) {
        // Builds a single action with id "1", carrying the engine action name and the family
        // extra. A cover effect takes its one input from the GIF resource, centred and at full
        // scale; any other effect reads the two stages around the point, so point 2 gets stage
        // inputs "2" and "3". The timeline always spans the whole length from the start. If a
        // JSONException occurs it is printed and the partly filled object is returned.
        JSONObject actions = new JSONObject();
        JSONArray video_actions = new JSONArray();
        JSONObject action = new JSONObject();
        JSONArray inputs = new JSONArray();

        try {
            action.put("id", "1");
            action.put("name", transitItemInfo.getTransitAction());
            action.put("extra", transitItemInfo.getExtra());
            if (transitItemInfo.isCover()) {
                action.put("input_id", TRANSIT_GIF_TYPE);
            }

            if (transitItemInfo.isCover()) { //换gif路径走这里
                JSONObject gifInput = new JSONObject();
                gifInput.put("type", TRANSIT_INPUT_TYPE_GIF);
                gifInput.put("id", TRANSIT_GIF_TYPE);
                gifInput.put("x", 0);
                gifInput.put("y", 0);
                gifInput.put("anchor_x", 0.5);
                gifInput.put("anchor_y", 0.5);
                gifInput.put("scale_width", 1);
                gifInput.put("scale_height", 1);
                gifInput.put("angle", 0);
                JSONObject resource = new JSONObject();
                resource.put("id", TRANSIT_GIF_TYPE);
                resource.put("name", TRANSIT_GIF_TYPE);
                resource.put("path", transitItemInfo.getGifPath());
                gifInput.put("resource", resource);
                inputs.put(gifInput);
            } else {
                for (int i = 0; i < 2; i++) {
                    JSONObject input = new JSONObject();
                    input.put("type", "stage");
                    input.put("id", String.valueOf(i + transitInsertIndex));
                    inputs.put(input);
                }
            }


            action.put("inputs", inputs);
            JSONObject timeline = new JSONObject();
            timeline.put("base", "timeline");
            timeline.put("from_end", false);
            timeline.put("start_point", "0");
            timeline.put("length", "100%");
            action.put("timeline", timeline);
            video_actions.put(action);
            actions.put("video_actions", video_actions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return actions;
    }

    /**
     * 创建包含转场的Json
     *
     * @param transitInsertIndex
     * @return
     */
    private JSONObject createTransitJson(TransitItemInfo transitItemInfo, int transitInsertIndex) {
        // The point index is part of the stage inputs, so the JSON must be rebuilt whenever an
        // item is used at another point, as editCancel, exitEditTransit, insertTransitAllPoint and
        // autoPlayTransit do. Cover effects also list their GIF under resource, with the same id
        // and path as in the action input.
        JSONObject json = new JSONObject();
        JSONObject resource = new JSONObject();
        JSONArray video = new JSONArray();
        JSONArray audio = new JSONArray();
        JSONArray image = new JSONArray();
        JSONArray text = new JSONArray();
        JSONArray gif = new JSONArray();
        try {

            resource.put("video", video);
            resource.put("audio", audio);
            resource.put("image", image);
            resource.put("text", text);
            if (transitItemInfo.isCover()) {
                JSONObject gifObject = new JSONObject();
                gifObject.put("id", TRANSIT_GIF_TYPE);
                gifObject.put("name", TRANSIT_GIF_TYPE);
                gifObject.put("path", transitItemInfo.getGifPath());
                gif.put(gifObject);
                resource.put("gif", gif);
            }

            json.put("json_version", TRANSIT_JSON_VERSION);
            json.put("resource", resource);
            json.put("actions", insertActions(transitItemInfo, transitInsertIndex));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Rolls back to the editConfirm snapshot. Every live transition is first removed from the
     * engine, using the duration list, so a point never carries two; then each real snapshot item
     * is given its snapshot duration, rebuilt for its point and applied again.
     */
    public void editCancel() {
        for (int i = 0; i < mTransitInsertList.size(); i++) {
            TransitItemInfo transitItemInfo = mTransitInsertList.get(i);
            removeTransit(i, mTransitSelectDurationList.get(i), transitItemInfo.isOverLap());
        }
        for (int i = 0; i < mEditTransitInsertList.size(); i++) {
            TransitItemInfo transitItemInfo = mEditTransitInsertList.get(i);
            transitItemInfo.setTransitDuration(mEditTransitSelectDurationList.get(i));
            if (transitItemInfo.getIndex() != 0) {
                transitItemInfo.setTransitJSON(createTransitJson(transitItemInfo, i));
                switchTransit(transitItemInfo, i);
            }
        }

        mTransitInsertList.clear();
        // addAll copies references, so afterward the live, original and snapshot lists share the
        // same item objects.
        mTransitInsertList.addAll(mEditTransitInsertList);

        mOriTransitInsertList.clear();
        mOriTransitInsertList.addAll(mEditTransitInsertList);

        mTransitSelectDurationList.clear();
        mTransitSelectDurationList.addAll(mEditTransitSelectDurationList);
        EditorVideoPresenterEx.getInstance(mContext).setTransitInsertList(mTransitInsertList);
    }

    public void cancel() {
        boolean hasTransitEdit = false;
        for (int i = 0; i < mTransitInsertList.size(); i++) {
            TransitItemInfo transitItemInfo = mTransitInsertList.get(i);
            TransitItemInfo originalTransitItemInfo = mOriTransitInsertList.get(i);
            // A point counts as edited if its effect name differs from the original or its
            // duration differs from the value confirm stored, which defaults to 1000 ms when
            // nothing is stored.
            if (!transitItemInfo.getTransitResName().equals(originalTransitItemInfo.getTransitResName()) || mTransitSelectDurationList.get(i).intValue() != WBPreferences.getInt(TRANSIT_TRANSIT_DURATION + i, TRANSIT_DURATION_DEFAULT)) {
                hasTransitEdit = true;
                break;
            }
        }

        if (hasTransitEdit) {
            // The dialog is built once and reused. Ensure reverts the engine and lists to the
            // originals and then hides the panel with isCancel true; cancel only closes the
            // dialog.
            if (null == mCancelTransitView) {
                mCancelTransitView = new CommonDialogView(mContext, false);
                mCancelTransitView.setTitle("是否放弃本次操作？");
                mCancelTransitView.setCancel("取消");
                mCancelTransitView.setEnsure("确定");
                mCancelTransitView.setOnEnsureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        mCancelTransitView.dismiss();
                        exitEditTransit();
                        hideTransitView(true);
                    }
                });
                mCancelTransitView.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        mCancelTransitView.dismiss();
                    }
                });
            }
            mCancelTransitView.show();
        } else {
            hideTransitView(true);
        }
    }

    /**
     * For each point, removes the live transition using that item's own duration and overlap flag,
     * then puts back the original if it is not "none". The live list must be at least as long as
     * the original list, because the loop runs over the original's size.
     */
    private void exitEditTransit() {
        for (int i = 0; i < mOriTransitInsertList.size(); i++) {
            TransitItemInfo previousTransitItemInfo = mTransitInsertList.get(i);
            removeTransit(i, previousTransitItemInfo.getTransitDuration(), previousTransitItemInfo.isOverLap());
            TransitItemInfo transitItemInfo = mOriTransitInsertList.get(i);
            if (transitItemInfo.getIndex() != 0) {
                transitItemInfo.setTransitJSON(createTransitJson(transitItemInfo, i));
                switchTransit(transitItemInfo, i);
            }
            mTransitInsertList.set(i, transitItemInfo);
        }
        EditorVideoPresenterEx.getInstance(mContext).setTransitInsertList(mTransitInsertList);
    }

    /**
     * Takes shallow copies: the snapshot holds the same item objects as the live list, not
     * duplicates.
     */
    public void editConfirm() {
        mEditTransitInsertList.clear();
        mEditTransitInsertList.addAll(mTransitInsertList);

        mEditTransitSelectDurationList.clear();
        mEditTransitSelectDurationList.addAll(mTransitSelectDurationList);
    }

    /**
     * Hides first, so the listener's exitEditTransit(false) runs before the originals are updated.
     * Each duration is then stored under the prefix plus its point index, which cancel and
     * refreshNewVideoInfos read back.
     */
    public void confirm() {
        hideTransitView(false);
        for (int i = 0; i < mTransitInsertList.size(); i++) {
            TransitItemInfo transitItemInfo = mTransitInsertList.get(i);
            mOriTransitInsertList.set(i, transitItemInfo);
            WBPreferences.put(TRANSIT_TRANSIT_DURATION + i, mTransitSelectDurationList.get(i).intValue());
        }
        EditorVideoPresenterEx.getInstance(mContext).setTransitInsertList(mTransitInsertList);
    }

    /**
     * 刷新转场点
     *
     * @param stageInfo
     * @param curIndex
     */
    public void refreshStageTransit(List<StageInfo> stageInfo, int curIndex) {
        // Replaces the stages and recomputes the count and the maxima, but does not resize the
        // per-point item and duration lists; callers must keep them in step.
        mStageInfo = stageInfo;
        mTotalTransitPoint = stageInfo.size() - 1;
        initTransitMaxDuration();
        mSelectTransitInsertIndex = curIndex;
    }

    /**
     * Handles clips added to the timeline and returns the selected point index, which may have
     * moved. Example: 3 old points, 2 new ones at index 1 gives 5 points; old points 1 and 2 move
     * to 3 and 4, and points 1 and 2 get fresh "none" items with default durations.
     */
    public int refreshNewVideoInfos(List<StageInfo> stageInfos, int transitPointIndex) {
        int transitPointAddCount = stageInfos.size() - 1 - mTotalTransitPoint;
        mStageInfo = stageInfos;
        int oldTransitPoint = mTotalTransitPoint;
        mTotalTransitPoint = stageInfos.size() - 1;
        initTransitMaxDuration();

        if (transitPointIndex <= oldTransitPoint) {
            List<Integer> transitDurationBackList = new ArrayList<>();
            // All stored durations are read before any is written; writing in place would
            // overwrite a key still to be moved when the shift is smaller than the number of moved
            // points.
            for (int i = transitPointIndex; i < oldTransitPoint; i++) {
                transitDurationBackList.add(WBPreferences.getInt(TRANSIT_TRANSIT_DURATION + i, TRANSIT_DURATION_DEFAULT));
            }
            for (int i = 0; i < transitDurationBackList.size(); i++) {
                WBPreferences.putInt(TRANSIT_TRANSIT_DURATION + (i + transitPointIndex + transitPointAddCount), transitDurationBackList.get(i));
            }
            List<TransitItemInfo> transitInsertBackList = new ArrayList<>();
            List<TransitItemInfo> oriTransitInsertBackList = new ArrayList<>();
            List<Integer> transitSelectDurationBackList = new ArrayList<>();
            for (int i = transitPointIndex; i < oldTransitPoint; i++) {
                // The size guard keeps a live list shorter than oldTransitPoint from causing an
                // out-of-range read.
                if (i < mTransitInsertList.size()) {
                    transitInsertBackList.add(mTransitInsertList.get(i));
                    oriTransitInsertBackList.add(mOriTransitInsertList.get(i));
                    transitSelectDurationBackList.add(mTransitSelectDurationList.get(i));
                }
            }
            LogUtils.d(NAME, "refreshNewVideoInfos mTransitInsertList.size=" + (mTransitInsertList.size()) + " transitPointIndex=" + transitPointIndex);
            // subList returns a view backed by the earlier list, so from here on these fields hold
            // those views, and the add and addAll calls below write through them.
            mTransitInsertList = mTransitInsertList.subList(0, transitPointIndex);
            mOriTransitInsertList = mOriTransitInsertList.subList(0, transitPointIndex);
            mTransitSelectDurationList = mTransitSelectDurationList.subList(0, transitPointIndex);

            for (int i = 0; i < transitPointAddCount; i++) {
                mTransitInsertList.add(generateTransitItemInfo());
                mOriTransitInsertList.add(generateTransitItemInfo());
                // Default for a new point is min(max / 2, 1000 ms), the same rule as
                // initTransitDurationList.
                mTransitSelectDurationList.add(mMaxDurationList.get(transitPointIndex + i) / 2 <= TRANSIT_DURATION_DEFAULT ? mMaxDurationList.get(transitPointIndex + i) / 2 : TRANSIT_DURATION_DEFAULT);
            }
            mTransitInsertList.addAll(transitInsertBackList);
            mOriTransitInsertList.addAll(oriTransitInsertBackList);
            mTransitSelectDurationList.addAll(transitSelectDurationBackList);
            // Kept durations longer than their point's new maximum are cut to it.
            for (int i = 0; i < mTotalTransitPoint; i++) {
                if (i < mTransitSelectDurationList.size() && mTransitSelectDurationList.get(i) > mMaxDurationList.get(i)) {
                    mTransitSelectDurationList.set(i, mMaxDurationList.get(i));
                }
            }

            // A selection at or after the insertion point moves with the shifted points.
            if (transitPointIndex <= mSelectTransitInsertIndex) {
                mSelectTransitInsertIndex += transitPointAddCount;
            }
        } else {
            // Insertion past the last point: new "none" points are appended, their defaults taken
            // from the maxima after the old points.
            for (int i = 0; i < transitPointAddCount; i++) {
                mTransitInsertList.add(generateTransitItemInfo());
                mOriTransitInsertList.add(generateTransitItemInfo());
                mTransitSelectDurationList.add(mMaxDurationList.get(oldTransitPoint + i) / 2 <= TRANSIT_DURATION_DEFAULT ? mMaxDurationList.get(oldTransitPoint + i) / 2 : TRANSIT_DURATION_DEFAULT);
            }
        }
        LogUtils.d(NAME, "refreshNewVideoInfos end mTotalTransitPoint=" + mTotalTransitPoint + " , mTransitInsertList=" + mTransitInsertList.size());
        return mSelectTransitInsertIndex;
    }

    /**
     * 编辑片段时，重置对应转场点的转场
     *
     * @param transitInsertIndex
     */
    protected void excuteRemoveTransitWhenEditStage(int transitInsertIndex) {
        // Out-of-range indexes are ignored. A real transition is replaced by a fresh "none" item
        // in the live list only, which also becomes the selected item, and the selected index is
        // set to 0. Nothing is sent to the engine here.
        if (transitInsertIndex < mTransitInsertList.size() && transitInsertIndex >= 0) {
            if (mTransitInsertList.get(transitInsertIndex).getIndex() != 0) {
                mTransitInsertList.set(transitInsertIndex, generateTransitItemInfo());
                mSelectTransitItemInfo = mTransitInsertList.get(transitInsertIndex);
                mSelectTransitInsertIndex = 0;
            }
        }
    }

    /**
     * 刷新转场时长
     *
     * @param position
     * @param resetTransit
     */
    protected void refreshStageTransit(int position, boolean resetTransit) {
        // Recomputes one point's maximum with the same half-the-shorter-clip, 2500 ms cap rule,
        // and cuts its duration down if needed. The point needs a following stage in mStageInfo.
        // With resetTransit, the live and original entries become "none".
        if (position >= 0 && (position + 1) < mStageInfo.size()) {
            long firstEnd = mStageInfo.get(position).getAbsoluteLength();
            long secondEnd = mStageInfo.get(position + 1).getAbsoluteLength();
            long duration = MAX_TRANSIT_DURATION;
            if (firstEnd > secondEnd) {
                duration = (secondEnd / 2) <= MAX_TRANSIT_DURATION ? (secondEnd / 2) : MAX_TRANSIT_DURATION;
            } else {
                duration = (firstEnd / 2) <= MAX_TRANSIT_DURATION ? (firstEnd / 2) : MAX_TRANSIT_DURATION;
            }
            mMaxDurationList.set(position, (int) duration);
            if (mTransitSelectDurationList.get(position) > duration) {
                mTransitSelectDurationList.set(position, (int) duration);
            }

            if (resetTransit) {
                mTransitInsertList.set(position, generateTransitItemInfo());
                mOriTransitInsertList.set(position, generateTransitItemInfo());
            }
        }
    }


    /**
     * The first step of the constructor; also recomputes the maxima after the stages change.
     */
    public void refreshTransitMaxDuration(List<StageInfo> stageInfo) {
        this.mStageInfo = stageInfo;
        this.mTotalTransitPoint = stageInfo.size() - 1;
        initTransitMaxDuration();
    }

    public void refreshTransitInsertData(int addTransitPointIndex) {
        LogUtil.d(NAME, "insert transit index = " + addTransitPointIndex + "; total transit point = " + mTotalTransitPoint);
        // Clamps the index into 0..total − 1: with 3 points, 5 becomes 2, and a negative value
        // becomes 0.
        mSelectTransitInsertIndex = addTransitPointIndex >= mTotalTransitPoint ? mTotalTransitPoint - 1 : addTransitPointIndex;
        mSelectTransitInsertIndex = mSelectTransitInsertIndex <= 0 ? 0 : mSelectTransitInsertIndex;
        // Needs the panel inflated, because the adapter and list view are used below.
        mSelectTransitItemInfo = mTransitInsertList.get(mSelectTransitInsertIndex);
        Iterator iterator = mTransitItemInfoList.iterator();
        while (iterator.hasNext()) {
            TransitItemInfo itemInfo = (TransitItemInfo) iterator.next();
            // Clears the first selected catalog item and then selects the one whose catalog index
            // matches the point's current effect; this assumes at most one item is selected.
            if (itemInfo.isSelect()) {
                itemInfo.setSelect(false);
                break;
            }
        }
        iterator = mTransitItemInfoList.iterator();
        while (iterator.hasNext()) {
            TransitItemInfo itemInfo = (TransitItemInfo) iterator.next();
            if (itemInfo.getIndex() == mSelectTransitItemInfo.getIndex()) {
                itemInfo.setSelect(true);
                break;
            }
        }
        mTransitAdapter.notifyDataSetChanged();
        mTransitRv.scrollToPosition(mSelectTransitItemInfo.getIndex());

        mTransitDurationRl.setVisibility(mSelectTransitItemInfo.getIndex() == 0 ? View.GONE : View.VISIBLE);
        // Gives a lowest position near 0.1 s: a 2500 ms maximum gives 4, and 4 × 2.5 / 100 = 0.1
        // s; a 500 ms maximum gives 20, and 20 × 0.5 / 100 = 0.1 s.
        MIN_PROGRESS = (int) (10.0 / (mMaxDurationList.get(mSelectTransitInsertIndex) / 1000f));
        resetSeekBar();
    }

    public void insertTransitAllPoint() {
        // The dialog and its listeners are created once; only the title, naming the current
        // effect, is updated on each call.
        if (null == mInserAllTransitView) {
            mInserAllTransitView = new CommonDialogView(mContext, false);
            mInserAllTransitView.setCancel("暂不");
            mInserAllTransitView.setEnsure("全部应用");
            mInserAllTransitView.setOnEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    mInserAllTransitView.dismiss();
                    for (int i = 0; i < mTotalTransitPoint; i++) {
                        // The selected point already has the effect; indexes past the live list
                        // are skipped.
                        if (i == mSelectTransitInsertIndex || i >= mTransitInsertList.size()) {
                            continue;
                        }
                        TransitItemInfo lastItemInfo = mTransitInsertList.get(i);
                        removeTransit(i, mTransitSelectDurationList.get(i), lastItemInfo.isOverLap());
                        // Each point gets its own clone, so a later duration change at one point
                        // does not change the others.
                        TransitItemInfo transitItemInfo = (TransitItemInfo) mSelectTransitItemInfo.clone();
                        // A maximum under 200 ms matches the 0.2 s rule in onTransitSelected; such
                        // a point gets no new effect.
                        if (mMaxDurationList.get(i) < 200) {
                            continue;
                        }
                        // The selected duration is cut to this point's maximum, e.g. 1500 ms
                        // becomes 800 ms at a point whose maximum is 800.
                        transitItemInfo.setTransitDuration(transitItemInfo.getTransitDuration() > mMaxDurationList.get(i) ?
                                mMaxDurationList.get(i) : transitItemInfo.getTransitDuration());
                        // Built from the selected item but with this point's index, so the stage
                        // inputs refer to stages i and i + 1.
                        transitItemInfo.setTransitJSON(PopupEditTransitMenu.this.createTransitJson(mSelectTransitItemInfo, i));

                        // A "none" selection only removes; it applies nothing new.
                        if (mSelectTransitItemInfo.getIndex() != 0) {
                            switchTransit(transitItemInfo, i);
                        }
                        mTransitInsertList.set(i, transitItemInfo);
                        mTransitSelectDurationList.set(i, transitItemInfo.getTransitDuration());
                        if (null != mTransitListeners) {
                            mTransitListeners.changeTansitPointStatus(i, transitItemInfo.getIndex(), false);
                        }
                    }
                    if (mTransitListeners != null){
                        mTransitListeners.updateClipMenuTotalTime();
                    }
                    Toast.makeText(mContext, "已应用到全部片段", Toast.LENGTH_SHORT).show();
                }
            });
            mInserAllTransitView.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    mInserAllTransitView.dismiss();
                }
            });
        }
        mInserAllTransitView.setTitle(String.format(mContext.getResources().getString(R.string.wbvideoapp_transit_insert_all_title), mSelectTransitItemInfo.getTransitResName()));
        mInserAllTransitView.show();
    }

    public int getTotalTransitPoint() {
        return mTotalTransitPoint;
    }

    /**
     * Optional; without it the engine calls are skipped, switch and update helpers return true,
     * and remove and seek helpers return false.
     */
    public void setTransitListeners(TransitListeners listeners) {
        this.mTransitListeners = listeners;
    }

    /**
     * 自动播放转场
     */
    private void autoPlayTransit(boolean isUpdate, int lastDuration) {
        // With isUpdate the effect stays and only its duration changes, and playback starts only
        // if the engine reports a seek is needed. Otherwise the pending pick takes the point's
        // current duration and JSON rebuilt for this point, replacing the old effect.
        if (isUpdate) {
            if (updateTransitDuration(lastDuration, mSelectTransitItemInfo, mSelectTransitInsertIndex)) {
                seekAutoPlay(mSelectTransitItemInfo);
            }
        } else {
            mTransitItemInfo.setTransitDuration(mTransitSelectDurationList.get(mSelectTransitInsertIndex));
            mTransitItemInfo.setTransitJSON(createTransitJson(mTransitItemInfo, mSelectTransitInsertIndex));
            // Choosing "none" only removes an effect that is really there and previews without
            // moving the seek bar; any other choice removes the old effect, applies the new one
            // and previews it.
            if (mPosition == 0) {
                if (mSelectTransitItemInfo.getIndex() != 0) {
                    if (removeTransit(mSelectTransitInsertIndex, mSelectTransitItemInfo.getTransitDuration(), mSelectTransitItemInfo.isOverLap())) {
                        seekAutoPlay(mTransitItemInfo, false);
                    }
                }
            } else {
                removeTransit(mSelectTransitInsertIndex, mSelectTransitItemInfo.getTransitDuration(), mSelectTransitItemInfo.isOverLap());
                if (switchTransit(mTransitItemInfo, mSelectTransitInsertIndex)) {
                    seekAutoPlay(mTransitItemInfo);
                }
            }
            // The new item becomes both the selection and the point's live entry, and the listener
            // learns its catalog position with isUpdate true.
            mSelectTransitItemInfo = mTransitItemInfo;
            if (null != mTransitListeners) {
                mTransitListeners.changeTansitPointStatus(mSelectTransitInsertIndex, mPosition, true);
            }
            mTransitInsertList.set(mSelectTransitInsertIndex, mSelectTransitItemInfo);
        }
    }

    /**
     * Callbacks into the editor and player. The boolean results say whether a preview seek is
     * needed, and this class plays the preview only when they return true.
     */
    public interface TransitListeners {
        /**
         * Receives a start time and the transition duration, not an end time.
         */
        boolean seekToTransitStartPoint(long startAt, int duration, boolean isTransitStatus);

        boolean switchTransitAction(JSONObject json, final long startAt, final long endPoint, int index, boolean isOverlap);

        boolean removeTransitAction(int index, int duration, boolean isOverlap);

        boolean updateTransitActionDuration(int index, final long newStartAt, final long newEndPoint, int lastDuration, boolean isOverlap);

        /**
         * Receives the point index, the catalog index of its effect, and whether the change came
         * from a single-point edit (true) or apply-to-all (false).
         */
        void changeTansitPointStatus(int selectTransitInsertIndex, int transitStatus, boolean isUpdate);

        void exitEditTransit(boolean isCancel);

        void updateClipMenuTotalTime();
    }
}
