/*
 * Scores the config's command lists by running each command through ShellUtil and adding points
 * for every argument whose output shows a hit. scoreSysFile and scoreVendorKeys both delegate to
 * scoreEntries. scoreEntries splits each entry into "ret_s" lists, where any output counts, and
 * "ret_d" lists, where the output is piped through wc -l and the count must be above zero.
 */
package com.dortefen.xxzl.deviceid.sysinfo;

import android.text.TextUtils;

import com.dortefen.xxzl.deviceid.utils.ShellUtil;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SysFileScorer {
    private String sysFileKey = "sys_file";

    public int scoreSysFile(JSONObject obj) {
        return scoreEntries(obj.optJSONArray(sysFileKey));
    }

    /**
     * Each vendor object contributes its own sys_file list and all vendor scores are added. A
     * device that matches several vendors therefore gains points from each of them.
     */
    public int scoreVendorKeys(JSONArray arr) {
        int score = 0;
        for (int i = 0; i < arr.length(); i++) {
            JSONArray s = arr.optJSONObject(i).optJSONArray(sysFileKey);
            score += scoreEntries(s);
        }
        return score;
    }

    public int scoreEntries(JSONArray arr) {
        int score = 0;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject data = arr.optJSONObject(i);
            JSONArray ret_s = data.optJSONArray("ret_s");
            if (ret_s != null) score += scoreCommands(ret_s, true);
            JSONArray ret_d = data.optJSONArray("ret_d");
            if (ret_d != null) score += scoreCommands(ret_d, false);
        }
        return score;
    }

    private int scoreCommands(JSONArray arr, boolean isFile) {
        int score = 0;
        // Each argument runs as a separate command built as cmd plus a space plus the argument.
        // For example, cmd "ls" with two args that both print output adds 2 × 100 = 200 when score
        // is absent.
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.optJSONObject(i);
            String cmd = item.optString("cmd");
            int sc = item.optInt("score", 100);
            int time_out = item.optInt("time_out");
            JSONArray args = item.optJSONArray("args");
            if (args != null) {
                for (int j = 0; j < args.length(); j++) {
                    // 执行命令并计分
                    StringBuilder builder = new StringBuilder();

                    builder.append(cmd).append(" ").append(args.optString(j));
                    if (!isFile) {
                        // Appending wc -l turns the output into a line count, so a ret_d check
                        // passes when the command prints at least one line.
                        builder.append(" | wc -l");
                    }
                    String result;
                    // A missing or zero time_out falls back to exec, which waits three seconds.
                    if (time_out == 0) {
                        result = ShellUtil.exec(builder.toString());
                    } else {
                        result = ShellUtil.execWithTimeout(builder.toString(), time_out, TimeUnit.SECONDS);
                    }
                    boolean bool;
                    // For ret_d the output must parse as an integer after trimming. A non-numeric
                    // result throws NumberFormatException, which propagates to the caller.
                    if (isFile) {
                        // 文件存在(有内容即存在)
                        bool = !TextUtils.isEmpty(result);
                    } else {
                        //大于0 存在
                        bool = (!TextUtils.isEmpty(result)) && Integer.valueOf(result.trim()) > 0;
                    }

                    if (bool) {
                        score += sc;
                    }
                }
            }

        }
        return score;
    }
}
