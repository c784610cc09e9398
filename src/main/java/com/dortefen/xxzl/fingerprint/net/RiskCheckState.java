package com.dortefen.xxzl.fingerprint.net;

import java.util.concurrent.atomic.AtomicBoolean;

// Whether a risk detection is running; RiskReporter lets one run at a time
class RiskCheckState {
    static final AtomicBoolean checking = new AtomicBoolean(false);
}
