/*
 * Lists WLMessageInviteStatus entries in a vertical RecyclerView and turns each row's action into
 * a call on InviteInteractiveOnListener, keyed by the status string INVITE, CANCELINVITE or
 * DISCONNECT. The host supplies the list with setUserList and changes one entry's session status
 * with setSessioningID. Both paths end in setDataNotify, which posts the adapter refresh to the
 * main looper. An INVITE is refused while any entry is applying, and a DISCONNECT first asks for
 * confirmation in a dialog before the listener hears of it.
 */
package com.wb.wbvideoandroidapp.multilive.live.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.WLMessageInviteStatus;
import com.wb.wbvideoandroidapp.multilive.live.adapter.InviteUserAdapter;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.utils.DpPxUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.SpaceItemDecoration;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Collections;
import java.util.List;

public class InviteInteractiveFragment extends Fragment implements InviteUserAdapter.OnItemClickListener {

    private View contentView;
    private RecyclerView recyclerView;
    private InviteUserAdapter mApplyUserAdapter;
    /**
     * The adapter is handed this same reference by setDataNotify, so in-place changes such as the
     * swap in setSessioningID appear after the next refresh.
     */
    private List<WLMessageInviteStatus> mUserList;
    private InviteInteractiveOnListener inviteInteractiveOnListener;

    public void setInviteInteractiveOnListener(InviteInteractiveOnListener inviteInteractiveOnListener) {
        this.inviteInteractiveOnListener = inviteInteractiveOnListener;
    }

    public void setUserList(List<WLMessageInviteStatus> list) {
        mUserList = list;
        setDataNotify(mUserList);
    }

    /**
     * Scans every entry for the matching sender id, stores the new status and queues one refresh
     * per match. When the status is DISCONNECT the match is swapped with index 0; for example, a
     * match at index 3 trades places with index 0, the loop then goes on from index 4, and the
     * entry moved into slot 3 is not checked again.
     */
    public void setSessioningID(String senderid,String status){
        for (int i =0;i < mUserList.size();i++){
            if(senderid.equals(mUserList.get(i).getSender().getId())){
                mUserList.get(i).setSessionStatus(status);
                if(status.equals("DISCONNECT")){//连麦中的人 移到第一位
                    Collections.swap(mUserList,i,0);
                }
                setDataNotify(mUserList);
            }
        }
    }

    /**
     * Posting through a main-looper Handler runs the refresh on the UI thread, one message later
     * even when already on it; if the adapter is still null when the runnable runs, the update is
     * dropped and initData later reads the stored field instead.
     */
    public void setDataNotify(List<WLMessageInviteStatus> mUserList) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(mApplyUserAdapter != null){
                    mApplyUserAdapter.setWLMessageData(mUserList);
                    mApplyUserAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.apply_multilive_fragment, container, false);
        recyclerView = contentView.findViewById(R.id.recycler_apply_user);
        initData();
        return contentView;
    }

    /**
     * Same layout as the apply list: vertical rows with 10 dp, converted to pixels, as the second
     * and fourth spacing values; the adapter is seeded with whatever list setUserList stored
     * earlier.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mApplyUserAdapter = new InviteUserAdapter(getContext(), this);
        mApplyUserAdapter.setWLMessageData(mUserList);
        recyclerView.setAdapter(mApplyUserAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, DpPxUtil.dip2px(getContext(), 10),
                0, DpPxUtil.dip2px(getContext(), 10)));
    }

    @Override
    public void onInviteClick(WLMessageInviteStatus bean, String inviteStatus) {
        // A status other than the three cases below matches no case and the click does nothing.
        switch (inviteStatus) {
            case "INVITE":
                // Only one invite may be pending: if any entry reports isApplying, a toast is
                // shown and the click goes no further.
                for (int i = 0; i < mUserList.size(); i++) {
                    if (mUserList.get(i).isApplying()) {
                        ToastUtil.showToast("您正在邀请连麦，请稍后");
                        return;
                    }
                }
                // A null bean or one without a sender is not forwarded, and neither is anything
                // when no listener is set.
                if (bean != null && bean.getSender() != null) {
                    if (inviteInteractiveOnListener != null) {
                        inviteInteractiveOnListener.onInviteClick(bean, inviteStatus);
                    }
                }
                break;
            case "CANCELINVITE":
                if (bean != null && bean.getSender() != null) {
                    if (inviteInteractiveOnListener != null) {
                        inviteInteractiveOnListener.onInviteClick(bean, inviteStatus);
                    }
                }
                break;
            case "DISCONNECT":
                showDisconnectDialog(bean);
                break;
        }
    }

    /**
     * The title includes the bean's nickname. The cancel button only dismisses the dialog, while
     * the ensure button dismisses it and then forwards DISCONNECT to the listener, if one is set.
     */
    public void showDisconnectDialog(WLMessageInviteStatus bean){
        CommonDialogView disconnectDialogView = new CommonDialogView(getContext(),false);
        disconnectDialogView.setTitle("确定断开和"+bean.getNickName()+"的视频连麦吗");
        disconnectDialogView.setCancel("取消");
        disconnectDialogView.setEnsure("断开");
        disconnectDialogView.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                disconnectDialogView.dismiss();
            }
        });
        disconnectDialogView.setOnEnsureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                disconnectDialogView.dismiss();
                if (inviteInteractiveOnListener != null) {
                    inviteInteractiveOnListener.onInviteClick(bean, "DISCONNECT");
                }
            }
        });
        disconnectDialogView.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Receives the bean and one of INVITE, CANCELINVITE or DISCONNECT, after the fragment has
     * applied its own checks for that status.
     */
    public interface InviteInteractiveOnListener {
        void onInviteClick(WLMessageInviteStatus bean, String inviteStatus);
    }
}
