package com.tallenex.digitoon.util.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

/**
 * A downloaded video as SyncDatabaseUtil stores it encrypted and the video players read it: a play decrypts it with
 * the record's key and blanks that key, a pause encrypts it again with the key the player holds, and the next play
 * reads the record's key again.
 */
@RunWith(RobolectricTestRunner.class)
public class FileEncryptUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDownloadPlaysAgainAndAWrongKeyLeavesItEncrypted() throws Exception {
        // A fixed seed (7) gives the same 200,000 bytes on every run, so any failure can be
        // reproduced.
        byte[] video = new byte[200_000];
        new Random(7).nextBytes(video);
        File file = folder.newFile("episode.mp4");
        Files.write(file.toPath(), video);
        String path = file.getPath();
        FileEncryptUtil util = new FileEncryptUtil();

        // Encrypts the file in place; the returned key is what a record stores and what later
        // plays pass back.
        String stored = util.encryptDownloadedFile(new EncryptModel(false, path, "", false));
        assertFalse(Arrays.equals(video, Files.readAllBytes(file.toPath())));
        // A key with one extra character must be refused and leave the file encrypted.
        assertFalse(util.start(new EncryptModel(false, path, stored + "x", false)));
        assertFalse(Arrays.equals(video, Files.readAllBytes(file.toPath())));

        assertTrue(util.start(new EncryptModel(false, path, stored, false)));
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
        // true marks the pause, which encrypts the file again with the key the player holds; its
        // result is not checked.
        util.start(new EncryptModel(true, path, stored, false));

        // A play with no key passed still decrypts, because the next play reads the record's key
        // again.
        assertTrue(util.start(new EncryptModel(false, path, "", false)));
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
    }
}
