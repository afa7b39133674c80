/*
 * Moves one file into a destination folder on an AsyncTask background thread and reports progress
 * to a FileMoveListener on the main thread. onPreExecute sends onMoveStart first, then
 * doInBackground moves the file. A failure posts onMoveError and removes any partial copy at the
 * destination, and only a true result leads onPostExecute to send onMoveSuccessful.
 */
package com.tallenex.digitoon.downloadmanager

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.common.io.Files
import com.tallenex.digitoon.util.helper.deleteRecursive
import java.io.File

class MoveLargeFile(
        private val sourceFile: File,
        private val destinationFolder: File,
        private val listener: FileMoveListener
) : AsyncTask<Void?, Void?, Boolean?>() {

    val TAG = "MoveLargeFile"

    override fun onPreExecute() {
        super.onPreExecute()
        Log.i(TAG, "onPreExecute: ")
        Log.d(TAG, "onPreExecute: sourceFile: " + sourceFile.absolutePath)
        Log.d(TAG, "onPreExecute: destinationFolder: " + destinationFolder.absolutePath)

        listener.onMoveStart()
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        Log.i(TAG, "doInBackground: ")
        return try {
            // The moved file keeps the source file's name inside the destination folder.
            val fileMoved = File(destinationFolder, sourceFile.name)
            Files.move(sourceFile, fileMoved)
            true
        } catch (e: Exception) {
            Log.e(TAG, "doInBackground: Exception: " + e.message)
            e.printStackTrace()
            // This runs off the main thread, so the error callback is posted to the main looper to
            // match the other callbacks.
            Handler(Looper.getMainLooper()).post {
                listener.onMoveError(e)
            }

            // delete the failed file, if possible
            deleteRecursive(File(destinationFolder, sourceFile.name))

            false
        }
    }

    override fun onPostExecute(result: Boolean?) {
        super.onPostExecute(result)
        Log.i(TAG, "onPostExecute() called with: result = $result")
        
        // Null or false sends nothing here, since errors were already reported from
        // doInBackground.
        if (result == true) listener.onMoveSuccessful()
    }
}
