/*
 * Drives the voice-call screen. It inflates the layout, binds its views in initView once the
 * activity exists, and keeps them in step with the call state that WRTCManager reports. At setup
 * it reads the manager's state to restore the peer's name and avatar, the audio route, the mute
 * icon, and (while connecting or inviting) the inviting indicators. Later changes arrive through
 * the overridden callbacks for name, timer, connection status and audio mode. User actions flow
 * the other way: buttons toggle mute or audio route, send keypad digits, minimize, or finish the
 * call through the manager. Network usage is counted from view creation until destroy.
 */
package com.dortefen.android.wrtckit.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.android.wrtckit.adapter.DialKeyAdapter;
import com.dortefen.android.wrtckit.api.ImageLoaderProvider;
import com.dortefen.android.wrtckit.controller.WRTCManager;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.BitmapUtil;
import com.dortefen.android.wrtckit.util.NetworkUsageUtil;
import com.dortefen.android.wrtckit.util.ShowDialogUtil;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Map;

/**
 * 语音通话视图
 */
public class IPCallFragment extends BaseFragment {

    private static final String TAG = "IPCallFragment";

    /**
     * Root of the inflated layout; its background is replaced with a blurred copy of the peer's
     * avatar.
     */
    private RelativeLayout mRoot;
    private TextView mTvName;
    /**
     * Shown only while the keypad is open; tapping it brings back the info panel and control row.
     */
    private TextView mTvHide;
    /**
     * Collects the keys typed on the keypad and replaces the title name once the first key is
     * pressed.
     */
    private TextView mEtNum;
    private RelativeLayout mRlInfo;
    private LinearLayout mLlKeyControl;
    private ImageView mIvMinimize;
    private Button mBtnMute;
    private Button mBtnHandsFree;
    private LoadingDotsView mDot;  //状态底部的加载动画
    private LoadingDotsView mDotIp;  //IP通话里状态部的加载动画
    private TextView mChatTime;  //标题部的时间
    private TextView mTime;  //中部的时间
    private RelativeLayout mLlInclude;  //拨号盘
    private RelativeLayout mIPCallBtn;  //中部3个按钮的容器
    private TextView mTvAction;
    private TextView mTvIPCallAction;  //IP通话邀请状态
    private RelativeLayout mRlTitleName;

    /**
     * Static, so every instance shares it. It holds ear or speaker as the route to return to when
     * no headset is in use, and it starts as the earpiece.
     */
    public static int sPreferAudioModeIp = State.AUDIO_MODE_EAR;
    /**
     * Key entries from the dial pad view; each map's "name" value is the text that key adds to the
     * number.
     */
    private ArrayList<Map<String, String>> valueList;

    /**
     * Preference key whose stored value, read with a default of true, decides whether the minimize
     * tip is shown.
     */
    private final String FIRST_MINIMIZE_IPCALL = "isFirstMinimize_ipcall";

    public IPCallFragment() {
    }

    @Override
    public void updateOtherName(String otherName) {
        // The view is null until initView runs, so a name pushed earlier is dropped; initView sets
        // the name from the call command instead.
        if (mTvName != null) {
            mTvName.setText(otherName);
        }
    }

