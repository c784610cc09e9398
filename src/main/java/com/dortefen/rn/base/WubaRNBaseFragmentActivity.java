/*
 * Base activity that tracks whether it is paused, destroyed, or past saving its state. It uses
 * those flags to drop touches while paused and to skip back presses once state is saved. It keeps
 * a list of fragment tags whose fragments may veto back presses. It also sets open and close
 * transition animations, taking them from the manager's config when that config has a handler.
 */
package com.dortefen.rn.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortefen.rn.R;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.config.IWubaRNActivityAnimHandler;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * RN activity基类
 * <p>
 * 基类统一了activity的一些功能
 */
public class WubaRNBaseFragmentActivity extends FragmentActivity {

    /**
     * True between onPause and onResume; while true, all touch events are swallowed.
     */
    private boolean isPause;
    /**
     * True after onSaveInstanceState or onStop, reset in onCreate, onStart and onResume; while
     * true, back presses do nothing, because acting on the fragment manager after state is saved
     * can throw.
     */
    private boolean mStateSaved;
    /**
     * Set after super.onDestroy and returned by isDestroyed in place of the framework's own value.
     */
    private boolean isDestroy = false;
    /**
     * Tags are added and never removed in this class; each back press looks them up again and
     * skips tags with no fragment.
     */
    private final ArrayList<String> mBackPressedList = new ArrayList<>();

    public interface OnBackPressedListener {
        public boolean isAllowBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mStateSaved = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        mStateSaved = false;
    }

    @Override
    protected void onPause() {
        isPause = true;
        super.onPause();
    }

    public void changeSource(final String url) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        mStateSaved = true;
    }

    @Override
    public void finish() {
        // The transition is set right after finish; the default close animations apply unless the
        // config supplies a handler, whose two values then replace both.
        super.finish();
        int rn_activity_close_enter = R.anim.rn_activity_close_enter;
        int rn_activity_close_exit = R.anim.rn_activity_close_exit;

        if (WubaRNManager.getInstance().getWubaRNConfig() != null && WubaRNManager.getInstance().getWubaRNConfig().getWubaRNActivityAnimHandler() != null) {
          IWubaRNActivityAnimHandler handler = WubaRNManager.getInstance().getWubaRNConfig().getWubaRNActivityAnimHandler();
          rn_activity_close_enter =  handler.getActivityCloseEnterAnim();
          rn_activity_close_exit = handler.getActivityCloseExitAnim();
        }
        overridePendingTransition(rn_activity_close_enter, rn_activity_close_exit);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);

        // Same pattern for opening: default resources unless the configured handler supplies both
        // values.
        int rn_activity_open_enter = R.anim.rn_activity_open_enter;
        int rn_activity_open_exit = R.anim.rn_activity_open_exit;

        if (WubaRNManager.getInstance().getWubaRNConfig() != null && WubaRNManager.getInstance().getWubaRNConfig().getWubaRNActivityAnimHandler() != null) {
            IWubaRNActivityAnimHandler handler = WubaRNManager.getInstance().getWubaRNConfig().getWubaRNActivityAnimHandler();
            rn_activity_open_enter =  handler.getActivityOpenEnterAnim();
            rn_activity_open_exit = handler.getActivityOpenExitAnim();
        }

        overridePendingTransition(rn_activity_open_enter, rn_activity_open_exit);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isPause) {
            // Returning true reports the event as handled, so no view receives it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }

    @Override
    public boolean isDestroyed() {
        return isDestroy;
    }

    /**
     * 加入拥有back拦截的fragment列表中
     *
     * @param tag fragment的tag,标志唯一性
     */
    public void addBackPressedFragmentByTag(String tag) {
        mBackPressedList.add(tag);
    }

    @Override
    public void onBackPressed() {
        boolean isAllowBackPressed = true;
        Iterator it = mBackPressedList.iterator();
        while (it.hasNext()) {
            String fragmentName = (String) it.next();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
            // Only a visible fragment that implements OnBackPressedListener can veto; the first
            // one returning false stops the scan and blocks the press.
            if ((fragment != null) && fragment.isVisible() && (fragment instanceof OnBackPressedListener)) {
                if (!((OnBackPressedListener) fragment).isAllowBackPressed()) {
                    isAllowBackPressed = false;
                    break;
                }
            }
        }

        // Back runs only if no fragment vetoed and state is not saved; an exception from the
        // default handling is logged instead of thrown.
        if (isAllowBackPressed && !mStateSaved) {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                WubaRNLogger.e(e);
            }
        }
    }
}
