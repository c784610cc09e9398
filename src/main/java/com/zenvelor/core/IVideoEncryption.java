/*
 * Declares an encipher lifecycle: initialise, set report JSON, encrypt srcPath into destPath with
 * an int result, then release.
 */
package com.zenvelor.core;

import org.json.JSONObject;

public interface IVideoEncryption {
   void initEncipher();

   void setEtReport(JSONObject json);

   int videoEncryption(String srcPath, String destPath);

   void releaseEncipher();
}
