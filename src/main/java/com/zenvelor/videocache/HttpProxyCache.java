/*
 * Serves one player HTTP request from a local proxy socket, taking the bytes either from a disk
 * cache with a table of cached ranges or straight from the network. With a FileCache,
 * responseForOffset loops over readOffset, which finds the cached range holding the current
 * offset, reads from the file inside it, and seeks the network source to the range end once the
 * range runs out, recording each network chunk as a new range. Without one, a reader thread fills
 * an in-memory list of chunks and the calling thread drains that list into the socket. The two
 * threads meet on the list's monitor and on the writeError, requestError and stopped flags.
 * shutdown sets stopped and stops both sources so that every loop ends.
 */
package com.zenvelor.videocache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zenvelor.videocache.downloadJson.CacheRange;
import com.zenvelor.videocache.downloadJson.ConfigManager;
import com.zenvelor.videocache.file.FileCache;
import com.zenvelor.videocache.internalinterface.CacheAvailableListener;
import com.zenvelor.videocache.internalinterface.DataLoadInfo;
import com.zenvelor.videocache.internalinterface.DownloadCallback;
import com.zenvelor.videocache.internalinterface.DownloadOptions;
import com.zenvelor.videocache.internalinterface.NetworkChecker;
import com.zenvelor.videocache.log.LogBridge;
import com.zenvelor.videocache.log.LogUtil;
import com.dortefen.wplayer.statistics.videocache.StatisticsCacheManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements ProxySource.ProgressListener so the ProxySource built in responseForOffset can call
 * back into onProgress; the no-cache reader passes null as its listener instead.
 */
class HttpProxyCache implements ProxySource.ProgressListener {
    private static final String TAG = "HttpProxyCache";
    /**
     * Each read is 81920 bytes (80 KiB), and both paths allocate one buffer of this size per
     * request.
     */
    private static final int DEFAULT_BUFFER_SIZE = 81920;
    /**
     * 10485760 bytes is 10 MiB; the no-cache reader pauses once the queued chunks add up to this
     * much.
     */
    private static final int MAX_CACHE_SIZE = 10485760;
    private static final int PROGRESS_DONE = 100;

    private final FileCache cache;
    private final ProxySource source;
    /**
     * Rebuilt for every request. shutdown stops it, and the no-cache consumer asks it for the
     * total length when reporting progress.
     */
    private ProxySource newSource; //真正向服务器请求数据的地方
    private CacheListener listener;
    private long requestOffset = -1;
    private long timeout;
    /**
     * Starts at -1, so the first percentage that updateProgress computes always counts as a
     * change.
     */
    private volatile int lastPercent = -1;
    public volatile boolean stopped;
    /**
     * seekOffset and seeked drive seekSource together: it does nothing while seeked is true, and
     * otherwise moves the network source to seekOffset. readOffset clears seeked when a cached
     * range runs out.
     */
    public long seekOffset;//socket服务，寻址的位置
    public boolean seeked = false;//socket服务，是否seek过
    public ConfigManager configManager;

    private boolean useCache;
    private boolean isLive = false;//是否是直播
    /**
     * Set by the consumer when a socket write fails and read by the reader thread, which then
     * stops fetching.
     */
    private volatile boolean writeError = false;//写入播放器错误
    /**
     * Also serves as the reader's "finished" signal: it is raised at end of stream, on a source
     * error and when the reader thread ends, and the consumer quits once the list is empty and
     * this flag is set.
     */
    private volatile boolean requestError = false;//网络请求错误
    /**
     * Shared queue and lock between the reader thread and the consumer; every access and every
     * wait/notify uses this object's monitor.
     */
    private volatile LinkedList<byte[]> byteList = null;//缓存网络数据用于置换(no cache)播放器数据需要
    /**
     * Set when the first chunk is written; nothing resets it.
     */
    private boolean headerSent = false;//新写入播放器，是否写入了Header

