package com.example.zenvelor.selectview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.GalleryJsonManager;
import com.example.zenvelor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The photo album screen: opened on two pictures, "next" starts the album's export into the app's editor
 * folder with its progress shown from 0.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectedTransitionAnimationActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FileInfo picture(String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileInfo info = new FileInfo();
        info.setType(GalleryJsonManager.MEDIA_SELECTOR_TYPE_IMAGE);
        info.setFilePath(file.getPath());
        info.setWidth(72);
        info.setHeight(128);
        return info;
    }

    @Test
    public void nextStartsTheAlbumExportWithItsProgressShown() throws Exception {
        ArrayList<FileInfo> pictures = new ArrayList<>();
        pictures.add(picture("a.png"));
        pictures.add(picture("b.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedTransitionAnimationActivity.class)
                .putParcelableArrayListExtra("fileInfos", pictures);
        ActivityController<SelectedTransitionAnimationActivity> controller =
                Robolectric.buildActivity(SelectedTransitionAnimationActivity.class, intent).setup();
        SelectedTransitionAnimationActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.wbvideoapp_transition_progressbar).getVisibility());
        // the 9:16 preview takes the screen's full width
        View preview = activity.findViewById(R.id.wbvideoapp_transition_preview_sl);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width + "x" + (int) (width * 16f / 9f), preview.getMeasuredWidth() + "x" + preview.getMeasuredHeight());

        activity.findViewById(R.id.wbvideoapp_transition_next_btn).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.wbvideoapp_transition_progressbar).getVisibility());
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.wbvideoapp_transition_progress)).getProgress());
        assertTrue(new File(activity.getExternalFilesDir(""), "zenvelor_editor").isDirectory());
        controller.pause().stop().destroy();
    }
}
