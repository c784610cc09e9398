package com.dortefen.xxzl.fingerprint.net;

import java.util.concurrent.atomic.AtomicBoolean;

// Whether a device info upload is running; DeviceReporter lets one run at a time
class UploadFlags {
    static final AtomicBoolean deviceInfoUploading = new AtomicBoolean(false);
}