    public HttpProxyCache(ProxySource source, FileCache cache, long timeout, boolean useCache, boolean isLive) {
        // Exactly one of byteList and configManager is created, depending on whether a FileCache
        // was given. The no-cache path relies on the list and the cached path relies on the
        // manager.
        if(cache == null){//无磁盘缓存时使用内存缓冲
            byteList = new LinkedList<>();
            writeError = false;
            requestError = false;
        }else{
            configManager = new ConfigManager(cache, source);
        }
        this.cache = cache;
        this.source = source;
        this.timeout = timeout;
        this.useCache = useCache;
        this.isLive = isLive;
    }
    public void setListener(CacheListener listener) {
        this.listener = listener;
    }

    public void processRequest(HttpRequest request, Socket socket, DownloadOptions options) throws IOException, ProxyException {
        OutputStream out = null;
        int hashCode = 0;
        // With no socket, out stays null, so the data is still read and ranges are still recorded,
        // but every write to the player is skipped. The statistics call is made only for a real
        // socket.
        if (socket != null) {
            out = new BufferedOutputStream(socket.getOutputStream());
            hashCode = socket.hashCode();
            StatisticsCacheManager.getInstance().statisticsHasLocalCache(request.getPlayId(), !isCacheEmpty());
        }
        // With useCache set the bytes go through the file cache; otherwise they go through the
        // memory queue.
        if(useCache) {
            if(isCacheEmpty()){//本地无缓存
                // Whenever the file is missing or empty, deleteTable is called on the range table
                // before anything is read.
                configManager.deleteTable();
                //没本地缓存，又没网，就返回Excetion
                NetworkChecker networkStatus = options.getNetworkStatus();
                if(networkStatus != null && !networkStatus.isNetworkAvailable()){
                    LogBridge.e(TAG, "processRequest, no cache and no net." + "return.");
                    throw new ProxyException("processRequest, no cache and no net.");
                }
            }
            responseForOffset(out, request, options, hashCode);
        }else{
            processWithoutCache(out, request, options, hashCode);
        }
    }

    /**
     * Returns true when there is no FileCache, when the file does not exist, or when it has zero
     * length.
     */
    private boolean isCacheEmpty(){
        if(cache == null) {
            return true;
        }
        boolean isEmpty = !(cache.getFile().exists() && cache.getFile().length() != 0);
        return isEmpty;
    }

    private String buildResponseHeaders(HttpRequest request) throws IOException, ProxyException {
        String mime = source.getMimeType();
        boolean mimeKnown = !TextUtils.isEmpty(mime);
        // A completed cache takes its length from the file. Otherwise the network source's length
        // is used, and that length may be negative when unknown.
        long entityLength = (cache != null && cache.isCompleted())?cache.length2():source.length();
        // Live streams and unknown lengths get neither Content-Length nor Content-Range; the
        // header then carries only the status line, Accept-Ranges and the type.
        boolean addRange = !isLive && (entityLength >= 0);
        // Example: entityLength 1000 and rangeStart 200 give Content-Length 800 and Content-Range
        // bytes 200-999/1000.
        long contentLength = request.partial ? entityLength - request.rangeStart : entityLength;
        boolean addRealRange = addRange && request.partial;
        String headers = (request.partial ?  "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n") +
                "Accept-Ranges: bytes\n" +
                (addRange ? format("Content-Length: %d\n", contentLength) : "") +
                (addRealRange ? format("Content-Range: bytes %d-%d/%d\n", request.rangeStart, entityLength - 1, entityLength) : "") +
                (mimeKnown ? format("Content-Type: %s\n", mime) : "") +
                "\n";
        LogBridge.d(TAG, "newResponseHeaders, isLive:" + isLive + ", write to c player, headerString:" + headers);
        return headers;
    }

