/*
 * Lets the user edit the remark name of one contact and saves it through the contacts manager.
 * onCreate finds the views, reads the user id, source and any existing remark from the launching
 * intent, wires the listeners, then fills the edit box. initViewConfig must run last because it
 * reads mRemark and the views found earlier. Finish sends the trimmed text only while the client
 * reports connection status 3. On success it posts a RemarkEvent and closes. A clear button and an
 * underline follow the edit box's text and focus.
 */
package com.soldavik.hychat.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.parse.contact.Remark;
import com.soldavik.R;
import com.soldavik.hychat.eventbus.RemarkEvent;
import com.soldavik.hychat.util.ToastUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: ChatRemarkActivity
 * description: 备注名信息
 */
public class ChatRemarkActivity extends MvpBaseActivity {

    private View mBack;
    private View mFinish;
    private EditText mEtRemarkEdit;
    private View mClean;
    private View mLine;

    /**
     * Passed with mUserId to remarkAsync and to RemarkEvent; it is 0 when the intent has no
     * "userSource" extra.
     */
    private int mSource;
    private String mUserId;
    /**
     * Holds the remark from the intent, or null. A new one is created on the first save, and it
     * then carries the last name sent.
     */
    private Remark mRemark;

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons, which suits a light status bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initView();
        initData();
        initListener();
        initViewConfig();
    }

    @Override
    public void initView() {
        mBack = findViewById(R.id.fl_chat_remark_back);
        mFinish = findViewById(R.id.tv_chat_remark_finish);
        mEtRemarkEdit = (EditText) findViewById(R.id.et_chat_remark_edit);
        mClean = findViewById(R.id.iv_chat_remark_edit_clean);
        mLine = findViewById(R.id.view_line);
    }

    @Override
    public void initData() {
        mUserId = getIntent().getStringExtra("userId");
        mSource = getIntent().getIntExtra("userSource", 0);
        mRemark = getIntent().getParcelableExtra("remark");

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // 3: connected and logged on
                if (ClientManager.getInstance().getConnectionStatus() == 3) {
                    // A contact with no remark from the intent gets a fresh one here, so the name
                    // can be sent both as a plain argument and inside the remark object.
                    if (mRemark == null) {
                        mRemark = new Remark();
                    }
                    // Trimming means text of only spaces is saved as an empty name. The final
                    // local lets the callback store the exact value sent, even if the box changes
                    // while the request is pending.
                    final String remarkName = mEtRemarkEdit.getText().toString().trim();
                    mRemark.remark_name = remarkName;
                    ContactsManager.getInstance().remarkAsync(mUserId, mSource, mRemark.remark_name, mRemark, new ClientManager.CallBack() {
                        @Override
                        public void done(int netError, String errorStr) {
                            // The callback stores the name that was sent into the shared
                            // remark before posting the event. On success the activity closes only
                            // after other screens are notified.
                            if (mRemark == null) {
                                mRemark = new Remark();
                            }
                            mRemark.remark_name = remarkName;
                            // Any nonzero netError keeps the screen open and shows errorStr as a
                            // toast; no event is posted.
                            if (netError == 0) {
                                //发送更新通知
                                EventBus.getDefault().post(new RemarkEvent(mUserId, mSource, mRemark));
                                finish();
                            } else {
                                ToastUtil.showToast(errorStr);
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(R.string.connection_error_or_kickedoff);
                }


            }
        });
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Setting empty text fires afterTextChanged, which hides the clear button.
                // Dropping focus and hiding the line removes the underline as well.
                mEtRemarkEdit.setText("");
                mEtRemarkEdit.clearFocus();
                mLine.setVisibility(View.GONE);
            }
        });
        mEtRemarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows while the box holds at least one character, spaces
                // included.
                mClean.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mEtRemarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mLine.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initViewConfig() {

        // setText here fires the watcher added in initListener, so the clear button appears for a
        // saved name; this is why this method runs after initListener. For example, a five-letter
        // name puts the cursor at 5. With no saved name, the underline starts hidden.
        if (mRemark != null && !TextUtils.isEmpty(mRemark.remark_name)) {
            mEtRemarkEdit.setText(mRemark.remark_name);
            try {
                mEtRemarkEdit.setSelection(mRemark.remark_name == null ? 0 : mRemark.remark_name.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chart_remark;
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        // No presenter: the screen calls ContactsManager and ClientManager directly.
        return null;
    }
}
