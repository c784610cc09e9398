/*
 * Runs the two phases of a chunked file upload and tracks one integer state for them. uploadChunks
 * splits a task's file into chunks of the task's maximum part size. It reads each chunk through
 * FileChunkReader into a ChunkBuffer, digests it with ByteEncoder and adds an UploadPart to the
 * task's PartList, resuming at the stored part number. postForm and postFormWithRange delegate to
 * postFormWithTimeouts with 30000 ms timeouts; it opens a POST connection, streams the multipart
 * body from writeMultipartBody and maps the HTTP status to a Response. Both phases poll isPaused
 * between steps, so setting state 2 through updateState stops the work at the next check.
 */
package com.dortefen.wos.api;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.wos.WError;
import com.dortefen.wos.model.PartList;
import com.dortefen.wos.model.UploadPart;
import com.dortefen.wos.util.FileUtils;
import com.dortefen.wos.util.HttpUtils;
import com.dortefen.wos.util.HttpUtils.Response;
import com.dortefen.wos.util.HttpUtils.Response.Status;
import com.dortefen.wos.util.IoUtils;
import com.dortefen.wos.util.WLogger;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Map;

import lombok.SneakyThrows;

@SuppressWarnings("ConstantConditions")
public class UploadTask {

    /**
     * Codes used by the predicates below: 1 idle, 2 paused, 3 uploading, 4 finished; the initial 0
     * matches none of them.
     */
    private int state;//上传状态

    protected UploadTask() {
    }

    protected int getState() {
        return state;
    }

    protected boolean isPaused() {
        return state == 2;
    }

    protected boolean isFinished() {
        return state == 4;
    }

    protected boolean isUploading() {
        return state == 3;
    }

    protected boolean isIdle() {
        return state == 1;
    }

    /**
     * True for paused, uploading and finished; false for idle and for the initial 0.
     */
    protected boolean isActive() {//处于活动状态
        return isUploading() || isPaused() || isFinished();
    }

    /**
     * Assigns and logs only when the value differs, so repeated calls with the same state do
     * nothing.
     */
    protected synchronized void updateState(int newState, String taskId) {
        if (state != newState) {
            WLogger.debug("[WUpload]", "任务状态发生变化，当前状态:" + state + "" + newState + ",taskId:" + taskId);
            state = newState;
        }
    }

