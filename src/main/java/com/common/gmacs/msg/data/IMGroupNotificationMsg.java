/*
 * Decodes a group operation notice into its default text and one UserSpan each for the operator
 * and every target. It then sorts the spans by start position. encode and encodeForSending leave
 * the given object unchanged.
 */
package com.common.gmacs.msg.data;

import android.text.Editable;

import com.common.gmacs.msg.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群内通知
 */

public class IMGroupNotificationMsg extends IMMessage{

  public static final String DEFAULT_TEXT = "default_text";
  public static final String OPERATOR = "operator";
  public static final String TARGETS = "targets";
  public static final String EXTRA = "extra";

  /**
   * Filled only by decode, which appends without clearing, so each decode call adds to the spans
   * already held.
   */
  public List<UserSpan> users = new ArrayList<>();
  public String text;

  //cache
  public Editable showTextCache;

  public IMGroupNotificationMsg() {
    super("operation_tip");
    setNotice(false);
  }

  @Override
  public void decode(JSONObject data) {
    if(data != null){
      text = data.optString(DEFAULT_TEXT);
      JSONObject optObj = data.optJSONObject(OPERATOR);
      if(optObj != null){
        UserSpan span = new UserSpan();
        span.id = optObj.optString("id");
        span.source = optObj.optInt("source");
        // -1 marks a missing position; such spans sort ahead of every span whose start is 0 or
        // more.
        span.posStart = optObj.optInt("pos_start",-1);
        span.posEnd = optObj.optInt("pos_end",-1);

        users.add(span);
      }
      JSONArray targetsJsonArray = data.optJSONArray(TARGETS);
      if(targetsJsonArray != null && targetsJsonArray.length() > 0){
        try {
          for (int i = 0; i < targetsJsonArray.length(); i++) {
            JSONObject user = (JSONObject) targetsJsonArray.get(i);
            UserSpan span = new UserSpan();
            span.id = user.optString("id");
            span.source = user.optInt("source");
            span.posStart = user.optInt("pos_start",-1);
            span.posEnd = user.optInt("pos_end",-1);

            users.add(span);
          }
        } catch (JSONException e) {
          // A JSONException ends the target loop, keeping the spans already added, and the sort
          // below still runs.
          e.printStackTrace();
        }
      }

      //将user按照起始位置正向排序
      Collections.sort(users, new Comparator<UserSpan>() {
        @Override
        public int compare(UserSpan o1, UserSpan o2) {
          return o1.posStart - o2.posStart;
        }
      });
    }
  }

  @Override
  public String getPlainText() {
    return text;
  }

  @Override
  public void encode(JSONObject data) {

  }

  @Override
  public void encodeForSending(JSONObject data) {
    encode(data);
  }

  /**
   * A non-static inner class, so each UserSpan holds a reference to its enclosing message; the -1
   * defaults match the decode fallbacks.
   */
  public class UserSpan{
    public String id;
    public int source;
    public int posStart = -1;
    public int posEnd = -1;
  }
}
