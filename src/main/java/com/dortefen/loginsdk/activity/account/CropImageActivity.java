/*
 * Full-screen host that shows a CropImageFragment, passing the launching intent's extras to it as
 * arguments.
 */
package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;
import com.dortefen.loginsdk.activity.account.cropper.cropimage.CropImageFragment;

public class CropImageActivity extends LoginBaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.loginsdk_activity_crop_image);

		// After recreation the fragment manager restores the existing fragment, so adding another
		// would stack a duplicate.
		if (savedInstanceState != null) {
			return;
		}
		Bundle arguments = getIntent().getExtras();
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		CropImageFragment fragment = new CropImageFragment();
		fragment.setArguments(arguments);
		transaction.add(R.id.container, fragment);
		transaction.commit();
	}

	/**
	 * The method is left empty, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

}
