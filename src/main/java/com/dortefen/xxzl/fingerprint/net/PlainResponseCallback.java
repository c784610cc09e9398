/*
 * Adapts an xznet Callback for plain requests; the constructor and both Callback methods pass
 * their arguments with codes 96, 94 and 95 to JniLib1755051718.cV.
 */
package com.dortefen.xxzl.fingerprint.net;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;

/**
 * xznet callback for plain requests. It has no WBKey field and keeps only the caller's
 * ResponseCallback.
 */
class PlainResponseCallback implements Callback {
        ResponseCallback callback;

        /**
         * The uploader is passed to cV but is not kept in a field of this class, unlike in the
         * keyed callbacks.
         */
        PlainResponseCallback(FingerPrintUploader uploader, ResponseCallback callback) {
            JniLib1755051718.cV(this, uploader, callback, 96);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            JniLib1755051718.cV(this, call, e, 94);
        }

        @Override
        public void onResponse(Call call, XZResponse response) throws IOException {
            JniLib1755051718.cV(this, call, response, 95);
        }
    }
