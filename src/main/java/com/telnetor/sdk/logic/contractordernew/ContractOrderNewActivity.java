/*
 * Hosts the contract (entrust) signing flow without a visible exit animation. onCreate builds the
 * UI helper and presenter, and the presenter launches Alipay or WeChat from the intent's order.
 * When the user comes back, onResume reads the pause, stop and restart timestamps and either posts
 * a delayed message to ResultHandler or reports completion at once. ResultHandler turns each
 * message into a PayInfoResult for the presenter, which only accepts the first result. onDestroy
 * drops pending messages and marks the presenter finished.
 */
package com.telnetor.sdk.logic.contractordernew;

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

public class ContractOrderNewActivity extends BaseActivity {


    @Override
    public void finish() {
        super.finish();
        // Zero animation resources make the activity close without a transition.
        overridePendingTransition(0,0);
    }

    private ContractOrderUi ui;


    private ContractOrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.pay58sdk_contract_order_new_layout, null);
        ui = new ContractOrderUi(this);
        presenter = new ContractOrderPresenter(ui);
        // init reads the order and starts the payment app right away, before the content view is
        // set.
        presenter.init(getIntent());


        setContentView(view);

        // The handler exists before the first onResume, which is the first place messages are
        // posted.
        resultHandler = new ResultHandler();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(resultHandler!=null){
            // Drops delayed messages 1 and 2 so none turns into a result after the activity is
            // gone.
            resultHandler.removeCallbacksAndMessages(null);
        }
        if(ui!=null){
            // Sets the presenter's finished flag, so a late payment callback is ignored.
            ui.notifyCallbackFinish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is swallowed so the screen can only close once a result has been delivered.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message 1 reports signing finished (result 5). Message 2 reports a cancel (-2), but only for
     * the "wechat" channel and only when the presenter's result code is not 0. getResultCode gives
     * -1 while no result exists, so a WeChat return with no result yet becomes a cancel.
     */
    public class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            PayInfoResult result = null;
            if (msg.what == 1) {
                result = new PayInfoResult();
                result.result = 5;
                result.message = getString(R.string.entrust_finish);
            } else if (msg.what == 2) {
                if(presenter.getResultCode() == 0){
                    return;
                }
                if (!TextUtils.equals(presenter.getPayChannel(),"wechat"))
                    return;
                result = new PayInfoResult();
                result.result = -2;
                result.message = getString(R.string.pay58sdk_rec_cancel);
            } else {
                return;
            }
            // Both message kinds are tagged with payType 2, the same type the presenter's own
            // results carry.
            result.payType = 2;
            presenter.pay58ResultCallback(result);
        }
    }

    private ResultHandler resultHandler;

    @Override
    protected void onPause() {
        super.onPause();
        // Withdraws a pending "finished" message when the recorded pause is newer than the
        // recorded resume.
        if (pauseTime > resumeTime) {
            resultHandler.removeMessages(1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // the timestamps kept by the base activity tell how the user came back from the payment app
            if (stopTime - pauseTime < 1000) {
                // If stopTime is 0 and pauseTime is non-zero, stopTime - pauseTime is negative and
                // passes the first test. For example, pause=5000, stop=0 and restart=0 gives a
                // difference of 0 ≤ 1000, so message 2 is posted.
                if (restartTime - stopTime <= 1000) {
                    if (stopTime == 0 && pauseTime != 0) {
                        resultHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                } else {
                    // A restart more than 1 s after the stop posts "finished". For example,
                    // pause=10000, stop=10400 and restart=20000 gives 400 < 1000 and 9600 > 1000.
                    resultHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (System.currentTimeMillis() - pauseTime > 1000) {
                PayInfoResult result = new PayInfoResult();
                result.result = 5;
                result.message = getString(R.string.entrust_finish);
                result.payType = 2;
                presenter.pay58ResultCallback(result);
            }
        }


    }

}
