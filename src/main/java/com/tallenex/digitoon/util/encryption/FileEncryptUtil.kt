package com.tallenex.digitoon.util.encryption

import com.tallenex.digitoon.util.Logger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts downloaded media in place with AES-256 in CTR mode, keyed by the hash key stored with
 * the download, and decrypts it again before a player reads it.
 *
 * An encrypted file is: MAGIC (8 bytes), IV (16 bytes), key check (32 bytes, an HMAC of MAGIC and
 * IV under the key), then the content, the same length as the plain file. The header makes both
 * directions idempotent (encrypting an encrypted file or decrypting a plain one does nothing), and
 * the key check makes a wrong key refuse to decrypt instead of turning the file into noise.
 */
class FileEncryptUtil {

    /**
     * Encrypts or decrypts model.filePath in place with model.hashKey. Returns true when the file
     * is in the requested state afterwards (or there is no local file to work on), false when the
     * key does not match the file or the file could not be rewritten.
     */
    fun start(model: EncryptModel): Boolean {
        // Null, empty, streamed or missing paths have nothing to rewrite and count as success.
        val file = localFile(model.filePath) ?: return true
        val key = model.hashKey.orEmpty()
        // One lock shared by all instances, so no two rewrites or header checks overlap.
        synchronized(LOCK) {
            return try {
                if (model.isEncrypt) encrypt(file, key) else decrypt(file, key)
            } catch (e: Exception) {
                Logger.appLog("FileEncryptUtil: ${e.message}", android.util.Log.WARN)
                false
            }
        }
    }

    /**
     * Encrypts a downloaded plain file with the key passed and returns it to store with the
     * download. The players blank the stored key once they decrypt and later read the file again
     * with the blank key, and the music player has no stored key, so no fresh key is made here. A
     * file that is already encrypted, or missing, is left alone.
     */
    fun encryptDownloadedFile(model: EncryptModel): String {
        val passedKey = model.hashKey.orEmpty()
        val file = localFile(model.filePath) ?: return passedKey
        synchronized(LOCK) {
            return try {
                // A file that already has the header keeps it, and its key is not checked.
                if (isEncrypted(file)) return passedKey
                encrypt(file, passedKey)
                passedKey
            } catch (e: Exception) {
                Logger.appLog("FileEncryptUtil: ${e.message}", android.util.Log.WARN)
                passedKey
            }
        }
    }

    private fun encrypt(file: File, hashKey: String): Boolean {
        if (isEncrypted(file)) return true
        // A fresh random IV for every encryption: CTR under the same key and IV twice would expose
        // the XOR of the two plain files.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = cipher(Cipher.ENCRYPT_MODE, hashKey, iv)
        rewrite(file) { input, output ->
            output.write(MAGIC)
            output.write(iv)
            output.write(keyCheck(hashKey, iv))
            pipe(input, output, cipher)
        }
        return true
    }

    private fun decrypt(file: File, hashKey: String): Boolean {
        if (!isEncrypted(file)) return true
        val iv = ByteArray(IV_SIZE)
        val check = ByteArray(CHECK_SIZE)
        // The header is read on its own stream; rewrite reopens the file from the start.
        FileInputStream(file).use { input ->
            input.skipFully(MAGIC.size.toLong())
            input.readFully(iv)
            input.readFully(check)
        }
        // Constant-time comparison of the two 32-byte MACs.
        if (!MessageDigest.isEqual(check, keyCheck(hashKey, iv))) {
            Logger.appLog("FileEncryptUtil: wrong key for ${file.name}", android.util.Log.WARN)
            return false
        }
        val cipher = cipher(Cipher.DECRYPT_MODE, hashKey, iv)
        rewrite(file) { input, output ->
            input.skipFully(HEADER_SIZE.toLong())
            pipe(input, output, cipher)
        }
        return true
    }

