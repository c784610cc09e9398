/*
 * Collects the pieces of one tracking log through chained setters and, on post, hands them to each
 * selected packaging strategy, which assembles and writes the record. Static init must supply the
 * Context before any post, because posting without it, a page type or an action type only logs an
 * error. Strategy codes and custom strategy objects build up in two lists. Post turns each code
 * into a DefaultStrategy or EventStrategy and runs them in the order they were attached, then runs
 * the custom ones. Static helpers reach the shared common-parameter manager and the timer, which
 * the show-time parameters later read by tag.
 */
package com.dortefen.actionlog.builder;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.actionlog.strategy.BaseStrategy;
import com.dortefen.actionlog.strategy.DefaultStrategy;
import com.dortefen.actionlog.strategy.EventStrategy;
import com.dortefen.actionlog.utils.LogUtils;
import com.dortefen.actionlog.utils.TimerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ActionLogBuilder {
    private static final String TAG = "WbuTownActionLogBuilder";

    public static final String ACTION_TYPE_CLICK = "click";
    public static final String ACTION_TYPE_INTERACT = "hudong";

    public static final String ACTION_TYPE_DISPLAY = "display";

    /**
     * Shared by every builder; it is set by init and read in post and in each strategy's write.
     */
    private static Context mContext;

    /**
     * Tag used to look up common parameters from the shared manager when no explicit list is set;
     * the interface constructor fills it in.
     */
    private String                        mCommonParamsTag;
    private String                        mShowTimeParamsTag;

    //页面名称
    private String                      mPageType;
    //行为名称
    private String                      mActionType;

    /**
     * Chooses the Lens timer format over the plain one when strategies build show-time parameters.
     */
    private boolean                     mIsShowTimeLens;
    private boolean                     mOnlyNeedTotalTime;
    //调试模式
    private boolean                     mIsDebug;
    //同镇埋点唯一标记
    private String                      mActionFlag = "tongzhen";
    /**
     * Only added to event-strategy records, and only when it is non-empty.
     */
    private String                      mEventType = "";
    //业务线
    private String                      mCate = "-";
    //业务自定义参数
    private LinkedHashMap<String, String> mCustomParams=new LinkedHashMap<String, String>();

    // key为公共参数中该参数所在位置
    private LinkedHashMap<Integer, String> mChangeCommonParamsTempMap = new LinkedHashMap<>();

    /**
     * When non-empty, this list is used instead of the tagged common parameters.
     */
    private List<String>                  mCommonParams;
    /**
     * Codes of built-in strategies, 0 for default and 1 for event; addStrategyToList keeps them
     * unique, and they run in insertion order.
     */
    private List<Integer>                 mActionLogPackageStrategyCodeList = new ArrayList<>();

    /**
     * Unlike the code list, duplicates and nulls are accepted here; post skips the nulls.
     */
    private List<BaseStrategy> mCustomerStrategyList = new ArrayList<>();

    private ActionLogBuilder() { }

    /**
     * A null interface leaves the common-parameter tag unset.
     */
    private ActionLogBuilder(ActionLogDataInterface actionLogDataInterface) {
        if (actionLogDataInterface != null) {
            mCommonParamsTag = actionLogDataInterface.getCommonParamsTagName();
        }
    }

    public static ActionLogBuilder create() {
        return new ActionLogBuilder();
    }

    public static ActionLogBuilder create(ActionLogDataInterface mActionLogDataInterface) {
        return new ActionLogBuilder(mActionLogDataInterface);
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 公共参数执行打包策略
     */
    private void addStrategyToList(int strategyCode) {
        // Duplicate codes are ignored, so attaching the same strategy twice still writes only one
        // record for it.
        if (mActionLogPackageStrategyCodeList != null && !mActionLogPackageStrategyCodeList.contains(strategyCode)) {
            mActionLogPackageStrategyCodeList.add(strategyCode);
        }
    }

    /**
     * Also attaches the event strategy, so post will no longer fall back to the default strategy
     * by itself.
     */
    public ActionLogBuilder setActionEventType(String eventType) {
        this.mEventType = eventType;
        attachEventStrategy();
        return this;
    }

    /**
     * 增加打包，按照默认策略打包参数
     */
    public ActionLogBuilder attachDefaultStrategy() {
        addStrategyToList(0);
        return this;
    }

    /**
     * 增加打包，按照EVENT策略打包参数
     */
    public ActionLogBuilder attachEventStrategy() {
        addStrategyToList(1);
        return this;
    }

    /**
     * 客户可自定义策略
     */
    public ActionLogBuilder attachCustomerStrategy(BaseStrategy baseStrategy) {
        if (mCustomerStrategyList != null) {
            mCustomerStrategyList.add(baseStrategy);
        }
        return this;
    }

    /**
     * Overrides the common parameter at that zero-based index during packaging; a later call with
     * the same index replaces the earlier value.
     */
    public ActionLogBuilder changeCommonParams(int paramsLocation, String newValue) {
        //最好定义一个常量来说明
        mChangeCommonParamsTempMap.put(paramsLocation, newValue);
        return this;
    }

    /**
     * Like setActionEventType, this attaches the event strategy as a side effect.
     */
    public ActionLogBuilder setActionFlag(String actionFlag) {
        this.mActionFlag = actionFlag;
        attachEventStrategy();
        return this;
    }

    public ActionLogBuilder setActionType(String actionType) {
        this.mActionType = actionType;
        return this;
    }

    public ActionLogBuilder setCate(String cate) {
        this.mCate = cate;
        return this;
    }

    /**
     * 构建自定义参数
     */
    public ActionLogBuilder setCustomParams(String key, String value) {
        // Empty keys are dropped, and null or empty values are stored as an empty string; a
        // repeated key keeps its first position but takes the new value.
        if (!TextUtils.isEmpty(key)) {
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            mCustomParams.put(key, value);
        }
        return this;
    }

    /**
     * 业务自定义List参数 key为key+位置
     *
     * @param values 参数列表
     */
    public ActionLogBuilder setListCustomParams(String key, List<String> values) {
        // Each item is stored under the key followed by its index; for example, key img with [a,
        // null] gives img0=a and img1 set to empty.
        if (!TextUtils.isEmpty(key) && values != null && !values.isEmpty()) {
            for (int i = 0; i < values.size(); i++) {
                String value = values.get(i);
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                mCustomParams.put(key + i, value);
            }
        }
        return this;
    }

    public ActionLogBuilder setMapCustomParams(LinkedHashMap<String,String> customParams){
        if (customParams != null && !customParams.isEmpty()) {
            // Values are copied as given, so unlike setCustomParams, null values are not replaced.
            mCustomParams.putAll(customParams);
        }
        return this;
    }

    /**
     * 设置公共参数
     */
    public ActionLogBuilder setCommonParams(List<String> commonParams) {
        this.mCommonParams = commonParams;
        return this;
    }

    public ActionLogBuilder setCommonParamsTag(String commonParamsTag) {
        this.mCommonParamsTag = commonParamsTag;
        return this;
    }

    public ActionLogBuilder setPageType(String pageType) {
        this.mPageType = pageType;
        return this;
    }

    public ActionLogBuilder setShowTimeParamsTag(String showTimeParamsTag) {
        return setShowTimeParamsTag(showTimeParamsTag, false);
    }

    /**
     * 注册时间统计埋点
     *
     * @param showTimeParamsTag 必须和{@link ActionLogBuilder#timeStampStart(String)}中tag一致
     * @param onlyNeedTotalTime 是否只需要总时间
     */
    public ActionLogBuilder setShowTimeParamsTag(String showTimeParamsTag, boolean onlyNeedTotalTime) {
        // The tag must match the one passed to timeStampStart, because strategies stop the timer
        // by this tag when the log is written.
        this.mShowTimeParamsTag = showTimeParamsTag;
        mOnlyNeedTotalTime = onlyNeedTotalTime;
        return this;
    }

    public ActionLogBuilder setIsShowTimeLens(boolean mIsShowTimeLens) {
        this.mIsShowTimeLens = mIsShowTimeLens;
        return this;
    }

    public ActionLogBuilder debug(boolean debug){
        mIsDebug = debug;
        return this;
    }

    /**
     * 构建公共参数
     */
    public static String[] getCommonParamsByTag(String tag) {
        return CommonLogParamsManager.getInstance().getCommonActionLogParams(tag);
    }

    /**
     * 统计时间戳
     */
    public static void timeStampStart(String showTimeParamsTag) {
        TimerUtils.getInstance().startTimer(showTimeParamsTag);
    }

    /**
     * 更新公共参数
     *
     * @param values 公共参数
     */
    public static void updateLogParams(String key, List<String> values) {
        CommonLogParamsManager.getInstance().updateLogParams(key, values);
    }

    public void postImmediately() {
        post(true);
    }

    public void post(){
        post(false);
    }


    private void post(boolean isSendImmediate) {
        // The Context comes only from the static init, so without an init call every post stops
        // here.
        if (mContext == null || TextUtils.isEmpty(mPageType) || TextUtils.isEmpty(mActionType)) {
            LogUtils.error(TAG, "埋点缺少必要参数，请检查context" + mContext + "、mPageType" + mPageType + "、mActionType" +
                    mActionType);
            return;
        }

        //默认策略不手动attach默认策略 也会直接执行
        if ((mActionLogPackageStrategyCodeList == null || mActionLogPackageStrategyCodeList.size() == 0) && (mCustomerStrategyList == null || mCustomerStrategyList.size() == 0)) {
            // Default packaging is added only when neither a code nor a custom strategy was
            // attached; setting an event type or flag therefore suppresses it.
            attachDefaultStrategy();
        }

        if (mActionLogPackageStrategyCodeList != null && mActionLogPackageStrategyCodeList.size() > 0) {
            for (Integer code : mActionLogPackageStrategyCodeList) {
                BaseStrategy mStrategy = null;
                // Each code yields a fresh strategy instance; unknown codes are logged and
                // skipped.
                switch (code) {
                    case 1:
                        mStrategy = new EventStrategy();
                        break;
                    case 0:
                        mStrategy = new DefaultStrategy();
                        break;
                    default:
                        LogUtils.error(TAG, "error strategy code");
                        break;
                }
                if (mStrategy != null) {
                    strategyPostData(mStrategy, isSendImmediate);
                }
            }
        }

        // Custom strategies run after all built-in ones, so one post can write several records,
        // one per strategy.
        if (mCustomerStrategyList != null && mCustomerStrategyList.size() > 0) {
            for (BaseStrategy mBaseStrategy : mCustomerStrategyList) {
                if (mBaseStrategy != null) {
                    strategyPostData(mBaseStrategy, isSendImmediate);
                }
            }
        }
    }

    /**
     * Each strategy packs the common parameters, applies the index overrides, builds the timer
     * parameters, then writes; any exception is logged and stays inside this strategy, so the
     * remaining ones still run.
     */
    private void strategyPostData(BaseStrategy baseStrategy, boolean isSendImmediate) {
        try {
            //公共参数的打包策略
            String[] commonParamsFinal = baseStrategy.getCommonParams(mCommonParams, mCommonParamsTag);
            //公共参数使用更改
            String[] changedCommonParams = baseStrategy.applyCommonParamChanges(commonParamsFinal, mChangeCommonParamsTempMap);
            //构建时间统计参数
            LinkedHashMap<String, String> timerParams;
            if (mIsShowTimeLens){
                timerParams = baseStrategy.getShowTimeLensParams(mShowTimeParamsTag);
            }else {
                timerParams = baseStrategy.getShowTimeParams(mShowTimeParamsTag, mOnlyNeedTotalTime);
            }
            //自定义参数拼装
            LinkedHashMap<String, String> customParams = mCustomParams;
            // Only the event strategy rebuilds the custom parameters, adding the flag and event
            // type into a new map; other strategies receive the builder's own map.
            if (baseStrategy instanceof EventStrategy) {
                //特殊处理
                customParams = ((EventStrategy) baseStrategy).buildCustomParams(customParams, mActionFlag, mEventType);
            }
            baseStrategy.writeActionLog(mContext, mPageType, mActionType, mCate, changedCommonParams, timerParams, customParams, mIsDebug, isSendImmediate);
        } catch (Exception e) {
            LogUtils.error(TAG, e.toString());
        }
    }
}
