// Stand-in for FileDownloader's BaseDownloadTask (com.liulishuo.filedownloader, whose served jar has
// package-private constructors the app can't call): the task handed to a FileDownloadListener.
package com.liulishuo.filedownloader;

public interface BaseDownloadTask {
}
