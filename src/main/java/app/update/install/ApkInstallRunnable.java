/*
 * Opens the system installer for a downloaded APK file from the download service. run builds a
 * VIEW intent with the package-archive MIME type and points it at the file through a FileProvider
 * content URI or a plain file URI, depending on the OS level.
 */
package app.update.install;

import kotlin.jvm.internal.Intrinsics;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.norvivex.slm.dialog.updateApp.UpdateDownloadService;

import java.io.File;

public final class ApkInstallRunnable implements Runnable {
    public final UpdateDownloadService service;
    public final File file;

    @Override
    public final void run() {
        IntentService service = this.service;
        File file = this.file;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the activity is started from a service context, which has no task of
        // its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(absolutePath);
        // From Android N on, exposing a file URI to another app throws. So the file is shared
        // through the provider registered under the package name plus ".fileProvider", and the
        // installer is granted read access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(service,
                    Intrinsics.stringPlus(service.getPackageName(), ".fileProvider"), apkFile);
            Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(this, \"$packageName.fileProvider\", apkFile)");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        service.startActivity(intent);
    }

    public ApkInstallRunnable(UpdateDownloadService service, File file) {
        this.service = service;
        this.file = file;
    }
}
