package com.dortefen.certify.util;

import com.dortefen.wos.WFilePathInfo;

/**
 * The environmental qualification video as a WOS upload: its local path, the upload token and the
 * file id that the certify backend issued for it.
 */
public class EQWFilePathInfo extends WFilePathInfo {

    public EQWFilePathInfo(String filePath, String wosToken, String fileId, long wosFileExpire) {
        super(filePath, wosToken, fileId, wosFileExpire);
    }
}
