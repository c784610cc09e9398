/*
 * Process-wide composite IPushSupplier: a lazily created singleton keeps one IPushSupplier per
 * push type in a HashMap, filled by the constructor with five suppliers. It forwards init,
 * device-id, connect, permission and privacy calls to every registered supplier. onIntentArrived
 * instead asks the suppliers one by one and stops at the first that handles the intent. Iteration
 * follows HashMap order, which is unspecified, so no supplier can rely on running before another.
 */
package com.dortefen.wbpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.wbpush.supplier.IPushSupplier;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import pushfifth.VivoPushSupplier;
import pushfourth.XiaomiPushSupplier;
import dratelio.HonorPushSupplier;
import telvato.HuaweiPushSupplier;
import fenmeza.OppoPushSupplier;

/**
 * 推送管理类
 */
class PushSupplier implements IPushSupplier
{
    public static final String TAG = "PushSupplier";

    /**
     * The holder idiom creates the instance when SingletonHolder is first initialised, which is on
     * the first getInstance call. JVM class initialisation runs that creation once, even across
     * threads.
     */
    public static PushSupplier getInstance()
    {
        return SingletonHolder.instance;
    }

    public static final class SingletonHolder
    {
        public static PushSupplier instance = new PushSupplier();
    }

    /**
     * Keyed by each supplier's getPushType(), so at most one supplier per type is kept.
     */
    private final Map<String, IPushSupplier> supplierMap = new HashMap<>();

    /**
     * Null is ignored. A supplier whose type is already present replaces the earlier one.
     */
    public void addSupplier(IPushSupplier supplier)
    {
        if (supplier != null)
            supplierMap.put(supplier.getPushType(), supplier);
    }

    /**
     * A null array is ignored. Each element goes through addSupplier, so null elements are skipped
     * and duplicate types keep the last one.
     */
    public void addSuppliers(IPushSupplier... suppliers)
    {
        if (suppliers != null)
            for (IPushSupplier supplier : suppliers)
                addSupplier(supplier);
    }

    /**
     * Returns the map's live key view: later registrations appear in it, and removing a key from
     * it removes that supplier.
     */
    public Set<String> getPushTypes()
    {
        return supplierMap.keySet();
    }

    public IPushSupplier getSupplier(String pushtype)
    {
        return supplierMap.get(pushtype);
    }

    public boolean hasSupplier(String pushtype)
    {
        return supplierMap.containsKey(pushtype);
    }

    /**
     * 初始化推送服务
     *
     * @param context 上下文
     * @param config  Push服务配置
     */
    @Override
    public void initPush(Context context, PushConfig config)
    {
        for (IPushSupplier handler : supplierMap.values())
        {
            handler.initPush(context, config);
        }
    }


    /**
     * 获取设备标识DeviceID
     *
     * @param context 上下文
     */

    @Override
    public void onGetDeviceID(Context context, PushConfig config)
    {
        for (IPushSupplier handler : supplierMap.values())
        {
            handler.onGetDeviceID(context, config);
        }
    }


    /**
     * 处理推送服务Intent，即处理Push Service中的Message或通知
     *
     * @param activity 需要跳转到的页面
     * @param intent   待处理的Data Intent
     * @return 是否已处理Intent
     */
    @Override
    public boolean onIntentArrived(Activity activity, Intent intent)
    {
        // A null activity or intent is rejected before any supplier is asked.
        if (null == activity || null == intent)
        {
            return false;
        }
        for (IPushSupplier handler : supplierMap.values())
        {
            // The first supplier returning true wins; the rest are not asked about this intent.
            if (handler.onIntentArrived(activity, intent))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 连接推送服务
     *
     * @param activity 页面
     */
    @Override
    public void onConnectService(Activity activity)
    {
        for (IPushSupplier handler : supplierMap.values())
        {
            handler.onConnectService(activity);
        }
    }

    @Override
    public void onPermissionsGranted(Context context)
    {
        for (IPushSupplier handler : supplierMap.values())
        {
            handler.onPermissionsGranted(context);
        }
    }


    /**
     * The composite has no type of its own, so it reports the empty string.
     */
    @Override
    public String getPushType()
    {
        return "";
    }

    @Override
    public void onPrivacyGrant(Context context, boolean isGrant)
    {
        for (IPushSupplier handler : supplierMap.values())
        {
            handler.onPrivacyGrant(context, isGrant);
        }
    }


    /**
     * Private, so the holder is the only creator. If two of these suppliers returned the same
     * type, the later registration here would replace the earlier one.
     */
    private PushSupplier()
    {
        addSupplier(new HuaweiPushSupplier());
        addSupplier(new HonorPushSupplier());
        addSupplier(new OppoPushSupplier());
        addSupplier(new XiaomiPushSupplier());
        addSupplier(new VivoPushSupplier());
    }
}
