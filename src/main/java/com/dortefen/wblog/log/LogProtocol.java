package com.dortefen.wblog.log;

public interface LogProtocol {

    /**
     * enable debug log
     */
    void setDebugEnabled(boolean enable);


    /**
     * log disk path
     * @return
     */
    String getLogDir();

    /**
     * init native log
     * @param logName
     * @param maxSize
     * @param aesKey
     * @param aesIv
     */
    void init(String logName, int maxSize, String aesKey, String aesIv);

    /**
     * set enable
     * @param enable
     */
    void setFunctionEnabled(boolean enable);

    /**
     * set write enable
     * @param enable
     */
    void setWriteEnabled(boolean enable);

    /**
     * write to disk
     * @param line
     * @param date
     * @param level
     * @param connect
     */
    void write(String line, String date, int level, boolean connect);

    /**
     * flush to disk
     */
    void flush();

    /**
     * get logPaths
     * @param fileName
     * @param startTime
     * @return
     */
    String[] getLogPaths(String fileName, int startTime);


}
