/*
 * Holds a name and an extra JSON string, and turns them into one flat JSON object under the
 * Keyword name keys.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import org.json.JSONObject;

public class ActionBean
{
    String name;
    String extend_json;

    public ActionBean(String name, String extend_json)
    {
        this.name = name;
        this.extend_json = extend_json;
    }

    public JSONObject createJsonObject()
    {
        JSONObject obj = new JSONObject();
        try
        {
            obj.put(Keyword.NAME, name);
            // extend_json is stored as a plain string and is not parsed. If it is null, the key is
            // left out, because org.json's put removes a key whose value is null.
            obj.put(Keyword.EXTEND_JSON, extend_json);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return obj;
    }
}
