/*
 * Decrypts a bundled JSON config and sums a risk score from four checks against it: system
 * properties, system-file commands, vendor-specific file commands and fuzzy matching of Build
 * fields. computeScore drives the run. It hands sub-objects of the config to SysPropScorer,
 * SysFileScorer and scoreBuildInfo and adds up what each returns. A failure in any step ends the
 * run early but keeps the points already added.
 */
package com.dortefen.xxzl.deviceid.sysinfo;

import android.os.Build;

import com.dortefen.xxzl.deviceid.crypto.CipherDecryptor;
import com.dortefen.xxzl.deviceid.utils.FileUtil;
import com.dortefen.xxzl.deviceid.utils.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceProfileChecker {
    /**
     * The checks run in the order below. A throw from any of them, such as from a null base_key or
     * an unparsable config, skips that check and every later one, so the result is a partial sum.
     * An empty string from readConfig makes the JSONObject constructor throw, which gives 0.
     */
    public int computeScore() {
        // 通过config计算风险分值
        int score = 0;
        SysPropScorer propChecker = new SysPropScorer();
        SysFileScorer sysFileScorer = new SysFileScorer();
        try {
            String configStr = readConfig();
            JSONObject config = new JSONObject(configStr);
            JSONArray vendorKeys = config.optJSONArray("vendor_key");
            JSONObject baseKey = config.optJSONObject("base_key");
            // 系统属性校验
            int sys_prop_score = propChecker.scoreSysProp(baseKey.optJSONObject("sys_prop"));
            score += sys_prop_score;
            // 系统文件校验
            int sys_file_score = sysFileScorer.scoreSysFile(baseKey);
            score += sys_file_score;
            // 厂商特征校验
            score += sysFileScorer.scoreVendorKeys(vendorKeys);
            // 基础特征模糊校验
            int build_score = scoreBuildInfo(baseKey.optJSONObject("build_info"));
            score += build_score;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return score;
    }

    /**
     * 扫描内部Build信息
     *
     * @param build_info
     */
    private int scoreBuildInfo(JSONObject build_info) {
        // Each entry pairs a device Build value with its pattern list, so equal Build values
        // are still checked separately.
        List<Map.Entry<String, String>> map = new ArrayList<Map.Entry<String, String>>();
        map.add(new AbstractMap.SimpleEntry<String, String>(Build.FINGERPRINT, build_info.optString("fp")));
        map.add(new AbstractMap.SimpleEntry<String, String>(Build.BRAND, build_info.optString("brand")));
        map.add(new AbstractMap.SimpleEntry<String, String>(Build.DISPLAY, build_info.optString("display")));
        map.add(new AbstractMap.SimpleEntry<String, String>(Build.HARDWARE, build_info.optString("hd")));
        map.add(new AbstractMap.SimpleEntry<String, String>(Build.MODEL, build_info.optString("model")));
        map.add(new AbstractMap.SimpleEntry<String, String>(Build.MANUFACTURER, build_info.optString("mf")));
        map.add(new AbstractMap.SimpleEntry<String, String>(Build.DEVICE, build_info.optString("dev")));
        //RELEASE cpu version 不检测
        int score = 0;

        for (Map.Entry<String, String> entry : map) {
            // Each pattern field holds alternatives separated by a literal pipe, so "a|b" yields
            // ["a","b"]. A missing key gives optString's empty string, which splits to one empty
            // element. Every Build field that matches adds 100, so the seven fields cap this check
            // at 700.
            String[] vArr = entry.getValue().split("\\|");
            if (StringUtil.matchesAny(entry.getKey(), vArr)) {
                score += 100;
            }
        }

        return score;
    }

    /**
     * Reads the encrypted asset and decrypts it with the fixed key set on a fresh CipherDecryptor.
     * It then unpacks the bytes into the JSON text that computeScore parses. When decryption
     * yields null it returns an empty string.
     */
    public String readConfig() {
        String cipherFile = "keycfg.enc";
        byte[] d = FileUtil.readAsset(com.dortefen.xxzl.deviceid.utils.AppInfo2.getContext(), cipherFile);
        CipherDecryptor cipherDecryptor = new CipherDecryptor();
        String key = "CONFIG_KEY_HERE";
        cipherDecryptor.setKey(key);
        byte[] result = cipherDecryptor.decrypt(d);
        if (null != result) {
            return com.dortefen.xxzl.deviceid.utils.JsonPacker.unpack(result);
        }
        return "";
    }



}