    /**
     * Writes the new content next to the file and then moves it over the original, so a failure
     * part way leaves the original untouched.
     */
    private fun rewrite(file: File, block: (InputStream, OutputStream) -> Unit) {
        // The temp file sits in the same directory, so renameTo stays within one file system.
        val temp = File(file.parentFile, file.name + TEMP_SUFFIX)
        try {
            BufferedInputStream(FileInputStream(file)).use { input ->
                BufferedOutputStream(FileOutputStream(temp)).use { output ->
                    block(input, output)
                }
            }
            // renameTo over an existing file is platform dependent, so it is retried after
            // deleting the target.
            if (!temp.renameTo(file)) {
                if (!file.delete() || !temp.renameTo(file)) throw IOException("cannot replace ${file.name}")
            }
        } finally {
            // Runs on success too; after a rename the temp path no longer exists.
            if (temp.exists()) temp.delete()
        }
    }

    private fun pipe(input: InputStream, output: OutputStream, cipher: Cipher) {
        val buffer = ByteArray(BUFFER_SIZE)
        while (true) {
            val read = input.read(buffer)
            if (read == -1) break
            // CTR is a stream mode: the output is as long as the input.
            cipher.update(buffer, 0, read)?.let { output.write(it) }
        }
        // With NoPadding doFinal adds no bytes, so the content keeps the plain file's length.
        cipher.doFinal()?.let { output.write(it) }
    }

    private fun isEncrypted(file: File): Boolean {
        // A file shorter than the 56-byte header cannot hold one, so it is taken as plain.
        if (file.length() < HEADER_SIZE) return false
        val head = ByteArray(MAGIC.size)
        FileInputStream(file).use { it.readFully(head) }
        return head.contentEquals(MAGIC)
    }

    private fun cipher(mode: Int, hashKey: String, iv: ByteArray): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply {
            // Encryption and MAC use separate keys derived from hashKey, so the same key bytes
            // never serve both.
            init(mode, SecretKeySpec(derive("enc", hashKey), "AES"), IvParameterSpec(iv))
        }

    private fun keyCheck(hashKey: String, iv: ByteArray): ByteArray =
        Mac.getInstance(MAC).run {
            // The HMAC covers MAGIC followed by the IV.
            init(SecretKeySpec(derive("mac", hashKey), MAC))
            update(MAGIC)
            doFinal(iv)
        }

    private fun derive(purpose: String, hashKey: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest("$purpose:$hashKey".toByteArray(Charsets.UTF_8))

    private fun localFile(path: String?): File? {
        if (path.isNullOrEmpty()) return null
        val file = File(path.removePrefix("file://"))
        return if (file.isFile) file else null
    }

    private fun InputStream.readFully(target: ByteArray) {
        var offset = 0
        while (offset < target.size) {
            // read may return fewer bytes than asked, so this loops until the array is full or the
            // stream ends.
            val read = read(target, offset, target.size - offset)
            if (read == -1) throw IOException("unexpected end of file")
            offset += read
        }
    }

    private fun InputStream.skipFully(count: Long) {
        var left = count
        while (left > 0) {
            // skip may return 0 before the end; a single read tells the two cases apart.
            val skipped = skip(left)
            if (skipped <= 0) {
                if (read() == -1) throw IOException("unexpected end of file")
                left--
            } else {
                left -= skipped
            }
        }
    }

    companion object {
        private val LOCK = Any()
        /**
         * Changing these bytes makes every existing encrypted file look plain.
         */
        private val MAGIC = "DGTNENC1".toByteArray(Charsets.US_ASCII)
        private const val IV_SIZE = 16
        private const val CHECK_SIZE = 32
        /**
         * 8 + 16 + 32 = 56 bytes before the content.
         */
        private val HEADER_SIZE = MAGIC.size + IV_SIZE + CHECK_SIZE
        private const val BUFFER_SIZE = 64 * 1024
        private const val TRANSFORMATION = "AES/CTR/NoPadding"
        private const val MAC = "HmacSHA256"
        private const val TEMP_SUFFIX = ".crypt"
    }
}
