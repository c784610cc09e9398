/*
 * Supplies Cipher2 objects for byte-array encryption; both factory methods return a new
 * IdentityCipher, whatever version is passed.
 */
package com.dortefen.xxzl.common.network.codec;

public class CipherProvider {

    public interface Cipher2 {

        byte[] encrypt(byte[] data);

        byte[] decrypt(byte[] data);
    }

    public static Cipher2 forVersion(byte  version){
        return createCipher();
    }

    public static Cipher2 createCipher(){
        return new IdentityCipher();
    }
}
