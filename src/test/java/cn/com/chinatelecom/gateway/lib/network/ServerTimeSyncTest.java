package cn.com.chinatelecom.gateway.lib.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.com.chinatelecom.gateway.lib.http.response.ResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeSyncTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private long offset() {
        return ServerTimeSync.getServerTime(context) - System.currentTimeMillis();
    }

    @Test
    public void aGatewayClockAheadShiftsServerTimeAndAnswersWithoutTimeKeepIt() {
        ServerTimeSync.handleResponse(context,
                new ResponseData(200, "{\"result\":0,\"timeStamp\":" + (System.currentTimeMillis() + 5000) + "}"));
        assertEquals(5000, offset(), 200);

        ServerTimeSync.handleResponse(context, new ResponseData(200, "{\"result\":0}"));
        ServerTimeSync.handleResponse(context, new ResponseData(200, "not json"));
        assertEquals(5000, offset(), 200);
    }
}
