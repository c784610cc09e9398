/*
 * Hosts a two-step video flow in one container. A recording fragment is shown first, and when it
 * reports a finished file, a playback fragment is stacked on top with that file's path and the
 * launching intent's extras. The listener built in onCreate is the only link between the two
 * fragments.
 */
package com.dortefen.certify.out;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.certify.R;
import com.dortefen.certify.fragment.VideoPlayFragment;
import com.dortefen.certify.fragment.VideoRecordFragment;

import java.io.File;

/**
 * 录制页面
 * 
 */
public class MediaRecorderActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller receives result code 1 unless something later sets another.
		setResult(1);
		setContentView(R.layout.activity_media_recorder);
		VideoRecordFragment.OnRecordFinishListener finishListener = new VideoRecordFragment.OnRecordFinishListener() {
			@Override
			public void onRecordFinish(File file) {
				showVideoPlay(file);
			}
		};
		if (savedInstanceState == null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			VideoRecordFragment fragment = new VideoRecordFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("music",getIntent().getIntExtra("music",0));
			fragment.setArguments(bundle);
			fragment.setFinishListener(finishListener);
			fragmentTransaction.replace(R.id.fr_content, fragment);
			fragmentTransaction.commitAllowingStateLoss();
		} else {
			// After recreation the fragment manager restores the recording fragment but not the
			// listener object, so the listener is attached again here; otherwise a finished
			// recording would never open playback.
			for (Fragment restored : getSupportFragmentManager().getFragments()) {
				if (restored instanceof VideoRecordFragment) {
					((VideoRecordFragment) restored).setFinishListener(finishListener);
				}
			}
		}
	}

	private void showVideoPlay(File file) {
		// isDestroyed exists only from API 17, so older devices rely on the isFinishing check
		// alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (isDestroyed()) {
				return;
			}
		}
		if (isFinishing()) {
			return;
		}


		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		VideoPlayFragment fragment = new VideoPlayFragment();
		Bundle bundle = new Bundle();
		bundle.putString("path",file.getAbsolutePath());
		// Extras are copied after the path, so a caller extra named path replaces the recorded
		// file's path.
		bundle.putAll(getIntent().getExtras());
		fragment.setArguments(bundle);
		// Using add rather than replace keeps the recording fragment underneath, and the "play"
		// back stack entry lets Back return to it.
		fragmentTransaction.add(R.id.fr_content, fragment);
		fragmentTransaction.addToBackStack("play");
		fragmentTransaction.commitAllowingStateLoss();
	}
}
