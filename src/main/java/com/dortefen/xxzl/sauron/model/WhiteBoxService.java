/*
 * Wraps the white-box encryption, decryption and signing calls of WBCrypto and WBSign behind the
 * service interface. Every method catches any Throwable, logs its message with the session id and
 * returns null, so callers must treat null as failure. A null sessionId becomes an empty string
 * only for that log line.
 */
package com.dortefen.xxzl.sauron.model;

import com.dortefen.xxzl.sauron.util.WLogUtil;
import com.dortefen.xxzl.wb.WBCrypto;
import com.dortefen.xxzl.wb.WBKey;
import com.dortefen.xxzl.wb.WBSign;

import javax.crypto.BadPaddingException;

public class WhiteBoxService
    extends ServiceBase
    implements IWhiteBoxService {

  @Override
  public byte[] encrypt(String sessionId,int algorithm, WBKey key, byte[] input, String mode) {
    if (sessionId == null){
      sessionId = "";
    }
    try {
      return WBCrypto.encrypt(algorithm,key,input,mode);

    }catch (Throwable e){
      String msg = e.getMessage();
      if (msg!=null) {
        WLogUtil.LogI("session: "+sessionId+"error: "+msg);
      } else {
        WLogUtil.LogI("session: "+sessionId+"error: 调用未知错误");
      }
      return null;
    }
  }

  @Override
  public byte[] encryptV4(String sessionId,int algorithm, WBKey key, byte[] input, String mode) {
    if (sessionId == null){
      sessionId = "";
    }
    try {
      return WBCrypto.encryptV4(algorithm, key, input, mode);
    }catch (Throwable e){
      String msg = e.getMessage();
      if (msg!=null) {
        WLogUtil.LogI("session: "+sessionId+"error: "+msg);
      } else {
        WLogUtil.LogI("session: "+sessionId+"error: 调用未知错误");
      }
      return null;
    }

  }

  @Override
  public byte[] encryptV4Ex(String sessionId,int algorithm, WBKey key, byte[] input, String mode)
      throws IllegalArgumentException {
    if (sessionId == null){
      sessionId = "";
    }
    try {
      return WBCrypto.encryptV4Ex(algorithm, input, mode);
    }catch (Throwable e){
      String msg = e.getMessage();
      if (msg!=null) {
        WLogUtil.LogI("session: "+sessionId+"error: "+msg);
      } else {
        WLogUtil.LogI("session: "+sessionId+"error: 调用未知错误");
      }
      return null;
    }
  }

  @Override
  public byte[] fileEncrypt(String sessionId,int algorithm, byte[] input, String mode) throws IllegalArgumentException {
    if (sessionId == null){
      sessionId = "";
    }
    try {
      return WBCrypto.fileEncrypt(algorithm, input, mode);
    }catch (Throwable e){
      String msg = e.getMessage();
      if (msg!=null) {
        WLogUtil.LogI("session: "+sessionId+"error: "+msg);
      } else {
        WLogUtil.LogI("session: "+sessionId+"error: 调用未知错误");
      }
      return null;
    }
  }

  @Override
  public byte[] decrypt(String sessionId,int algorithm, WBKey key, byte[] input, String mode) {
    if (sessionId == null){
      sessionId = "";
    }
    try {
      return WBCrypto.decrypt(algorithm, key, input, mode);
    }catch (Throwable e){
      String msg = e.getMessage();
      if (msg!=null) {
        WLogUtil.LogI("session: "+sessionId+"error: "+msg);
      } else {
        WLogUtil.LogI("session: "+sessionId+"error: 调用未知错误");
      }
      return null;
    }
  }

  @Override
  public byte[] fileDecrypt(String sessionId,int algorithm, byte[] input, String mode)
      throws IllegalArgumentException, BadPaddingException {
    if (sessionId == null){
      sessionId = "";
    }
    try {
      return WBCrypto.fileDecrypt(algorithm, input, mode);
    }catch (Throwable e){
      String msg = e.getMessage();
      if (msg!=null) {
        WLogUtil.LogI("session: "+sessionId+"error: "+msg);
      } else {
        WLogUtil.LogI("session: "+sessionId+"error: 调用未知错误");
      }
      return null;
    }
  }

  @Override
  public byte[] sign(String sessionId,int algorithm, WBKey key, byte[] input) {
    if (sessionId == null){
      sessionId = "";
    }
    try {
      WBSign mac = new WBSign(algorithm, key,null);
      mac.update(input);
      byte[] result = mac.doFinal().data;
      return result;

    }catch (Throwable e){
      String msg = e.getMessage();
      if (msg!=null) {
        WLogUtil.LogI("session: "+sessionId+"error: "+msg);
      } else {
        WLogUtil.LogI("session: "+sessionId+"error: 调用未知错误");
      }
      return null;
    }
  }

  @Override
  public String getVersion() {
    return "4.0.8";
  }
}
