/*
 * Shows the meeting's member list as a bottom panel and gives the host two room-wide actions:
 * locking the room and muting everyone. Taps on these controls go to a MemberListPresenter that is
 * created on every show and detached on dismiss. Its results come back through the
 * MemberListContract.View callbacks, which re-enable the control that sent the request and toast
 * the outcome. Outside callers push fresh user lists or a host change through the two public
 * refresh methods.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.api.bean.MeetingAllMuteBean;
import com.dortefen.lbg.meeting.api.bean.MeetingLockRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.contract.MemberListContract;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;
import com.dortefen.lbg.meeting.lib.adapter.MeetingListRecyclerAdapter;
import com.dortefen.lbg.meeting.lib.mvp.presenter.MemberListPresenter;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.lbg.meeting.lib.utils.UserArrayList;
import com.dortefen.lbg.meeting.lib.view.ToggleButton;
import com.dortefen.wmda.autobury.WmdaAgent;

public class MemberListDialog extends Dialog implements View.OnClickListener, MeetingListMoreDialog.OnHostOperateListener, MemberListContract.View {
    private final Context mContext;
    private View mHostOperateLayout;
    private MeetingListRecyclerAdapter mListRecyclerAdapter;
    private RecyclerView mMeetingListView;
    private View mAllUserMute;
    private ToggleButton mLockMeeting;
    private TextView mMeetingPeopleCount;
    private View mMeetingFinish;
    private String mRoomId;
    private UserArrayList mAllUserArrayList;
    /**
     * Last lock state requested from the toggle, 1 for lock and 0 for unlock; the success toast is
     * chosen from it.
     */
    private int lockType;
    private boolean isCurrUserHost;
    private OnLeaveUserListener leaveUserListener;
    private MemberListPresenter listPresenter;
    private String mRoomCode;

    public MemberListDialog(Context context, UserArrayList allUserArrayList, String roomId, String mRoomCode) {
        super(context, R.style.lbg_meeting_dialog_common);
        this.mContext = context;
        this.mRoomId = roomId;
        this.mRoomCode = mRoomCode;
        mAllUserArrayList = allUserArrayList;
        // The view is inflated with no parent, so its layout params come from setContentView,
        // which is why they are read only after that call.
        View contentView = LayoutInflater.from(context).inflate(R.layout.lbg_meeting_dialog_member, null);
        setContentView(contentView);
        initView(contentView);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        // The panel spans the full screen width and is 179dp shorter than the screen. For example,
        // a 2000-pixel-tall screen at density 3 leaves about 2000 - 537 = 1463 pixels.
        params.height = context.getResources().getDisplayMetrics().heightPixels - CommonUtils.dip2px(context, 179.0F);
        contentView.setLayoutParams(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.lbg_meeting_bottom_dialog_animation);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every way the dialog closes runs this, including the close icon and
                // onChangeHostSucc, so the presenter made in show is detached once per showing.
                detachPresenter();
            }
        });
    }

    private void createPresenter() {
        // Runs on every show, so each showing uses a new presenter, configured with the shared
        // inner SDK config and the dialog's context.
        listPresenter = new MemberListPresenter();
        listPresenter.attachView(this);
        listPresenter.setSDKConfig(SDKInnerConfig.Companion.getInnerConfig(), getContext());
    }

    private void detachPresenter() {
        listPresenter.detachView();
        // A pending result no longer reaches this dialog, so the controls are re-enabled here.
        mLockMeeting.setEnabled(true);
        mAllUserMute.setEnabled(true);
    }

    private void initView(View contentView) {
        mHostOperateLayout = contentView.findViewById(R.id.ll_host_layout);
        mLockMeeting = contentView.findViewById(R.id.tb_lock_notification);
        mAllUserMute = contentView.findViewById(R.id.tv_bottom_fun);
        mMeetingPeopleCount = contentView.findViewById(R.id.tv_member_count);
        mMeetingFinish = contentView.findViewById(R.id.iv_finish);
        mMeetingListView = contentView.findViewById(R.id.rv_member_list);

        mAllUserMute.setOnClickListener(this);
        mLockMeeting.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The toggle stays disabled until onLockRoomSucc, onLockRoomFail or dismiss re-enables it,
                // so only one lock request is in flight. lockType is kept because the success
                // toast depends on it.
                mLockMeeting.setEnabled(false);
                lockType = on ? 1 : 0;
                listPresenter.lockRoom(lockType);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mMeetingListView.setLayoutManager(linearLayoutManager);
        // The adapter starts with the list the dialog was built with; later lists arrive through
        // userChangeRefresh.
        mListRecyclerAdapter = new MeetingListRecyclerAdapter(mContext, mRoomId, mRoomCode);
        mListRecyclerAdapter.setAdapterData(mAllUserArrayList);
        mMeetingListView.setAdapter(mListRecyclerAdapter);
        mMeetingFinish.setOnClickListener(this);
        mListRecyclerAdapter.setChangeHostListener(this);
    }

    @Override
    public void show() {
        // The presenter is made only after the window is shown. The host flag is read again from
        // MeetingManager on each show rather than kept from an earlier one.
        super.show();
        createPresenter();
        isCurrUserHost = MeetingManager.getInstance().isMainUserHost();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    public void changeHostNotifyRefresh() {
        // Sets the host flag directly instead of asking MeetingManager, reveals the host controls
        // and rebinds every row.
        isCurrUserHost = true;
        mHostOperateLayout.setVisibility(View.VISIBLE);
        if (mListRecyclerAdapter != null) {
            mListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    public void userChangeRefresh(UserArrayList userArrayList) {
        if (mListRecyclerAdapter != null) {
            // Replaces the adapter's data and rebinds all rows; the mAllUserArrayList field still
            // holds the list given to the constructor.
            mListRecyclerAdapter.setAdapterData(userArrayList);
            mListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onClick(View v) {
        // Every tap routed here is reported to the click tracker before dispatch; only the mute
        // button and the close icon register this listener.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tv_bottom_fun) {
            // The button is re-enabled only in allMuteSucc, allMuteFail or on dismiss, which blocks repeated
            // requests.
            mAllUserMute.setEnabled(false);
            listPresenter.allMute();
        } else if (id == R.id.iv_finish) {
            dismiss();
        }
    }

    @Override
    public void onChangeHostSucc() {
        // Dismissing first detaches the presenter. The host controls are then hidden, so a later
        // show of this same dialog does not display them unless changeHostNotifyRefresh runs.
        dismiss();
        mHostOperateLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onLeaveUserSucc(MeetingUserBeanWrapper meetingUserBeanWrapper) {
        // Rebinds rows with the adapter's current data, then tells the listener from
        // setLeaveUserListener, if one is set.
        if (mListRecyclerAdapter != null)
            mListRecyclerAdapter.notifyDataSetChanged();
        if (leaveUserListener != null) {
            leaveUserListener.onLeaveUserSucc();
        }
    }

    public void setLeaveUserListener(OnLeaveUserListener leaveUserListener) {
        this.leaveUserListener = leaveUserListener;
    }

    @Override
    public void onLockRoomSucc(MeetingLockRoomBean meetingLockRoomBean) {
        mLockMeeting.setEnabled(true);
        // The text follows the state the toggle requested: lockType 1 shows the locked message,
        // and any other value shows the unlocked one.
        if (lockType == 1) {
            ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_user_locked));
        } else {
            ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_user_unlock));
        }
    }

    @Override
    public void onLockRoomFail(int i, String msg) {
        // The toggle is re-enabled on failure too, and a null or empty message shows no toast.
        mLockMeeting.setEnabled(true);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void allMuteSucc(MeetingAllMuteBean meetingAllMuteBean) {
        mAllUserMute.setEnabled(true);
        ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_meeting_host_all_mute));
    }

    @Override
    public void allMuteFail(int i, String msg) {
        mAllUserMute.setEnabled(true);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Lets the dialog's owner react after a member's removal succeeds and the list has been
     * rebound.
     */
    public interface OnLeaveUserListener {
        void onLeaveUserSucc();
    }
}
