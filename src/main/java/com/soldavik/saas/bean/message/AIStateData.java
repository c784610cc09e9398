package com.soldavik.saas.bean.message;

import java.io.Serializable;

/**
 * AI小蜜 state: result is whether the automatic reply is on.
 */
public class AIStateData implements Serializable {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
