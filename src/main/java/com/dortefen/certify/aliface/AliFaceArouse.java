/*
 * Wraps the ZIM face SDK. aliFaceInit installs it for a Context, aliFaceMetaInfos returns the
 * SDK's meta-info string unchanged, and aliFaceVerify builds a facade, runs a verification for the
 * given token and passes the response code and reason to the caller's AliFaceCallBack.
 */
package com.dortefen.certify.aliface;

import android.content.Context;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;

import java.util.HashMap;
import java.util.Map;

public class AliFaceArouse {
    public void aliFaceInit(Context context){
        ZIMFacade.install(context);
    }

    public String aliFaceMetaInfos(Context context){
        return ZIMFacade.getMetaInfos(context);
    }

    public void aliFaceVerify(Context context, String token, final AliFaceCallBack aliFaceCallBack){
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(context);
        Map<String, String> extParams = new HashMap<String, String>();
        // This string-valued flag is the only extra parameter put into the map handed to verify.
        extParams.put("ext_params_key_use_video", "true");
        ZIMCallback zimCallback = new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // A null response is dropped without calling aliFaceCallBack, so the caller hears
                // nothing in that case, though true is still returned.
                if (zimResponse != null) {
                    aliFaceCallBack.aliFaceVerify(zimResponse.code, zimResponse.reason);
                }
                return true;
            }
        };
        zimFacade.verify(token, false, extParams, zimCallback);
    }
}
