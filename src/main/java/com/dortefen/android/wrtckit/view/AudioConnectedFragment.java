/*
 * Builds the screen shown once an audio call is connected. It wires the minimize, hang-up, mute
 * and hands-free buttons to WRTCManager and fills in the other party's name, avatar and blurred
 * background. At setup it reads the shared State from WRTCManager.getCurrentState() to sync the
 * audio route and the mute icon. The static sPreferAudioMode remembers the earpiece-or-speaker
 * choice across fragment instances, and updateAudioMode uses it to redraw the hands-free icon or
 * to toggle the route again. NetworkUsageUtil is started in onCreateView and stopped in onDestroy,
 * so it covers the fragment's whole life.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.android.wrtckit.api.ImageLoaderProvider;
import com.dortefen.android.wrtckit.controller.WRTCManager;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.BitmapUtil;
import com.dortefen.android.wrtckit.util.NetworkUsageUtil;
import com.dortefen.android.wrtckit.util.ShowDialogUtil;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 音频通话已经建立
 */
public class AudioConnectedFragment extends BaseFragment {
    private static final String TAG = "AudioConnectedFragment";

    /**
     * Key for a flag kept through WRTCEnvi. It is read with a default of true, so the minimize tip
     * shows until the dialog button stores false.
     */
    private final String FIRST_MINIMIZE = "isFirstMinimize_audio";

    private TextView name;
    private TextView mChatTime;
    private Button mute;
    private Button handsFree;

    /**
     * Static, so the last earpiece or speaker choice outlives this fragment and applies to the
     * next instance. It starts as earpiece and is changed only inside updateAudioMode.
     */
    public static int sPreferAudioMode = State.AUDIO_MODE_EAR;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Paired with NetworkUsageUtil.stop() in onDestroy; removing either side leaves the
        // measurement unbalanced.
        NetworkUsageUtil.start("AudioCall");
        return inflater.inflate(R.layout.wrtc_fragment_audio_connected, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView calls getView() and expects a non-null view, which exists only after
        // onCreateView has returned the inflated layout.
        initView();
    }

    @Override
    public void onDestroy() {
        NetworkUsageUtil.stop();
        super.onDestroy();
    }

