package com.dortefen.certify.model;

/**
 * 对公账号开户行列表中的一家银行：名称、id 和索引字母（key）
 */
public class Bank extends BaseBean {

    public String getName() {
        return optString("name");
    }

    public String rid() {
        return optString("id");
    }

    public String getKey() {
        return optString("key");
    }
}
