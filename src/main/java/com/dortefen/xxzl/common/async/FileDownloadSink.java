/*
 * Streams downloaded bytes into a side file named by the target path plus "download", and on a
 * successful finish renames it onto the target path. For example, path "/d/a.zip" is first written
 * as "/d/a.zipdownload". onProgress is a hook for subclasses, called with each chunk's size and
 * with 0 at the end.
 */
package com.dortefen.xxzl.common.async;

import com.dortefen.xxzl.common.network.network.NetworkResponse;
import com.dortefen.xxzl.common.network.request.StreamReceiver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileDownloadSink implements StreamReceiver<String> {
    private OutputStream outputStream = null;
    private String basePath;

    public FileDownloadSink(String path) {

        try {
            //下载
            basePath = path;
            File file = new File(path + "download");
            file.getParentFile().mkdirs();
            file.createNewFile();

            // Opening with append set to false truncates any side file left from an earlier
            // attempt. If any step here throws, outputStream stays null and the sink writes,
            // closes and renames nothing.
            outputStream = new FileOutputStream(file, false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void append(byte[] bytes, int count) throws IOException {
        if (outputStream != null) {
            outputStream.write(bytes, 0, count);
            onProgress(count);
        }

    }

    protected void onProgress(int count) {

    }

    @Override
    public void setFinished(boolean isSuccess) {
        if (outputStream != null) {
            try {
                outputStream.flush();

                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // On failure the side file is closed but kept, and the target path is left as it was.
        if (isSuccess && outputStream != null) {
            File file2 = new File(basePath + "download");
            file2.renameTo(new File(basePath));
            onProgress(0);
        } else {
            onProgress(0);
        }

    }

    @Override
    public void reset() {

    }

    @Override
    public NetworkResponse getError() {
        return null;
    }

    @Override
    public String getData() {
        return null;
    }
}
