package com.dortefen.certify.out;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.certify.ErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 认证插件，通过 actionString 来调用不同的实现，并通过 actionParams 来传参
 */
public abstract class ICertifyPlugin {
    protected Context mContext;

    public Context getContext() {
        return mContext;
    }

    public ICertifyPlugin(Context context) {
        this.mContext = context;
    }

    /**
     * Loads com.dortefen.certify.plugin.<actionString> by reflection. The class must extend
     * ICertifyPlugin and have a public (Context) constructor. An empty or null actionString
     * returns null, while any lookup or construction failure returns a SimplePlugin.
     */
    public static ICertifyPlugin getPlugin(Context appContext, String actionString){
        ICertifyPlugin plugin = null;
        try {
            Class<?> clz = null;
            if (!TextUtils.isEmpty(actionString)) {
                clz = Class.forName("com.dortefen.certify.plugin." + actionString);
            }
            if (clz != null) {
                plugin = (ICertifyPlugin) clz.getConstructor(Context.class).newInstance(appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error adding plugin " + actionString + ".");
            plugin = new SimplePlugin(appContext);
        }
        return plugin;
    }

    public Object getExt(){
        return null;
    }

    /**
     * 执行 action
     * @param actionString 欲执行 action 的名称
     * @param actionParams 执行 action 所需要的参数
     * @param callBack 认证结果的回调
     */
    public abstract void startAction(String actionString, String actionParams, CallBack callBack);

    /**
     * 认证结果的回调
     */
    public interface CallBack {
        void onResult(R result);
    }

    /**
     * Fallback plugin that answers every action with code 404.
     */
    public static class SimplePlugin extends ICertifyPlugin {

        protected SimplePlugin(Context context) {
            super(context);
        }

        /**
         * 执行 action
         *
         * @param actionString 欲执行 action 的名称
         * @param actionParams 执行 action 所需要的参数
         * @param callBack 认证结果的回调
         */
        @Override
        public void startAction(String actionString, String actionParams, CallBack callBack) {
            callBack.onResult(R.error(404, "不支持的插件类型"));
        }
    }

    /**
     * Result map where "code" 0 means success. The constructor presets code 0, so the ok()
     * variants carry 0 unless a merged map overrides it. Error results add "msg", and ok(String)
     * puts its text under "data".
     */
    public static class R extends HashMap<String, Object> {

        public R() {
            put("code", 0);
        }

        public static R error() {
            return error(500, "调用失败");
        }

        //取消
        public static R cancel(){return error(ErrorCode.CANCEL.getCode(), "用户取消");}

        public static R error(String msg) {
            return error(500, msg);
        }

        public static R error(int code, String msg) {
            R r = new R();
            r.put("code", code);
            r.put("msg", msg);
            return r;
        }

        public static R ok(String msg) {
            R r = new R();
            r.put("data", msg);
            return r;
        }

        public static R ok(Map<String, Object> map) {
            R r = new R();
            r.putAll(map);
            return r;
        }

        public static R ok() {
            return new R();
        }

        /**
         * "code" must stay an Integer, because these casts throw if it is removed or replaced by
         * another type.
         */
        public int getCode() {
            return (int) this.get("code");
        }

        @Override
        public R put(String key, Object value) {
            super.put(key, value);
            return this;
        }

        public boolean isOk() {
            return (int) this.get("code") == 0;
        }

        public boolean isCancel() {
            return (int) this.get("code") == ErrorCode.CANCEL.getCode();
        }
    }
}
