/*
 * Turns a command message into a typed object: parseCommand reads the "name" field, picks the
 * matching subclass, then hands it the whole top-level JSON object through parseData. Subclasses
 * choose for themselves whether to read fields at the top level or inside a nested "data" object.
 */
package com.common.gmacs.parse.command;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Command {
    public static final String COMMAND_KICKED_OUT_OF_GROUP = "OUTGROUPNOTICE";
    public static final String COMMAND_CALL = "CALL";
    public static final String COMMAND_IP_CALL = "FREECALL";
    public static final String COMMAND_UPDATE_EVENT = "UPDATEEVENT";

    public static final String COMMAND_HUNTER_RESULT = "UPLOADAUDIT";

    public static final String COMMAND_UPLOAD_LOG = "UPLOADLOG";

    /**
     * Returns null for invalid JSON, an empty name or any name without a case here, including
     * COMMAND_CALL and COMMAND_IP_CALL. parseData runs only after a subclass is chosen.
     */
    public static Command parseCommand(String jsonString) {
        Command command = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (null != jsonObject) {
                String commandName = jsonObject.optString("name");
                if (!TextUtils.isEmpty(commandName)) {
                    switch (commandName) {
                        case COMMAND_KICKED_OUT_OF_GROUP:
                            command = new KickedOutOfGroupCommand();
                            break;
                        case COMMAND_UPDATE_EVENT:
                            command = new EventCommand();
                            break;
                        case COMMAND_HUNTER_RESULT:
                            command = new HunterCommand();
                            break;
                        case COMMAND_UPLOAD_LOG:
                            command = new UploadLogCommand();
                            break;
                    }
                }
                if (null != command) {
                    command.parseData(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return command;
    }


    /**
     * Receives the full command object, not its "data" child.
     */
    public abstract void parseData(JSONObject jsonObject);

}
