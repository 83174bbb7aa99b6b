// Stand-in for FileDownloader's MessageSnapshot (com.liulishuo.filedownloader.message): one message
// about the state of the download with the given id.
package com.liulishuo.filedownloader.message;

public abstract class MessageSnapshot {
    private final int id;

    protected MessageSnapshot(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
