package com.tallenex.digitoon.downloadmanager

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.tallenex.digitoon.data.local.database.AppDatabase
import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.downloadmanager.database.AndroidDownloadModel
import com.tallenex.digitoon.downloadmanager.database.DownloadManagerDao

/**
 * Downloads product files with Android's DownloadManager and keeps one AndroidDownloadModel
 * record per file and user in the download table. While a screen watches the list, the progress
 * of running downloads is read from DownloadManager once a second, stored, and reported to the
 * listener. Reading and changing records works without initDownloadManager; starting, stopping
 * and tracking downloads needs it.
 */
class AndroidDownloadManager {

    /**
     * The DAO is fetched on every use and not held.
     */
    private val dao: DownloadManagerDao
        get() = AppDatabase.getInstance().downloadDao()

    private var context: Context? = null
    private var downloadManager: DownloadManager? = null
    private var listener: AndroidDownloadManagerListener? = null

    /**
     * progressTask, and the listener calls it makes, run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var tracking = false
    /**
     * The task reposts itself while a download is running. When none is left, it clears tracking
     * so that startTracking can post it again, then reports that the list is complete.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            if (updateProgress()) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS)
            } else {
                tracking = false
                listener?.downloadsListComplete()
            }
        }
    }

    /**
     * Returns null when there is no application or the system has no DownloadManager.
     */
    fun initDownloadManager(application: Application?): AndroidDownloadManager? {
        application ?: return null
        context = application
        // If the cast yields null, the function returns before assigning, so downloadManager keeps
        // any earlier value while context is already replaced.
        downloadManager =
            application.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return null
        return this
    }

    fun setDownloadManagerCallback(listener: AndroidDownloadManagerListener) {
        this.listener = listener
    }

    /**
     * Starts downloading one quality of a product file into the app's files/.digitoon folder and
     * stores its record for the user, replacing an older record of the same file. Returns null
     * when the manager was not initialised.
     */
    fun downloadFile(file: File, downloadQuality: DownloadQuality, user: String): AndroidDownloadModel? {
        val context = context ?: return null
        val downloadManager = downloadManager ?: return null
        // A file without avFileId cannot be keyed in the table, so nothing is started.
        val fileId = file.avFileId ?: return null

        // The time suffix gives each attempt its own target. For example, file 42 goes to
        // .digitoon/42_123456, and a retry gets a different name.
        val target = java.io.File(context.getExternalFilesDir(null), ".digitoon/${fileId}_${System.currentTimeMillis()}")
        val model = AndroidDownloadModel().apply {
            this.fileId = fileId
            fileName = file.avFileName
            productId = file.product?.id ?: file.fileProductId
            productName = file.product?.name
            productType = file.fileType
            avatar = file.avatar
            time = file.time
            totalLength = file.length
            url = downloadQuality.path
            path = Uri.fromFile(target).toString()
            this.user = user
            hashKey = ""
            status = STATUS_PENDING
            soFarBytes = 0
            totalBytes = 0
        }

        // The earlier request is removed from DownloadManager before its record is deleted.
        // Deleting first would lose the id and leave that request running.
        val old = dao.getDownloadModelByFileId(fileId, user)
        old?.downloadId?.let { downloadManager.remove(it.toLong()) }
        dao.deleteDownloadModelByFileId(fileId, user)

        try {
            // DownloadManager.Request throws IllegalArgumentException for schemes other than http
            // and https, so such URLs also end up in the catch.
            val request = DownloadManager.Request(Uri.parse(downloadQuality.path))
                .setTitle(file.avFileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(target))
            model.downloadId = downloadManager.enqueue(request).toInt()
        } catch (e: IllegalArgumentException) {
            // DownloadManager refuses requests when the system download app is disabled.
            model.status = STATUS_FAILED
            model.downloadError = "ERROR_DOWNLOAD_MANAGER_NOT_ENABLE"
            // The failed attempt is still stored so that the list can show its error.
            model.id = dao.insertDownloadModel(model).toInt()
            listener?.downloadFailed(model)
            return model
        }
        // The record is inserted only after enqueue, so it carries the id that updateProgress
        // queries by.
        model.id = dao.insertDownloadModel(model).toInt()
        listener?.downloadPending(model)
        // Tracking starts even when no screen watches the list. It stops by itself once nothing is
        // running.
        startTracking()
        return model
    }

    fun getDownloadModelByFileId(fileId: Int, user: String): AndroidDownloadModel? {
        return dao.getDownloadModelByFileId(fileId, user)
    }

    fun updateDownloadModel(model: AndroidDownloadModel) {
        dao.updateDownloadModel(model)
    }

    /**
     * Cancels the download if it is still running and deletes the record.
     */
    fun deleteDownloadModelByFileId(fileId: Int?, user: String?) {
        // With a null fileId or user nothing is cancelled, but the delete below still runs with
        // those values.
        if (fileId != null && user != null) {
            // Completed downloads are not removed from DownloadManager, because remove also
            // deletes a downloaded file.
            dao.getDownloadModelByFileId(fileId, user)?.let { model ->
                if (model.status != STATUS_COMPLETED) model.downloadId?.let { downloadManager?.remove(it.toLong()) }
            }
        }
        dao.deleteDownloadModelByFileId(fileId, user)
    }

    /**
     * Cancels every running download of this file and marks it stopped.
     */
    fun stopDownloadByFileId(fileId: Int?) {
        // A null fileId matches records whose fileId is null.
        dao.getRunningDownloadModels().filter { it.fileId == fileId }.forEach { stop(it) }
    }

