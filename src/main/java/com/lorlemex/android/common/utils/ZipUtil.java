/*
 * Reads and writes zip archives at the one path given to the constructor. zipFiles packs a list of
 * paths flat, naming each entry by its last path segment. zipDir walks a directory tree through
 * the recursive addDir. unZip extracts every entry under a prefix. Each public method opens its
 * own streams on _zipFile, so no call order is needed, and both zip methods truncate any archive
 * already at that path.
 */
package com.lorlemex.android.common.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Utility class for zipping and unzipping.
 */
public class ZipUtil {
    /**
     * Chunk size in bytes for the copy loops in zipFiles and unZip; addDir uses its own 1024-byte
     * buffer.
     */
    private static final int BUFFER = 2048;
    /**
     * Holds the list last passed to zipFiles and is read only inside that call.
     */
    private String[] _files;
    /**
     * Archive path used by every public method; it is set only in the constructor.
     */
    private String _zipFile;

    public ZipUtil(String zipFile)
    {
        _zipFile = zipFile;
    }

    /**
     * Zip the given files, skipping those that don't exist.
     */
    public void zipFiles(String[] files) throws Exception
    {
        _files = files;

        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try  {
            FileOutputStream dest = new FileOutputStream(_zipFile);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte data[] = new byte[BUFFER];

            for(int i=0; i<_files.length; i++)  {
                Log.v("Compress", "Adding: " + _files[i]);
                File f = new File(_files[i]);

                // Missing paths are passed over with only the log line above, so a list where
                // every path is missing still yields an archive, one with no entries.
                if (f.exists()) {
                    FileInputStream fi = new FileInputStream(_files[i]);
                    origin = new BufferedInputStream(fi, BUFFER);

                    // The entry name is the text after the last '/', so "/a/b/log.txt" becomes
                    // "log.txt". A second file with the same last segment makes putNextEntry
                    // throw, which ends the loop through the catch below and reaches the caller.
                    ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;

                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                    // origin is reassigned for each file, so each stream is closed here; the
                    // finally block only closes the one open when an exception struck.
                    origin.close();

                    out.closeEntry();
                }
            }

            out.close();
        } catch(Exception e) {
            e.printStackTrace();
            // The exception is printed and then rethrown, so the caller still sees the failure.
            throw e;
        } finally {
            if (origin != null) {
                try { origin.close(); } catch (IOException e) { }
            }
            // Close errors here are dropped so they cannot replace the exception already being
            // rethrown.
            if (out != null) {
                try { out.close(); } catch (IOException e) { }
            }
        }
    }

    /**
     * Archives every regular file under fileName; the finally closes the archive even when a copy
     * throws, and that exception still reaches the caller.
     */
    public void zipDir(String fileName) throws Exception {
        File fileToZip = new File(fileName);
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(_zipFile));
        try {
            addDir(fileToZip, zipOut);
        } finally {
            zipOut.close();
        }
    }

    /**
     * Directories add no entries of their own, so empty directories do not appear in the archive.
     * When dirObj is not a readable directory, listFiles gives null and reading its length throws.
     */
    static void addDir(File dirObj, ZipOutputStream out) throws IOException {
        File[] files = dirObj.listFiles();
        byte[] tmpBuf = new byte[1024];

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                addDir(files[i], out);
                continue;
            }
            FileInputStream in = new FileInputStream(files[i].getAbsolutePath());
            try {
                // Entry names are absolute paths, such as /data/x/a.txt, rather than paths
                // relative to fileName.
                out.putNextEntry(new ZipEntry(files[i].getAbsolutePath()));
                int len;
                while ((len = in.read(tmpBuf)) > 0) {
                    out.write(tmpBuf, 0, len);
                }
                out.closeEntry();
            } finally {
                in.close();
            }
        }
    }

    /**
     * Unzip it; I/O errors are ignored.
     * @param toLocation prefix prepended to each entry name
     */
    public void unZip(final String toLocation) throws Exception {
        ZipInputStream zin = null;
        try  {
            FileInputStream fis = new FileInputStream(_zipFile);
            zin = new ZipInputStream(fis);
            // The canonical form resolves ".." and symbolic links, so it can be compared with each
            // entry's canonical path below.
            String basePath = new File(String.valueOf(toLocation)).getCanonicalPath();
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                // The entry name is appended with no separator, so toLocation needs a trailing
                // one. "/sdcard/out/" + "a.txt" gives /sdcard/out/a.txt, but "/sdcard/out" gives
                // /sdcard/outa.txt, which the check below skips because it lies outside basePath.
                final String filePath = toLocation + ze.getName();
                DebugLog.log("unzip file: " + filePath);
                File zipFile = new File(filePath);
                // Skip entries that would be written outside the target location
                if (!zipFile.getCanonicalPath().equals(basePath)
                        && !zipFile.getCanonicalPath().startsWith(basePath + File.separator)) {
                    zin.closeEntry();
                    continue;
                }
                // An existing file is removed before rewriting; the result of delete is not
                // checked.
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                // Parent directories are not created for file entries. A file whose directory
                // entry did not come earlier fails to open, and that IOException ends the whole
                // extraction.
                if(!ze.isDirectory()) {
                    FileOutputStream fout = new FileOutputStream(filePath);
                    BufferedOutputStream bufout = new BufferedOutputStream(fout, BUFFER);
                    try {
                        byte[] buffer = new byte[BUFFER];
                        int size = 0;
                        while ( (size = zin.read(buffer, 0, buffer.length)) != -1 ) {
                            bufout.write(buffer, 0, size);
                        }
                        bufout.flush();
                    } finally {
                        bufout.close();
                    }
                } else {
                    zipFile.mkdirs();
                }
                zin.closeEntry();

            }
            // Reached only when every entry was read. An IOException above jumps past this to the
            // empty catch, which leaves files already written in place and gives the caller no
            // sign of failure.
            zin.close();
        } catch(IOException e) {

        } finally {
            if (zin != null) {
                try { zin.close(); } catch (IOException e) { }
            }

        }

    }
}
