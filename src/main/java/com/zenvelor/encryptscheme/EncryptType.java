/*
 * Lists the encryption modes, each tied to the string code carried in BaseEncryptionData's
 * encryptType and sent in request URLs. fromName turns a code back into a constant, and the static
 * helpers report the codes and the version this client supports.
 */
package com.zenvelor.encryptscheme;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public enum EncryptType {

    RSA("1"),       //RSA 非对称加密
    DES("2"),       //DES 对称加密
    AES("3"),       //AES 对称加密
    DESRSA("4"),    //先DES后RSA 对称+非对称加密
    AESRSA("5"),    //先AES后RSA 对称+非对称加密
    RSADES("6"),    //先RSA后DES 非对称+对称加密
    RSAAES("7");    //先RSA后AES 非对称+对称加密

    /**
     * This is the wire code, not the Java constant name. The codes are unique, so the linear
     * search in fromName finds at most one match.
     */
    private String name;

    EncryptType(String name){
        this.name = name;
    }

    String getName(){
        return name;
    }

    /**
     * Matches exactly and is case-sensitive. An unknown code such as "0", or a null argument,
     * returns null after logging and does not throw.
     */
    static  EncryptType fromName(String name){
        EncryptType[] types = values();
        for (EncryptType type : types){
            if(type.name.equals(name)){
                return type;
            }
        }
        Log.e("EncryptType", "EncryptType can not find name " + name);
        return null;
    }

    /**
     * Returns the codes in declaration order, "1" through "7". The scheme-level code "0" is not
     * included because it has no constant.
     */
    public static List<String> getSupportEncryptionTypeList(){
        List<String> supportTypeList = new ArrayList<>();
        EncryptType[] types = values();
        for (EncryptType type : types){
            supportTypeList.add(type.getName());
        }
        return supportTypeList;
    }

    public static String getSupportEncryptionVersion(){
        return "1.0.0";
    }
}
