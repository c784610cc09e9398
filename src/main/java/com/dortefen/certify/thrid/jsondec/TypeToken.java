package com.dortefen.certify.thrid.jsondec;

/**
 * 以匿名子类记下泛型类型，供 JSON 解析使用：new TypeToken&lt;CertifyBean&lt;AuthResult&gt;&gt;() {}
 */
public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {

    protected TypeToken() {
    }
}
