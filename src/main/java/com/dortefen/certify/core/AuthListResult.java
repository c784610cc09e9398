package com.dortefen.certify.core;

import com.dortefen.certify.out.CertifyQueryItem;

import java.util.ArrayList;

/**
 * authlist 接口的结果：各认证项的状态
 */
public class AuthListResult {

    private ArrayList<CertifyQueryItem> list;

    public ArrayList<CertifyQueryItem> getList() {
        return list == null ? new ArrayList<CertifyQueryItem>() : list;
    }
}
