package com.dortefen.certify.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveStateTest {

    @Test
    public void theSessionIsStoredEncryptedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        SaveState state = SaveState.getSaveState(context);

        state.setPPU("ppu-123");
        state.setUid("u-9");

        assertEquals("ppu-123", state.getPPU());
        assertEquals("u-9", state.getUid());
        assertEquals("", state.getPID());
        assertNotEquals("ppu-123", context.getSharedPreferences("state", Context.MODE_PRIVATE).getString("ccpp", null));
    }
}
