/*
 * Downloads one zip archive synchronously on the calling thread through CertifyApp's OkHttp
 * client, checks its MD5 against the entry, and then extracts it. Progress goes through the
 * listener on one scale: 1 at start, 0–50 while downloading, 50 when downloaded, 55–90 while
 * extracting and 100 when done. -1 means a network or I/O failure and -2 a checksum mismatch. The
 * read loop stops at the first chunk when no listener is set, so a task without a listener writes
 * nothing and never extracts, and clearing the listener stops the read or extraction at the next
 * chunk or entry.
 */
package com.dortefen.certify.network;

import android.net.Uri;

import com.dortefen.certify.CertifyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadOneTask {

    /**
     * 下载通知的接口
     */
    private DownLoadProcessor.DownLoadListener mDownLoadListener;

    /**
     * start and unZipFolder read url, folder, unZipFolder and md5 directly, so all four must be
     * non-null.
     */
    private DownLoadEntry mEntry;

    /**
     * Source url, expected MD5 in hex, folder that receives the archive, and folder that the
     * archive is extracted into.
     */
    public static class DownLoadEntry {
        public String url;
        public String md5;
        public File folder;
        public File unZipFolder;
    }

    public DownLoadOneTask(DownLoadEntry entry) {
        this.mEntry = entry;
    }

    public void start() {
        String url = mEntry.url;
        Uri uri = Uri.parse(url);
        // The archive keeps the url's last path segment as its name, e.g. a url path ending
        // /res/pack.zip saves pack.zip; a query string is not part of it.
        String fileName = uri.getLastPathSegment();
        File file = new File(mEntry.folder, fileName);
        // Deletes any earlier copy, so every call downloads the archive fresh.
        if (file.exists()) {
            file.delete();
        }

        long contentLength;
        if (mDownLoadListener != null) {
            mDownLoadListener.onChange(1, "下载中");
        }

        Request request = new Request.Builder().url(url).build();
        // execute blocks until the response arrives, so start must not run on the main thread.
        Call call = CertifyApp.getInstance().getHttpClient().newCall(request);

        Response response;
        try {
            // If the request fails here, the listener gets -1 and the method returns.
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            if (mDownLoadListener != null) {
                mDownLoadListener.onChange(-1, "下载组件失败");
            }
            return;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            // contentLength is -1 when the server sends no length.
            contentLength = response.body().contentLength();
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            long sum = 0;
            int temp;
            while ((len = is.read(buf)) != -1) {
                if (mDownLoadListener != null) {
                    sum += len;
                    fos.write(buf, 0, len);
                    // sum is a long, so sum*50 does not overflow before the division; e.g. 1024 of
                    // 4096 bytes gives 1024*50/4096 = 12. An unknown length reports -1 on every
                    // chunk while writing goes on.
                    temp = contentLength > 0 ? (int) (sum * 50 / contentLength) : -1;
                    if (mDownLoadListener != null) {
                        mDownLoadListener.onChange(temp, temp >= 0 ? "下载中 " + temp + "%" : "下载出错请稍后重试");
                    }
                } else {
                    return;
                }
            }
            // Flushed before hashing so the whole archive is on disk when unZipFolder reads it.
            fos.flush();
            if (mDownLoadListener != null) {
                mDownLoadListener.onChange(50, "下载完成");
            }
            try {
                // An extraction I/O error reports -1; a checksum mismatch reports -2 from inside
                // without throwing.
                unZipFolder(file.getAbsolutePath(), mEntry.unZipFolder.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                if (mDownLoadListener != null) {
                    mDownLoadListener.onChange(-1, "下载组件失败");
                }
            }

        } catch (IOException e) {
            // A failure while reading the body or writing the file reports -1 and leaves the
            // partial file in place.
            if (mDownLoadListener != null) {
                mDownLoadListener.onChange(-1, "下载组件失败");
            }
        } finally {
            // Both streams are closed on every path; errors while closing are ignored.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e2) {
            }
        }
    }

    private void unZipFolder(String zipFileString, String outPathString) throws IOException {
        // calculateMD5 can return null or "". equalsIgnoreCase is false for both, so either case
        // is reported as a mismatch; letter case in the hex is ignored.
        String fileMd5 = calculateMD5(new File(zipFileString));
        if (!mEntry.md5.equalsIgnoreCase(fileMd5)) {
            if (mDownLoadListener != null) {
                mDownLoadListener.onChange(-2,"文件校验失败");
            }
            return;
        }
        int progress = 0;
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            // When the listener is cleared, extraction stops; the finally block still closes the
            // stream.
            if (mDownLoadListener == null) {
                return;
            }
            szName = zipEntry.getName();
            // Entries whose name contains "../" are skipped and not written.
            if (szName.contains("../")) continue;
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                folder.mkdirs();
            } else {
                File file = new File(outPathString + File.separator + szName);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // A file left from an earlier extraction is replaced.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];
                // inZip.read returns only the current entry's data and gives -1 at the end of that
                // entry.
                while ((len = inZip.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
                // Each extracted file adds 5, capped at 40, so reports run 55, 60, … up to 90; the
                // eighth file reaches the cap.
                progress += 5;
                progress = Math.min(40, progress);
                if (mDownLoadListener != null) {
                    mDownLoadListener.onChange(progress + 50, "正在解压组件...");
                }
            }
        }
        } finally {
            inZip.close();
        }
        // 100 is sent only after all entries have been read and the stream is closed.
        if (mDownLoadListener != null) {
            mDownLoadListener.onChange(100, "解压完成");
        }
    }

    public void setDownLoadListener(DownLoadProcessor.DownLoadListener downLoadListener) {
        this.mDownLoadListener = downLoadListener;
    }

    /**
     * Static, so it needs no task. It returns lowercase hex, null when MD5 is unavailable or the
     * file is missing, and "" on a read error.
     */
    public static String calculateMD5(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
        byte[] buffer = new byte[8192];
        int read;
        try {
            // read returns -1 at end of file; with a non-empty buffer it never returns 0.
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 keeps the value positive, so there is no minus sign. BigInteger drops
            // leading zeros, so a digest starting with byte 0x0a yields 31 hex digits, and %32s
            // plus replace pads it back to 32 with one '0'.
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            return "";
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }
}
