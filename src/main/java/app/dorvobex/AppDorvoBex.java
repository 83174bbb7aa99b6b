/*
 * Holds a Context and forwards package and application info lookups to its PackageManager, letting
 * NameNotFoundException reach the caller.
 */
package app.dorvobex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class AppDorvoBex {
    @NonNull
    public final Context context;

    public AppDorvoBex(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public PackageInfo getPackageInfo2(@NonNull String pack, int num) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(pack, num);
    }

    @NonNull
    public ApplicationInfo getApplicationInfo2(@NonNull String pack, int num) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(pack, num);
    }
}
