/*
 * Deletes a file, or deletes a directory after first deleting its contents depth-first.
 */
package com.tallenex.digitoon.util.helper

import java.io.File

fun deleteRecursive(fileOrDirectory: File) {
    if (fileOrDirectory.isDirectory) {
        // A null listing ends the call without deleting this directory.
        if (fileOrDirectory.listFiles() == null) {
            return
        }
        for (child in fileOrDirectory.listFiles()!!)
            deleteRecursive(child)
    }
    fileOrDirectory.delete()
}
