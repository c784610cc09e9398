/*
 * A bound service that compresses an image file in the background and reports the result through a
 * callback. Each start call on the IRemote binder launches a new CompressThread. The thread loads
 * the image within 1366×1366, encodes it as JPEG at quality 60 and writes it beside the original
 * with a "compress_" prefix, then calls onFinish with the success flag, the output path and an
 * error message.
 */
package com.dortefen.certify;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import com.dortefen.certify.util.CropImageHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩服务
 */
public class PicService extends Service {

  /**
   * start returns at once, and a new thread runs per request with no queue, so concurrent requests
   * compress in parallel.
   */
  private IRemote.Stub mBinder = new IRemote.Stub() {
    @Override
    public void start(String target, ICompressInterface callback) throws RemoteException {
      CompressThread thread = new CompressThread(target, 1366, 1366, callback);
      thread.start();
    }
  };

  @Override
  public IBinder onBind(Intent intent) {
    // Every client gets the same binder instance.
    return mBinder;
  }

  private static class CompressThread extends Thread {

    private String mFile;
    private int mMaxWidth;
    private int mMaxHeight;
    private ICompressInterface mStub;

    private CompressThread(String file, int maxWidth, int maxHeight, ICompressInterface stub) {
      this.mFile = file;
      this.mMaxWidth = maxWidth;
      this.mMaxHeight = maxHeight;
      this.mStub = stub;
    }

    @Override
    public void run() {
      // Thread.run does nothing when the thread has no Runnable, so this call has no effect.
      super.run();
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      Bitmap bitmap = CropImageHelper.getBmpFromPath(mFile, mMaxWidth, mMaxHeight);
      // A failed load reports failure with a null path and returns before any file is created.
      if (bitmap == null) {
        callBack(false, null, "没有找到图片");
        return;
      }

      // Encodes the whole image into memory first; the bitmap is recycled right after, so it must
      // not be used below this point.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
      bitmap.recycle();
      File file = new File(mFile);
      // The output goes in the same directory, e.g. /sdcard/a.jpg becomes /sdcard/compress_a.jpg,
      // and an existing file of that name is overwritten.
      File targetFile = new File(file.getParentFile(), "compress_" + file.getName());
      FileOutputStream output = null;
      // Stays false unless every step of the write succeeds, and message is empty only on success.
      boolean result = false;
      String message = "";

      try {
        output = new FileOutputStream(targetFile);
        output.write(stream.toByteArray());
        output.flush();
        result = true;
      } catch (FileNotFoundException e) {
        message = "文件未找到";
      } catch (IOException e) {
        message = "写入文件失败";
      }

      try {
        stream.close();
      } catch (IOException e) {

      }

      if (output != null) {
        try {
          output.close();
        } catch (IOException e) {

        }
      }
      // The target path is reported even when the write failed, so receivers must check success
      // before using it.
      callBack(result, targetFile.getAbsolutePath(), message);
    }

    /**
     * Any throwable from the callback, such as a RemoteException when the client process has died,
     * is printed and dropped so the thread still ends normally.
     */
    private void callBack(boolean success, String target, String msg) {
      try {
        mStub.onFinish(success, target, msg);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
}
