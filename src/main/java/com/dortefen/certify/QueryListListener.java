package com.dortefen.certify;

import java.util.ArrayList;

/**
 * 查询认证列表的回调，只返回可识别的认证项
 */
public interface QueryListListener {

    void onGetList(ArrayList<CertifyItem> certifyItemList);

    void onError(int code, String msg);
}
