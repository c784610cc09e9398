/*
 * Hosts one certification page, a fragment whose class is named by the intent data's URI fragment,
 * and returns a result to whatever launched it. onCreate runs ActivityInitializer, sets the theme
 * before super.onCreate, then adds content through callCreate, and only afterwards reads theme
 * attributes for the status bar. The resultCode field starts as CANCEL and can be changed by
 * setCertifyResult or by a nested certification's result. finish sends that code back along with
 * the launcher's original "bundle" extras. Back presses are offered to the newest fragment before
 * the default handling.
 */
package com.dortefen.certify;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dortefen.certify.fragment.AbsCertifyFragment;
import com.dortefen.certify.thrid.parallaxbacklayout.ParallaxBack;
import com.dortefen.certify.thrid.parsefull.impl.LoadingDialog;
import com.dortefen.certify.core.ActivityInitializer;
import com.dortefen.certify.core.ActivityReleaser;
import com.dortefen.certify.core.PermissionHelper;
import com.dortefen.certify.core.SwipeBackUtils;
import com.dortefen.certify.util.StatusBarHelper;
import com.dortefen.xxzl.dayu.DaYu;

import java.util.List;

@ParallaxBack
public class CertifyActivity extends AppCompatActivity {

    protected TextView mTextView;

    /**
     * finish hands this value to the launcher. Unless something changes it, the launcher sees
     * CANCEL.
     */
    private int resultCode = ErrorCode.CANCEL.getCode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.init(this);

        // Must come before super.onCreate so that the inflated views and the attributes read below
        // use this theme.
        initTheme();

        super.onCreate(savedInstanceState);

        // Runs before the attribute read, so the title view and layout are in place first.
        callCreate(savedInstanceState);

        // Index 0 is isLightTheme and index 1 is colorPrimaryDark. A light theme switches the
        // status bar to dark icons.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{
                androidx.appcompat.R.attr.isLightTheme,
                androidx.appcompat.R.attr.colorPrimaryDark
        });
        boolean isLightTheme = typedArray.getBoolean(0, false);
        if (isLightTheme) {
            StatusBarHelper.setDarkStatusDarkMode(getWindow(), true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The default -1 is opaque white, which is used when the theme defines no
            // colorPrimaryDark.
            getWindow().setStatusBarColor(typedArray.getColor(1, -1));
        }
        // Recycled only after both reads, because the array is invalid once recycled.
        typedArray.recycle();

        SwipeBackUtils.attach(this);

        // Requested on every onCreate, recreation included, with request code 32.
        PermissionHelper.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 32);
    }

    /**
     * The dark check runs first, so it wins when both checks match. If neither matches, the
     * manifest theme stays.
     */
    protected void initTheme() {
        if (CertifyApp.getInstance().isDarkTheme()) {
            setTheme(R.style.Certify_AppCompat_Dark);
        } else if (CertifyApp.getInstance().isSecondaryTheme()) {
            setTheme(R.style.Certify_AppCompat_Ganji);
        }
    }

    /**
     * Sets the content and, on first creation, the page named by the intent.
     */
    protected void callCreate(Bundle savedInstanceState) {
        initTitle();
        setContentView(R.layout.certify_activity_fragment);
        //首次创建时加载对应的认证页面，重建时从本地存储恢复配置
        if (savedInstanceState == null) {
            AbsCertifyFragment fragment = createFragment();
            // An unknown or unloadable page name closes the activity at once. finish still returns
            // CANCEL and the caller's bundle.
            if (fragment == null) {
                finish();
                return;
            }
            String q = getIntent().getStringExtra("q");
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // q is merged into the caller's bundle, or into a new one, so the fragment reads
            // everything from its arguments. For example, q "abc" with no bundle gives the
            // arguments {q: "abc"}.
            if (!TextUtils.isEmpty(q)) {
                if (bundle == null)
                    bundle = new Bundle();
                bundle.putString("q", q);
            }
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_certify, fragment);
            // The commit goes ahead even if state was already saved, in which case the change may
            // be lost on restore.
            transaction.commitAllowingStateLoss();
        } else {
            // On recreation the FragmentManager restores the fragment itself, so only CertifyApp's
            // session fields need reloading from SaveState.
            CertifyApp.getInstance().loadConfig(this);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    protected void initTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setElevation(0f);
            // Inflated only when the bar has no custom view yet. Otherwise mTextView stays null,
            // and setTitle updates only the window title.
            if (actionBar.getCustomView() == null) {
                mTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.certify_title_view, null);
                ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(Gravity.CENTER);
                actionBar.setCustomView(mTextView, layoutParams);
                mTextView.setText(getTitle());
            }
        }
    }

    @NonNull
    @Override
    public LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The Up arrow acts like back, so the top fragment can intercept it.
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTextView != null) {
            mTextView.setText(title);
        }
    }

    public void setCertifyResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setCertifyResult(int resultCode, String msg) {
        setCertifyResult(resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A nested certification started with REQUEST_CODE_CERTIFY replaces this page's code with
        // its own, except when it returns 1. In that case the current value stays.
        if (requestCode == CertifyApp.REQUEST_CODE_CERTIFY && resultCode != 1) {
            this.resultCode = resultCode;
        }
    }

    @Override
    public void finish() {
        Intent resultData = new Intent();
        // The launcher's callbackData extras come back unchanged next to the code, so
        // CertifyApp.startCertify callers get their own data in the result.
        if (getIntent().getBundleExtra("bundle") != null) {
            resultData.putExtras(getIntent().getBundleExtra("bundle"));
        }
        setResult(resultCode, resultData);
        super.finish();
        // Runs after super.finish, including when callCreate finishes early.
        WubaAgent.getInstance().onPageEnd();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // The newest fragment gets the first chance to consume back. The cast requires it to be a
        // AbsCertifyFragment.
        if (fragmentList == null) {
            super.onBackPressed();
        } else {
            if (fragmentList.size() > 0) {
                Fragment fragment = fragmentList.get(fragmentList.size() - 1);
                if (fragment != null && ((AbsCertifyFragment) fragment).onBackPressed()) {
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    public void finishAfterTransition() {
        // When scrollToFinishActivity(0) returns true, the framework's transition finish is
        // skipped.
        if (!SwipeBackUtils.getParallaxLayout(this).scrollToFinishActivity(0)) {
            super.finishAfterTransition();
        }
    }

    /**
     * 按 Intent 数据中的 fragment 名，在 AbsCertifyFragment 所在包中反射创建认证页面
     */
    private AbsCertifyFragment createFragment() {
        // The intent must carry data. For "#FaceFragment" this loads
        // com.dortefen.certify.fragment.FaceFragment. Any failure (unknown class, wrong type, no
        // public no-arg constructor) returns null.
        String fragmentName = getIntent().getData().getFragment();
        AbsCertifyFragment fragment = null;
        try {
            // Resolved in the package of AbsCertifyFragment, so the name must be a simple class
            // name. asSubclass rejects any class that is not an AbsCertifyFragment.
            fragment = Class.forName(AbsCertifyFragment.class.getPackage().getName() + "." + fragmentName)
                    .asSubclass(AbsCertifyFragment.class).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 300 builds the loading dialog, and every other id falls through to the framework.
        if (id == 300) {
            return new LoadingDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to DaYu before normal dispatch, and the dispatch result alone is
        // returned.
        DaYu.getInstance().onTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the framework teardown.
        ActivityReleaser.release(this);
    }
}
