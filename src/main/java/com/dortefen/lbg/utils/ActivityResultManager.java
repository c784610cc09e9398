package com.dortefen.lbg.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dortefen.lbg.listener.OnActivityFinishResultListener;

/**
 * Starts an activity for its result and hands the result to a listener instead of the caller's
 * onActivityResult: a fragment without a view is added to the calling activity, starts the
 * activity, and removes itself once the result is in. The activity must be a FragmentActivity.
 */
public class ActivityResultManager {

    private static final String TAG = "lbg_activity_result";
    private static final int REQUEST_CODE = 0x4C42;
    private static volatile ActivityResultManager instance;

    private ActivityResultManager() {
    }

    public static ActivityResultManager getInstance() {
        if (instance == null) {
            synchronized (ActivityResultManager.class) {
                if (instance == null) {
                    instance = new ActivityResultManager();
                }
            }
        }
        return instance;
    }

    public void startActivityForResult(Activity activity, Intent intent, OnActivityFinishResultListener listener) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.listener = listener;
        manager.beginTransaction().add(fragment, TAG).commitNow();
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static class ResultFragment extends Fragment {
        OnActivityFinishResultListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            OnActivityFinishResultListener l = listener;
            listener = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (l == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                l.onResultOK(data);
            } else {
                l.onResultCancel();
            }
        }
    }
}
