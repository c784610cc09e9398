package com.dortefen.certify.thrid.parsefull.impl;

import android.app.Activity;
import android.content.Context;

import com.dortefen.certify.thrid.parsefull.NetDisplay;
import com.dortefen.certify.thrid.parsefull.ParseFull;

import java.util.Vector;

/**
 * 有请求进行时显示加载框，全部结束后关闭（只在未结束的 Activity 上显示）
 */
public class DialogNetDisplay extends NetDisplay {
    private final Vector<ParseFull> mTasks = new Vector<>();
    private final Context mContext;
    private LoadingDialog mDialog;

    public DialogNetDisplay(Context context) {
        mContext = context;
    }

    @Override
    public void onPreExecute(ParseFull task) {
        mTasks.add(task);
        if (mDialog == null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new LoadingDialog(mContext);
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onPostExecute(ParseFull task) {
        mTasks.remove(task);
        if (mTasks.isEmpty() && mDialog != null) {
            mDialog.dismiss();
        }
    }
}
