package com.peltavan;

import java.io.Serializable;
import java.util.List;

/**
 * 可选的直播频道
 */
public class GetLiveChannelBean implements Serializable {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {


    }
}
