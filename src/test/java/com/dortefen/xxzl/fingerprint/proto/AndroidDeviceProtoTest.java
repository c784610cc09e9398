package com.dortefen.xxzl.fingerprint.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.dortefen.xxzl.fingerprint.proto.AndroidDeviceProto.DeviceInfoReqBody;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidDeviceProtoTest {

    @Test
    public void aFingerprintOfTheDeviceHoldsItsFieldsAndWritesThemBackUnchanged() throws Exception {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(wire);
        out.writeString(DeviceInfoReqBody.SDKVERSION_FIELD_NUMBER, String.valueOf(Build.VERSION.SDK_INT));
        out.writeString(DeviceInfoReqBody.MODEL_FIELD_NUMBER, Build.MODEL);
        out.writeString(DeviceInfoReqBody.BRAND_FIELD_NUMBER, Build.BRAND);
        out.writeString(DeviceInfoReqBody.FINGERPRINT_FIELD_NUMBER, Build.FINGERPRINT);
        out.writeString(DeviceInfoReqBody.PROXYINFO_FIELD_NUMBER, "代理:none");
        out.flush();

        DeviceInfoReqBody body = DeviceInfoReqBody.parser().parseFrom(wire.toByteArray());

        assertEquals("35", body.getSdkVersion());
        assertEquals(Build.MODEL, body.getModel());
        assertEquals(Build.BRAND, body.getBrand());
        assertEquals(Build.FINGERPRINT, body.getFingerprint());
        assertEquals("代理:none", body.getProxyInfoBytes().toStringUtf8());
        assertEquals("", body.getHostBytes().toStringUtf8());
        assertArrayEquals(wire.toByteArray(), body.toByteArray());
    }
}