    fun stopAllRunningDownloads() {
        dao.getRunningDownloadModels().forEach { stop(it) }
    }

    private fun stop(model: AndroidDownloadModel) {
        // DownloadManager.remove also deletes any partly downloaded file.
        model.downloadId?.let { downloadManager?.remove(it.toLong()) }
        model.status = STATUS_STOPPED
        dao.updateDownloadModel(model)
        listener?.downloadStopped(model)
    }

    /**
     * The user's running and completed downloads, kept current from the table. Progress of the
     * running ones is tracked while the owner is alive.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAllDownloadingAndCompletedTask(owner: LifecycleOwner, user: String): LiveData<List<DownloadModel>> {
        // One observer is added per call. ON_DESTROY stops the shared poll, so destroying one
        // owner stops progress for every watcher until startTracking runs again.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stopTracking()
        })
        startTracking()
        // The cast is unchecked because Java's LiveData is invariant. It holds because
        // AndroidDownloadModel implements DownloadModel.
        return dao.getAllDownloadingAndCompletedTask(user) as LiveData<List<DownloadModel>>
    }

    fun getAllCompletedDownloadList(user: String): List<AndroidDownloadModel>? {
        return dao.getAllCompletedDownloadList(user)
    }

    val allDownloadModels: List<AndroidDownloadModel>?
        get() = dao.getAllDownloadModels()

    val emptyHashKeyDownloadModels: List<AndroidDownloadModel>?
        get() = dao.getEmptyHashKeyDownloadModels()

    private fun startTracking() {
        // The tracking flag keeps a second call from starting a second poll.
        if (downloadManager == null || tracking) return
        tracking = true
        handler.post(progressTask)
    }

    private fun stopTracking() {
        handler.removeCallbacks(progressTask)
        tracking = false
    }

    /**
     * Reads the state of each running download from DownloadManager, stores the changes and
     * reports them. Returns whether any download is still running.
     */
    private fun updateProgress(): Boolean {
        val downloadManager = downloadManager ?: return false
        var running = false
        for (model in dao.getRunningDownloadModels()) {
            // A record without a DownloadManager id cannot be queried and is left unchanged and
            // unreported.
            val downloadId = model.downloadId ?: continue
            val cursor: Cursor? = downloadManager.query(DownloadManager.Query().setFilterById(downloadId.toLong()))
            // use closes the cursor and also accepts a null one.
            cursor.use {
                if (it == null || !it.moveToFirst()) {
                    // The request is gone from DownloadManager, e.g. cancelled from its notification.
                    model.status = STATUS_STOPPED
                } else {
                    model.soFarBytes = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    // COLUMN_TOTAL_SIZE_BYTES is -1 until the size is known. getTotalDownloaded
                    // shows that as 0%.
                    model.totalBytes = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val reason = it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                    when (it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_PENDING -> model.status = STATUS_PENDING
                        DownloadManager.STATUS_RUNNING -> model.status = STATUS_RUNNING
                        // A pause for a known reason, such as waiting for the network or a retry,
                        // shows as in queue. Only PAUSED_UNKNOWN maps to paused.
                        DownloadManager.STATUS_PAUSED -> model.status =
                            if (reason == DownloadManager.PAUSED_UNKNOWN) STATUS_PAUSED else STATUS_IN_QUEUE
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            model.status = STATUS_COMPLETED
                            // If DownloadManager gives no local URI, the original target path is
                            // kept.
                            it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))?.let { uri -> model.path = uri }
                        }
                        DownloadManager.STATUS_FAILED -> {
                            model.status = STATUS_FAILED
                            model.downloadError = when (reason) {
                                DownloadManager.ERROR_INSUFFICIENT_SPACE -> "ERROR_INSUFFICIENT_SPACE"
                                DownloadManager.ERROR_FILE_ERROR -> "ERROR_FILE_ERROR"
                                else -> "ERROR_UNKNOWN"
                            }
                        }
                    }
                }
            }
            // Every polled record is written and reported on each tick, even when nothing changed.
            dao.updateDownloadModel(model)
            when (model.status) {
                STATUS_PENDING -> listener?.downloadPending(model)
                STATUS_RUNNING -> listener?.downloadRunning(model)
                STATUS_PAUSED -> listener?.downloadPaused(model)
                STATUS_IN_QUEUE -> listener?.downloadInQueue(model)
                STATUS_COMPLETED -> listener?.downloadSuccessful(model)
                STATUS_FAILED -> listener?.downloadFailed(model)
                STATUS_STOPPED -> listener?.downloadStopped(model)
            }
            // Only the four statuses in RUNNING_STATUSES keep the poll alive. Completed, failed
            // and stopped records do not.
            if (model.status in RUNNING_STATUSES) running = true
        }
        return running
    }

    companion object {
        // The status codes of DownloadModel.
        const val STATUS_FAILED = 0
        const val STATUS_PAUSED = 1
        const val STATUS_PENDING = 2
        const val STATUS_RUNNING = 3
        const val STATUS_COMPLETED = 4
        const val STATUS_IN_QUEUE = 5
        const val STATUS_STOPPED = 6

        private val RUNNING_STATUSES = setOf(STATUS_PAUSED, STATUS_PENDING, STATUS_RUNNING, STATUS_IN_QUEUE)
        private const val PROGRESS_INTERVAL_MS = 1000L
    }
}
