package com.tallenex.digitoon.util.encryption

/**
 * One request to FileEncryptUtil.
 *
 * @param isEncrypt true to encrypt the file, false to decrypt it.
 * @param filePath the local file; a path that is not an existing file (e.g. a streamed URL) is
 * left alone.
 * @param hashKey the key the file is (or is to be) encrypted with.
 * @param isAudio audio files are handled by the music player, which has no stored key and always
 * passes an empty one.
 */
class EncryptModel(
    val isEncrypt: Boolean,
    val filePath: String?,
    val hashKey: String?,
    val isAudio: Boolean
)
