package com.dortefen.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PicServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Object[] finished = new Object[3];

    private void compress(String path) throws Exception {
        PicService service = Robolectric.buildService(PicService.class).create().get();
        IRemote remote = IRemote.Stub.asInterface(service.onBind(new Intent()));
        final CountDownLatch done = new CountDownLatch(1);
        remote.start(path, new ICompressInterface.Stub() {
            @Override
            public void onFinish(boolean success, String target, String msg) {
                finished[0] = success;
                finished[1] = target;
                finished[2] = msg;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aPhotoIsCompressedBesideItselfAndAMissingOneIsReported() throws Exception {
        File photo = folder.newFile("id.jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        compress(photo.getAbsolutePath());
        assertEquals(true, finished[0]);
        File target = new File(folder.getRoot(), "compress_id.jpg");
        assertEquals(target.getAbsolutePath(), finished[1]);
        assertTrue(target.length() > 0);

        compress(new File(folder.getRoot(), "none.jpg").getAbsolutePath());
        assertEquals(false, finished[0]);
        assertNull(finished[1]);
        assertEquals("没有找到图片", finished[2]);
        assertFalse(new File(folder.getRoot(), "compress_none.jpg").exists());
    }
}
