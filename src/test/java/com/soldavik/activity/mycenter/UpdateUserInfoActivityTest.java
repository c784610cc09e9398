package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dortefen.loginsdk.external.LoginSdk;
import com.soldavik.R;
import com.utils.TestLibraryDistribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateUserInfoActivityTest {

    @Before
    public void setUp() {
        TestLibraryDistribute.install();
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
    }

    @Test
    public void aBlankNicknameIsRefusedAndTheScreenStays() {
        UpdateUserInfoActivity screen = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_nick_name)).setText("   ");

        screen.findViewById(R.id.ll_update_user_info_button).performClick();

        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
