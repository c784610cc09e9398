/*
 * Writes timestamped log lines to a text file on external storage, controlled by the isInputLog
 * switch. While it is false, as it starts, the constructor starts no thread, and init, close and
 * writeLog return at once. When enabled, one eagerly created instance owns a background writer
 * thread. init must run before writeLog, because writes are dropped while no stream is open. The
 * directory and file helpers do not check the switch.
 */
package com.dortefen.wrtccore;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogManager {
    private static  final  String  TAG="LogManager";
   private FileOutputStream  mfileOutputStream;
    private   File mfile;
    private Handler  mhandlerWrite;
    private final String PATTERN = "yyyy-MM-dd-HH.mm.ss.SSS";
    /**
     * Created eagerly when the class loads, so the constructor sees isInputLog at its initial
     * value.
     */
    private static LogManager mlogManager=new  LogManager();
    private boolean isInputLog=false;
    public boolean isInputLog() {
        return isInputLog;
    }

    private LogManager(){
        if (!isInputLog){
            return;
        }
        // A dedicated thread carries out all file writes one at a time, in the order they were
        // posted.
        HandlerThread handlerThread=new HandlerThread(TAG);
        handlerThread.start();
        mhandlerWrite=new Handler(handlerThread.getLooper());
    }

    public static LogManager getInstance(){
        return mlogManager;
    }

    public void close(){

        if (!isInputLog){
            return;
        }
        Log.d(TAG, "close -> ");
        if (mfileOutputStream!=null){
            try {
                mfileOutputStream.close();
                mfileOutputStream=null;
            } catch (IOException e) {
                Log.d(TAG, "close -> e :"+e.toString());
                e.printStackTrace();
            }
        }
    }

    public  void  init(){
        Log.d(TAG, "init -> ");
        if (!isInputLog){
            return;
        }
        // Closing first lets init be called repeatedly. Each call starts a new file without
        // leaving the previous stream open.
        close();
        String myDate = new SimpleDateFormat(PATTERN, Locale.getDefault())
                .format(new Date());
        // The file name is the current time in PATTERN plus .txt, inside an androidRTC folder at
        // the external storage root. If the file cannot be created, no stream is opened.
        mfile=createFile(Environment.getExternalStorageDirectory().getPath()+ "/"+"androidRTC"+"/", myDate+".txt");
        if (mfile!=null){
            try {
                mfileOutputStream=new FileOutputStream(mfile);
            } catch (FileNotFoundException e) {
                Log.d(TAG, "init -> e : "+e.toString());
                e.printStackTrace();
            }
        }
    }
    public void writeLog( String TAG,String msg){
        if (!isInputLog){
            return;
        }
        // Thread id and time are taken on the caller's thread, so each line records when and where
        // it was logged, not when the writer thread ran.
        final long tId = Thread.currentThread().getId();
        final String myDate = new SimpleDateFormat(PATTERN, Locale.getDefault())
                .format(new Date());
        mhandlerWrite.post(new Runnable() {
            @Override
            public void run() {
                // The TAG parameter hides the class constant, giving one line per call such as
                // [time][12][Tag],message.
                String logInfo="["+myDate+"]"+"["+tId+"]"+"["+TAG+"]"+","+msg+"\n";
                try {
                    if(mfileOutputStream != null){
                        mfileOutputStream.write(logInfo.getBytes());
                    }
                } catch (IOException e) {
                    Log.d(TAG, "writeLog -> e : "+e.toString() );
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Creates any missing parent directories first, by recursion, and then this directory. A null
     * or existing directory counts as success.
     */
    public boolean createFileDir(File dirFile) {
        if (dirFile == null) {
            return true;
        }

        if (dirFile.exists()) {
            return true;
        }

        File parentDir = dirFile.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            return createFileDir(parentDir) && createFileDir(dirFile);
        }

        boolean res = dirFile.mkdirs();
        if (!res) {
            // If mkdirs reports failure but the directory now exists, that still counts as
            // success.
            res = dirFile.exists();
        }
        if (!res) {
            Log.e(TAG,"createFileDir fail " + dirFile);
        }
        return res;
    }

    public  File createFile(String DirectoryPath, String fileName ){
        try {
            // 创建目录数据
            File dirFile = new File(DirectoryPath);
            if (!dirFile.exists()) {// 检查目录是否存在
                if(!createFileDir(dirFile)) {
                    Log.e(TAG,"createFile dirFile.mkdirs fail");
                    return null;
                }
            } else if (!dirFile.isDirectory()) {
                //如果不文件不是目录，删除重建
                if(dirFile.delete()) {
                    // A plain file sitting at the directory path is deleted, and the whole call is
                    // then retried, which now takes the directory creation branch.
                    return createFile(DirectoryPath, fileName);
                } else {
                    Log.e(TAG,"createFile dirFile !isDirectory and delete fail");
                    return null;
                }
            }

            //创建文件数据
            File tempFile = new File(DirectoryPath,fileName);
            // An existing file is reused as it is. Any exception returns null instead of being
            // passed on.
            if(!tempFile.exists() && !tempFile.createNewFile()) {
                Log.e(TAG,"createFile createNewFile fail");
                return null;
            }
            return tempFile;
        } catch (Exception e) {
            Log.e(TAG,"createFile fail :"+e.getMessage());
            e.printStackTrace();
            return null;
        }
    }


}
