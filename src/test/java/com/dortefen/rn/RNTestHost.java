package com.dortefen.rn;

import android.content.Context;

import com.dortefen.commoncode.network.rx.RxHttpEngineBuilder;
import com.dortefen.rn.config.IWubaRNCommonInfoHandler;
import com.dortefen.rn.config.IWubaRNHeaderHandler;
import com.dortefen.rn.config.IWubaRNNetHandler;
import com.dortefen.rn.config.WubaRNConfig;
import com.dortefen.rx.RxDataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Starts the RN SDK the way the app's RN start (wbrn.App) does: the network engine, then
 * WubaRNManager.Initiater with a config that has no net handler of its own, so that the SDK's own
 * requests are used. The start's last step, releasing the bundles built into the APK, reads MMKV, whose
 * native library does not load under Robolectric: it throws, after the manager holds the context,
 * the config and the bundle folder.
 */
public final class RNTestHost {

    private RNTestHost() {
    }

    public static void start(Context context) {
        try {
            RxDataManager.getHttpEngine();
        } catch (RuntimeException notYet) {
            RxDataManager.prepareNet(new RxHttpEngineBuilder(context).build());
        }
        try {
            new WubaRNManager.Initiater()
                    .setAppshort("SJ57")
                    .setWubaRNConfig(new WubaRNConfig() {
                        @Override
                        protected IWubaRNNetHandler createWubaRNNetHandler() {
                            return null;
                        }

                        @Override
                        protected IWubaRNHeaderHandler createWubaRNHeaderHandler() {
                            return null;
                        }

                        @Override
                        protected IWubaRNCommonInfoHandler createWubaRNCommonInfoHandler() {
                            return null;
                        }
                    })
                    .init(context);
        } catch (Throwable nativeStorage) {
            if (WubaRNManager.getInstance().getAppContext() == null) {
                throw new AssertionError(nativeStorage);
            }
        }
    }

    /**
     * Puts version ver of a bundle, its index.android.bundle holding js, into the bundle server's folder.
     */
    public static void publishBundle(File folder, String bundleId, int ver, String js) throws IOException {
        File dir = new File(folder, bundleId);
        dir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, ver + ".zip")))) {
            zip.putNextEntry(new ZipEntry("index.android.bundle"));
            zip.write(js.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }
}
