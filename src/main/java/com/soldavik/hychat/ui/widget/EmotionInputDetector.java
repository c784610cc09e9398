package com.soldavik.hychat.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldavik.hychat.eventbus.SendAudioMessageEvent;
import com.soldavik.hychat.eventbus.SendTextMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Joins the chat input's views: the send button posts the typed text as a SendTextMessageEvent and
 * clears the input (an empty input sends nothing, and the send button shows only while there is text, the
 * add button otherwise); the voice button swaps the input for the hold-to-talk text, whose press records a
 * voice message that its release posts as a SendAudioMessageEvent. Switching between the keyboard and the
 * panel's pages (the emotion and add buttons, the pager) is KPSwitchConflictUtil's; the emotion view is
 * the panel's content and shows with the panel, which hiding the emotion layout hides.
 */
public class EmotionInputDetector {
    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mPanelRoot;
    private EditText mEditText;
    private View mAddButton;
    private View mSendButton;
    private TextView mVoiceText;
    private MediaRecorder mRecorder;
    private File mVoiceFile;
    private long mRecordStart;

    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setPanelRootView(View panelRoot) {
        mPanelRoot = panelRoot;
        return this;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        return this;
    }

    public EmotionInputDetector bindToContent(EasyRecyclerView contentView) {
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSendOrAdd();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                EventBus.getDefault().post(new SendTextMessageEvent(text));
                mEditText.setText("");
            }
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toVoice = mVoiceText.getVisibility() != View.VISIBLE;
                mVoiceText.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                mEditText.setVisibility(toVoice ? View.GONE : View.VISIBLE);
                hideEmotionLayout(false);
                if (toVoice) {
                    hideSoftInput();
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        voiceText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    stopRecord(true);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecord(false);
                }
                return true;
            }
        });
        return this;
    }

    public EmotionInputDetector build() {
        hideEmotionLayout(false);
        showSendOrAdd();
        return this;
    }

    private void showSendOrAdd() {
        if (mSendButton == null || mAddButton == null || mEditText == null) {
            return;
        }
        boolean hasText = mEditText.getText().length() > 0;
        mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        if (mPanelRoot != null) {
            mPanelRoot.setVisibility(View.GONE);
        }
        if (showSoftInput && mEditText != null) {
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void startRecord() {
        try {
            mVoiceFile = new File(mActivity.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = System.currentTimeMillis();
        } catch (Exception e) {
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
        }
    }

    /**
     * A recording of less than a second is dropped.
     */
    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        long seconds = (System.currentTimeMillis() - mRecordStart) / 1000;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (send && seconds >= 1) {
            EventBus.getDefault().post(new SendAudioMessageEvent(mVoiceFile.getAbsolutePath(), seconds));
        } else {
            mVoiceFile.delete();
        }
    }
}
