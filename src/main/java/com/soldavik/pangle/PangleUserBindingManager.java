/*
 * Logs a user into or out of the DJX service and keeps at most one pending bind while DJX has not
 * finished starting. A bind arrives either as a ready signed login string or as a uid plus server
 * key, which becomes a signed string once DJX is up. A request made before start success goes into
 * a single slot guarded by PENDING_LOCK and overwrites any earlier one. onDjxStartSuccess empties
 * the slot and re-enters the matching bind method. Unbinding clears the slot first, so a logout
 * cancels a bind still waiting for start.
 */
package com.soldavik.pangle;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 抖音流量变现：DJX 用户绑定与解绑。
 *
 * <p>DJX login 只接受已签名参数，不支持明文 uid 直传。</p>
 * <ul>
 *   <li>{@link #bindUserIfReady(String)} — 仅 uid、无签名时<strong>无法登录</strong></li>
 *   <li>{@link #bindUserWithServerKeyIfReady(String, String)} — uid + serverKey（<strong>秒级时间戳+nonce</strong>）</li>
 *   <li>{@link #bindSignedUserIfReady(String)} — 服务端已生成好整串签名，<strong>推荐</strong></li>
 * </ul>
 * <p>DJX 未启动成功时会暂存待绑定信息，启动成功后补绑。</p>
 */
public final class PangleUserBindingManager {

    private static final String TAG = "穿山甲";
    private static final Object PENDING_LOCK = new Object();
    /**
     * Every read and write of this field holds PENDING_LOCK. Null means no bind is waiting.
     */
    private static PendingBind pendingBind;

    private PangleUserBindingManager() {
    }

    /**
     * 使用服务端生成的签名登录串登录（推荐）。
     *
     * @param signedLoginParam 传给 DJX login 的签名参数
     */
    public static void bindSignedUserIfReady(String signedLoginParam) {
        if (TextUtils.isEmpty(signedLoginParam)) {
            return;
        }
        if (!DJXSdk.isStartSuccess()) {
            cachePendingBind(PendingBind.forSigned(signedLoginParam));
            if (DJXSdk.isStartSuccess()) {
                // Start succeeded meanwhile; drain the slot so the cached bind is not missed.
                onDjxStartSuccess();
                return;
            }
            Log.i(TAG, "DJX 未就绪，暂存签名串，待 start success 后补绑");
            return;
        }
        // The slot is cleared before login, so an older cached bind cannot replay later and
        // override this one.
        clearPendingBind();
        doLogin(signedLoginParam);
    }

    private static void doLogin(String signedLoginParam) {
        // The result is only logged. A failed login is neither retried nor cached again.
        DJXSdk.service().login(signedLoginParam, new IDJXService.IDJXCallback<DJXUser>() {
            @Override
            public void onSuccess(DJXUser data, DJXOthers others) {
                Log.i(TAG, "DJX login 绑定成功");
            }

            @Override
            public void onError(DJXError error) {
                Log.w(TAG, "DJX login 绑定失败 code=" + error.code
                        + " msg=" + error.msg + " subCode=" + error.subCode);
            }
        });
    }

    /**
     * 仅传 uid：DJX login 需要签名参数，<strong>无法完成登录</strong>。
     * 请从服务端获取 signedLoginParam 后改用 {@link #bindSignedUserIfReady(String)}。
     */
    public static void bindUserIfReady(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Never logs in or caches anything. A non-empty uid produces only this warning.
        Log.w(TAG, "DJX login 需要签名参数，当前仅有 uid，已跳过绑定。请改用 bindSignedUserIfReady()");
    }

    /**
     * uid + 本地 serverKey（<strong>秒级时间戳</strong>+nonce；成功会进入 {@link #bindSignedUserIfReady(String)}）
     */
    public static void bindUserWithServerKeyIfReady(String uid, String serverKey) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(serverKey)) {
            return;
        }
        if (!DJXSdk.isStartSuccess()) {
            // The raw uid and key are cached instead of a signature, so the timestamp and nonce
            // are made only when the bind actually runs after start.
            cachePendingBind(PendingBind.forUid(uid, serverKey));
            if (DJXSdk.isStartSuccess()) {
                // Start succeeded meanwhile; drain the slot so the cached bind is not missed.
                onDjxStartSuccess();
                return;
            }
            Log.i(TAG, "DJX 未就绪，暂存 uid，待 start success 后补绑 uid=" + uid);
            return;
        }
        // Whole seconds by integer division, e.g. 5250 ms gives 5250 / 1000 = 5.
        long timestampSeconds = System.currentTimeMillis() / 1000L;
        String nonce = buildNonce16();
        // Returns null if DJX no longer reports started or an argument is empty. The check below
        // then drops the bind without caching it.
        String signedLoginParam = buildSignStringIfReady(serverKey, nonce, timestampSeconds, uid);
        if (TextUtils.isEmpty(signedLoginParam)) {
            Log.w(TAG, "DJX login(秒级时间戳)签名串生成失败，跳过绑定");
            return;
        }
        Log.i(TAG, "DJX login 使用秒级时间戳+nonce+ouid 签名，uid=" + uid + " nonce=" + nonce);
        // Re-enters the signed path. With DJX started, that path clears the slot and logs in.
        bindSignedUserIfReady(signedLoginParam);
    }

    public static void onDjxStartSuccess() {
        PendingBind pending;
        synchronized (PENDING_LOCK) {
            // The slot is read and cleared under one lock, so two concurrent calls cannot both
            // replay the same bind. The replay itself runs outside the lock.
            pending = pendingBind;
            pendingBind = null;
        }
        if (pending == null) {
            return;
        }
        // The signed string is checked first. Each PendingBind factory fills only one kind of
        // value, so at most one branch runs.
        if (!TextUtils.isEmpty(pending.signedLoginParam)) {
            Log.i(TAG, "DJX start success，补绑已缓存签名串");
            bindSignedUserIfReady(pending.signedLoginParam);
            return;
        }
        if (!TextUtils.isEmpty(pending.uid) && !TextUtils.isEmpty(pending.serverKey)) {
            Log.i(TAG, "DJX start success，补绑已缓存 uid=" + pending.uid);
            // If DJX reports not started again, this call only caches the bind again.
            bindUserWithServerKeyIfReady(pending.uid, pending.serverKey);
        }
    }

    public static void unbindIfReady() {
        // Cleared even when DJX is not started, so a bind cached earlier never replays after an
        // unbind.
        clearPendingBind();
        if (!DJXSdk.isStartSuccess()) {
            return;
        }
        DJXSdk.service().logout(new IDJXService.IDJXCallback<DJXUser>() {
            @Override
            public void onSuccess(DJXUser data, DJXOthers others) {
                Log.i(TAG, "DJX logout 解绑成功");
            }

            @Override
            public void onError(DJXError error) {
                Log.w(TAG, "DJX login 解绑失败 code=" + error.code
                        + " msg=" + error.msg + " subCode=" + error.subCode);
            }
        });
    }

    public static String buildSignStringIfReady(
            String serverKey,
            String nonce,
            long timestamp,
            String uid
    ) {
        // Returns null on an empty uid, key or nonce, or while DJX is not started. Otherwise the
        // uid goes under "ouid" in the extra map and DJXSdk produces the signature.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(serverKey) || TextUtils.isEmpty(nonce)) {
            return null;
        }
        if (!DJXSdk.isStartSuccess()) {
            return null;
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("ouid", uid);
        return DJXSdk.service().getSignString(serverKey, nonce, timestamp, extra);
    }

    private static String buildNonce16() {
        // A UUID string has 36 characters. Dropping its four dashes leaves 32 hex digits, and the
        // first 16 are kept.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static void cachePendingBind(PendingBind value) {
        synchronized (PENDING_LOCK) {
            pendingBind = value;
        }
    }

    private static void clearPendingBind() {
        synchronized (PENDING_LOCK) {
            pendingBind = null;
        }
    }

    /**
     * Immutable record of one waiting bind. forSigned fills only signedLoginParam, and forUid
     * fills only uid and serverKey.
     */
    private static final class PendingBind {
        final String signedLoginParam;
        final String uid;
        final String serverKey;

        private PendingBind(String signedLoginParam, String uid, String serverKey) {
            this.signedLoginParam = signedLoginParam;
            this.uid = uid;
            this.serverKey = serverKey;
        }

        static PendingBind forSigned(String signedLoginParam) {
            return new PendingBind(signedLoginParam, null, null);
        }

        static PendingBind forUid(String uid, String serverKey) {
            return new PendingBind(null, uid, serverKey);
        }
    }
}
