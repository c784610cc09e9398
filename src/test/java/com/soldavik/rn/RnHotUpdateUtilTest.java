package com.soldavik.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.okhttputils.OkHttpUtils;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.sp.RnHotUpdateRrefersUtil;

import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.merchant.MerchantServer;

/**
 * The college page's bundle hot update (RnHotUpdateUtil): the full bundle is the base bundle
 * (assets/common.bundle) with the business patch applied; a newer patch from the backend is
 * downloaded, unzipped and merged, and its version kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RnHotUpdateUtilTest {

    private static final String BUSINESS = RNHotUpdateConstans.COLLEGE_CATE_LIST_BUSINESS_NAME;
    private static final String BASE = "var common = 1;\nvar route = 'list';\n";
    private static final String V1 = BASE + "var page = 'college v1';\n";
    private static final String V2 = BASE + "var page = 'college v2';\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MerchantServer server = new MerchantServer();
    private Application app;
    private volatile String answer;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HyApplicationContext.setApplication(app);
        OkHttpUtils.init(app);
        server.route("/app.example/app/rn/resource", call -> answer);
        server.start();
        // the app's assets: the base bundle and the first patch of the college page
        File apk = folder.newFile("assets.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            put(zip, "assets/" + RNHotUpdateConstans.COMMON_BUNDLE_NAME, BASE);
            put(zip, "assets/" + PathUtils.getBusinessBundleName(BUSINESS), patch(BASE, V1));
        }
        app.getAssets().addAssetPath(apk.getPath());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewerPatchIsDownloadedAndMergedIntoTheFullBundle() throws Exception {
        answer = "{\"data\":{\"needUpdate\":1,\"resourceUrl\":\"https://app.example/rn/college_cate_list/2.zip\",\"version\":\"2\"}}";

        RnHotUpdateUtil.checkRNUpdateAndMergeBundle(app, BUSINESS);

        // no full bundle yet: made at once from the assets
        File total = new File(PathUtils.getTotalVersionBundlePath(BUSINESS));
        assertEquals(V1, read(total));

        // the backend asked with no patch version yet; the patch is handed to the download manager
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        waitFor(() -> downloads.getRequestCount() == 1);
        assertEquals("", server.received().get(0).param("rnVersion"));
        assertEquals(BUSINESS, server.received().get(0).param("moudule"));
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("https://app.example/rn/college_cate_list/2.zip", request.getUri().toString());

        // the download manager finishes: the patch zip at the destination, then its broadcast
        File zipFile = new File(request.getDestination().getPath());
        zipFile.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            put(zip, PathUtils.getBusinessBundleName(BUSINESS), patch(BASE, V2));
        }
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitFor(() -> "2".equals(RnHotUpdateRrefersUtil.getInstance().getRnDiffVersion(BUSINESS))
                && !zipFile.exists());

        assertEquals(V2, read(total));
        assertEquals("2", RnHotUpdateRrefersUtil.getInstance().getRnDiffVersion(BUSINESS));
        assertFalse(zipFile.exists());

        // the next check asks with the kept version, and the full bundle is kept as it is
        answer = "{\"data\":{\"needUpdate\":0}}";
        RnHotUpdateUtil.checkRNUpdateAndMergeBundle(app, BUSINESS);
        waitFor(() -> server.received().size() == 2);
        assertEquals("2", server.received().get(1).param("rnVersion"));
        assertEquals(V2, read(total));
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void aPatchThatDoesNotFitTheBaseBundleLeavesTheFullBundle() throws Exception {
        File total = new File(PathUtils.getTotalVersionBundlePath(BUSINESS));
        FileUtils.mergePatAndAsset(app, RNHotUpdateConstans.COMMON_BUNDLE_NAME, PathUtils.getBusinessBundleName(BUSINESS), total.getPath());
        File pat = folder.newFile("other.bundle");
        Files.write(pat.toPath(), patch("var other = 0;\n", "var other = 0;\nvar page = 'elsewhere';\n").getBytes(StandardCharsets.UTF_8));

        FileUtils.mergePatAndBundle(app, RNHotUpdateConstans.COMMON_BUNDLE_NAME, pat.getPath(), total.getPath());

        assertEquals(V1, read(total));
    }

    private static String patch(String from, String to) {
        DiffMatchPatch dmp = new DiffMatchPatch();
        return dmp.patchToText(dmp.patchMake(from, to));
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
