/*
 * Abstract activity that hosts one RN fragment. onCreate reads the protocol string from the
 * subclass, finishes at once if it is empty, and keeps the tradeid found under params.
 * loadFragment, called by a subclass, builds the RNCommonFragment from that protocol and adds it
 * under a tag derived from the trade id. Every later lookup (back handling, activity results,
 * teardown, protocol content) finds the fragment by that tag. Back presses and masked activity
 * results reach the fragment before the base class logic.
 */
package com.dortefen.rn.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.rn.common.IRNInitialInterface;
import com.dortefen.rn.common.RNCommonFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RN 页面容器
 */
public abstract class WubaRNActivity extends WubaRNBaseFragmentActivity implements IRNInitialInterface {

    private static final String INTENT_PROTOCOL = "protocol";
    private static final String IS_START_FOR_RESULT = "is_start_for_result";
    private static final String IS_AUTO_FINISH = "is_auto_finish";
    private static final String PROTOCOL_PARAMS = "params";
    private static final String PROTOCOL_TRADE_ID = "tradeid";
    /**
     * Request codes with this bit set are forwarded to the RN fragment: 0x1005 & 0x1000 equals
     * 0x1000, so it is forwarded; 0x0005 gives 0 and is not.
     */
    private static final int CODE_MASK = 0x1000;

    /**
     * Stays empty until parseProtocol finds params.tradeid; mCurrentFragmentTag stays empty until
     * loadFragment sets it.
     */
    protected String mTradeID = "";
    protected String mCurrentFragmentTag = "";

    public static Intent createIntent(final Context context, final String protocol, final boolean isStartForResult, final boolean isFinish) {
        // Within this class the two flags are taken from the abstract isStartForResult and
        // isAutoFinish, not from these extras.
        final Intent intent = new Intent(context, WubaRNActivity.class);
        intent.putExtra(INTENT_PROTOCOL, protocol);
        intent.putExtra(IS_START_FOR_RESULT, isStartForResult);
        intent.putExtra(IS_AUTO_FINISH, isFinish);
        return intent;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseProtocol();
    }

    /**
     * 释放资源；在onStop中如果正在finish也会调realDestroy
     */
    @Override
    protected void onDestroy() {
        realDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            // Teardown runs here when the activity is finishing, and onDestroy calls realDestroy
            // again, so the fragment's realDestroy can run twice.
            realDestroy();
        }
    }

    /**
     * 真正释放资源的地方
     */
    private void realDestroy() {
        RNCommonFragment rnCommonFragment = getCurrentRNFragment();
        if (rnCommonFragment != null) {
            rnCommonFragment.realDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment curFragment = fragmentManager.findFragmentByTag(mCurrentFragmentTag);
        if (curFragment instanceof RNCommonFragment) {
            //处理back拦截
            final RNCommonFragment rnCommonFragment = (RNCommonFragment) curFragment;
            final boolean rnHadLoaded = rnCommonFragment.isRNHadLoaded();
            // Once the RN page has loaded and does not allow back, the press goes to JS as a
            // page-finish notice and the activity stays open; otherwise the base class decides,
            // and it may still block the press.
            if (rnHadLoaded && !rnCommonFragment.isBackEnable()) {
                rnCommonFragment.notifyJSPageFinish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & CODE_MASK) == CODE_MASK) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final Fragment fragment = fragmentManager.findFragmentByTag(mCurrentFragmentTag);
            if (fragment instanceof RNCommonFragment) {
                final RNCommonFragment commonFragment = (RNCommonFragment) fragment;
                // A null result Intent is replaced so both flags can always be attached before the
                // fragment sees the result.
                final Intent resultData = data != null ? data : new Intent();
                resultData.putExtra(IS_START_FOR_RESULT, isStartForResult());
                resultData.putExtra(IS_AUTO_FINISH, isAutoFinish());
                commonFragment.onActivityResult(requestCode, resultCode, resultData);
            }
        }
    }

    private void parseProtocol() {
        if (TextUtils.isEmpty(getProtocol())) {
            // With no protocol there is nothing to load, so the activity closes; a malformed JSON
            // protocol only leaves mTradeID empty.
            finish();
        } else {
            try {
                final JSONObject jsonObject = new JSONObject(getProtocol());
                if (jsonObject.has(PROTOCOL_PARAMS)) {
                    final JSONObject jsonObject_param = jsonObject.getJSONObject(PROTOCOL_PARAMS);
                    if (jsonObject_param.has(PROTOCOL_TRADE_ID)) {
                        mTradeID = jsonObject_param.getString(PROTOCOL_TRADE_ID);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    protected void loadFragment() {
        int containerID = getFragmentContainerLayoutID();
        // 0 means the subclass gave no container, so the activity closes instead of adding the
        // fragment.
        if (containerID == 0) {
            finish();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //创建Fragment
        WubaRNFragment rnFragment = WubaRNFragment.create(getProtocol());
        RNCommonFragment fragment = rnFragment.getRealFragment();
        mCurrentFragmentTag = createTag();
        fragmentTransaction.add(containerID, fragment, mCurrentFragmentTag);
        // Committing with state loss allowed lets the add go through even after
        // onSaveInstanceState.
        fragmentTransaction.commitAllowingStateLoss();
        // Registering the tag lets the base class ask this fragment before it allows back.
        addBackPressedFragmentByTag(mCurrentFragmentTag);
    }

    /**
     * Depends on mTradeID, so the tag is only meaningful after onCreate has parsed the protocol;
     * e.g. tradeid '42' gives 'RN_FRAGMENT_TAG_42', and no tradeid gives 'RN_FRAGMENT_TAG_'.
     */
    private String createTag() {
        if (TextUtils.isEmpty(mTradeID)) {
            return "RN_FRAGMENT_TAG_";
        } else {
            return "RN_FRAGMENT_TAG_" + mTradeID;
        }
    }

    public abstract boolean isStartForResult();

    public abstract boolean isAutoFinish();

    public abstract int getFragmentContainerLayoutID();

    @Override
    public RNCommonFragment getCurrentRNFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment fragment = fragmentManager.findFragmentByTag(mCurrentFragmentTag);
        if (fragment instanceof RNCommonFragment) {
            return (RNCommonFragment) fragment;
        } else {
            return null;
        }
    }

    public abstract String getProtocol();

    @Override
    public String getProtocolContent() {
        final String protocolContent = "";
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment currentFragment = fragmentManager.findFragmentByTag(mCurrentFragmentTag);
        if (currentFragment instanceof RNCommonFragment) {
            return ((RNCommonFragment) currentFragment).getProtocol();
        }
        return protocolContent;
    }
}
