package com.dortefen.wbrn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A page calls show(title, message, cancel, sure, closeOnTouchOutside, callback): the dialog shows the
 * page's texts and the button pressed answers the callback ("1" sure, "0" cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class RCTWBCustomDialogManagerTest {

    private final String[] answer = new String[1];
    private final Callback callback = new Callback() {
        @Override
        public void invoke(Object... args) {
            answer[0] = (String) args[0];
        }
    };

    private RCTWBCustomDialogManager moduleOn(FragmentActivity page) {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        if (page != null) {
            reactContext.onHostResume(page);
        }
        return new RCTWBCustomDialogManager(new ReactApplicationContextWrapper(reactContext));
    }

    @Test
    public void theButtonPressedAnswersThePagesCall() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        moduleOn(page).show("提示", "确定删除这条记录吗?", "再想想", "删除", false, callback);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除这条记录吗?", ((TextView) dialog.findViewById(com.librarys.R.id.tv_dialog_content)).getText().toString());
        TextView sure = dialog.findViewById(com.librarys.R.id.btn_dialog_sure);
        assertEquals("删除", sure.getText().toString());
        sure.performClick();
        assertEquals("1", answer[0]);

        moduleOn(page).show("提示", "确定删除这条记录吗?", "再想想", "删除", false, callback);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.librarys.R.id.btn_dialog_cancel).performClick();
        assertEquals("0", answer[0]);
    }

    @Test
    public void noDialogWithoutALivePage() {
        ShadowDialog.reset();
        moduleOn(null).show("提示", "内容", "取消", "确定", true, callback);
        FragmentActivity finishing = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        finishing.finish();
        moduleOn(finishing).show("提示", "内容", "取消", "确定", true, callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(answer[0]);
    }
}
