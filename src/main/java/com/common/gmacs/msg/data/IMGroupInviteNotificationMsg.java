/*
 * Reads an invite notification from JSON into an operator pair, a list of target pairs, the
 * display text with its position range, and the invite id and reason. encode and encodeForSending
 * leave the given object unchanged.
 */
package com.common.gmacs.msg.data;

import android.text.Editable;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.pair.Pair;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群内通知sdk版
 */

public class IMGroupInviteNotificationMsg extends IMMessage {

  public static final String DEFAULT_TEXT = "default_text";
  public static final String OPERATOR = "operator";
  public static final String TARGETS = "targets";
  public static final String EXTRA = "extra";
  public static final String INVITE_ID = "invite_id";
  public static final String INVITE_REASON = "reason";

  public Pair operator;
  /**
   * decode appends to this list without clearing it, so decoding the same instance twice holds
   * both sets of targets.
   */
  public ArrayList<Pair> targets = new ArrayList<>();
  public int textPosStart;
  public int textPosEnd;
  public String text;
  public String extra;
  public String inviteReason;

  //cache
  public Editable showTextCache;
  public String inviteId;

  public IMGroupInviteNotificationMsg() {
    super("auth_tip");
  }

  @Override
  public void decode(JSONObject data) {
    if (data != null) {
      text = data.optString(DEFAULT_TEXT);
      JSONObject optObj = data.optJSONObject(OPERATOR);
      if (optObj != null) {
        // operator stays null when the data has no operator object.
        operator = new Pair(optObj.optString("id"), optObj.optInt("source"));
      }
      try {
        JSONArray targetsJsonArray = data.optJSONArray(TARGETS);
        if (targetsJsonArray != null) {
          for (int i = 0; i < targetsJsonArray.length(); i++) {
            JSONObject user = (JSONObject) targetsJsonArray.get(i);
            Pair pair = new Pair(user.optString("id"), user.optInt("source"));
            targets.add(pair);
          }
        }
      } catch (JSONException e) {
        // A JSONException ends the target loop but keeps the pairs already added, and the fields
        // below are still read.
        e.printStackTrace();
      }

      JSONObject action_text = data.optJSONObject("action_text");

      // Without an action_text object both positions fall back to 0, giving an empty range.
      textPosStart = action_text != null ? action_text.optInt("pos_start") : 0;
      textPosEnd = action_text != null ? action_text.optInt("pos_end") : 0;
      // Missing keys give empty strings here, not null.
      inviteId = data.optString(INVITE_ID);
      inviteReason = data.optString(INVITE_REASON);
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
}
