/*
 * Provides AES string encryption helpers and a holder for device and app details. encrypt derives
 * a key from a seed and returns uppercase hex; decrypt parses that hex and reverses the work. A
 * value round-trips only with the same seed and the same key-derivation branch. toJson combines
 * the setter values with Build values.
 */
package com.dortefen.wbpush.device;

import android.os.Build;

import com.huawei.log.a_2;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo2 {
  private String oaidTrackingFlag;
  private String channel;
  private String emuiVersion;
  private String packageName;
  private String appVersion;
  private String mcc;
  private String mnc;

  public static String encrypt(String seed, String cleartext) throws Exception {
    byte[] rawKey = deriveKey(seed.getBytes());
    byte[] clear = cleartext.getBytes();
    SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // decrypt builds the same fixed IV, so no IV has to be stored with the ciphertext.
    IvParameterSpec ivSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
    byte[] result = cipher.doFinal(clear);
    return toHex(result);
  }

  public static String decrypt(String seed, String encrypted) throws Exception {
    byte[] rawKey = deriveKey(seed.getBytes());
    // Each pair of hex characters becomes one byte; for example "FF" parses to 255 and byteValue
    // gives -1. An odd trailing character is dropped, and a non-hex pair throws
    // NumberFormatException.
    byte[] enc = new byte[encrypted.length() / 2];
    for (int i = 0; i < enc.length; i++) {
      enc[i] = Integer.valueOf(encrypted.substring(i * 2, i * 2 + 2), 16).byteValue();
    }
    SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    IvParameterSpec ivSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
    cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
    byte[] result = cipher.doFinal(enc);
    return new String(result);
  }

  /**
   * Below API 24, a 128-bit key comes from a KeyGenerator driven by a SHA1PRNG from the Crypto
   * provider, seeded with the seed bytes. From API 24 on, the key is the 32-byte SHA-256 digest of
   * the seed. The two branches give keys of different lengths, so text encrypted under one branch
   * does not decrypt under the other.
   */
  private static byte[] deriveKey(byte[] seed) throws Exception {
    byte[] rawKey;
    if(Build.VERSION.SDK_INT<24){
      KeyGenerator kgen = KeyGenerator.getInstance("AES");
      SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
      sr.setSeed(seed);
      kgen.init(128, sr);
      SecretKey skey = kgen.generateKey();
      rawKey = skey.getEncoded();
    }else{
      MessageDigest digester = MessageDigest.getInstance("SHA-256");
      digester.update(seed, 0, seed.length);
      rawKey = digester.digest();
    }
    return rawKey;
  }

  /**
   * Each byte maps to two uppercase hex digits, high nibble first. For example, 0xAB (-85): (-85
   * >> 4) & 0x0f is 10, giving 'A', and -85 & 0x0f is 11, giving 'B'. The mask keeps the
   * sign-extended shift inside the index range, and a null array yields an empty string.
   */
  private static String toHex(byte[] buf) {
    if (buf == null) {
      return "";
    }
    StringBuffer result = new StringBuffer(2 * buf.length);
    for (int i = 0; i < buf.length; i++) {
      String tmp = "0123456789ABCDEF";
      char c0 = tmp.charAt((buf[i] >> 4) & 0x0f);
      char c1 = tmp.charAt(buf[i] & 0x0f);
      result.append(c0).append(c1);
    }
    return result.toString();
  }

  public final void setOaidTrackingFlag(String oaidTrackingFlag) {
    this.oaidTrackingFlag = oaidTrackingFlag;
  }

  public final void setChannel(String channel) {
    this.channel = channel;
  }

  public final void setEmuiVersion(String emuiVersion) {
    this.emuiVersion = emuiVersion;
  }

  public final void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public final void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public final void setMcc(String mcc) {
    this.mcc = mcc;
  }

  public final void setMnc(String mnc) {
    this.mnc = mnc;
  }

  /**
   * Fields that were never set stay null, and org.json drops a key whose put value is null, so
   * those keys are left out. If a put throws JSONException, a_2.bW() runs and the object built so
   * far is returned.
   */
  public final JSONObject toJson() {
    JSONObject result = new JSONObject();
    try {
      result.put("_rom_ver", Build.DISPLAY);
      result.put("_emui_ver", emuiVersion);
      result.put("_model", Build.MODEL);
      result.put("_mcc", mcc);
      result.put("_mnc", mnc);
      result.put("_package_name", packageName);
      result.put("_app_ver", appVersion);
      result.put("_lib_ver", "2.1.3.300");
      result.put("_channel", channel);
      result.put("_lib_name", "hianalytics");
      result.put("_oaid_tracking_flag", oaidTrackingFlag);
    } catch (JSONException e) {
      a_2.bW();
    }
    return result;
  }
}
