package com.common.gmacs.parse.command;

import org.json.JSONObject;

/**
 * Holds a notice that the user left a group through removal or dissolution; parseData fills the
 * private fields from the nested "data" object and the getters expose them read-only.
 */
public class KickedOutOfGroupCommand extends Command {

    private String operatorName;

    private String operatorId;

    private int operatorSource;

    private String operatedGroupId;

    private int operatedGroupSource;

    private int dissolveType;

    private String text;

    /**
     * Without "data" every field stays null or 0, so isGroupDissolved returns false.
     */
    @Override
    public void parseData(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        if (null != data) {
            operatorName = data.optString("op_name");
            operatorId = data.optString("op_id");
            operatorSource = data.optInt("op_source");

            operatedGroupId = data.optString("g_id");
            operatedGroupSource = data.optInt("g_source");

            dissolveType = data.optInt("type");

            text = data.optString("text");
        }
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public int getOperatorSource() {
        return operatorSource;
    }

    public String getOperatedGroupId() {
        return operatedGroupId;
    }

    public int getOperatedGroupSource() {
        return operatedGroupSource;
    }

    /**
     * True only when "type" was exactly 1; any other value, including a missing one (0), counts as
     * not dissolved.
     */
    public boolean isGroupDissolved() {
        return 1 == dissolveType;
    }

    public String getText() {
        return text;
    }

}