    /**
     * Returns the number of bytes placed in buffer for offset, or -1 at end of data or after a
     * stop. element is the caller's CacheRange, kept across calls so that consecutive reads inside
     * one range skip the table lookup. The length check uses the field source, while network reads
     * use the source parameter.
     */
    private int readOffset(ProxySource source, byte[] buffer, long offset, int length, DownloadOptions options, CacheRange element) throws ProxyException, IOException {//包含网络读取和缓存读取两部分
        LogUtil.d(TAG, "readOffset，offset:" + offset);
        try {
            int bt;
            long skipBytes = 0;
            long content = this.source.length();

            // A negative (unknown) length fails this test for every offset, so such a source
            // always ends up here and the callback is told of an error.
            if(offset < content){// 确定偏移没有到达网络文件结尾。
                //从本地找缓存。
                long t1 = System.currentTimeMillis();
                boolean inRange;
                // The table is queried again only when the current range no longer holds offset;
                // the inRange flag is used only for logging.
                if(!element.contains(offset)){
                    element.copyFrom(configManager.getCacheElement(offset));
                    inRange = true;
                }else{
                    inRange = false;
                }

                long t2 = System.currentTimeMillis();
                LogUtil.d(TAG, "element:" + element + "__time:" + (t2 - t1) + "-- bo:" + inRange);

                // Offset is still outside every cached range after the lookup, so the bytes come
                // from the network. seekSource does nothing unless seeked was cleared.
                if(!element.contains(offset)) {//需要请求网络
                    //对socket请求进行seek
                    seekSource(source,options,true);
                    //读取网络返回实际字节数bt
                    try {
                        bt = source.read(buffer, cache, offset, length,options);
                    } catch (Exception readError) {//读取失败，重新seek后再读一次
                        LogBridge.e(TAG, "newSourceNoCache.read, error. stopped:" + stopped);
                        if (stopped) {
                            return -1;
                        }
                        seeked = false;
                        seekOffset = offset;
                        seekSource(source, options, true);
                        bt = source.read(buffer, cache, offset, length, options);
                    }
                }else{//本地有缓存
                    if(element.coversPrefix(content)) {//缓存长度包含整个文件,缓存完成
                        cache.complete();
                    }
                    LogUtil.d(TAG, "cache read:" + offset);
                    LogUtil.d(TAG, "cache end:" + element.end);
                    long realLength = length;
                    // Reads only up to the range end and points the next seek there. Example:
                    // offset 1000, length 81920 and end 5000 give 4000 bytes; the next call at
                    // 5000 finds no range and seeks the network to 5000.
                    if (offset + realLength >= element.end && element.end <= content) {//到达缓存的结尾
                        seekOffset = element.end;
                        requestOffset = element.end;
                        seeked = false;
                        skipBytes = element.end - offset;
                        realLength = skipBytes;
                        LogUtil.d(TAG, "seekOffset:" + seekOffset);
                    } else if(offset + realLength < element.end && element.end <= content) {//还没到达缓存的结尾,按请求长度读取
                        realLength = length;
                    } else {
                        // The range end lies beyond the network length, so skipBytes is still 0
                        // and zero bytes are asked of the cache.
                        realLength = skipBytes;
                    }
                    int ret = cache.read(buffer, offset, (int) realLength);
                    LogUtil.d(TAG, "ret:" + ret);
                    return ret;
                }
            }else{//读到网络最后面了，该停止了。
                LogUtil.d(TAG, "readOffset -1");
                if (content < 0) {
                    notifyError(options, new Exception());
                }
                return -1;
            }
            LogUtil.d(TAG, "bt:" + bt);
            // Only network reads reach this point, because cache hits have already returned.
            if(bt != -1 && offset != -1){//加入本地缓存,记录下从offset到offset+实际读取的长度
                configManager.insertElement(offset, bt + offset);
            }
            return bt;
        } catch (Exception error) {
            error.printStackTrace();
            LogBridge.e(TAG, "readOffset erorr:" + error.getMessage() + " file name :" + cache.getFileName());
            // Once stopped, any failure becomes a plain end of data. Otherwise ProxyExceptions
            // pass through unchanged and other errors are wrapped in one.
            if (stopped) {
                return -1;
            }
            if (error instanceof ProxyException) {
                throw (ProxyException) error;
            }
            throw new ProxyException("readOffset error:" + error.getMessage());
        } finally {
            LogUtil.d(TAG, "readOffset offset:" + offset + " length:" + length + " end");
        }
    }

