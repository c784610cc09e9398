package com.dortefen.rn;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class WubaRNTrigger {
    private final static WubaRNTrigger
            ourInstance = new WubaRNTrigger();

    private static WubaRNTrigger getInstance() {
        return ourInstance;
    }

    private final Map<Integer, IWubaRNTrigger> mTriggerMap = new HashMap<>();

    private WubaRNTrigger() {

    }

    /**
     * Keyed by System.identityHashCode, so each Fragment object gets one trigger regardless of its
     * equals/hashCode. The entry stays until remove() is called with that same fragment.
     */
    public static IWubaRNTrigger get(Fragment fragment) {
        int hashCode = System.identityHashCode(fragment);
        IWubaRNTrigger trigger = WubaRNTrigger.getInstance().mTriggerMap.get(hashCode);
        if (trigger == null) {
            trigger = new _WubaRNTrigger(fragment);
            WubaRNTrigger.getInstance().mTriggerMap.put(hashCode, trigger);
        }
        return trigger;
    }

    public static void remove(Fragment fragment) {
        int hashCode = System.identityHashCode(fragment);
        WubaRNTrigger.getInstance().mTriggerMap.remove(hashCode);
    }
}
