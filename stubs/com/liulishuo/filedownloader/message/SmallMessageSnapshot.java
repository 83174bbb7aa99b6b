// Stand-in for FileDownloader's SmallMessageSnapshot (com.liulishuo.filedownloader.message; the served
// jar's constructors are package-private): snapshots whose sizes fit in an int (files up to 2 GB).
package com.liulishuo.filedownloader.message;

public abstract class SmallMessageSnapshot extends MessageSnapshot {
    private final int sofarBytes;
    private final int totalBytes;

    SmallMessageSnapshot(int id, int sofarBytes, int totalBytes) {
        super(id);
        this.sofarBytes = sofarBytes;
        this.totalBytes = totalBytes;
    }

    public int getSmallSofarBytes() {
        return sofarBytes;
    }

    public int getSmallTotalBytes() {
        return totalBytes;
    }

    /** The download failed after sofarBytes with exception. */
    public static class ErrorMessageSnapshot extends SmallMessageSnapshot {
        private final Throwable throwable;

        public ErrorMessageSnapshot(int id, int sofarBytes, Throwable throwable) {
            super(id, sofarBytes, 0);
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }

    /** The same task is already waiting or running. */
    public static class WarnMessageSnapshot extends SmallMessageSnapshot {
        public WarnMessageSnapshot(int id, int sofarBytes, int totalBytes) {
            super(id, sofarBytes, totalBytes);
        }
    }

    /** A warning delivered straight to the listener, without the usual message queue (a retried task). */
    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot {
        public WarnFlowDirectlySnapshot(int id, int sofarBytes, int totalBytes) {
            super(id, sofarBytes, totalBytes);
        }
    }

    /** The download is complete with totalBytes; reusedDownloadedFile tells whether an existing file was taken. */
    public static class CompletedSnapshot extends SmallMessageSnapshot {
        private final boolean reusedDownloadedFile;

        public CompletedSnapshot(int id, boolean reusedDownloadedFile, int totalBytes) {
            super(id, totalBytes, totalBytes);
            this.reusedDownloadedFile = reusedDownloadedFile;
        }

        public boolean isReusedDownloadedFile() {
            return reusedDownloadedFile;
        }
    }

    /** A completion delivered straight to the listener (a retried task). */
    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedDownloadedFile, int totalBytes) {
            super(id, reusedDownloadedFile, totalBytes);
        }
    }
}
