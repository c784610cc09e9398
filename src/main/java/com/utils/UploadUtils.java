/*
 * Sends one image file to an upload address with an HTTP PUT and returns a path built from the
 * server's reply. uploadPicFile runs the blocking syncUploadPicFile on an AsyncTask and hands the
 * result to the caller's callback on the main thread; syncUploadPicFile can also be called
 * directly off the main thread. An UploadProcess supplies the Pic-Path header and receives the
 * open connection, so cancelUpload can drop it. A null result means no file was given or the
 * request failed.
 */
package com.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.common.gmacs.utils.CloseUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class UploadUtils {

    private static final String TAG = "uploadFile";
    /**
     * Used for both the connect and the read timeout, 30000 ms each.
     */
    private static final int TIME_OUT = 30 * 1000; // 超时时间(ms)
    private static final String CHARSET = "utf-8"; // 设置编码
    /** The picture upload host; the system property "upload.images.url" points it at another server. */
    private static final String BASE_UPLOAD_URL = "https://upload.images.example";

    /**
     * 上传图片文件（注意，返回结果是异步的）
     */
    public static void uploadPicFile(final Context context, final File file, final String requestURL, final UploadProcess process,
                                     final IUploadImageCompleteResult uploadResult) {
        // doInBackground runs on a worker thread and onPostExecute on the main thread, so onResult
        // can update views.
        AsyncTask<Object, Object, String> task = new AsyncTask<Object, Object, String>() {
            @Override
            protected String doInBackground(Object... params) {
                return syncUploadPicFile(file, requestURL, process);
            }

            @Override
            protected void onPostExecute(String result) {
                uploadResult.onResult(result);
            }
        };
        task.execute();
    }

    public static String syncUploadPicFile(File file, String RequestURL, UploadProcess process) {
        String result = null;
        // The boundary appears only in the Content-Type header; the body written below is the raw
        // file bytes.
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识，随机生成
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型

        BufferedOutputStream dos = null;
        FileInputStream fis = null;
        HttpURLConnection conn = null;
        BufferedReader br = null;
        try {
            URL url = new URL(RequestURL);
            System.out.println("uploadFile" + "uploading:" + RequestURL);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("PUT"); // 必须为大写
            conn.setRequestProperty("Pic-Flash", "1");
            conn.setRequestProperty("Charset", CHARSET); // 设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
            // Taken from the process: /p1/big/ unless setUploadDir changed it.
            conn.setRequestProperty("Pic-Path", process.getUploadDir());
            conn.setRequestProperty("Pic-Size", "0*0");
            conn.setRequestProperty("Pic-Bulk", "0");
            conn.setRequestProperty("Pic-dpi", "0");
            conn.setRequestProperty("Pic-Cut", "0*0*0*0");
            conn.setRequestProperty("Pic-IsAddWaterPic", "true");
            conn.setRequestProperty("File-Extensions", "jpg");

            // Publishing the connection lets cancelUpload disconnect it from another thread; the
            // failure that follows is caught below and leaves the result null.
            if (process != null) {
                process.conn = conn;
            }
            if (file != null) {
                // 当文件不为空，把文件内容写入请求体上传
                dos = new BufferedOutputStream(conn.getOutputStream());
                fis = new FileInputStream(file);
                int bytes = 0;
                byte[] bufferOut = new byte[1024];
                // Copies the file in 1024-byte chunks until read reports end of file.
                while ((bytes = fis.read(bufferOut, 0, bufferOut.length)) > 0) {
                    dos.write(bufferOut, 0, bytes);
                }
                dos.flush();

                fis.close();
                // 获取响应信息
                InputStream isResponse = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(isResponse));
                StringBuilder builder = new StringBuilder();
                // Reads the reply one char at a time until end of stream, decoded with the
                // platform default charset.
                while (true) {
                    int c = br.read();
                    if (c == -1) {
                        break;
                    }
                    builder.append((char) c);
                }
                // Example: a reply of abc.jpg gives /p1/big/abc.jpg. The prefix is fixed here and
                // does not follow setUploadDir.
                result = "/p1/big/" + builder.toString();
                System.out.println("result : " + result);

            } else {
                System.out.println("request error");
            }
        } catch (MalformedURLException e) {
            // Errors are only printed, and result stays null, which callers treat as failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, closing whatever was opened and disconnecting the
            // connection.
            CloseUtil.close(br);
            CloseUtil.close(dos);
            CloseUtil.close(fis);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * Reads the property on each call, so a value set later takes effect on the next call.
     */
    public static String getImageServerURL() {
        return System.getProperty("upload.images.url", BASE_UPLOAD_URL);
    }

    public interface IUploadImageCompleteResult {
        void onResult(String result);
    }

    public static class UploadProcess {
        /**
         * Default upload directory, sent as the Pic-Path header.
         */
        private String uploadDir = "/p1/big/";

        /**
         * Set by syncUploadPicFile once the connection is open; null before that.
         */
        public HttpURLConnection conn;

        /**
         * Does nothing before the upload has opened its connection.
         */
        public void cancelUpload() {
            if (null != conn) {
                conn.disconnect();
            }
        }

        public String getUploadDir() {
            return uploadDir;
        }

        public void setUploadDir(String uploadDir) {
            this.uploadDir = uploadDir;
        }

    }

}
