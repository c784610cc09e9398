/*
 * Fetches the material tab list by overriding the BaseRequestAsyncService hooks. It takes its URL
 * from UrlInfo and adds no parameters of its own. The JSON body is turned into a MaterialTabResult
 * through GsonUtil, and its status is reported as an int code and its msg as the message.
 */
package com.dortefen.wbvideoandroidapp.editor.network;

import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.editor.bean.MaterialTabResult;

public class MaterialTabListRequest extends BaseRequestAsyncService<MaterialTabResult> {

    @Override
    protected int getCode(MaterialTabResult res) {
        return Integer.valueOf(res.getStatus());
    }

    @Override
    protected String getMsg(MaterialTabResult res) {
        return res.getMsg();
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getMaterialTabListUrl();
    }

    @Override
    protected MaterialTabResult parseJson(String json) {
        GsonUtil.getInstance();
        return GsonUtil.GsonToBean(json, MaterialTabResult.class);
    }
}
