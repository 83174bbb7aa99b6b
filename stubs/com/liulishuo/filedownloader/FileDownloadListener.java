// Stand-in for FileDownloader's FileDownloadListener (com.liulishuo.filedownloader): the callbacks a
// download task reports its states to.
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {
    /** The task is queued; soFarBytes of totalBytes are already there. */
    protected abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** soFarBytes of totalBytes have been downloaded. */
    protected abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** The file is complete at the task's target path. */
    protected abstract void completed(BaseDownloadTask task);

    /** The task paused at soFarBytes of totalBytes. */
    protected abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** The task failed with e. */
    protected abstract void error(BaseDownloadTask task, Throwable e);

    /** The same task is already waiting or running. */
    protected abstract void warn(BaseDownloadTask task);
}
