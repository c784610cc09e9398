package com.dortefen.rn.switcher;

/**
 * 资源服务环境开关：0为线上，其余为测试环境，state-1为TEST_ENVS中的下标
 */
public class RNHostSwitcher {
    public static final String[] TEST_ENVS = {"test", "test1", "test2", "test3"};

    private static final RNHostSwitcher INSTANCE = new RNHostSwitcher();

    private volatile int mState;

    public static RNHostSwitcher getInstance() {
        return INSTANCE;
    }

    public int state() {
        return mState;
    }

    public void switchState(int state) {
        mState = state;
    }

    /**
     * Null for state 0 and for states past the list.
     */
    public static String getEnvName(int state) {
        if (state <= 0 || state > TEST_ENVS.length) {
            return null;
        }
        return TEST_ENVS[state - 1];
    }
}
