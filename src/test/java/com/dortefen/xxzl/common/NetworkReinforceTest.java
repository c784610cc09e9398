package com.dortefen.xxzl.common;

import static org.junit.Assert.assertEquals;

import com.dortefen.xxzl.common.utils.NetworkReinforce;
import com.dortefen.xxzl.security.XzNSPackResult;
import com.dortefen.xxzl.security.XzNetSec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkReinforceTest {

    @Test
    public void packedDataComesBackOnlyForTheSameKeyAndUserAndUntouched() throws Exception {
        JSONObject request = new JSONObject().put("phone", "13800000000").put("code", "1234");
        XzNSPackResult packed = new NetworkReinforce("biz-1", "uid-1").packData(null, request);
        assertEquals(0, packed.errCode);

        XzNSPackResult back = new NetworkReinforce("biz-1", "uid-1").unpackData(packed.data);
        assertEquals(0, back.errCode);
        assertEquals(request.toString(), back.data);

        assertEquals(XzNetSec.ERR_SIGN, new NetworkReinforce("biz-1", "uid-2").unpackData(packed.data).errCode);
        JSONObject tampered = new JSONObject(packed.data);
        tampered.put("body", tampered.getString("body").substring(1));
        assertEquals(XzNetSec.ERR_SIGN, new NetworkReinforce("biz-1", "uid-1").unpackData(tampered.toString()).errCode);
        assertEquals(XzNetSec.ERR_FORMAT, new NetworkReinforce("biz-1", "uid-1").unpackData("not packed").errCode);
    }
}
