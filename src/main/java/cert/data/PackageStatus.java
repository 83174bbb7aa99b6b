/*
 * Decides whether a package counts as present and usable. An install session for the package
 * counts at once. Otherwise the package must be installed and enabled, and for any package other
 * than com.google.android.gms the calling app must not be under a restricted profile.
 */
package cert.data;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.UserManager;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class PackageStatus {
    public final static AtomicBoolean installingFlag = new AtomicBoolean();
    public final static AtomicBoolean checkedFlag = new AtomicBoolean();

    @TargetApi(21)
    public static boolean isPackageEnabled(Context context, String packageName) {
        // For this package the restricted-profile check below is skipped, and its enabled state is
        // returned directly.
        boolean isGmsPackage = packageName.equals("com.google.android.gms");
        try {
            for (PackageInstaller.SessionInfo sessionInfo : context.getPackageManager().getPackageInstaller().getAllSessions()) {
                if (packageName.equals(sessionInfo.getAppPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        try {
            // 8192 also matches disabled components
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 8192);
            if (!isGmsPackage) {
                if (applicationInfo.enabled) {
                    Object systemService = context.getSystemService("user");
                    Objects.requireNonNull(systemService, "null reference");
                    // Restrictions are read for the calling app's own package, not for
                    // packageName.
                    Bundle restrictions = ((UserManager) systemService).getApplicationRestrictions(context.getPackageName());
                    // an enabled package in a restricted profile does not count
                    boolean restricted = restrictions != null && "true".equals(restrictions.getString("restricted_profile"));
                    return !restricted;
                }
                return false;
            }
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
