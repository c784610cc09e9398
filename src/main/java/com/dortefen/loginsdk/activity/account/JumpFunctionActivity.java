/*
 * Opens one account-security page, chosen by the FRAGMENT_TYPE_KEY extra, and builds its fragment
 * from other intent extras such as mobile, token, warnkey, thirdlogintype and username. Fragments
 * come from Router, except the password page, which RessurePasswordFragment creates. The back key
 * is first offered to the fragment in the container if it implements OnBackListener. Default
 * handling runs only when that returns false.
 */
package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;
import com.dortefen.loginsdk.external.OnBackListener;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.router.Router;

/**
 * JumpFunction页面
 */
public class JumpFunctionActivity extends LoginBaseFragmentActivity {
/**
 * Intent extra key whose value selects the page in onCreate.
 */
private static String FRAGMENT_TYPE_KEY = "58_User";
	
	private static final String JUMP_TAG = "jump_tag";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginsdk_account_fragment_group);
		
		// Fragments are added only on first creation. After recreation the fragment manager
		// restores the one already added.
		if (savedInstanceState == null){
			
			Intent intent = getIntent();
			String mobile = intent.getStringExtra("mobile");
			String token = intent.getStringExtra("token");
			String warnKey = intent.getStringExtra("warnkey");
			String fastMobile = intent.getStringExtra("mobilecode");
			String thirdType = intent.getStringExtra("thirdlogintype");
			String username = intent.getStringExtra("username");
			LOGGER.d("Userlogin", "--mobile"+ mobile);
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			
			String fType = intent.getStringExtra(FRAGMENT_TYPE_KEY);
			// With no type extra, nothing is added or committed, and the container stays empty.
			if (!TextUtils.isEmpty(fType)){
				if (fType.equals("PassportSafeGuard")){
					Fragment safeFragment = Router.get().getPassportSafeGuardFragment(mobile, token, "", "", false,warnKey, thirdType, username);
					transaction.add(R.id.container, safeFragment);
				}else if (fType.equals("TelVerify")){
					Fragment telVerifyFragment = Router.get().getTelVerifyPage(mobile, token,"","","",false, warnKey, thirdType, username);
					transaction.add(R.id.container, telVerifyFragment);
				}else if (fType.equals("PhoneBind")){
					Fragment phoneBindFragment = Router.get().getPhoneBindFragment(warnKey);
					transaction.add(R.id.container, phoneBindFragment);
				}
				else if (fType.equals("ThirdBindRegisterFragment")){
					Fragment thirdBindFragment = Router.get().getThirdBindRegisterPage(token, thirdType);
					transaction.add(R.id.container, thirdBindFragment);
				}
				else if (fType.equals("ressure_password")){
					Fragment fragment = RessurePasswordFragment.newInstance(token,warnKey,username);
					transaction.add(R.id.container, fragment);
				}else{
					// Any other non-empty type opens the phone safe-guard page, the only branch
					// that reads the userid extra.
					String userId = intent.getStringExtra("userid");
					Fragment phoneFrafpage = Router.get().getPhoneSafeGuardFragmentPage(mobile, userId, warnKey, fastMobile, username);
					transaction.add(R.id.container, phoneFrafpage);
				}
				transaction.commit();
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * context is cast to Activity, so it must be one.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context,JumpFunctionActivity.class);
		((Activity) context).startActivity(intent);
	}
	
	
	/**
	 * 返回键交由实现了OnBackListener的fragment消费
	 */
	private boolean dispatchBackToFragment() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(
				R.id.container);
		// Only a fragment implementing OnBackListener is asked. A true result means it handled
		// back, and onBackPressed stops there.
		if (fragment != null && fragment instanceof OnBackListener) {
			return ((OnBackListener) fragment).onBack();
		}
		return false;
	}
	@Override
	public void onBackPressed() {
		if (!dispatchBackToFragment()) {
			super.onBackPressed();
		}
	}
}
