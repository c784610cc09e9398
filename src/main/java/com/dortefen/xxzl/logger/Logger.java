package com.dortefen.xxzl.logger;

/**
 * 日志输出入口，按 Tag 分发到 logcat、磁盘及网络输出
 */
public final class Logger {
    private static LogContext logContext = new LogContext();
    private static LogDispatcher dispatcher = new LogDispatcher();
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;


    private Logger() {
        // Hidden constructor.
        logContext.init();
        dispatcher.addPrinter(new LogcatPrinter(logContext));
        dispatcher.addPrinter(new DiskLogPrinter(logContext));
        dispatcher.addPrinter(new NetLogPrinter(logContext));
        LogAdapterRegistry.register(logContext);
    }

    /**
     * @param tag    用于搜索的 Tag，调试时使用
     * @param object 输出的对象
     */

    public static void d(String tag, Object object) {
        dispatcher.forTag(tag).debug(object);
    }


    /**
     * 输出调试信息
     *
     * @param tag    用于搜索的 Tag，调试时使用
     * @param format 需要格式化的文本，参考 printf 等函数
     * @param args   格式化字符串要进行格式化的参数对象
     */

    public static void d(String tag, String format, Object... args) {
        dispatcher.forTag(tag).debug(format, args);
    }


    /**
     * 启用磁盘日志输出
     */
    public synchronized static void disk() {
        dispatcher.addPrinter(new DiskLogPrinter(logContext).setEnabled(true));
    }

    /**
     * @param tag       用于搜索的 Tag，调试时使用
     * @param format    需要格式化的文本，参考 printf 等函数
     * @param throwable 异常对象
     * @param args      格式化字符串要进行格式化的参数对象
     */

    public static void e(String tag, String format, Throwable throwable, Object... args) {
        dispatcher.forTag(tag).error(throwable, format, args);
    }

    /**
     * @param tag    用于搜索的 Tag，调试时使用
     * @param format 需要格式化的文本，参考 printf 等函数
     * @param args   格式化字符串要进行格式化的参数对象
     */

    public static void e(String tag, String format, Object... args) {
        dispatcher.forTag(tag).error(null, format, args);
    }


    /**
     * 启用 logcat 日志输出
     */
    public synchronized static void enable() {
        dispatcher.addPrinter(new LogcatPrinter(logContext).setEnabled(true));
    }

    /**
     * @param tag    用于搜索的 Tag，调试时使用
     * @param format 需要格式化的文本，参考 printf 等函数
     * @param args   格式化字符串要进行格式化的参数对象
     */

    public static void i(String tag, String format, Object... args) {
        dispatcher.forTag(tag).info(format, args);
    }

    /**
     * @param tag  用于搜索的 Tag，调试时使用
     * @param json json 格式文本
     */

    public static void json(String tag, String json) {
        dispatcher.forTag(tag).json(json);
    }
    /**
     * 启用网络日志输出
     */
    public synchronized static void net() {
        dispatcher.addPrinter(new NetLogPrinter(logContext).setEnabled(true));
    }

    /**
     * @param tag    用于搜索的 Tag，调试时使用
     * @param format 需要格式化的文本，参考 printf 等函数
     * @param args   格式化字符串要进行格式化的参数对象
     */

    public static void v(String tag, String format, Object... args) {
        dispatcher.forTag(tag).verbose(format, args);
    }

    public static void w(String tag, String format, Object... args) {
        dispatcher.forTag(tag).warn(format, args);
    }

    public static void wtf(String tag, String format, Object... args) {
        dispatcher.forTag(tag).wtf(format, args);
    }
    /**
     * 输出 XML 字符串
     *
     * @param tag 用于搜索的 Tag，调试时使用
     * @param xml xml 格式文本
     */

    public static void xml(String tag, String xml) {
        dispatcher.forTag(tag).xml(xml);
    }
}
