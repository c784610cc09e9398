package com.common.gmacs.parse.command;

import org.json.JSONObject;

/**
 * Holds a log upload request's time range, read from the command's top level.
 */
public class UploadLogCommand extends Command {

    public long start_time;
    public long end_time;

    /**
     * Missing times become 0.
     */
    @Override
    public void parseData(JSONObject jsonObject) {
        start_time = jsonObject.optLong("start_time");
        end_time = jsonObject.optLong("end_time");
    }
}