    protected WError uploadChunks(com.dortefen.wos.model.UploadTask task) {
        String filePath = task.getFilePathInfo().getFilePath();//获取文件路径
        // Fails with -2000 before anything is opened when the path is not a regular file.
        if (!FileUtils.isFile(filePath)) {
            WLogger.debug("[WUpload]", "文件不存在！filePath：" + filePath + ",taskId:" + task.getTaskKey());
            return new WError(-2000, "文件不存在！filepath:" + filePath);
        }

        // Construct or save Chunk list
        //构造或保存 分片列表
        PartList partList = task.getPartList();

        int chunkSize = task.getMaxPartSize();//获取分片大小

        File file = new File(filePath);
        FileChunkReader reader = null;
        // Resume point: the chunk index already recorded in the part list, turned into a byte
        // offset of start * chunkSize below.
        int start = partList.getPartNum();
        try {
            reader = new FileChunkReader(file.getAbsolutePath());
            long length = reader.length();//文件长度
            // Zero length is error -2001, and this also covers FileChunkReader.length returning 0
            // after an IOException.
            if (length == 0) {
                WLogger.error("[WUpload]", "未能获取文件长度!filepath:：" + filePath + ",taskId:" + task.getTaskKey());
                return new WError(-2001, "未能获取文件长度!filepath:" + filePath);//返回出错信息
            }
            // Set before the readiness check, so the length is stored even when all chunks were
            // prepared earlier.
            task.setLastUpdate(length);

            //分片已全部就绪
            if (partList.isMultipartReady()) {
                return WError.Success();
            }

            // Index of the last chunk: a 10 MiB file with 4 MiB chunks gives (10485760 - 1) /
            // 4194304 = 2, so chunks 0, 1, 2; the minus one keeps an exact 8 MiB file at index 1
            // rather than adding an empty third chunk.
            int chunkNum = (int) ((length - 1) / chunkSize);//最后一个分片的序号
            //当前Chunk的位置和长度
            long offset = (long) start * chunkSize;


            //计算分片的摘要
            while (true) {
                // Checked before every chunk read; a pause returns WUploader's cancel error, and
                // the parts added so far stay in the list.
                if(isPaused()){
                    WLogger.debug("[WUpload]", "" + task.getTaskKey());
                    return WUploader.buildCancelError();
                }
                // The last chunk is shorter: at offset 8 MiB of a 10 MiB file, min(2097152,
                // 4194304) gives 2 MiB.
                int size = (int) Math.min(length - offset, chunkSize); // new block size
                //当前 分片的 内存数据
                ChunkBuffer buffer = new ChunkBuffer(size);
                //offset位置具体文件内容 读到buffer缓冲区中
                reader.readAt(offset, buffer);//读取数据
                // RandomAccessFile.read returns -1 only at end of file, reported as -2005; a short
                // positive read is accepted, and its count is what gets recorded and added to
                // offset.
                if (buffer.bytesRead == -1) {
                    WLogger.error("[WUpload]", "分片读取出错! start:" + offset + ",size:" + size + ",filepath:" + filePath + ",taskId:" + task.getTaskKey());
                    return new WError(-2005, "分片读取出错! start:" + offset + ",size:" + size + ",filepath:" + filePath);
                }

                // The digest covers the whole buffer array of size bytes.
                String digest = ByteEncoder.encode(buffer.buffer);//获取分片的摘要

                //保存分块文件信息
                UploadPart chunk = newChunkInfo(offset, buffer.bytesRead, digest);
                // contains relies on UploadPart equality, so chunks met again on resume are not
                // added twice.
                if (!partList.getParts().contains(chunk)) {
                    partList.getParts().add(chunk);
                }
                // Stores the index of the chunk just handled before start is incremented, so a
                // resumed run begins again at that chunk.
                partList.setPartNum(start);

                //继续读取下一个分片(block也就是块)
                offset += buffer.bytesRead;

                // When the last index is reached the list is marked multipart; the post-increment
                // test then ends the loop, e.g. chunkNum 2 handles 0, 1 and 2.
                if (start == chunkNum) {
                    partList.setMultipart(true);
                }
                if (start++ >= chunkNum) {
                    break;
                }
            }
            return WError.Success();//返回成功
        } finally {
            // Runs on every return path, including the early error and pause returns.
            if (reader != null) {
                //释放文件资源
                reader.close();
            }
        }
    }


    protected Response postForm(Context context, String urlString, Map<String, String> param, Map<String, String> headers,
                                 String filePath, ProgressListener progressListener, String taskId)

    {
        // Whole-file form: offset 0 and length -1 make writeMultipartBody send the full file.
        return postFormWithTimeouts(context, urlString, param, 30000, 30000, headers,
                filePath, 0, -1, progressListener, taskId);
    }

    protected Response postFormWithRange(Context context, String urlString, Map<String, String> param, Map<String,
            String> headers, String filePath, long start, int size, ProgressListener progressListener, String taskId)
    {
        // Range form: sends size bytes starting at byte start of the file.
        return postFormWithTimeouts(context, urlString, param, 30000, 30000, headers,
                filePath, start, size, progressListener, taskId);
    }


    /**
     * 上传数据
     *
     * @param filePath 文件路径
     */

