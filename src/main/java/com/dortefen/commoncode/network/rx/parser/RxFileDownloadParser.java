package com.dortefen.commoncode.network.rx.parser;

import com.dortefen.commoncode.network.rx.RxRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把响应体写到请求的下载文件（setDownloadFile），或下载目录（setDownloadDir）下以 url 最后一段命名的文件，结果为该文件
 */
public class RxFileDownloadParser extends RxParser<File> {

    @Override
    public File parse(RxRequest<File> request, Response response) throws Exception {
        File file = targetFile(request, response.request().url());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body: " + request.getUrl());
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private File targetFile(RxRequest<File> request, HttpUrl url) throws IOException {
        if (request.getDownloadFile() != null) {
            return new File(request.getDownloadFile());
        }
        if (request.getDownloadDir() != null) {
            String name = url.pathSegments().get(url.pathSize() - 1);
            if (name.isEmpty()) {
                throw new IOException("no file name in " + url);
            }
            if (name.equals(".") || name.equals("..") || name.contains("/") || name.contains("\\")) {
                throw new IOException("invalid file name in " + url);
            }
            return new File(request.getDownloadDir(), name);
        }
        throw new IOException("no download file or dir: " + url);
    }
}
