/*
 * Requests one page of the material list for a given type by overriding the
 * BaseRequestAsyncService hooks. The URL comes from UrlInfo, and the constructor's two strings are
 * sent as the "pageNum" and "type" parameters. The JSON body is turned into a MaterialListResult
 * through GsonUtil. Its status is then read back as an int code and its msg as the message.
 */
package com.dortefen.wbvideoandroidapp.editor.network;

import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.editor.bean.MaterialListResult;

import java.util.HashMap;
import java.util.Map;

public class MaterialListRequest extends BaseRequestAsyncService<MaterialListResult> {

    private String mPageNum;
    private String mType;

    public MaterialListRequest(String pageNum, String type) {
        this.mPageNum = pageNum;
        this.mType = type;
    }

    @Override
    protected int getCode(MaterialListResult res) {
        return Integer.valueOf(res.getStatus());
    }

    @Override
    protected String getMsg(MaterialListResult res) {
        return res.getMsg();
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getMaterialListUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> params = new HashMap<>();
        // Both values are stored as given, including null, since HashMap permits null values.
        params.put("pageNum",mPageNum);
        params.put("type",mType);
        return params;
    }

    @Override
    protected MaterialListResult parseJson(String json) {
        GsonUtil.getInstance();
        return GsonUtil.GsonToBean(json, MaterialListResult.class);
    }
}