    /**
     * Does nothing when there are no options or no callback.
     */
    private void notifyError(DownloadOptions options, Exception e) {
        if (options == null) {
            return;
        }
        DownloadCallback downloadCallback = options.getCallback();
        if (downloadCallback == null) {
            return;
        }
        downloadCallback.throwExcepiton(e);
    }

    /**
     * Moves proxySource to seekOffset, sleeping 200 ms after each failed attempt. It is skipped
     * when already seeked, when stopped, or when a nonzero seekOffset is at or past the known
     * length. The loop keeps going while within the retry budget or under 100 attempts, so at
     * least 100 tries (about 20 s of sleeps) happen unless stopped; a budget of -1 retries until
     * stopped.
     */
    private void seekSource(ProxySource proxySource, DownloadOptions options, boolean tryUntilComplete) throws ProxyException, InterruptedException {
        if(seeked || stopped){
            return;
        }
        LogUtil.d(TAG, "seekOffset:" + seekOffset + ", retry:" + tryUntilComplete + ", newSourceNoCache:" + proxySource);
        if (seekOffset != 0 &&seekOffset >= source.length()) {//range offset等于了文件总长后，不做操作
            return;
        }
        long retryTime = 0;
        if(tryUntilComplete) {
            if (options != null) {
                // The value from getStartOffset serves as the retry budget in milliseconds and is
                // compared with elapsed time in shouldRetry; without tryUntilComplete no budget
                // applies.
                retryTime = options.getStartOffset();
            }
        }
        boolean complete;
        int count = 0;
        long startTime = SystemClock.elapsedRealtime();
        do {
            count++;
            try {
                proxySource.seek(seekOffset);
                seeked = true;
                complete = true;
            } catch (SourceErrorException e) {//源站回答了错误状态，重试无用，交给播放器
                throw e;
            } catch (Exception e) {
                Thread.sleep(200);
                complete = false;
            }
            LogUtil.d(TAG, "seekOffset:" + seekOffset + ", retry retry:" + tryUntilComplete + ", count:" + count + ", retryTime:" + retryTime);
        } while (!stopped && !complete && (shouldRetry(tryUntilComplete, retryTime, startTime) || count < 100));
        // Leaving the loop because of a stop returns quietly with seeked still false; running out
        // of attempts throws.
        if (!complete) {
            if (!shouldRetry(tryUntilComplete, retryTime, startTime) || count >= 100) {
                throw new ProxyException("Error opening connection for, count:" + count);//跳开while，说明怎么样都连不了
            }
        }
    }

    /**
     * Returns true only with tryUntilComplete and either an unlimited budget (-1) or elapsed time
     * still within retryTime. For example, a 5000 ms budget stops counting once 5001 ms have
     * passed.
     */
    private boolean shouldRetry(boolean tryUntilComplete, long retryTime, long startTime) {
        boolean zero = retryTime == -1;
        long realRetryTime = SystemClock.elapsedRealtime() - startTime;
        boolean shouldRetry = tryUntilComplete && (zero || realRetryTime <= retryTime);
        return shouldRetry;
    }

