/*
 * Asynchronous request for the music list, which fills in the hooks of BaseRequestAsyncService.
 * The URL comes from UrlInfo, and Gson maps the response body to a MusicResult. The status and
 * message are read from that MusicResult.
 */
package com.example.wbvideo.network;

import com.dortefen.wbvideoandroidapp.editor.bean.MusicResult;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

/**
 * <p>Description:声音列表</p>
 */
public class AutoMusicListRequest extends BaseRequestAsyncService<MusicResult> {


    @Override
    protected int getCode(MusicResult musicResult) {
        // The status is held as text and parsed here; text that is not a whole number throws
        // NumberFormatException.
        return Integer.valueOf(musicResult.getStatus());
    }

    @Override
    protected String getMsg(MusicResult musicResult) {
        return musicResult.getMsg();
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getMusicListUrl();
    }

    @Override
    protected MusicResult parseJson(String json) {
        return GsonUtil.GsonToBean(json,MusicResult.class);
    }
}
