/*
 * Finds the size of the moov box in an MP4-style file by walking its top-level boxes from the
 * start, returning 0 when none is found within the first six, on an empty path or on any error.
 * The two private helpers turn each 8-byte box header into a numeric size and a four-letter type.
 */
package com.zenvelor.videocache.statistics;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;

public class MoovUtil {
    private static final String TAG = "MoovUtil";
    public static final String END_DOWNLOAD = ".download";
    private static final String MOOV_TYPE = "moov";

    public static long getMoovLength(String path){
        long fileLength = -1;
        RandomAccessFile mRandomAccessFile = null;
        try {
            if(TextUtils.isEmpty(path)){
                return 0;
            }
            File file = null;
            try {
                file = new File(path);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(null == file){
                try{
                    if(path.endsWith(END_DOWNLOAD)){
                        path = path.substring(0, path.indexOf(END_DOWNLOAD));
                    }
                    file = new File(path);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            mRandomAccessFile = new RandomAccessFile(file,"r");
            fileLength = mRandomAccessFile.length();
            long startIndex = 0;
            // Each header is a 4-byte big-endian size followed by a 4-byte type, and the size is
            // added to startIndex to reach the next box; e.g. bytes 00 00 00 20 'f' 't' 'y' 'p'
            // give size 32, so the next header is read at offset 32.
            for(int i = 0;i<6;i++){
                mRandomAccessFile.seek(startIndex);
                byte tmp[] = new byte[8];
                mRandomAccessFile.read(tmp);
                byte str[] = new byte[4];
                byte index[] = new byte[4];
                for (int j=0;j<4;j++){
                    index[j]=tmp[j];
                }
                for (int j=4;j<8;j++){
                    str[j-4]=tmp[j];
                }
                String typeGet=convertHexToString(byteArr2HexStr(str,0));
                // Parsing 8 hex digits as an int throws for sizes above 0x7FFFFFFF, which the
                // outer catch turns into a result of 0.
                int indexI = Integer.parseInt(byteArr2HexStr(index,0),16);
                if(indexI>0){
                    startIndex+=indexI;
                }
                if(MOOV_TYPE.equalsIgnoreCase(typeGet)){
                    Log.d(TAG , "getMoovLength, path:"+path+"--moov size:"+indexI+"--fileLength:"+fileLength);
                    return indexI;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG , "getMoovLength error, path:"+path + "--fileLength:"+fileLength);
        } finally {
            if (mRandomAccessFile != null) {
                try {
                    mRandomAccessFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Turns each pair of hex digits into one character, e.g. 6d6f6f76 becomes moov.
     */
    private static String convertHexToString(String hex){
        StringBuilder sb = new StringBuilder();
        for( int i=0; i<hex.length()-1; i+=2 ){
            String output = hex.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            sb.append((char)decimal);
        }
        return sb.toString();
    }

    /**
     * Writes bytes start to start+3 as 8 lowercase hex digits, adding 256 to negative bytes and
     * padding single digits, so -1 gives ff and 5 gives 05.
     */
    private static String byteArr2HexStr(byte bytes[],int start) throws Exception{
        StringBuffer sb = new StringBuffer(8);
        for(int i = start ;i<start+4;i++){
            int tmp = bytes[i];
            while(tmp<0){
                tmp+=(0xff+1);
            }
            if(tmp<16){
                sb.append("0");
            }
            sb.append(Integer.toString(tmp,16));
        }
        return sb.toString();
    }
}