    private void initView() {
        // The layout's root must be a RelativeLayout for this cast. It is kept final so the image
        // callbacks below can set its background later.
        final RelativeLayout root = (RelativeLayout) getView();
        name = (TextView) root.findViewById(R.id.name);
        ImageView minimize = (ImageView)getView().findViewById(R.id.minimize);
        final ImageView avatar = (ImageView)getView().findViewById(R.id.avatar);
        Button disconnectBtn = (Button)getView().findViewById(R.id.disconnect);
        mute = (Button)getView().findViewById(R.id.mute);
        handsFree = (Button)getView().findViewById(R.id.hands_free);

        // 最小化按钮，模式为2且首次点击时弹框提醒，否则直接切换界面
        minimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                State currentState = WRTCManager.getInstance().getCurrentState();
                if (currentState != null) {
                    // The tip dialog appears only while the stored flag is still true and the
                    // current route is the earpiece. In every other case, including speaker mode,
                    // the screen switches straight away. When the state is null, the click does
                    // nothing.
                    if ((Boolean) WRTCEnvi.getParam(FIRST_MINIMIZE, true) && currentState.audioMode == State.AUDIO_MODE_EAR) {
                        ShowDialogUtil.showSingleButtonDialog(getActivity(), 0, R.string.audio_minimize_tip, 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                // The flag is cleared before switching, so the tip is shown at
                                // most once across calls.
                                WRTCEnvi.setParam(FIRST_MINIMIZE, false);
                                WRTCManager.getInstance().switchUI();
                            }
                        });
                    } else {
                        WRTCManager.getInstance().switchUI();
                    }
                }
            }
        });

        //显示通话时间
        mChatTime = (TextView)getView().findViewById(R.id.time);
        // The status text lives in the shared base field. It is hidden when that text is null or
        // empty, because setConnectionStatus here ignores later updates.
        mConnectionStatusView = (TextView) getView().findViewById(R.id.network_status);
        if (TextUtils.isEmpty(mConnectionStatus)) {
            mConnectionStatusView.setVisibility(View.GONE);
        } else {
            mConnectionStatusView.setVisibility(View.VISIBLE);
            mConnectionStatusView.setText(mConnectionStatus);
        }

        // 挂断通话
        disconnectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WRTCManager.getInstance().finishCall();
            }
        });

        int screenWidth = WRTCEnvi.screenWidth;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An UNSPECIFIED spec with size 0 measures the button at its natural width, before any
        // layout pass has run.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mute.measure(w, h);
        int width = mute.getMeasuredWidth();
        // This centres the mute button inside the left third of the screen. With screenWidth 1080
        // and a 200 px button, the margin is (360 − 200) / 2 = 80. A button wider than a third
        // gives a negative margin.
        int marginLeft = (screenWidth/3 - width)/2;
        layoutParams.leftMargin = marginLeft;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mute.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same margin mirrored on the right centres the hands-free button in the right third,
        // assuming both buttons have the same width.
        layoutParams2.rightMargin = marginLeft;
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        handsFree.setLayoutParams(layoutParams2);



        // 静音
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // onToggleMicMute's return value is passed to updateMicMute to pick the icon, so
                // the icon follows the manager's result rather than a local flag.
                updateMicMute(WRTCManager.getInstance().onToggleMicMute());
            }
        });

        // 免提
        handsFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // No icon is redrawn here; the hands-free icon changes only when updateAudioMode
                // runs.
                WRTCManager.getInstance().onToggleMicMode();
            }
        });

        // 按当前状态同步音频模式和静音状态
        final State currentState = WRTCManager.getInstance().getCurrentState();
        if (currentState != null) {
            // With no headset or Bluetooth route, a route that differs from the remembered
            // preference triggers one toggle toward it. Otherwise the icon is simply drawn for the
            // current route.
            if (currentState.audioMode != State.AUDIO_MODE_HEADSET
                    && currentState.audioMode != State.AUDIO_MODE_BLUETOOTH
                    && currentState.audioMode != sPreferAudioMode) {
                WRTCManager.getInstance().onToggleMicMode();
            } else {
                updateAudioMode(currentState.audioMode);
            }

            updateMicMute(currentState.isMicMute);
            // When the state is null, mCallCommand keeps its earlier value, which may be null; the
            // block below is then skipped.
            mCallCommand = currentState.callCommand;
        }

        if (mCallCommand != null) {
            // The hosting activity must be a WRTCRoomActivity; its avatar and blur fields may hold
            // images cached by the invite screen.
            final WRTCRoomActivity activity = (WRTCRoomActivity) getActivity();
            // The caller sees the callee's name (getToName), and the callee sees the caller's name
            // (getSenderName).
            name.setText(mCallCommand.isInitiator ?
                    mCallCommand.getToName()
                    : mCallCommand.getSenderName());
            // A cached avatar skips the network load. Otherwise the URL is built for a square of
            // the audio_avatar_size dimension in pixels on both sides.
            Bitmap bitmap = activity.avatar;
            if (bitmap == null) {
                int size = getResources().getDimensionPixelOffset(R.dimen.audio_avatar_size);
                WRTCManager.getInstance().loadImage(
                        WRTCEnvi.makeUpUrl(mCallCommand.isInitiator ? mCallCommand.getToAvatar() : mCallCommand.getSenderAvatar(), size, size),
                        new ImageLoaderProvider.ImageListener() {
                    @Override
                    public void onResponse(Bitmap bitmap, boolean isImmediate) {

                        // The response can arrive after the fragment has left its activity.
                        // getActivity() is then null and nothing is drawn.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // A null bitmap in a successful response leaves the avatar and background
                        // untouched.
                        if (bitmap != null) {
                            avatar.setImageBitmap(BitmapUtil.circleBitmap(bitmap));
                            //背景模糊处理
                            bitmap = BitmapUtil.fastBlur(bitmap);
                            // View.setBackground exists only from API 16 (Jelly Bean); older
                            // devices use setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                root.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
                            } else {
                                root.setBackgroundDrawable(new BitmapDrawable(activity.getResources()
                                        , bitmap));
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // On a load error, the bundled default avatar gets the same circle crop
                        // and blurred background as a real one.
                        Bitmap bitmapDefault = BitmapFactory.decodeResource(
                                activity.getResources(), R.drawable.gmacs_ic_default_avatar);
                        avatar.setImageBitmap(BitmapUtil.circleBitmap(bitmapDefault));
                        //背景模糊处理
                        bitmapDefault = BitmapUtil.fastBlur(bitmapDefault);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            root.setBackground(new BitmapDrawable(activity.getResources
                                    (), bitmapDefault));
                        } else {
                            root.setBackgroundDrawable(new BitmapDrawable(activity
                                    .getResources(), bitmapDefault));
                        }
                    }
                });
            } else {
                avatar.setImageBitmap(BitmapUtil.circleBitmap(bitmap));
                //背景模糊处理
                Bitmap blur = activity.blur;
                if (blur == null) {
                    blur = BitmapUtil.fastBlur(bitmap);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    root.setBackground(new BitmapDrawable(getResources(), blur));
                } else {
                    root.setBackgroundDrawable(new BitmapDrawable(getResources(), blur));
                }
            }
        }
    }

    @Override
    public void updateOtherName(String userName) {
        // The null check covers calls that arrive before initView has found the view.
        if (name != null) {
            name.setText(userName);
        }
    }

    @Override
    public void chatTimeCounting(String time)
    {
        // The timer text is dropped if it arrives before initView has found the view.
        if (mChatTime != null) {
            mChatTime.setText(time);
        }
    }

    private void updateMicMute(boolean mute) {
        Drawable drawable;
        if (mute) {
            drawable = getResources().getDrawable(R.drawable.wrtc_ic_mute_selected);
        } else {
            drawable = getResources().getDrawable(R.drawable.wrtc_ic_mute_normal);
        }
        // setCompoundDrawables uses the drawable's bounds as given, so without setBounds the icon
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.mute.setCompoundDrawables(null, drawable,null, null);
        // The padding of 42 is in raw pixels, not dp, so the gap looks different across screen
        // densities.
        this.mute.setCompoundDrawablePadding(42);
    }

    @Override
    public void updateAudioMode(int audioMode) {
        Log.d(TAG, "updateAudioMode");
        // Without a shared state, no icon is drawn and the preference is not changed.
        final State currentState = WRTCManager.getInstance().getCurrentState();
        if (currentState == null) {
            return;
        }
        Drawable drawable;
        // Modes that match none of the four cases fall through and change nothing.
        switch (audioMode) {
            case State.AUDIO_MODE_EAR: {
                // Earpiece is requested while the state still reports a headset and the user
                // prefers speaker. The manager is asked to toggle again instead of redrawing, so
                // the earpiece preference is not recorded.
                if (currentState.audioMode == State.AUDIO_MODE_HEADSET && sPreferAudioMode == State.AUDIO_MODE_SPEAKER) {
                    WRTCManager.getInstance().onToggleMicMode();
                } else {
                    // Records the earpiece as the preferred route, which initView and later calls
                    // compare against.
                    sPreferAudioMode = audioMode;
                    if (handsFree != null) {
                        drawable = getResources().getDrawable(R.drawable.wrtc_ic_hands_free_normal);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        this.handsFree.setCompoundDrawables(null, drawable,null, null);
                        this.handsFree.setCompoundDrawablePadding(42);
                    }
                }
                break;
            }
            case State.AUDIO_MODE_SPEAKER: {
                // This mirrors the earpiece case: a speaker request while a headset is reported
                // and the preference is earpiece triggers a toggle rather than a redraw.
                if (currentState.audioMode == State.AUDIO_MODE_HEADSET && sPreferAudioMode == State.AUDIO_MODE_EAR) {
                    WRTCManager.getInstance().onToggleMicMode();
                } else {
                    sPreferAudioMode = State.AUDIO_MODE_SPEAKER;
                    if (handsFree != null) {
                        drawable = getResources().getDrawable(R.drawable.wrtc_ic_hands_free_selected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        this.handsFree.setCompoundDrawables(null, drawable, null, null);
                        this.handsFree.setCompoundDrawablePadding(42);
                    }
                }
                break;
            }
            case State.AUDIO_MODE_HEADSET:
            case State.AUDIO_MODE_BLUETOOTH: {
                // For headset or Bluetooth, the preference is overwritten with the state's current
                // mode only when that mode is not the headset and is above 0.
                if (currentState.audioMode != State.AUDIO_MODE_HEADSET
                        && currentState.audioMode > 0) {
                    sPreferAudioMode = currentState.audioMode;
                }

                if (handsFree != null) {
                    // The pressed icon marks that an external device, not the phone's speaker, is
                    // carrying the audio.
                    drawable = getResources().getDrawable(R.drawable.wrtc_ic_hands_free_pressed);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    this.handsFree.setCompoundDrawables(null, drawable, null, null);
                    this.handsFree.setCompoundDrawablePadding(42);
                }
                break;
            }
        }
    }

    /**
     * Status updates are ignored; the label keeps whatever initView showed.
     */
    @Override
    public void setConnectionStatus(String status) {

    }

}
