package com.dortefen.xxzl.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    private static String TAG = "File";

    public static boolean mvFile( File source, File target ) {
        if (!source.exists())
            return false;

        if (source.isFile()) {
            target.getParentFile().mkdirs();
            boolean ret = source.renameTo(target);
            if (!ret && target.exists()) {
                File backup = new File(target.getPath() + ".mvbak");
                if (!backup.exists() && target.renameTo(backup)) {
                    ret = source.renameTo(target);
                    if (ret) {
                        backup.delete();
                    } else {
                        backup.renameTo(target);
                    }
                }
            }
            return ret;
        }

        File[] files = source.listFiles();
        if (files != null) {
            for (File f : files) {
                mvFile(f, new File(target, f.getName()));
            }
        }
        return source.delete();
    }

    public static boolean mv( String source, String target ) {
        return mvFile(new File(source), new File(target));
    }

    public static void exportAssets(Context mContext, String assetPath, String outPath) {
        try {
            String[] fileNames = mContext.getAssets().list(assetPath);
            if (fileNames != null && fileNames.length != 0) {
                new File(outPath).mkdirs();
                for (String fileName : fileNames) {
                    exportAssets(mContext, assetPath + "/" + fileName, outPath + "/" + fileName);
                }
            } else {
                InputStream in = null;
                try {
                    in = mContext.getAssets().open(assetPath);
                    copyFile(in, outPath);
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private static void copyFile( InputStream in, String outPath ) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(outPath);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            closeIO(out);
            new File(outPath).delete();
        } finally {
            closeIO(out);
        }
    }

    public static void closeIO( OutputStream outputStream ) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getMd5( String path ) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int len;
            while ((len = fis.read(buf)) != -1) {
                md.update(buf, 0, len);
            }
            byte[] bytes = md.digest();
            StringBuilder sb = new StringBuilder(new BigInteger(1, bytes).toString(16));
            while (sb.length() < 32) {
                sb.insert(0, "0");// pad with leading zero if necessary
            }
            return sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


}
