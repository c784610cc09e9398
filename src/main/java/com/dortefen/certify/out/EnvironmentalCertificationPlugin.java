/*
 * Opens EnvironmentalQualificationActivity for the "EnvironmentalQualification" command and passes
 * "appid" and "enterpriseName" from body as intent extras. When that activity finishes, the "code"
 * extra it returns is sent to the page as {"code": ...} through callBackFunction. A reply is sent
 * only for result code 402; any other result code, and any other command, gives no reply.
 */
package com.dortefen.certify.out;

import android.content.Intent;

import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.IActivityCallback;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvironmentalCertificationPlugin extends BasePlugin {
    /**
     * The result code the activity must finish with for the page to get a reply; it is checked in
     * place of Activity.RESULT_OK.
     */
    private static final int RESULT_OK_BACK = 402;

    public EnvironmentalCertificationPlugin(Engine mEngine, PageInterface page) {
        super(mEngine, page);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String handleCommand(String command, JSONObject body, CallBackFunction callBackFunction) {
        Intent intent = new Intent(getActivity(), EnvironmentalQualificationActivity.class);
        intent.putExtra("appid",body.optString("appid"));
        intent.putExtra("enterpriseName",body.optString("enterpriseName"));
        if (command.equals("EnvironmentalQualification")) {
            // 400 is the request code passed with the IActivityCallback; the callback checks only
            // resultCode, not requestCode.
            getGapInterface().startActivityForResult(intent, 400, new IActivityCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (RESULT_OK_BACK == resultCode) {
                        String stringExtra = data.getStringExtra("code");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("code", stringExtra);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callBackFunction.onCallBack(jsonObject.toString());
                    }

                }
            });

        }
        return null;
    }
}
