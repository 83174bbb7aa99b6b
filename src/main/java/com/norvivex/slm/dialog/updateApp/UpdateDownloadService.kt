/*
 * Downloads an update APK on the IntentService worker thread while running in the foreground with
 * a progress notification, and then posts an install runnable to the main thread. onCreate
 * prepares the main-thread handler and the notification manager, and on Android O and later it
 * creates the "UpdateDownloadService" channel that buildNotification targets. onHandleIntent reads
 * the AppUpdateInfo from the "UPDATE_DATA" extra and builds the file name from its version inside
 * the app's external downloads/update folder. It then streams fileUrl into that file and refreshes
 * notification 777 each time the whole percent rises.
 */
package com.norvivex.slm.dialog.updateApp

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import app.update.install.ApkInstallRunnable
import com.norvivex.slm.R
import com.norvivex.slm.bean.AppUpdateInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class UpdateDownloadService : IntentService("UpdateDownloadService") {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * These three are set in onCreate before any intent is handled, and onHandleIntent
     * dereferences them with !!.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Replaced by each handled intent.
     */
    private var updateInfo: AppUpdateInfo? = null
    private var mainHandler: Handler? = null

    /**
     * The channel id must match the channel created in onCreate. setOnlyAlertOnce keeps repeated
     * notify calls on id 777 from alerting again.
     */
    private fun buildNotification(text: String): Notification {
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "UpdateDownloadService")
                .setContentTitle(applicationContext.getString(R.string.dialog_version_update_notification_updating))
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.img_share_logo)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setColor(ContextCompat.getColor(applicationContext, R.color.color_primary))
                .setContentText(text)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        mainHandler = Handler(Looper.getMainLooper())
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "UpdateDownloadService",
                getString(R.string.app_name) + " " + applicationContext.getString(R.string.dialog_version_update_notification_update_service),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description =
                applicationContext.getString(R.string.dialog_version_update_notification_channel_description)
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        updateInfo = intent.getSerializableExtra("UPDATE_DATA") as AppUpdateInfo?

        startForeground(777, buildNotification(applicationContext.getString(R.string.dialog_version_update_notification_download_progress) + "0%"))
        val directory = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            .toString() + File.separator + "update"
        val folder = File(directory)
        // If the helper did not leave the folder in place, mkdirs is tried and its result is
        // logged.
        FileUtils.createOrExistsDir(folder)
        if (!folder.exists()) {
            val result = folder.mkdirs()
            Log.d("UpdateDownloadService", "folder.mkdirs=$result")
        }
        // For example, a version of "2.1.0" gives "version_2.1.0_update.apk".
        val apkFileName = String.format(
            Locale.getDefault(),
            "version_%s_update.apk",
            updateInfo!!.version
        )
        val updateFile = File(folder, apkFileName)
        try {
            // A version containing separators or "..", such as "../x", resolves outside the
            // folder; the download is then refused and the foreground notification is removed.
            if (updateFile.canonicalFile.parentFile != folder.canonicalFile) {
                Log.w("UpdateDownloadService", "invalid update file name: $apkFileName")
                stopForeground(true)
                return
            }
            val url = URL(updateInfo!!.fileUrl)

            val connection = url.openConnection() as HttpURLConnection
            // The 12-second limit covers only connecting; no read timeout is set, so a stalled
            // stream keeps read blocked.
            connection.connectTimeout = 12000 // Set the timeout parameter
            val fis = connection.inputStream
            try {
            val buf = ByteArray(1024)
            var process = 0L
            var length: Int
            val fos = FileOutputStream(updateFile)
            try {
            // For example, with a total of 2,000,000 bytes, 20,000 bytes read gives 1%. When the
            // length is unknown, contentLength is -1, s goes negative, and the notification stays
            // at 0%.
            val total = connection.contentLength.toLong()
            var percent = 0
            while (fis.read(buf).also { length = it } != -1) {
                fos.write(buf, 0, length)
                process += length
                val s = (process * 1.0f / total * 100).toInt()
                // Only a rise in the percentage posts a notification, so at most about a hundred
                // updates are sent.
                if (percent < s) {
                    percent = s
                    // 下载中
                    val notification = buildNotification(applicationContext.getString(R.string.dialog_version_update_notification_download_progress) + percent + "%")
                    notificationManager!!.notify(777, notification)
                }
            }
            fos.flush()
            } finally {
                fos.close()
            }
            } finally {
                fis.close()
                connection.disconnect()
            }

            // Passing true also removes the progress notification.
            stopForeground(true)

            // onHandleIntent runs on a worker thread, so the install step is posted to the main
            // looper.
            mainHandler!!.post(ApkInstallRunnable(this, updateFile))
        } catch (e: IOException) {
            e.printStackTrace()
            stopForeground(true)
        }
    }

    /**
     * Returns IntentService's own result, and the intent is still queued for onHandleIntent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
