/*
 * Hosts the contract-signing screen. onCreate hands the launching Intent to ContractPayController,
 * which opens WeChat or Alipay signing. When the user comes back, the activity infers the outcome
 * from lifecycle timestamps inherited from BaseActivity. Delayed messages posted to ResultHandler
 * become PayInfoResult objects that are passed to the controller. onDestroy drops any queued
 * messages and tells the view to cancel, which marks the controller finished so that later results
 * are ignored.
 */
package com.telnetor.sdk.logic.contractnew;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.telnetor.sdk.R;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.logic.base.BaseActivity;

public class ContractNewActivity extends BaseActivity {
    private ContractView contractView;
    private ContractPayController payController;
    private ResultHandler resultHandler;

    /**
     * what 1 reports entrust finished (result 5). what 2 reports a cancel (-2) only on the WeChat
     * channel, and only if the controller has not already recorded result 0. Every other case
     * sends nothing.
     */
    public class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            PayInfoResult resultInfo = null;

            if (msg.what == 1) {
                resultInfo = new PayInfoResult();
                resultInfo.result = 5;
                resultInfo.message = getString(R.string.entrust_finish);
                resultInfo.payType = 2;
            } else if (msg.what == 2) {
                // getResultCode returns -1 while no result is stored, so a missing result does not
                // count as success.
                if (payController.getResultCode() == 0) {
                    return;
                }

                String channel = payController.getPayChannel();
                if (TextUtils.equals(channel, "wechat")) { //仅微信渠道返回取消结果
                    resultInfo = new PayInfoResult();
                    resultInfo.result = -2;
                    resultInfo.message = getString(R.string.pay58sdk_rec_cancel);
                    resultInfo.payType = 2;
                } else {
                    return;
                }
            } else {
                return;
            }
            payController.pay58ResultCallback(resultInfo);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflate = LayoutInflater.from(this);
        View contentView = inflate.inflate(R.layout.pay58sdk_contract_new_layout, null);

        contractView = new ContractView(this);
        payController = new ContractPayController(contractView);
        // start runs before setContentView and before the handler below exists.
        payController.start(getIntent());

        setContentView(contentView);

        // Created in onCreate so it is already there when onResume and onPause use it without a
        // null check.
        resultHandler = new ResultHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (resultHandler != null) {
            // Passing null removes every pending message, so no result fires after destruction.
            resultHandler.removeCallbacksAndMessages(null);
        }

        if (contractView != null) {
            // Tells the controller to set its finished flag.
            contractView.notifyCancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and super is not called, so the user cannot leave this screen
        // with back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //置空虚拟按键事件

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据暂停、停止与重启的时间差判断签约结果
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (payController == null) {
            return;
        }
        //耗时小于1000时加入延时队列，否则直接进行返回处理
        long diff = stopTime - pauseTime;

        if (diff < 1000) {
            if (restartTime - stopTime > 1000) {
                resultHandler.sendEmptyMessageDelayed(1, 1000);
            } else if (stopTime == 0 && pauseTime != 0) {
                resultHandler.sendEmptyMessageDelayed(2, 1000);
            }
            return;
        }

        // When diff is 1000 or more and over 1000 ms have passed since the pause, finish is
        // reported at once without the handler.
        long curTime = System.currentTimeMillis();
        long diff1 = curTime - pauseTime;
        long delta = 1000;
        if (diff1 > delta) {
            PayInfoResult resultInfo = new PayInfoResult();
            resultInfo.result = 5;
            resultInfo.message = getString(R.string.entrust_finish);
            resultInfo.payType = 2;
            payController.pay58ResultCallback(resultInfo);
            return;
        }
    }

    /**
     * 删除handler消息队列中的消息
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Compares the inherited timestamps after super.onPause() and drops a pending finish
        // message if this pause is later than the last resume.
        if (pauseTime > resumeTime) {
            resultHandler.removeMessages(1);
        }
    }

}
