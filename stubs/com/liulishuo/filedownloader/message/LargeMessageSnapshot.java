// Stand-in for FileDownloader's LargeMessageSnapshot (com.liulishuo.filedownloader.message; the served
// jar's constructors are package-private): snapshots whose sizes take a long (files over 2 GB).
package com.liulishuo.filedownloader.message;

public abstract class LargeMessageSnapshot extends MessageSnapshot {
    private final long sofarBytes;
    private final long totalBytes;

    LargeMessageSnapshot(int id, long sofarBytes, long totalBytes) {
        super(id);
        this.sofarBytes = sofarBytes;
        this.totalBytes = totalBytes;
    }

    public long getLargeSofarBytes() {
        return sofarBytes;
    }

    public long getLargeTotalBytes() {
        return totalBytes;
    }

    /** The download failed after sofarBytes with exception. */
    public static class ErrorMessageSnapshot extends LargeMessageSnapshot {
        private final Throwable throwable;

        public ErrorMessageSnapshot(int id, long sofarBytes, Throwable throwable) {
            super(id, sofarBytes, 0L);
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }

    /** The same task is already waiting or running. */
    public static class WarnMessageSnapshot extends LargeMessageSnapshot {
        public WarnMessageSnapshot(int id, long sofarBytes, long totalBytes) {
            super(id, sofarBytes, totalBytes);
        }
    }

    /** A warning delivered straight to the listener, without the usual message queue (a retried task). */
    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot {
        public WarnFlowDirectlySnapshot(int id, long sofarBytes, long totalBytes) {
            super(id, sofarBytes, totalBytes);
        }
    }

    /** The download is complete with totalBytes; reusedDownloadedFile tells whether an existing file was taken. */
    public static class CompletedSnapshot extends LargeMessageSnapshot {
        private final boolean reusedDownloadedFile;

        public CompletedSnapshot(int id, boolean reusedDownloadedFile, long totalBytes) {
            super(id, totalBytes, totalBytes);
            this.reusedDownloadedFile = reusedDownloadedFile;
        }

        public boolean isReusedDownloadedFile() {
            return reusedDownloadedFile;
        }
    }

    /** A completion delivered straight to the listener (a retried task). */
    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedDownloadedFile, long totalBytes) {
            super(id, reusedDownloadedFile, totalBytes);
        }
    }
}