    @Override
    public void chatTimeCounting(String text) {
        // Each tick hides every inviting indicator and the connection status, and shows the
        // mid-call buttons and the minimize icon. A tick that arrives before initView has bound
        // the time views is ignored.
        if (mChatTime != null && mTime != null) {
            mChatTime.setText(text);
            mTime.setText(text);
            mTvAction.setVisibility(View.GONE);
            mDot.setVisibility(View.GONE);
            mDotIp.setVisibility(View.GONE);
            mTvIPCallAction.setVisibility(View.GONE);
            mIPCallBtn.setVisibility(View.VISIBLE);
            mIvMinimize.setVisibility(View.VISIBLE);
            mConnectionStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setConnectionStatus(String status) {
        Log.i(TAG, "status=" + status);
        // Stored even when the view is absent, so initView can show it once the layout exists.
        mConnectionStatus = status;
        if (mConnectionStatusView != null) {
            // An empty or null status hides the line rather than showing a blank one.
            if (!TextUtils.isEmpty(status)) {
                mConnectionStatusView.setVisibility(View.VISIBLE);
                mConnectionStatusView.setText(status);
            } else {
                mConnectionStatusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both action labels get the same text; an empty or null action leaves the previous text in
     * place.
     */
    public void setActionStatus(String action) {
        if (!TextUtils.isEmpty(action)) {
            mTvAction.setText(action);
            mTvIPCallAction.setText(action);
        }
    }

    @Override
    public void updateAudioMode(int audioMode) {
        // Without a current state the headset check below cannot be made, so nothing changes.
        State currentState = WRTCManager.getInstance().getCurrentState();
        if (currentState == null)
            return;
        switch (audioMode) {
            case State.AUDIO_MODE_EAR:
                // Earpiece is reported while the current route is still a headset and the stored
                // preference is speaker. In that case the manager is asked to toggle, and the
                // method returns with both the preference and the icon untouched.
                if (currentState.audioMode == State.AUDIO_MODE_HEADSET
                        && sPreferAudioModeIp == State.AUDIO_MODE_SPEAKER) {
                    WRTCManager.getInstance().onToggleMicMode();
                    return;
                } else {
                    // Otherwise the earpiece becomes the remembered route and the button shows its
                    // normal icon.
                    sPreferAudioModeIp = State.AUDIO_MODE_EAR;
                    if (mBtnHandsFree != null) {
                        // Compound drawables are drawn at their bounds, so the bounds are set to
                        // the drawable's own minimum size before it is placed above the label.
                        Drawable drawable = getResources().getDrawable(R.drawable.wrtc_ic_hands_free_normal);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mBtnHandsFree.setCompoundDrawables(null, drawable, null, null);
                        mBtnHandsFree.setCompoundDrawablePadding(42);
                    }
                }
                break;

            case State.AUDIO_MODE_SPEAKER:
                // Mirror of the earpiece case: speaker is reported during a headset route while
                // the preference is earpiece, so the manager toggles instead.
                if (currentState.audioMode == State.AUDIO_MODE_HEADSET
                        && sPreferAudioModeIp == State.AUDIO_MODE_EAR) {
                    WRTCManager.getInstance().onToggleMicMode();
                    return;
                } else {
                    sPreferAudioModeIp = State.AUDIO_MODE_SPEAKER;
                    if (mBtnHandsFree != null) {
                        Drawable drawable = getResources().getDrawable(R.drawable.wrtc_ic_hands_free_selected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mBtnHandsFree.setCompoundDrawables(null, drawable, null, null);
                        mBtnHandsFree.setCompoundDrawablePadding(42);
                    }
                }
                break;

            case State.AUDIO_MODE_HEADSET:
                // Only a real non-headset route (positive and not headset) is remembered, so it
                // can be restored later. The button shows the normal icon because the speaker is
                // not in use.
                if (currentState.audioMode != State.AUDIO_MODE_HEADSET && currentState.audioMode > 0) {
                    sPreferAudioModeIp = currentState.audioMode;
                }
                if (mBtnHandsFree != null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.wrtc_ic_hands_free_normal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mBtnHandsFree.setCompoundDrawables(null, drawable, null, null);
                    mBtnHandsFree.setCompoundDrawablePadding(42);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Paired with the stop in onDestroy, so counting spans the fragment's lifetime rather than
        // only the view's.
        NetworkUsageUtil.start("IPCall");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.wrtc_fragment_ip_call, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here because initView calls getView and casts getActivity to
        // WRTCRoomActivity. Both need the view created and the activity attached.
        initView();
    }

    @Override
    public void onDestroy() {
        NetworkUsageUtil.stop();
        super.onDestroy();
    }

    private void initView() {

        // The layout's root must be a RelativeLayout for this cast to succeed.
        mRoot = (RelativeLayout) getView();

        // Final so the image-load callbacks below can set the avatar after this method returns.
        final ImageView mIvavatar = getView().findViewById(R.id.iv_freefone_avatar);
        mTvName = getView().findViewById(R.id.tv_freefone_name);

        mConnectionStatusView = getView().findViewById(R.id.invite_status);
        // The params object is changed in place before layout. For example, a screenHeight of 1920
        // gives a top margin of 1344 pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                mConnectionStatusView.getLayoutParams();
        //状态文字放在屏幕高度的70%处
        layoutParams.topMargin = (int) (WRTCEnvi.screenHeight * 0.7f);
        // Re-applies a status that reached setConnectionStatus before the view existed.
        if (TextUtils.isEmpty(mConnectionStatus)) {
            mConnectionStatusView.setVisibility(View.GONE);
        } else {
            mConnectionStatusView.setVisibility(View.VISIBLE);
            mConnectionStatusView.setText(mConnectionStatus);
        }

        mTvAction = getView().findViewById(R.id.tv_freefone_action);
        mRlInfo = getView().findViewById(R.id.rl_info);
        Button btnDial = getView().findViewById(R.id.btn_dial);
        mBtnMute = getView().findViewById(R.id.btn_mute);
        mBtnHandsFree = getView().findViewById(R.id.btn_hands_free);
        Button btnDisconnect = getView().findViewById(R.id.btn_disconnect);
        Button btnKeyDisconnect = getView().findViewById(R.id.btn_dial_key_disconnect);
        mLlKeyControl = getView().findViewById(R.id.ll_key_control);
        mLlInclude = getView().findViewById(R.id.ll_include);
        mTvHide = getView().findViewById(R.id.tv_hide);
        mEtNum = getView().findViewById(R.id.et_num);
        mIvMinimize = getView().findViewById(R.id.iv_minimize);
        mChatTime = getView().findViewById(R.id.tv_chat_time);
        mTime = getView().findViewById(R.id.tv_time);
        mDot = getView().findViewById(R.id.tv_dot);
        mDotIp = getView().findViewById(R.id.tv_dot_ip);
        mIPCallBtn = getView().findViewById(R.id.rl_ip_call_button);
        DialKeyView viewKey = getView().findViewById(R.id.view_key);
        mRlTitleName = getView().findViewById(R.id.rl_title_name);
        TextView tvIpCallName = getView().findViewById(R.id.tv_ip_call_name);
        mTvIPCallAction = getView().findViewById(R.id.tv_ip_call_action);

        // The keys and the adapter share one list, so a clicked grid position indexes the same
        // entry the grid shows.
        valueList = viewKey.getValueList();
        final GridView gridView = viewKey.getGridView();
        DialKeyAdapter adapter = new DialKeyAdapter(getActivity(), valueList);

        // Connecting and inviting both show the inviting text and both dot animations; other
        // statuses keep the layout's defaults.
        State currentState = WRTCManager.getInstance().getCurrentState();
        if (currentState != null) {
            // Taken from the manager's state; with no state the inherited mCallCommand is left as
            // it was.
            mCallCommand = currentState.callCommand;
            if (currentState.status == State.STATUS_CONNECTING || currentState.status == State.STATUS_INVITING) {
                mTvAction.setText(R.string.ip_call_inviting);
                mTvIPCallAction.setText(R.string.ip_call_inviting);
                mDotIp.setVisibility(View.VISIBLE);
                mDot.setVisibility(View.VISIBLE);
            }
        }

        if (mCallCommand != null) {
            // The initiator sees the callee's name and the receiver sees the sender's, in both the
            // info panel and the title.
            mTvName.setText(mCallCommand.isInitiator ? mCallCommand.getToName() : mCallCommand.getSenderName());
            tvIpCallName.setText(mCallCommand.isInitiator ? mCallCommand.getToName() : mCallCommand.getSenderName());

            // Avatar and blur are cached on the activity, so a recreated fragment reuses them. The
            // blur is computed only when missing.
            final WRTCRoomActivity mRTCRoomActivity = (WRTCRoomActivity) getActivity();
            Bitmap avatar = mRTCRoomActivity.avatar;
            if (avatar != null) {
                mIvavatar.setImageBitmap(BitmapUtil.circleBitmap(avatar));
                Bitmap blur = mRTCRoomActivity.blur;
                if (blur == null) {
                    blur = BitmapUtil.fastBlur(avatar);
                    mRTCRoomActivity.blur = blur;
                }
                // setBackground exists from API 16; older releases use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRoot.setBackground(new BitmapDrawable(getResources(), blur));
                } else {
                    mRoot.setBackgroundDrawable(new BitmapDrawable(getResources(), blur));
                }
            } else {
                // The URL asks for a square image at the avatar's pixel size. It picks the peer's
                // avatar the same way the name was picked.
                int defaultSize = getResources().getDimensionPixelOffset(R.dimen.audio_avatar_size);
                String avatarUrl = WRTCEnvi.makeUpUrl(
                        mCallCommand.isInitiator ? mCallCommand.getToAvatar() : mCallCommand.getSenderAvatar(),
                        defaultSize,
                        defaultSize);
                WRTCManager.getInstance().loadImage(avatarUrl, new ImageLoaderProvider.ImageListener() {
                    @Override
                    public void onResponse(Bitmap bitmap, boolean isFromCache) {
                        // The load can finish after the fragment has left its activity, so a null
                        // activity ends the callback. A null bitmap changes nothing.
                        WRTCRoomActivity roomActivity = (WRTCRoomActivity) getActivity();
                        if (roomActivity == null) {
                            return;
                        }
                        if (bitmap != null) {
                            // The bitmap and a freshly computed blur are stored on the activity
                            // for later fragments to reuse.
                            roomActivity.avatar = bitmap;
                            mIvavatar.setImageBitmap(BitmapUtil.circleBitmap(bitmap));
                            Bitmap blur = BitmapUtil.fastBlur(bitmap);
                            roomActivity.blur = blur;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mRoot.setBackground(new BitmapDrawable(roomActivity.getResources(), blur));
                            } else {
                                mRoot.setBackgroundDrawable(new BitmapDrawable(roomActivity.getResources(), blur));
                            }
                        }
                    }

                    @Override
                    public void onError() {

                        // Same guard as the success path, since an error can also arrive after
                        // detaching.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        // On failure a bundled default avatar is shown and blurred but not cached,
                        // so a later screen tries the load again.
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gmacs_ic_default_avatar);
                        mIvavatar.setImageBitmap(BitmapUtil.circleBitmap(bitmap));
                        Bitmap blur = BitmapUtil.fastBlur(bitmap);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mRoot.setBackground(new BitmapDrawable(activity.getResources(), blur));
                        } else {
                            mRoot.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), blur));
                        }

                    }
                });
            }
        }

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // The first key press swaps the title for the number field. Each press appends one
                // key to the shown text (for example "12" plus "3" shows "123"), while only the
                // single key is sent to the manager.
                mRlTitleName.setVisibility(View.GONE);
                mEtNum.setVisibility(View.VISIBLE);
                // trim drops surrounding whitespace from the shown text before the key is
                // appended.
                String number = mEtNum.getText().toString().trim();
                String key = valueList.get(position).get("name");
                String result = number + key;
                WRTCManager.getInstance().inputKeypadNumber(key);
                mEtNum.setText(result);
            }
        });

        RelativeLayout.LayoutParams paramsMute = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // An UNSPECIFIED spec of size 0 lets the button report its natural width before any layout
        // pass.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mBtnMute.measure(w,h);
        int btnMuteWidth = mBtnMute.getMeasuredWidth();
        // Centers the mute button within the left third of the screen: width 1080 and button 210
        // give (360 - 210) / 2 = 75 pixels. The same margin from the right edge centers hands-free
        // in the right third.
        int StartPadding = (WRTCEnvi.screenWidth/3 - btnMuteWidth)/2;
        paramsMute.leftMargin = StartPadding;
        paramsMute.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mBtnMute.setLayoutParams(paramsMute);

        RelativeLayout.LayoutParams paramsHandsFree = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        paramsHandsFree.rightMargin = StartPadding;
        paramsHandsFree.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mBtnHandsFree.setLayoutParams(paramsHandsFree);

        mBtnMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The manager returns the new mute state, which selects the icon.
                boolean isMicMute = WRTCManager.getInstance().onToggleMicMute();
                updateMicMute(isMicMute);
            }
        });

        Drawable drawable = getResources().getDrawable(R.drawable.wrtc_ic_dial);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnDial.setCompoundDrawables(null, drawable, null, null);
        // The dial icon sits closer to its label (25) than the mute and hands-free icons (42).
        btnDial.setCompoundDrawablePadding(25);
        btnDial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Opening the keypad hides the info panel, control row and status line. The hide
                // link reverses the first two, but the status line stays hidden.
                mRlInfo.setVisibility(View.GONE);
                mLlKeyControl.setVisibility(View.GONE);
                mConnectionStatusView.setVisibility(View.GONE);
                mLlInclude.setVisibility(View.VISIBLE);
                mTvHide.setVisibility(View.VISIBLE);
            }
        });

        mBtnHandsFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The icon is not changed here; it changes only when updateAudioMode is called.
                WRTCManager.getInstance().onToggleMicMode();
            }
        });
        if (currentState != null) {
            // With a headset, or with a route already matching the preference, the UI simply
            // reflects the current route. Otherwise the manager is asked to toggle, and the icon
            // is left to updateAudioMode.
            if (currentState.audioMode == State.AUDIO_MODE_HEADSET ||
                    currentState.audioMode == sPreferAudioModeIp) {
                updateAudioMode(currentState.audioMode);
            } else {
                WRTCManager.getInstance().onToggleMicMode();
            }
            updateMicMute(currentState.isMicMute);
            mCallCommand = currentState.callCommand;
        }

        mIvMinimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                WmdaAgent.onViewClick(v);
                // State is read again on each tap; with none, the tap is ignored.
                State currentState = WRTCManager.getInstance().getCurrentState();
                if (currentState == null) {
                    return;
                }
                //第一次最小化时先显示提示框
                if ((boolean) WRTCEnvi.getParam(FIRST_MINIMIZE_IPCALL, true)
                        && currentState.audioMode == State.AUDIO_MODE_EAR) {
                    // The tip appears only while the earpiece is the route and the flag is still
                    // true. The flag is cleared only in the dialog's button handler, which is also
                    // the only place the UI is switched on this path.
                    ShowDialogUtil.showSingleButtonDialog(
                            getActivity(),
                            0,
                            R.string.audio_minimize_tip, 0,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WmdaAgent.onViewClick(view);
                                    WRTCEnvi.setParam(FIRST_MINIMIZE_IPCALL, false);
                                    WRTCManager.getInstance().switchUI();
                                }
                            }
                    );
                } else {
                    WRTCManager.getInstance().switchUI();
                }

            }
        });

        mTvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mRlInfo.setVisibility(View.VISIBLE);
                mLlKeyControl.setVisibility(View.VISIBLE);
                // After closing the keypad the status line stays hidden until setConnectionStatus
                // receives a non-empty status.
                mConnectionStatusView.setVisibility(View.GONE);
                mLlInclude.setVisibility(View.GONE);
                mTvHide.setVisibility(View.GONE);
            }
        });
        // The main and keypad disconnect buttons both end the call through the same manager call.
        btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                WRTCManager.getInstance().finishCall();
            }
        });
        btnKeyDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WRTCManager.getInstance().finishCall();
            }
        });
    }

    /**
     * mBtnMute must already be bound, so this is only called from initView and its mute listener.
     */
    private void updateMicMute(boolean isMicMute) {
        Drawable drawable;
        if (isMicMute) {
            drawable = getResources().getDrawable(R.drawable.wrtc_ic_mute_selected);
        } else {
            drawable = getResources().getDrawable(R.drawable.wrtc_ic_mute_normal);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBtnMute.setCompoundDrawables(null, drawable, null, null);
        mBtnMute.setCompoundDrawablePadding(42);
    }
}
