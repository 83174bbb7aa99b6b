/*
 * Picks one int constant once, at class load, from the SDK level and the preview codename.
 */
package app.signin.ipc.remote;

import android.os.Build;

// PendingIntent.FLAG_MUTABLE on Android S and later (including S previews on API 30), else 0.
public final class PendingIntentFlagsRemote {

    public static final int FLAG_MUTABLE;

    static {
        int sdk = Build.VERSION.SDK_INT;
        int flag = 33554432;
        if (sdk < 31) {
            if (sdk >= 30) {
                String codename = Build.VERSION.CODENAME;
                // On API 30 the starting value survives only for a one-letter codename from S to
                // Z; a release build reports "REL", which fails the length check and yields 0.
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }
        FLAG_MUTABLE = flag;
    }
}
