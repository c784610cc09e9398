/*
 * Implements Cipher2 as a reversible layout, not real encryption. encrypt writes a random prefix
 * whose second byte records its length, then stores each input byte minus its index, then appends
 * a check byte. decrypt reads the length back, adds each index again, and returns null when the
 * check byte does not match.
 */
package com.dortefen.xxzl.fingerprint.codec;

import com.fort.andJni.JniLib1755051718;

import java.util.Random;

/**
 * 混淆加解密方法，其方法只作混淆，不作加密
 */
public class PaddedCipher implements CipherProvider.Cipher2 {

    /**
     * 加密方法
     * @param plainText 待混淆的字节
     * @return 混淆后的字节
     */
    @Override
    public byte[] encrypt(byte[] plainText) { // prepend junk
        //混淆字节，与待加密byte合并，第一个和第二个直接相加等于sortByte
        Random rnd = new Random();
        // The prefix is 3 to 22 bytes long, so junkSize - 2 is 1 to 20 and fits in one byte.
        int junkSize = rnd.nextInt(20) + 3;
        //生成随机byte，随机byte的第一个和第二个合并等于sortByte
        byte[] randomInfo = new byte[junkSize];
        rnd.nextBytes(randomInfo);
        // 第一个混淆位为[10，20)间字节
        randomInfo[0] = (byte) (10 + rnd.nextInt(10));
        // 第二个混淆位的值=混淆位的总长度减去2，这很重要的
        randomInfo[1] = (byte) (junkSize - 2);
        //随机byte：将这个数值预留等待校验
        byte[] sortByte = new byte[1];
        // The check value is 10..19 plus 1..20, at most 39, so it never wraps.
        for (int i = 0; i < 2; i++) {
            sortByte[0] += randomInfo[i];
        }
        //构造合成数组
        byte[] confusedArr = new byte[junkSize + plainText.length + 1];
        System.arraycopy(randomInfo, 0, confusedArr, 0, randomInfo.length);
        // 从对应位置之后复制被混淆的内容
        int pos = randomInfo.length;
        //对字节做混淆
        for (int i = 0; i < plainText.length; ++i) {
            //对加密字节和对应下标相减
            byte confusedByte = (byte) (plainText[i] - i);
            // The subtraction wraps in byte arithmetic and decrypt adds i back with the same wrap;
            // for example, byte 5 at i = 7 is stored as -2.
            confusedArr[pos + i] = confusedByte;
        }
        // 保存校验值
        confusedArr[confusedArr.length-1] = sortByte[0];
        return confusedArr;
    }

    /**
     * 解密方法
     * @param cleartext 混淆后的字节
     * @return 还原后的字节，校验不通过时返回 null
     */
    @Override
    public byte[] decrypt(byte[] cleartext) {
        // prepend junk
        //取出混淆长度，动态计算与混淆内容相关的参数
        int junkSize = cleartext[1];
        // Byte 1 holds J - 2 for a total length of J + n + 1. For J = 5 and n = 4, that is 10 - 3
        // - 3 = 4. Input shorter than 2 bytes throws before this line.
        int cipherSize = cleartext.length - junkSize - 3;
        int pos = 2 + junkSize;
        byte[] decryptText = new byte[cipherSize];
        //取出混淆后字节
        for (int i = 0; i < decryptText.length; ++i) {
            byte decryptedByte = (byte) (cleartext[pos + i] + i);
            decryptText[i] = decryptedByte;
        }
        // 判断校验值，如果不通过，返回空
        if (cleartext[cleartext.length-1]!=(cleartext[0]+cleartext[1])) {
            // The check runs only after decoding, so a mismatch throws away the decoded bytes.
            return null;
        }
        return decryptText;
    }

    public PaddedCipher() {
        // Passes this instance and the constant 32 to JniLib1755051718.cV.
        JniLib1755051718.cV(this, 32);
    }

}
