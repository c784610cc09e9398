/*
 * Shows a bottom-anchored, non-cancelable dialog with accept and refuse buttons and a countdown,
 * and reports the choice through IUserChoice. show() opens the dialog and starts the countdown on
 * a main-thread handler. dismiss() closes it and drops any pending countdown messages. The refuse
 * button and the countdown reaching zero both call onRefuse.
 */
package com.wb.wbvideoandroidapp.multilive.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.Utils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class AnswerChoiceDialog {
  private final Context mContext;
  private DialogView mDialogView;
  private TextView mTvTimer;
  private final IUserChoice mIUserChoice;

  public AnswerChoiceDialog(Context context, final IUserChoice iUserChoice) {
    mContext = context;
    mIUserChoice = iUserChoice;
    initView();
  }

  /**
   * Runs from the constructor, so the timer view and dialog exist before show() is called.
   */
  public void initView() {
    View v = View.inflate(mContext, R.layout.wbvideoapp_dialog_choice_interact, null);
    mTvTimer = (TextView) v.findViewById(R.id.tv_timer);
    Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
    Button btn_refuse = (Button) v.findViewById(R.id.btn_refuse);
    btn_ok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (mIUserChoice != null)
          mIUserChoice.onOk();
      }
    });
    btn_refuse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (mIUserChoice != null) {
          mIUserChoice.onRefuse();
        }

      }
    });
    mDialogView = new DialogView(mContext, v);
    mDialogView.setFullWidth(true);
    mDialogView.setGravity(Gravity.BOTTOM);
    // Back presses and outside touches leave the dialog open; closing is up to the caller through
    // dismiss().
    mDialogView.setCancelable(false);
    mDialogView.setCanceledOnTouchOutside(false);
    // Turns dimming back on, because DialogView's setup clears the dim flag.
    mDialogView.setDimBehind(true);
  }

  // Countdown: msg.what holds the remaining seconds; reaching 0 counts as a refusal.
  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      int seconds = msg.what;
      if (seconds == 0) {
        if (mIUserChoice != null) {
          mIUserChoice.onRefuse();
        }
        handler.removeCallbacksAndMessages(null);
        return;
      }
      String timerStr = String.format(mContext.getResources().getString(R.string.wbvideoapp_interact_answer_timer), seconds);
      mTvTimer.setText(timerStr);
      // Schedules the next tick one second later with one fewer second. Starting at 3, the text
      // shows 3, 2 and 1, and the fourth message, 0, calls onRefuse.
      handler.sendEmptyMessageDelayed(seconds - 1, 1000);
    }
  };

  public void show() {
    mDialogView.showDialog();
    // The first message carries Utils.INTERACTIVE_DURION as msg.what and is handled without delay,
    // so the first number appears at once.
    handler.sendEmptyMessage(Utils.INTERACTIVE_DURION);
  }

  public void dismiss() {
    mDialogView.dismissDialog();
    // Emptying the queue stops the countdown, so a pending tick cannot later call onRefuse.
    handler.removeCallbacksAndMessages(null);
  }

  public interface IUserChoice {
    void onOk();

    void onRefuse();
  }
}
