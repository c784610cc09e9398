package env.check;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageChecker implements GroupCtrlChecker.ItemMatcher {
    @Override
    public boolean matches(Context context, String packageName) {
        // Installed means getPackageInfo succeeds for the name.
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        // Not-found or any other exception counts as not installed.
        return packageInfo != null;
    }
}
