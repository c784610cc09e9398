package com.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.merchant.MerchantServer;
import standin.merchant.UploadRoutes;

@RunWith(RobolectricTestRunner.class)
public class UploadPictureUtilsTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void picturesAlreadyOnTheNetworkAreSkippedAndTheCallbackStillCalled() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("http://pic.example/1.jpg",
                "https://pic.example/2.jpg"));
        final List<Integer> results = new ArrayList<>();

        UploadPictureUtils.upload(RuntimeEnvironment.getApplication(), images,
                resultPathSet -> results.add(resultPathSet.size()));

        assertEquals(Arrays.asList(0), results);
    }

    @Test
    public void aPictureThatTheHostRefusesGivesNoAddress() throws Exception {
        TestLibraryDistribute.install();
        MerchantServer server = new MerchantServer();
        UploadRoutes.install(server);
        // the picture host refuses every put (HTTP 404)
        server.route(UploadRoutes.PICTURES + "*", call -> null);
        server.start();
        try {
            File picture = folder.newFile("a.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            final List<List<String>> results = new ArrayList<>();

            UploadPictureUtils.upload(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(picture.getPath())),
                    resultPathSet -> results.add(new ArrayList<>(resultPathSet)));

            MainLooperWaits.until(() -> !results.isEmpty() || "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(new ArrayList<List<String>>(), results);
        } finally {
            server.stop();
        }
    }
}
