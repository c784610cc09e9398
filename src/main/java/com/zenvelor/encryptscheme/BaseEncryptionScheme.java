/*
 * Maps an EncryptType to a new EncryptionAlgorithm instance. The live and MP4 schemes extend it,
 * first turning the type code from their data into an EncryptType and then calling
 * createAlgorithm.
 */
package com.zenvelor.encryptscheme;

import android.util.Log;

import com.zenvelor.encryptscheme.algorithm.AESAndRSAEncryption;
import com.zenvelor.encryptscheme.algorithm.AESEncryption;
import com.zenvelor.encryptscheme.algorithm.DESAndRSAEncryption;
import com.zenvelor.encryptscheme.algorithm.DESEncryption;
import com.zenvelor.encryptscheme.algorithm.EncryptionAlgorithm;
import com.zenvelor.encryptscheme.algorithm.RSAAndAESEncryption;
import com.zenvelor.encryptscheme.algorithm.RSAAndDESEncryption;
import com.zenvelor.encryptscheme.algorithm.RSAEncryption;

public class BaseEncryptionScheme {

    /**
     * Builds a new algorithm object on each call, so no instance is shared between requests.
     * Combined types are named in the order they are applied: DESRSA runs DES first and passes its
     * Base64 output to RSA, and RSADES does the reverse. The default branch only logs and returns
     * null, which callers check. A null encryptType throws NullPointerException at the switch.
     */
    protected EncryptionAlgorithm createAlgorithm(EncryptType encryptType){
        EncryptionAlgorithm encryptionAlgorithm = null;
        switch (encryptType){
            case RSA:
                encryptionAlgorithm = new RSAEncryption();
                break;
            case DES:
                encryptionAlgorithm = new DESEncryption();
                break;
            case AES:
                encryptionAlgorithm = new AESEncryption();
                break;
            case DESRSA:
                encryptionAlgorithm = new DESAndRSAEncryption();
                break;
            case AESRSA:
                encryptionAlgorithm = new AESAndRSAEncryption();
                break;
            case RSADES:
                encryptionAlgorithm = new RSAAndDESEncryption();
                break;
            case RSAAES:
                encryptionAlgorithm = new RSAAndAESEncryption();
                break;
            default:
               Log.e("BaseEncryptionScheme", "unspport enctption type " + encryptType);
                break;

        }

        return encryptionAlgorithm;
    }
}
