/*
 * Runnable that applies one upload progress value to an attachment view: it marks the child as
 * uploading, moves its progress bar and writes the value followed by a percent sign into its
 * label, such as 45 showing as "45%".
 */
package app.attachment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import com.norvivex.slm.view.attachment.AttachmentChild;

public final class AttachmentProgressTask implements Runnable {
    public final AttachmentChild child;
    public final long progress;

    @Override
    public final void run() {
        AttachmentChild child = this.child;
        long progress = this.progress;
        Intrinsics.checkNotNullParameter(child, "this$0");
        child.setUiState(AttachmentChild.UiState.UPLOADING);
        // Animated setProgress exists only from API 24, so older devices jump straight to the new
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            child.getBinding().progressBar.setProgress((int) progress, true);
        } else {
            child.getBinding().progressBar.setProgress((int) progress);
        }
        child.getBinding().percentText.setText(new StringBuffer(String.valueOf(progress)).append("%"));
    }

    public AttachmentProgressTask(AttachmentChild child, long progress) {
        this.child = child;
        this.progress = progress;
    }
}