    /**
     * Streams the player's range from rangeStart until readOffset returns -1 or the stream is
     * stopped. An InterruptedException from a retry sleep becomes a ProxyException.
     */
    private void responseForOffset(OutputStream out, HttpRequest request, DownloadOptions options, int hashCode) throws ProxyException, IOException {
        LogBridge.d(TAG, "enter responseForOffset socket hashcode : " + hashCode);
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long allOffset = request.rangeStart;//播放器请求的偏移
        // Starting as seeked means a request that begins inside a cached range opens no
        // connection; only a miss at the start offset clears it and seeks with retries.
        seeked = true;
        requestOffset = allOffset;
        seekOffset = allOffset;

        //初始化新的
        this.newSource = new ProxySource(source, request, timeout, this,options);

        try {
            CacheRange element = new CacheRange();
            element.copyFrom(configManager.getCacheElement(allOffset));
            if(!element.contains(allOffset)){
                seeked = false;
                seekSource(newSource,options,true);
            }
            // Headers go out before any body bytes, using the lengths known at this point.
            writeHeaders(out, request);
            int readCount ;
            // Runs until readOffset returns -1 or until stopped. A read error is thrown.
            while ((readCount = readOffset(newSource, buffer, allOffset, DEFAULT_BUFFER_SIZE, options, element)) != -1 && !stopped) {
                LogUtil.d(TAG, "responseForOffset, readBytes:" + readCount + "-- pre offset:" + allOffset);
                if(out != null){
                    out.write(buffer, 0, readCount);
                }
                allOffset += readCount;
                // Once the cached range covers the whole file, listeners get 100 percent directly.
                if(element.coversPrefix(source.length())) {
                    notifyCacheAvailable(allOffset, source.length(), PROGRESS_DONE);
                } else {
                    updateProgress(allOffset, source.length());
                }
            }
        } catch (InterruptedException e) {
            throw new ProxyException("responseForOffset, Error open connection.");
        }finally {
            // Runs on success and failure alike, so the connection and the range table are
            // released on every request and buffered bytes are flushed.
            newSource.close();
            configManager.close();
            if(out != null){
                out.flush();
            }
        }
        LogBridge.d(TAG, "exit responseForOffset socket hashcode : " + hashCode);
    }

    private void writeHeaders(OutputStream out, HttpRequest request) throws IOException, ProxyException {
        if(out != null){
            String response = buildResponseHeaders(request);
            out.write(response.getBytes("UTF-8"));
        }
    }

    /**
     * Example: 40960 of 81920 bytes gives 50, and length 0 counts as 100. A negative length sends
     * nothing. CacheAvailableListener listeners are notified on every call, other listeners only
     * when the percentage changes.
     */
    protected void updateProgress(long allOffset, long length) {
        boolean zero = length == 0;
        int percentsAvailable = zero ? PROGRESS_DONE : (int) ((float) allOffset / length * 100);
        boolean percentsChanged = percentsAvailable != lastPercent;
        boolean sourceLengthKnown = length >= 0;
        if (sourceLengthKnown && (percentsChanged || isListenerAvailable())) {
            notifyCacheAvailable(allOffset, length, percentsAvailable);
        }
        lastPercent = percentsAvailable;
    }

    private boolean isListenerAvailable(){
        return this.listener instanceof CacheAvailableListener;
    }

    /**
     * The reader runs on a new thread and the consumer on the calling thread, so this returns when
     * the consumer loop ends.
     */
    private void processWithoutCache(OutputStream out, HttpRequest request, DownloadOptions options, int hashCode) throws ProxyException, IOException {
        startReadFromNetWithoutCache(request, options, hashCode);
        writeBytesToPlayerWithoutCache(out, request, hashCode);
    }


