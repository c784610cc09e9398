/*
 * Shows the final outcome of a check: an icon, a title, an optional reason line and, when a retry
 * label is given, a button with a five-second countdown. newInstance packs the arguments and
 * onCreateView reads them back. onCreateView also builds a ResultCallback by reflection from a
 * class name. A MessageHandler ticks the countdown once per second through setTime. onPause stops
 * the ticks and onResume restarts from the last remaining value. A button tap, or the countdown
 * reaching zero, goes to the callback, or to the activity's back handling when no callback was
 * built.
 */
package com.dortefen.certify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.certify.R;
import com.dortefen.certify.logic.ResultCallback;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;

public class ResultFragment extends AbsCertifyFragment implements View.OnClickListener{
    private ImageView mImgResult;
    private TextView mTxtResult;
    private TextView resultButton;
    private Handler mHandler;
    private String tryAgain;
    private ResultCallback mResultCallback;

    /**
     * Packs every value into the argument Bundle so the fragment can be rebuilt from it. otherAuth
     * and page are stored but never read back by this class, and helpTitle is stored under the key
     * "reason".
     */
    public static ResultFragment newInstance(String title, String tryAgain, String otherAuth, int img,
                                             String callbackName, String helpTitle, String page){
        ResultFragment fragment = new ResultFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("tryAgain", tryAgain);
        arguments.putString("otherAuth", otherAuth);
        arguments.putString("callback", callbackName);
        arguments.putString("reason", helpTitle);
        arguments.putInt("img", img);
        arguments.putString("page", page);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, which runs before onCreateView can call setTime, so the countdown
        // has a handler to post to.
        mHandler = new MessageHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.certify_zhima_result, container, false);
        mImgResult = (ImageView) view.findViewById(R.id.result_icon);
        mTxtResult = (TextView) view.findViewById(R.id.result_prompt);
        resultButton = (TextView) view.findViewById(R.id.result_button);
        TextView reason = (TextView) view.findViewById(R.id.result_reson) ;
        resultButton.setOnClickListener(this);

        String title = getArguments().getString("title");
        tryAgain = getArguments().getString("tryAgain");
        String helpTitle = getArguments().getString("reason");
        int img = getArguments().getInt("img");

        mImgResult.setImageResource(img);
        mTxtResult.setText(title);
        // An empty or null retry label leaves the button's visibility as the layout sets it and
        // starts no countdown, so mTime stays 0 and onResume does nothing.
        if (!TextUtils.isEmpty(tryAgain)) {
            resultButton.setVisibility(View.VISIBLE);
            setTime(5);
        }

        if (!TextUtils.isEmpty(helpTitle)) {
            reason.setVisibility(View.VISIBLE);
            reason.setText(helpTitle);
        }

        initCallback();
        return view;
    }

    /**
     * Loads the class named by the "callback" argument and creates it with its no-argument
     * constructor; asSubclass throws if the class is not a ResultCallback. Any failure, including
     * a null name, is printed and leaves mResultCallback null. onClick then falls back to the
     * activity's back handling and onBackPressed returns false.
     */
    private void initCallback() {
        String callback  = getArguments().getString("callback");
        try {
            Class cls = Class.forName(callback);
            ResultCallback resultCallback = (ResultCallback) cls.asSubclass(ResultCallback.class).newInstance();
            mResultCallback = resultCallback;
            resultCallback.setFragment(this);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // mTime holds the seconds left when the fragment was paused, so a pause at 3 after two
        // ticks from 5 resumes at 3. It is 0 when no countdown ran or the countdown has already
        // finished.
        if (mTime != 0) {
            setTime(mTime);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops the pending tick so the countdown neither advances nor fires onClick while the
        // fragment is paused.
        mHandler.removeMessages(MSG_COUNT_DOWM);
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (mResultCallback != null){
            mResultCallback.onNextClick();
        }else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mResultCallback != null){
            return mResultCallback.onBackClick();
        }
        // With no callback, false is returned.
        return false;
    }

    private static final int MSG_COUNT_DOWM = 1;
    private int mTime = 0;
    /**
     * Shows the seconds left before the retry label and schedules the next tick with time - 1 in
     * arg1. Starting from 5, the button reads 5s and the label, then 4, 3, 2 and 1 follow a second
     * apart. Five seconds after the start, setTime(0) calls onClick as if the button were tapped.
     */
    private void setTime(int time) {
        mTime = time;
        resultButton.setText(String.format("%ss后，%s", time, tryAgain));
        if (time > 0) {
            // keep a single countdown running
            mHandler.removeMessages(MSG_COUNT_DOWM);
            // The remaining count travels in arg1, so MessageHandler only needs the fragment to
            // call setTime with it.
            Message msg = Message.obtain(null, MSG_COUNT_DOWM, time - 1, 0);
            mHandler.sendMessageDelayed(msg, 1000);
        } else {
            onClick(resultButton);
        }
    }




    /**
     * Holds the fragment through a WeakReference so queued ticks do not keep it alive; a tick that
     * arrives after the fragment is collected is dropped.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<ResultFragment> mFragment;

        public MessageHandler(ResultFragment fragment){
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mFragment == null || mFragment.get() == null) {
                return;
            }

            mFragment.get().setTime(msg.arg1);
        }
    };
}
