package pushdispatch;

/**
 * 华为、vivo、荣耀通知点击时打开InterceptActivity的URI前缀，由InterceptActivity按包名生成
 */
public final class PushUriPrefixes {
    public static String hwPrefix;
    public static String vivoPrefix;
    public static String honorPrefix;
}