    /**
     * Starts a thread that seeks a fresh ProxySource to rangeStart and then fills byteList through
     * readFromNet. Each failed seek is followed by a 200 ms sleep and a new source.
     */
    private void startReadFromNetWithoutCache(final HttpRequest request, final DownloadOptions options,final int socketHashCode) {
        Runnable clientReaderRunnable = new Runnable() {
            @Override
            public void run() {
                long allOffset = request.rangeStart;
                LogBridge.i(TAG,"enter readBytesFromNetWithoutCache socket hashcode : " + socketHashCode);
                boolean seekOk = false;
                while (true) {
                    try {
                        LogUtil.d(TAG, "readBytesFromNetWithoutCache 0, offset:" + allOffset + ", start.");
                        newSource = new ProxySource(source, request, timeout, null,options);
                        newSource.seek(allOffset);
                        seekOk = true;
                    } catch (SourceErrorException e) {//源站回答了错误状态，不再重试，播放器的连接随即结束
                        // Raising requestError and calling notifyAll wakes the consumer, which
                        // finds the list empty and returns without ever sending headers.
                        requestError = true;
                        synchronized (byteList) {
                            byteList.notifyAll();
                        }
                        break;
                    } catch (Exception e) {//seek 异常。重试
                        LogBridge.e(TAG, "readBytesFromNetWithoutCache \u8bfb\u53d6\u7f51\u7edc\u6570\u636e\u5f02\u5e38, offset:" + allOffset + ", e:" + e);
                        e.printStackTrace();
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                    // A live stream reaches this branch even after a failed seek. Stopping also
                    // leads here: readFromNet returns at once and the finally block still signals
                    // the consumer.
                    if(isLive || stopped || seekOk) {//非直播时seek失败会一直重试
                        try {
                            readFromNet(allOffset, options);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // However reading ends, requestError is raised and waiters are woken
                            // here, so the consumer leaves once it has drained what is queued.
                            requestError = true;
                            try {
                                newSource.close();
                            } catch (Exception e) {
                            }
                            synchronized (byteList) {
                                byteList.notifyAll();
                            }
                            LogBridge.e(TAG, "readBytesFromNetWithoutCache 99, offset:" + allOffset + ", finally.");
                        }
                        LogBridge.d(TAG, "exit readBytesFromNetWithoutCache socket hashcode : " + socketHashCode);
                        break;//跳出循环，退出该异步任务
                    }
                }
            }
        };
        Thread clientReaderThread = new Thread(clientReaderRunnable);
        // Anything escaping run is only logged.
        clientReaderThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogBridge.e(TAG, "readBytesFromNetWithoutCache 1010, readBytesFromNetWithoutCache, e:" + e);
            }
        });
        clientReaderThread.start();
    }

    /**
     * Consumer half: takes chunks from the head of byteList in arrival order and writes each one
     * to the player, flushing after every chunk.
     */
    private void writeBytesToPlayerWithoutCache(OutputStream out, HttpRequest request, int hashCode) throws RuntimeException {
        long allOffset = request.rangeStart;
        LogBridge.d(TAG,"enter writeBytesToPlayerWithoutCache ,offset:" +allOffset+ ",socket hashcode : " + hashCode);
        LogUtil.d(TAG, "writeBytesToPlayerWithoutCache 1, offset:" + allOffset + ", start.");
        long lastOffset = allOffset;
        while (true) {
            if (stopped) {
                break;
            }
            byte[] b;
            synchronized (byteList) {
                // The consumer is woken by a new chunk, by the reader finishing, or by shutdown
                // clearing the list.
                if (byteList.size() <= 0) {//等待
                    if (requestError) {//已经结束，跳出循环。
                        LogUtil.e(TAG, "writeBytesToPlayerWithoutCache 2, offset:" + allOffset + ", size <= 0 && mRequestByteErrorWithoutCache, break.");
                        break;
                    }
                    try {
                        byteList.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        LogUtil.e(TAG, "writeBytesToPlayerWithoutCache 3, offset:" + allOffset + ", lastOffset:" + lastOffset + ", mByteList.wait() error.");
                    }
                }
                // Woken without data, for example by shutdown clearing the list, so the loop goes
                // back to check stopped and requestError again.
                if (byteList.size() <= 0) {
                    LogUtil.e(TAG, "writeBytesToPlayerWithoutCache 4, offset:" + allOffset + ", lastOffset:" + lastOffset + ", mByteList.size() <= 0, continue.");
                    continue;
                }
                b = byteList.remove(0);
                // Wakes a reader blocked at the 10 MiB limit now that a chunk is gone.
                byteList.notifyAll();
            }
            if (b != null) {
                try {
                    // Headers wait for the first chunk, so a reader that fails before delivering
                    // any data leaves the player without a response.
                    if (!headerSent) {//还没发给播放器头部信息，发一下
                        writeHeaders(out, request);
                        headerSent = true;
                    }
                    if(out != null) {
                        out.write(b, 0, b.length);
                        out.flush();
                    }
                    LogUtil.d(TAG, "writeBytesToPlayerWithoutCache 4-1, offset:" + allOffset + " length：" + b.length);//单位都是字节
                    lastOffset += b.length;
                    updateProgress(lastOffset,newSource.length());//更新进度
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, "writeBytesToPlayerWithoutCache 5, offset:" + allOffset + ", throw excetion, end 1. allOffset：" + lastOffset);
                    writeError = true;
                }
            }
        }
        LogBridge.d(TAG,"exit writeBytesToPlayerWithoutCache , offset:" +allOffset+ ", end 2. allOffset：" + lastOffset+" ,socket hashcode :" + hashCode);
        LogUtil.i(TAG,"exit writeBytesToPlayerWithoutCache socket hashcode : " + hashCode);
    }

    /**
     * Producer loop: reads from newSource starting at offset and appends a copy of each chunk to
     * byteList until end of stream, a write error or a stop.
     */
    private void readFromNet(long offset, DownloadOptions options) throws ProxyException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int readByteCount = 0;
        long lastOffset = offset;

        seeked = true;//在主循环seek完了
        LogBridge.d(TAG, "readBytesFromNetWithoutCache 1, offset:" + offset + ", start.");
        while (true) {
            if (writeError||stopped) {//没地方写了，或者停止了，就不请求了
                break;
            }
            readByteCount = newSource.read(buffer, lastOffset, options);//使用带偏移的read方法
            synchronized (byteList) {
                if (readByteCount < 0) {//文件读完
                    requestError = true;
                    byteList.notifyAll();
                    LogUtil.e(TAG, "readBytesFromNetWithoutCache 2, offset:" + offset + ", lastOffset:" + lastOffset + ", readByteCount:" + readByteCount + ", break.");
                    break;
                } else {
                    lastOffset += readByteCount;
                    LogUtil.d(TAG, "readBytesFromNetWithoutCache 2-1, offset:" + offset + ", lastOffset:" + lastOffset + ", readByteCount:" + readByteCount + ", break.");
                    byte[] readData = Arrays.copyOf(buffer, readByteCount);// buffer是复用的，所以要新建一个
                    byteList.add(readData);
                    byteList.notifyAll();
                    // The total is recomputed each time by summing every queued chunk.
                    int totalByteSize = 0;
                    for (int i = 0; i < byteList.size(); i++) {
                        totalByteSize = totalByteSize + byteList.get(i).length;
                    }
                    // Example: 128 full chunks of 81920 bytes reach 10485760 exactly and block the
                    // reader until the consumer takes one. After waking, the reader adds another
                    // chunk before checking again, so the queue stays near the limit rather than
                    // below it.
                    if (totalByteSize >= MAX_CACHE_SIZE) {
                        LogUtil.e(TAG, "readBytesFromNetWithoutCache 3, offset:" + offset + ", lastOffset:" + lastOffset + ", totalByteSize:" + totalByteSize + ",totalByteSize >= MAX_CACHE_SIZE wait.");
                        try {
                            byteList.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        LogBridge.d(TAG, "readBytesFromNetWithoutCache 4, offset:" + offset + ", end.  ,mWriteByteErrorWithoutCache:" + writeError + ", stopped:" + stopped);
        if((writeError || stopped) && byteList != null){//不写入播放器了。内存数据还是清除掉吧。
            synchronized(byteList) {
                if(byteList != null) {
                    byteList.clear();
                }
            }
        }
    }

    /**
     * The reader exits on writeError, and the consumer exits on requestError once the list is
     * empty, which clearing it guarantees. On the cached path there is no list, so this returns at
     * once.
     */
    private void resetByteListWithoutCache() {//停止了。就清除缓存并且结束流程
        LogBridge.d(TAG, "HttpProxyCache shutdown ，resetByteListWithoutCache, mByteList == null：" + (byteList == null));
        if(byteList == null){
            LogBridge.e(TAG, "resetByteListWithoutCache, mByteList == null, return.");
            return;
        }
        writeError = true;
        requestError = true;//为防止shutdown卡住，将网络和本地都关闭，等待数全部唤醒
        if(byteList != null) {
            synchronized (byteList) {
                if (byteList != null) {
                    byteList.clear();
                    byteList.notifyAll();
                }
            }
        }
    }

    /**
     * Locale.US keeps the numbers in header lines as ASCII digits whatever the device locale is.
     */
    private String format(String pattern, Object... args) {//String.format()
        return String.format(Locale.US, pattern, args);
    }

    /**
     * Does nothing without a listener. A CacheAvailableListener gets a DataLoadInfo with the
     * offset, the length and the list of cached ranges, which is empty when there is no range
     * table. Other listeners get only the file, the URL and the percentage. The file is null when
     * there is no cache.
     */
    protected void notifyCacheAvailable(long allOffset, long length, int percentsAvailable) {
        if(listener != null){
            final File f = (cache != null && cache.file != null) ? new File(cache.file.getAbsolutePath()) : null;
            final String url = source.getUrl();
            if(isListenerAvailable()) {
                List list = new ArrayList<>();
                if (configManager != null) {
                    list = configManager.getCachedElementList();
                }
                DataLoadInfo downInfo = new DataLoadInfo(f, url, allOffset, length, percentsAvailable, list);
                ((CacheAvailableListener)listener).onCacheAvailable(downInfo);
            }else{
                listener.onCacheAvailable(f, url, percentsAvailable);
            }
        }
    }

    /**
     * Both arguments are ignored; the decision rests on the range table, and the method returns at
     * once in no-cache mode, where there is none.
     */
    @Override
    public void onProgress(long filePosition, long allWriteCount) {//下载完成时标记缓存完成
        try {
            if (configManager == null) {
                return;
            }
            if(configManager.isDownloadComplete()){
                cache.complete();
            }
        } catch (ProxyException e) {
            e.printStackTrace();
        }
    }

    /**
     * stopped is set first so every loop sees it, and then both sources are told to stop. The
     * cache is closed only when one exists. A ProxyException from stopping or closing goes to
     * onError rather than to the caller.
     */
    public void shutdown() {
        LogBridge.d(TAG, "HttpProxyCache shutdown ");
        try {
            stopped = true;
            if(newSource != null) {
                newSource.stop();
            }
            if(source != null){
                source.stop();
            }
            resetByteListWithoutCache();//清除缓存，结束循环
            if (cache == null) {
                LogBridge.d(TAG, "shutdown，cache == null.");
                return;
            }
            cache.close();
        } catch (ProxyException e) {
            onError(e);
        }
    }

    /**
     * Interruptions are logged at debug level and other errors at error level; nothing is
     * rethrown.
     */
    protected final void onError(Throwable e) {
        boolean interruption = e instanceof ProxyInterruptedException;
        if (interruption) {
            LogBridge.d(TAG, "PHttproxyCache is interrupted");
        } else {
            LogBridge.e(TAG, "PHttproxyCache error:" +e);
        }
    }
}
