/*
 * Response holder whose data list carries the MusicInfoBean entries; it adds no logic.
 */
package com.soldavik.video.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MusicListResponse  implements Serializable {

    public ArrayList<MusicInfoBean> data;
}
