package com.dortefen.certify.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ICertifyPluginTest {

    @Test
    public void aPluginThatIsNotThereAnswers404AndNoNameGivesNone() {
        Context context = RuntimeEnvironment.getApplication();
        final ICertifyPlugin.R[] result = new ICertifyPlugin.R[1];

        ICertifyPlugin.getPlugin(context, "FacePlus").startAction("start", "token", r -> result[0] = r);

        assertEquals(404, result[0].getCode());
        assertFalse(result[0].isOk());
        assertEquals("不支持的插件类型", result[0].get("msg"));
        assertNull(ICertifyPlugin.getPlugin(context, ""));
    }
}
