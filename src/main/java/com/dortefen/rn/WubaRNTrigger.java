package com.dortefen.rn;

import androidx.fragment.app.Fragment;

import java.util.IdentityHashMap;
import java.util.Map;

public class WubaRNTrigger {
    private final static WubaRNTrigger
            ourInstance = new WubaRNTrigger();

    private static WubaRNTrigger getInstance() {
        return ourInstance;
    }

    private final Map<Fragment, IWubaRNTrigger> mTriggerMap = new IdentityHashMap<>();

    private WubaRNTrigger() {

    }

    /**
     * Keyed by Fragment object identity, so each Fragment object gets one trigger regardless of its
     * equals/hashCode. The entry stays until remove() is called with that same fragment.
     */
    public static IWubaRNTrigger get(Fragment fragment) {
        IWubaRNTrigger trigger = WubaRNTrigger.getInstance().mTriggerMap.get(fragment);
        if (trigger == null) {
            trigger = new _WubaRNTrigger(fragment);
            WubaRNTrigger.getInstance().mTriggerMap.put(fragment, trigger);
        }
        return trigger;
    }

    public static void remove(Fragment fragment) {
        WubaRNTrigger.getInstance().mTriggerMap.remove(fragment);
    }
}