    protected Response postFormWithTimeouts(Context context, String urlString, Map<String, String> param,
                                             int connectTimeoutMillis, int readTimeoutMillis, Map<String, String> headers,
                                             String filePath, long offset, int dataLen, ProgressListener progressListener, String taskId)
    {
        // Needs a URL and at least one form parameter; otherwise FAILURE is returned without
        // opening a connection.
        if (TextUtils.isEmpty(urlString) || param == null || param.size() < 1) {
            WLogger.error("[WUpload]", "Illegal arguments urlString:" + urlString + "param:" + param + ",taskId:" + taskId);
            return new Response(Status.FAILURE, "Illegal arguments");
        }

        WLogger.debug("[WUpload]", "upload: [" + urlString + "]"
                + " with timeouts: " + connectTimeoutMillis + ", readTimeout:" + readTimeoutMillis + ",param:" + param + ",taskId:" + taskId);

        DataOutputStream dos = null;
        InputStream is = null;
        int responseCode = 0;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) HttpUtils.openConnection(context, urlString, connectTimeoutMillis, readTimeoutMillis, headers);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            dos = new DataOutputStream(conn.getOutputStream());
            //upload
            writeMultipartBody(dos, param, filePath, offset, dataLen, progressListener, taskId);
            // A pause makes writeMultipartBody stop sending file data; the response is then not
            // read, and the connection is closed in finally.
            if (isPaused()) {
                WLogger.debug("[WUpload]", "上传请求被取消,taskId:" + taskId);
                return new Response(Status.FAILURE, "上传请求被取消");
            }
            // A failure to read the status is only logged and leaves responseCode at 0, which
            // takes the success branch below.
            try {
                responseCode = conn.getResponseCode();
            } catch (Throwable t) {
                WLogger.debug("[WUpload]", "post() failed:" + t.getMessage() + ",taskId:" + taskId);
            }

