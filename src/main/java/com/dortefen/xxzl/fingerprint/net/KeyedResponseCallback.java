package com.dortefen.xxzl.fingerprint.net;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.wb.WBKey;
import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;

/**
 * xznet callback for keyed requests. It holds the caller's ResponseCallback, the uploader and the
 * WBKey given to the constructor.
 */
class KeyedResponseCallback implements Callback {
        ResponseCallback callback;
        FingerPrintUploader uploader;
        WBKey key;

        KeyedResponseCallback(FingerPrintUploader uploader, ResponseCallback callback, WBKey key) {
            JniLib1755051718.cV(this, uploader, callback, key, 93);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            JniLib1755051718.cV(this, call, e, 91);
        }

        @Override
        public void onResponse(Call call, XZResponse response) throws IOException {
            JniLib1755051718.cV(this, call, response, 92);
        }
    }
