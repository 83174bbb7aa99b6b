// Stand-in for FileDownloader's FileDownloadModel (com.liulishuo.filedownloader.model): the stored
// state of one download: its id, the temporary file it downloads into, and the bytes downloaded
// so far of the total.
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {
    private int id;
    private String tempFilePath;
    private long soFar;
    private long total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTempFilePath() {
        return tempFilePath;
    }

    public void setTempFilePath(String tempFilePath) {
        this.tempFilePath = tempFilePath;
    }

    public long getSoFar() {
        return soFar;
    }

    public void setSoFar(long soFar) {
        this.soFar = soFar;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
