package com.view.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NormalActionSheetTest {

    @Test
    public void tappedOptionIsHandedOverAndTheSheetCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> chosen = new ArrayList<>();

        new NormalActionSheet(activity).builder()
                .setTitle("商品")
                .setItems(Arrays.asList("修改", "删除"))
                .setListener(new NormalActionSheet.OnNormalItemClickListener() {
                    @Override
                    public void onClick(String value) {
                        chosen.add(value);
                    }
                })
                .show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup sheet = (ViewGroup) rows.getChildAt(0);
        // title, the two options, cancel
        assertEquals(4, sheet.getChildCount());
        TextView delete = (TextView) sheet.getChildAt(2);
        delete.performClick();

        assertEquals(Arrays.asList("删除"), chosen);
        assertFalse(dialog.isShowing());
    }
}
