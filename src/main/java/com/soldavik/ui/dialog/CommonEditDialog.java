/*
 * A CommonDialog with a single-line editor, an optional title and an alert line. The setters only
 * store values, and show copies them into the views after super.show() each time the dialog opens.
 * show does nothing unless mContent is non-null, so editContent must be called, even with "",
 * before showing. Cancel and sure are forwarded to the inherited listener without closing the
 * dialog, and getContent returns whatever the field holds when it is called.
 */
package com.soldavik.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.StringUtil;
import com.view.commonview.CommonDialog;

public class CommonEditDialog extends CommonDialog {

    private String title;

    private TextView tv_title, tv_alert_info;
    private EditText et_content;

    private Boolean isShow = false;

    public CommonEditDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the inherited mContent, which also gates show.
     */
    public void editContent(String content) {
        this.mContent = content;
    }

    /**
     * Returns the live text of the field, which can differ from the value passed to editContent
     * once the user types.
     */
    public String getContent() {
        return et_content.getText().toString();
    }

    public void setAlertVisible(Boolean isShow) {
        this.isShow = isShow;
    }


    @Override
    protected void initViews() {
        super.initViews();
        tv_title = findViewById(R.id.tv_title);
        et_content = findViewById(R.id.et_content);
        tv_alert_info = findViewById(R.id.tv_alert_info);
    }


    @Override
    public void show() {
        // Exceptions here are swallowed silently, with nothing printed.
        try {
            if (mContent != null) {
                super.show();
                if (!StringUtil.isEmpty(title)) {
                    tv_title.setText(title);
                }
                if (!TextUtils.isEmpty(mContent)) {
                    et_content.setText(mContent);
                    // Puts the cursor after the last character; for example, content "abc" leaves
                    // the cursor at 3.
                    et_content.setSelection(mContent.length());
                }
                // The alert line is only ever made visible, so setting isShow back to false does
                // not hide it on a later show.
                if (isShow) {
                    tv_alert_info.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than cancel and sure are ignored. Neither branch dismisses the dialog, so
        // closing it is left to the listener.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onDialogClickCancel();
                }
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onDialogClickSure();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_edit;
    }


}
