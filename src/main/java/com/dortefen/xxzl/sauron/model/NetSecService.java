/*
 * Forwards packing and unpacking of data to the XzNetSec singleton, adding the user ID from
 * AppInfo and passing callTag and the key list along. Any Throwable leaves the result null, so
 * callers must handle a null result. getVersion returns a fixed string.
 */
package com.dortefen.xxzl.sauron.model;

import com.dortefen.xxzl.sauron.util.AppInfo;
import com.dortefen.xxzl.security.XzNSPackResult;
import com.dortefen.xxzl.security.XzNetSec;

public class NetSecService extends ServiceBase implements INetSecService {
    @Override
    public XzNSPackResult packData(String callTag, String data, String info, String needEncryptParamKeys) {
        XzNSPackResult packdata = null;
        try {
            packdata = XzNetSec.getInstance().packData(data, info, AppInfo.getUserId(), callTag,needEncryptParamKeys);
        } catch (Throwable ignore) {

        }
        return packdata;
    }

    @Override
    public XzNSPackResult unPackData(String callTag, String data, String info, String needEncryptParamKeys) {
        XzNSPackResult unpackData = null;
        try{
            // The argument order mirrors packData, so both directions receive the same user ID and
            // call tag.
            unpackData = XzNetSec.getInstance().unpackData(data, info, AppInfo.getUserId(), callTag,needEncryptParamKeys);
        } catch (Throwable ignore) {

        }

        return unpackData;
    }

    @Override
    public String getVersion() {
        return "2.2.15.1";
    }
}
