package com.dortefen.certify.out;

import java.util.ArrayList;

/**
 * 查询认证列表状态的回调
 */
public interface QueryListener {

    void onGetList(ArrayList<CertifyQueryItem> list);

    void onError(int code, String msg);
}