            WLogger.debug("[WUpload]", "Response code: " + responseCode + ", message: " + conn.getResponseMessage() + ",taskId:" + taskId);
            // Codes of 400 and above read the error stream into a FAILURE response; lower codes, 0
            // included, return SUCCESS with the body text and code.
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                is = conn.getErrorStream();
                String errMsg = FileUtils.readTextSafely(is);
                WLogger.warn("[WUpload]", "Error stream: " + errMsg + ",taskId:" + taskId);
                return new Response(Status.FAILURE, errMsg);
            } else {
                is = conn.getInputStream();
                String result = FileUtils.readTextStream(is);
                return new Response(Status.SUCCESS, result, responseCode);
            }
        } catch (Exception e) {
            // Tries to add the server message and code; if querying the connection throws again,
            // for instance when conn is still null, only the original exception message is
            // returned.
            try {
                WLogger.warn("[WUpload]", "post() failed:" + e.getMessage() + "; message: " + conn.getResponseMessage() + "responseCode:" + conn.getResponseCode() + ",taskId:" + taskId);
                return new Response(Status.FAILURE, e.getMessage() + "; message: " + conn.getResponseMessage(), conn.getResponseCode());
            } catch (Exception e2) {
                return new Response(Status.FAILURE, e.getMessage());
            }
        } finally {
            if (is != null) {
                IoUtils.closeQuietly(is);
            }

            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    //根据filepath读取上传数据
    @SneakyThrows
    private void writeMultipartBody(DataOutputStream dos, Map<String, String> param, String filePath,
                                    long offset, int dataLen, ProgressListener progressListener, String taskId)

    {
        // With no parameters nothing is written, not even the closing boundary.
        if (param == null || param.isEmpty()) {
            WLogger.error("[WUpload]", "writeMulitePartDataParams param empty:" + param + ",taskId:" + taskId);
            return;
        }
        final boolean dataEnabled = !TextUtils.isEmpty(filePath);//filePath 是否非空

        // byte[] and path parameters
        FileInputStream fis = null;
        try {
            // Each parameter becomes a text/plain part: boundary line, Content-Disposition naming
            // the key, content type, a blank line, then the value.
            for (Map.Entry<String, String> entry : param.entrySet()) {
                dos.writeBytes("-------------------------------GMACSv5v5v5v5\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
                dos.writeBytes("Content-Type: text/plain\r\n");
                dos.writeBytes("\r\n");
                // DataOutputStream.writeBytes keeps only the low byte of each char, so keys and
                // values are sent as single-byte text.
                dos.writeBytes(entry.getValue() + "\r\n");

            }

            //上传文件
            if (dataEnabled) {
                long totalLen = dataLen;//需上传的总长度
                File file = new File(filePath);
                fis = new FileInputStream(file);
                long readLen;
                // -1 means the whole file; otherwise the read is capped at the file length while
                // totalLen keeps the requested dataLen.
                if (dataLen == -1) {
                    readLen = file.length();
                    totalLen = readLen;
                } else {
                    readLen = (int) Math.min(file.length(), totalLen);
                }
                //每次最多写入256KB
                int maxBufferSize = (int) Math.min(readLen, 262144);
                byte[] buffer = new byte[maxBufferSize];
                //skip 跳过offset
                fis.skip(offset);
                int length = fis.read(buffer, 0, maxBufferSize);
                long progress = 0;
                dos.writeBytes("-------------------------------GMACSv5v5v5v5\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"filecontent\"\r\n");
                dos.writeBytes("Content-Type: application/octet-stream\r\n");
                dos.writeBytes("\r\n");
                // Ends at end of file (read returns -1), on pause, or once progress equals
                // totalLen.
                while (length > 0) {
                    if(isPaused()){
                        WLogger.debug("[WUpload]", "上传中发现任务被取消，停止上传,taskId:"+taskId);
                        break;
                    }

                    dos.write(buffer, 0, length);
                    progress += length;
                    if (progressListener != null) {
                        // The listener gets the cumulative bytes sent in this request and -1 as
                        // the total.
                        progressListener.onProgress(progress, -1);
                    }
                    WLogger.logDebug("[WUpload]", "progress:" + progress + ",taskId:" + taskId);
                    if (progress == totalLen) {
                        WLogger.debug("[WUpload]", "上传指定长度数据成功.offset:" + offset + ",dataLen:" + dataLen + ",taskId:" + taskId);
                        break;
                    }
                    // Next read size is 256 KiB trimmed to what remains: with totalLen 600000 and
                    // progress 524288 after two full reads, 75712 bytes are read.
                    maxBufferSize = (int) (Math.min(file.length(), 262144));
                    if (maxBufferSize + progress > totalLen) {
                        maxBufferSize = (int) totalLen - (int) progress;
                    }
                    length = fis.read(buffer, 0, maxBufferSize);
                }
                // Ends the file data line before the closing boundary.
                dos.writeBytes("\r\n");
            }
        } finally {
            IoUtils.closeQuietly(fis);
        }
        // Written after the finally block, so it is skipped when reading the file throws.
        dos.writeBytes("-------------------------------GMACSv5v5v5v5--\r\n");

    }

    /**
     * Holds one chunk's bytes and the count actually read, which is -1 at end of file.
     */
    static protected class ChunkBuffer {
        int bytesRead = 0;//读取的字节数
        byte[] buffer;//分片缓冲区buffer

        ChunkBuffer(int size) {
            buffer = new byte[size];
        }
    }

    //文件chunk读取器
    static protected class FileChunkReader {
        RandomAccessFile file;

        @SneakyThrows
        public FileChunkReader(String filepath) {
            this.file = new RandomAccessFile(filepath, "r");
        }

        @SneakyThrows
        public void readAt(long offset, ChunkBuffer part) {
            this.file.seek(offset);
            part.bytesRead = this.file.read(part.buffer);//读到buffer缓冲区中
        }

        /**
         * An IOException is printed and reported as 0, which uploadChunks treats as a failure to
         * get the length.
         */
        public long length() {
            try {
                return file.length();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return 0;
        }

        public void close() {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the part record from the chunk offset, the bytes read and the digest.
     */
    private com.dortefen.wos.model.UploadPart newChunkInfo(long start, int length, String md5) {
        return new com.dortefen.wos.model.UploadPart(start, length, md5);
    }
}
