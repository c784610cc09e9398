package com.dortefen.xxzl.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.xxzl.common.KolkieActivity;
import com.dortefen.xxzl.common.R;
import com.dortefen.xxzl.common.kolkie.IActivityCallback;
import com.dortefen.xxzl.common.kolkie.JsBridge;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.PluginManager;
import com.dortefen.xxzl.common.kolkie.plugin.KolkieCore;
import com.dortefen.xxzl.common.utils.WebViewUtil;

import java.lang.ref.WeakReference;

public class WebFragment extends AbsFragment implements PageInterface {
    private WebView webView;
    private Button reloadButton;
    private PluginManager kolkieSession;
    private JsBridge bridgeEngine;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                webView.loadUrl((String) msg.obj);
            }
            return false;
        }
    });

    public static final String HYBRID_UI_KEY = "HybridUI";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.xa_web, container, false);
        webView = root.findViewById(R.id.xa_web);
        reloadButton = root.findViewById(R.id.bt_web_reload);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (WebViewUtil.isFastClick()) {
                    webView.reload();
                }
            }
        });

        webView.getSettings().setSavePassword(false);;
        kolkieSession = new PluginManager(((KolkieActivity) getActivity()).getEngine(), new WebFragmentBridge(new WeakReference<>(this)));
        bridgeEngine = new JsBridge(kolkieSession);
        bridgeEngine.attachWebView(webView);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                String url = args.getString(HYBRID_UI_KEY);
                webView.loadUrl(((KolkieActivity) getActivity()).getEngine().getUrl(url));
            }
        }
        webView.setVisibility(View.INVISIBLE);
        return root;
    }

    public void load(String url) {
        Message message = new Message();
        message.what = 100;
        message.obj = url;
        handler.sendMessage(message);
    }


    @Override
    public void onResume() {
        super.onResume();
        kolkieSession.dispatchEvent("onResume", null);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        if (enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.kolkie);
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        kolkieSession.dispatchEvent("onPause", null);
    }

    @Override
    public boolean onBackPressed() {
        KolkieCore kolkieCore = kolkieSession.getKolkieCore();
        boolean consume = kolkieCore != null && kolkieCore.onBack();

        return consume;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        kolkieSession.dispatchEvent("onDestroy", null);
        super.onDestroy();
        bridgeEngine.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        kolkieSession.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startPage(String url) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HYBRID_UI_KEY, url);
        addFragment(webFragment, "web" + System.currentTimeMillis(), bundle);
    }

    @Override
    public JsBridge getBridgeEngine() {
        return bridgeEngine;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, IActivityCallback activityCallback) {
        kolkieSession.startActivityForResult(intent, requestCode, activityCallback);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    private static class WebFragmentBridge implements PageInterface {

        private final WeakReference<WebFragment> fragmentRef;

        private WebFragmentBridge(WeakReference < WebFragment > fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void startPage(String url) {
            if (fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().startPage(url);
        }

        @Override
        public Fragment getFragment() {
            return fragmentRef.get();
        }

        @Override
        public JsBridge getBridgeEngine() {
            if (fragmentRef.get() == null) {
                return null;
            }
            return fragmentRef.get().bridgeEngine;
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode, IActivityCallback callback) {
            if (fragmentRef.get() == null) {
                return;
            }
            fragmentRef.get().startActivityForResult(intent, requestCode, callback);
        }
    }
}
