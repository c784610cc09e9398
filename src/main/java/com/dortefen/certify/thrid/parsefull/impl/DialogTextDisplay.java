/*
 * Shows one loading dialog for as long as any ParseFull task reported through onPreExecute has not
 * yet reported onPostExecute. Tasks are kept in a Vector, and each start posts showDialog to the
 * main thread, which builds the dialog on first use and labels it with the newest task's name.
 * When the last task finishes, dismissal is posted and both the dialog and the context are
 * dropped. Cancelling the dialog cancels and removes every pending task.
 */
package com.dortefen.certify.thrid.parsefull.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.certify.thrid.parsefull.NetDisplay;
import com.dortefen.certify.thrid.parsefull.ParseFull;

import java.util.Vector;

public class DialogTextDisplay extends NetDisplay {
	private Vector<ParseFull> mTasks = new Vector<ParseFull>();
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private LoadingTextDialog mDialogLoading;
	private Context mContext;

	/**
	 * The context is kept only when it is an Activity that is not finishing; otherwise it stays
	 * null and no dialog is ever built.
	 */
	public DialogTextDisplay(Context context) {
		if (context instanceof Activity) {
			if (!((Activity) context).isFinishing()) {
				mContext = context;
			}
		}
	}

	private void showDialog() {
		ensureDialog();
		if (mDialogLoading != null && mTasks.size() > 0) {
			mDialogLoading.setMsg(mTasks.get(mTasks.size() - 1).getName());
		}
		if (mDialogLoading != null && !mDialogLoading.isShowing()) {
			mDialogLoading.show();
		}
	}

	private void ensureDialog() {
		if (mDialogLoading == null && mContext != null
				&& mContext instanceof Activity
				&& !((Activity) mContext).isFinishing()) {
			mDialogLoading = new LoadingTextDialog(mContext);
			mDialogLoading.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					DialogTextDisplay.this.cancel();
				}
			});
		}
	}

	/**
	 * Cancels tasks starting from the oldest; if a task is no longer in the list, remove simply
	 * returns false.
	 */
	public void cancel() {
		while (mTasks.size() > 0) {
			ParseFull task = mTasks.elementAt(0);
			task.cancel();
			mTasks.remove(task);
		}
		if (mDialogLoading != null && mDialogLoading.isShowing()) {
			mDialogLoading.dismiss();
		}
	}

	@Override
	public void onPreExecute(ParseFull task) {
		mTasks.add(task);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				showDialog();
			}
		});
	}

	@Override
	public void onPostExecute(ParseFull task) {
		mTasks.remove(task);
		if (mTasks.size() == 0) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (mDialogLoading != null && mDialogLoading.isShowing()) {
						try {
							mDialogLoading.dismiss();
						} catch (Exception e) {

						}
					}
					mDialogLoading = null;
					mContext = null;
				}
			});
		}
	}
}
