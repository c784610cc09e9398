/*
 * Unpacks the bundles shipped in the app's assets at most once per app version name. It tracks
 * this with two preference keys: one holds the version name last recorded, and the other is a flag
 * saying the assets were released. release either returns a ready observable when both match, or
 * runs a clear, release and record chain. concatMap keeps the steps of that chain in strict order.
 */
package com.dortefen.rn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dortefen.rn.strategy.BundleFileManager;
import com.dortefen.rx.RxDataManager;

import rx.Observable;
import rx.functions.Func1;

public class RNReleaseInnerBundleHelper {

    private static final String RN_LAST_RECORD_VERSION = "rn_last_record_version";

    private static final String HAD_RELEASE_BUND_IN_ASSETS = "opt_had_release_assets_bundle";

    private RNReleaseInnerBundleHelper() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily under JVM class-initialization rules.
     */
    public static RNReleaseInnerBundleHelper getInstance() {
        return RNReleaseInnerBundleHelperHolder.INSTANCE;
    }

    private static class RNReleaseInnerBundleHelperHolder {
        private static RNReleaseInnerBundleHelper INSTANCE = new RNReleaseInnerBundleHelper();
    }

    public Observable<Boolean> release(final Context context) {
        String currentVersionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersionCode = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String lastRecordVersionCode = RxDataManager.getInstance().createSPPersistent().getStringSync(RN_LAST_RECORD_VERSION);
        // Skip only when assets were released before and the version name is unchanged; an app
        // upgrade changes the name, breaks the match and forces a fresh release.
        if (isHadReleaseInnerResource() && currentVersionCode.equals(lastRecordVersionCode)) {
            return Observable.just(true);
        }
        final String finalCurrentVersionCode = currentVersionCode;
        return BundleFileManager.getInstance().prepare(context).clearReleasedBundles()
                .concatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        return BundleFileManager.getInstance().releaseBundleFromAssets(context);
                    }
                })
                .concatMap(new Func1<Boolean, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(Boolean bool) {
                        // Stores the release result as the flag, so a failed release leaves it
                        // false and the next call tries again.
                        return RxDataManager.getInstance().createSPPersistent().putBooleanAsync(HAD_RELEASE_BUND_IN_ASSETS, bool);
                    }
                })
                .concatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean bool) {
                        // Branches on the value emitted by putBooleanAsync; the version name is
                        // recorded only on this path, so the two keys together mark a completed
                        // release.
                        if (bool) {
                            RxDataManager.getInstance().createSPPersistent().putStringSync(RN_LAST_RECORD_VERSION, finalCurrentVersionCode);
                            return RxDataManager.getInstance().createSPPersistent().putBooleanAsync(HAD_RELEASE_BUND_IN_ASSETS, true);
                        }
                        return Observable.just(false);
                    }
                });

    }

    private boolean isHadReleaseInnerResource() {
        return RxDataManager.getInstance().createSPPersistent().getBooleanSync(HAD_RELEASE_BUND_IN_ASSETS);
    }
}
