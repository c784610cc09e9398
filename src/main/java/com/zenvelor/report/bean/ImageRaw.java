/*
 * Describes one captured image by resolution, size and address, serialized as a single flat JSON
 * object.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import org.json.JSONObject;

public class ImageRaw
{
    /** 拍摄尺寸 */
    public String resolution;
    /** 尺寸 */
    public int size;
    /** 地址 */
    public String url;

    public ImageRaw(String resolution, int size, String url)
    {
        this.resolution = resolution;
        this.size = size;
        this.url = url;
    }

    public JSONObject createJsonObject()
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put(Keyword.RESOLUTION, resolution);
            // size is sent as text, e.g. 2048 gives "2048". A null resolution or url leaves that
            // key out.
            obj.put(Keyword.SIZE, String.valueOf(size));
            obj.put(Keyword.URL, url);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return obj;
    }
}
