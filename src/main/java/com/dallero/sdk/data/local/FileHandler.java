/*
 * Keeps downloaded SDK resources in one private app directory and builds per-ad paths inside it.
 * writeFile copies a stream into a zip file there and then extracts it in place, canGetZipFile
 * checks that the required icon and font files are present, and getResource resolves a name
 * against the same directory. The other helpers create or look up folders such as cache/uniqId,
 * aid/uniqId/file and companyId/adId, or write a string or stream into a folder, using the root
 * directory when none is given. Every path starts from getRootFile, and most I/O errors are caught
 * and logged rather than thrown.
 */
package com.dallero.sdk.data.local;

import android.content.Context;

import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileHandler {

    private static String ROOT_FILE = "AWDATCH";
    private static String ZIP_NAME = "Resources3.zip";
    private static String className = "FileHandler";

    public static String ic_clear = "ic_clear2.png";
    public static String ic_volum_enable = "ic_volum_enable2.png";
    public static String ic_volumn_disable = "ic_volumn_disable2.png";
    public static String ic_download = "ic_download.png";
    public static String font = "font.ttf";

    /**
     * These are the names canGetZipFile requires; a resource name that is public but not listed
     * here is never checked.
     */
    private static String[] icons = {ic_clear, ic_volum_enable, ic_volumn_disable, ic_download, font};

    /**
     * Deletes any previous zip first, so what gets unpacked comes only from this stream; the input
     * stream is closed on every path.
     */
    public static void writeFile(Context context, InputStream is) {

        File file = getRootFile(context);

        File zip = new File(file, ZIP_NAME);
        if (zip.exists()) {
            zip.delete();
        }

        OutputStream os = null;

        try {
            // A failure to open the zip lands in the outer catch, while failures during copying
            // land in the inner one, each with its own logged code.
            os = new FileOutputStream(zip);
            try {
                try {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = is.read(buffer)) != -1) {
                        os.write(buffer, 0, length);
                    }
                    os.flush();
                } finally {
                    os.close();
                }
            } catch (Exception e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 15116 ------>>>", 5);
                Utils.registerErrors(context,e,className,"writeFile");
            }

        } catch (FileNotFoundException e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 17100 ------>>>", 5);
            Utils.registerErrors(context,e,className,"writeFile");
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 13103 ------>>>", 5);
                Utils.registerErrors(context,e,className,"writeFile");
            }
        }

        // Runs whether or not the copy succeeded; if the zip is missing, unPackingZip logs the
        // resulting IOException.
        unPackingZip(context);
    }

    /**
     * Extracts each zip entry into the root directory under its entry name, using the same root
     * and ZIP_NAME that writeFile wrote to.
     */
    private static void unPackingZip(Context context) {
        try {
            File file = getRootFile(context);
            File zip = new File(file, ZIP_NAME);
            FileInputStream fis = new FileInputStream(zip);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry ze;
            int size;
            byte[] buffer = new byte[1024];
            // The trailing separator keeps the prefix check strict: a root of /d/ does not match a
            // sibling path such as /d2/x.
            String rootPath = file.getCanonicalPath() + File.separator;
            while ((ze = zis.getNextEntry()) != null) {
                String name = ze.getName();
                File one = new File(file, name);
                // skip entries that would be written outside the root folder
                if (!one.getCanonicalPath().startsWith(rootPath)) {
                    continue;
                }
                // An entry whose target file already exists is not read, so resources unpacked
                // earlier are never overwritten; getNextEntry skips the unread data.
                if (!one.exists()) {
                    one.createNewFile();
                    FileOutputStream fout = new FileOutputStream(one);
                    while ((size = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, size);
                    }
                    fout.close();
                    zis.closeEntry();
                }
            }
            // Closing the zip stream also closes the buffered and file streams beneath it.
            zis.close();
        } catch (IOException e) {
            MrLog.dalleroLog("<<<------ Exception on Ad : Error 13104 ------>>>", 5);
            Utils.registerErrors(context,e,className,"unPackingZip");
        }
    }

    /**
     * Only builds the path and does not check that the file exists; canGetZipFile is the existence
     * check.
     */
    public static File getResource(Context context, String name) {

        File file = getRootFile(context);

        return new File(file, name);
    }

    /**
     * Returns true only if every name in icons exists in the root directory, and false at the
     * first one that is missing.
     */
    public static boolean canGetZipFile(Context context) {

        File file = getRootFile(context);

        for (String icon : icons) {
            File cmp = new File(file, icon);
            if (!cmp.exists()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Every other method takes its base directory from here, so all files stay inside this one
     * private folder.
     */
    private static File getRootFile(Context context) {
        File folder = context.getDir(ROOT_FILE, Context.MODE_PRIVATE);
        if (!folder.exists()) {
            folder.mkdir();
        }

        return folder;
    }

    /**
     * Creates root/cache when needed but only returns the root/cache/uniqId path without creating
     * it; creativeFileDir and creativeAssetsDir then add subfolders under a folder that is passed
     * in.
     */
    public File creativeNewFolder(Context context, String uniqId) {

        File rootFile = getRootFile(context);

        File cacheFolder = new File(rootFile, "cache");

        if (!cacheFolder.exists()) {
            cacheFolder.mkdir();
        }
        return new File(cacheFolder, uniqId);
    }

    /**
     * mkdir creates only the last level, so the folder passed in must already exist.
     */
    public File creativeFileDir(File file) {

        File fileFile = new File(file, "file");

        if (!fileFile.exists())
            fileFile.mkdir();

        return fileFile;
    }

    public File creativeAssetsDir(File file) {
        File assetsFile = new File(file, "assets");

        if (!assetsFile.exists())
            assetsFile.mkdir();

        return assetsFile;
    }

    /**
     * Looks in root/aid/uniqId/file and returns the first listed file, or null when the ad folder
     * or file folder is missing or empty; listFiles gives no fixed order, so with several files
     * the one returned may vary.
     */
    public static File isAdFileExists(Context context, String aid, String uniqId) {

        File rootFile = getRootFile(context);

        File cacheFile = new File(rootFile, aid);

        File adFolderFile = new File(cacheFile, uniqId);

        if (adFolderFile.exists()) {

            File fileFolder = new File(adFolderFile, "file");

            if (!fileFolder.exists())
                return null;

            File[] files = fileFolder.listFiles();

            if (files.length == 0)
                return null;

            return files[0];

        } else {

            return null;
        }

    }

    /**
     * For example, "x/y/b.png" gives "b.png"; with no slash, lastIndexOf returns -1 and the whole
     * string is returned.
     */
    private String getNameFromUrl(String url) {

        return url.substring(url.lastIndexOf("/") + 1);

    }

    /**
     * Only builds the root/companyId/adId path; nothing is created on disk.
     */
    public static File returnFile(Context context, String companyId, String adId) {

        File rootFile = getRootFile(context);

        File companyFile = new File(rootFile, companyId);

        return new File(companyFile, adId);
    }

    /**
     * Returns root/startPicId if it exists, otherwise null.
     */
    public static File canGetStartPicFile(Context context, String startPicId) {

        MrLog.printLog("canGetStartPicFile: " + startPicId, 2);
        File rootFile = getRootFile(context);

        File startPicFile = new File(rootFile, startPicId);

        if (startPicFile.exists())
            return startPicFile;
        else
            return null;
    }

    /**
     * A null filePath means the root directory; an existing file of the same name is replaced, and
     * the text is encoded with the platform default charset.
     */
    public static void stringToFile(Context context, File filePath, String fileName, String result) {
        OutputStream out = null;
        OutputStreamWriter writer = null;
        try {
            File path = filePath;
            if (filePath == null) {
                path = getRootFile(context);
            }
            File log = new File(path, fileName);
            out = new FileOutputStream(log);
            writer = new OutputStreamWriter(out);
            writer.write(result);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null)
                    writer.close();
                if (out != null) {
                    out.flush();
                    out.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the stream to path/fileName and closes the input on every path; a failed copy is only
     * logged, and the File is still returned.
     */
    public static File writeInputStream(Context context, File filePath, String fileName, InputStream is) {
        MrLog.printLog((filePath == null ? null : filePath.getAbsolutePath()) + "||||" + fileName, 1);
        File file = null;
        OutputStream out = null;

        try {
            File path = filePath;
            if (filePath == null) {
                path = getRootFile(context);
            }
            file = new File(path, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates an existing file, so old contents never trail after
            // shorter new data.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length;
            try {
                while ((length = is.read(buffer)) != -1) {
                    out.write(buffer, 0, length);

                }
                out.flush();
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            MrLog.printLog(e.getMessage(), 5);
            e.printStackTrace();
        } catch (IOException e) {
            MrLog.printLog(e.getMessage(), 5);
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
