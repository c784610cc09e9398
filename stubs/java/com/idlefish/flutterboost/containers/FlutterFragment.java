/*
 * Stand-in for FlutterBoost's page fragment (com.idlefish.flutterboost), which needs Flutter's engine:
 * neither is served by a registry, and the engine is not rebuilt here. The fragment shows the
 * route url and params it was built with as one line of text where the Dart page would be drawn.
 */
package com.idlefish.flutterboost.containers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FlutterFragment extends Fragment {

    protected static final String ARG_URL = "url";
    protected static final String ARG_PARAMS = "params";

    public static class NewEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private String url = "";
        private Map<String, Object> params = new HashMap<>();

        public NewEngineFragmentBuilder(Class<? extends FlutterFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public NewEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        @SuppressWarnings("unchecked")
        public NewEngineFragmentBuilder params(Map params) {
            this.params = params;
            return this;
        }

        public <T extends FlutterFragment> T build() {
            try {
                @SuppressWarnings("unchecked")
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                BoostFlutterActivity.SerializableMap map = new BoostFlutterActivity.SerializableMap();
                map.setMap(params);
                Bundle args = new Bundle();
                args.putString(ARG_URL, url);
                args.putSerializable(ARG_PARAMS, map);
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("could not create " + fragmentClass.getName(), e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        Bundle args = getArguments();
        if (args != null) {
            BoostFlutterActivity.SerializableMap map = (BoostFlutterActivity.SerializableMap) args.getSerializable(ARG_PARAMS);
            page.setText(BoostFlutterActivity.describe(args.getString(ARG_URL), map == null ? null : map.getMap()));
        }
        return page;
    }

    public void onNewIntent(Intent intent) {
    }
}
