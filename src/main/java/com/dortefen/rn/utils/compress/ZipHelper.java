package com.dortefen.rn.utils.compress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip 解压
 */
public final class ZipHelper {

    /**
     * Renames entries while unpacking: the returned path (relative to the target folder) is where
     * the entry goes; null skips it.
     */
    public interface DecompressListener {
        String decompressFile(String zipPath, String filePath);

        String decompressDir(String zipPath, String dirPath);
    }

    private static final ZipHelper INSTANCE = new ZipHelper();

    private ZipHelper() {
    }

    public static ZipHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Unpacks the zip file into the folder that holds dest (dest itself when it is a folder).
     * False when the zip can't be read or an entry can't be written.
     */
    public boolean decompress(File zipFile, File dest, DecompressListener listener) {
        if (zipFile == null || !zipFile.isFile() || dest == null) {
            return false;
        }
        File dir = dest.isDirectory() ? dest : dest.getParentFile();
        try (InputStream in = new FileInputStream(zipFile)) {
            unzip(in, zipFile.getAbsolutePath(), dir, listener);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Unpacks the stream into the folder destDir.
     */
    public void decompress(InputStream inputStream, String destDir, DecompressListener listener) throws IOException {
        unzip(inputStream, destDir, new File(destDir), listener);
    }

    private void unzip(InputStream inputStream, String zipPath, File dir, DecompressListener listener) throws IOException {
        ZipInputStream zip = new ZipInputStream(inputStream);
        ZipEntry entry;
        byte[] buffer = new byte[8192];
        while ((entry = zip.getNextEntry()) != null) {
            String name = entry.getName();
            if (entry.isDirectory()) {
                String dirName = listener == null ? name : listener.decompressDir(zipPath, name);
                if (dirName != null) {
                    new File(dir, dirName).mkdirs();
                }
                continue;
            }
            String fileName = listener == null ? name : listener.decompressFile(zipPath, name);
            if (fileName == null) {
                continue;
            }
            File out = new File(dir, fileName);
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            if (!out.getCanonicalPath().startsWith(base)) {
                throw new IOException("Entry outside target folder: " + name);
            }
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                int n;
                while ((n = zip.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
        }
    }
}
