/*
 * Catalogues the certification types, each pairing an id string with a fragment class name, a
 * display title and a server path segment. TransActivity uses value to map an incoming id to a
 * constant, then uses getFragment and getPath to pick the screen and the index request. Because
 * enum constants are single shared instances, status set through setStatus is seen by every user
 * of that constant.
 */
package com.dortefen.certify;

import com.dortefen.certify.fragment.BankAuthFragment;
import com.dortefen.certify.fragment.CBankIndexFragment;
import com.dortefen.certify.fragment.CancelAuthFragment;
import com.dortefen.certify.fragment.FaceIdFragment;
import com.dortefen.certify.fragment.PayAuthFragment;
import com.dortefen.certify.fragment.TryAuthFragment;

/**
 * 几种认证的类型
 */

public enum CertifyItem {
    /**
     * Each id is distinct, so value returns at most one match, but fragments and paths repeat:
     * LIST and CANCELAUTH share a fragment, and several face types share the "faceauth" path.
     */
    LIST(CancelAuthFragment.class.getSimpleName(), "认证中心", "-1", "authPage"),
    /**
     * An empty fragment string cannot be resolved by TransActivity.createFragment, which then
     * yields null.
     */
    CENTER("", "认证中心", "-100", "authPage"),
    CANCELAUTH(CancelAuthFragment.class.getSimpleName(), "取消实名认证", "-2", "cancelAuth"),
    FACEID(FaceIdFragment.class.getSimpleName(), "人脸认证", "-3", "faceauth"),
    FACEPLUS_NOUI(FaceIdFragment.class.getSimpleName(), "人脸认证", "20000", "faceauth"),
    FACE("", "人脸认证", "-4", "faceauth"),
    CHALEENGE(TryAuthFragment.class.getSimpleName(), "挑战", "6", "faceauth"),
    ZHIMA(TryAuthFragment.class.getSimpleName(), "人脸认证", "3", "faceauth"),
    @Deprecated
    REALNAME("", "芝麻认证", "2", "zhima"),
    LICENSE("", "营业执照认证", "501", "license"),
    /**
     * 银行卡认证
     */
    BANK(BankAuthFragment.class.getSimpleName(), "银行卡认证", "7", "bank"),
    /**
     * 业务传入数据的银行卡认证
     */
    DATABANK(BankAuthFragment.class.getSimpleName(), "业务传入数据的银行卡认证", "-5", "bank"),
    MOBILE("", "网关核身认证", "11", "gateway"),
    WX_PAY(PayAuthFragment.class.getSimpleName(), "微信支付认证", "9", "wxpay"),
    PUBACCOUNT(CBankIndexFragment.class.getSimpleName(), "对公账号认证", "700", "pubaccount"),
    LegalAuth("", "营业执照法人认证", "100", "legalface"),
    Environmental("", "环境认证", "2056", "environmental");

    private String name;
    private String fragment;
    private String id;
    private String path;
    /**
     * Not set by the constructor, so it starts at 0 and changes only through setStatus.
     */
    private int status;

    /**
     * The first argument is the fragment and the second the title, the reverse of the field order
     * above, so new constants must follow this parameter order.
     */
    CertifyItem(String fragment, String name, String id, String path) {
        this.name = name;
        this.fragment = fragment;
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFragment() {
        return fragment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Linear scan over all constants; a null or unknown id matches nothing and returns null, which
     * TransActivity treats as an unknown type.
     */
    public static CertifyItem value(String id) {
        for (CertifyItem one : values())
            if (one.id.equals(id))
                return one;
        return null;
    }

    public String getPath() {
        return path;
    }
}
