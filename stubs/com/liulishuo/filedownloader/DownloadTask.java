// Stand-in for FileDownloader's DownloadTask (com.liulishuo.filedownloader): a download task that
// knows the file it writes to.
package com.liulishuo.filedownloader;

public class DownloadTask implements BaseDownloadTask {
    private final String targetFilePath;

    public DownloadTask(String targetFilePath) {
        this.targetFilePath = targetFilePath;
    }

    /** The path of the file this task downloads to. */
    public String getTargetFilePath() {
        return targetFilePath;
    }
}
