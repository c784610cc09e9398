/*
 * Maps an invite-card message between JSON and public fields. decode copies the top-level strings,
 * keeps the raw operator and target_group objects, and flattens them into the user and group
 * fields. It also parses member avatars and names from the inherited extra string. encode rebuilds
 * operator, target_group and extra from the flattened fields, not from the stored raw objects, so
 * edits to userId, groupId or the member fields reach the output. extra must already hold JSON
 * text when decode runs, because decode reads it but never sets it.
 */
package com.common.gmacs.msg.data;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMGroupInviteCardMsg extends IMMessage{
  public String title;
  public String invite_id;
  public String default_text;
  public JSONObject operator;
  public JSONObject target_group;

  //可变的operator属性
  public String userId;
  public int userSource;
  public String userName;
  public int pos_start;
  public int pos_end;

  //可变的target属性
  public String groupId;
  public int groupSource;

  //群相关人员展示
  public String[] membersAvatar;
  public String membersName;

  public IMGroupInviteCardMsg() {
    super("invitee_agreement");
  }

  @Override
  public void decode(JSONObject data) {
    // optString returns an empty string for a missing key, so after decode title is never null and
    // the getPlainText fallback does not apply.
    title = data.optString("title");
    invite_id = data.optString("invite_id");
    default_text = data.optString("default_text");

    operator = data.optJSONObject("operator");
    target_group = data.optJSONObject("target_group");

    if (operator != null) {
      readUser(operator);
    }
    if (target_group != null) {
      readGroup(target_group);
    }
    // Reads the inherited extra field; a blank value leaves membersAvatar and membersName
    // untouched, and malformed JSON is logged and skipped.
    readMembers(extra);
  }

  @Override
  public String getPlainText() {
    // The built-in label is used only while title is null, such as before any decode; a decoded
    // message without a title yields "[]".
    return "[" + (title == null ? "邀请你加入群聊":title) + "]";
  }

  @Override
  public void encode(JSONObject data) {
    if(data != null){
      try {
        data.put("title",title);
        data.put("invite_id",invite_id);
        data.put("default_text",default_text);
        // With org.json, putting a null value removes the key, so a null string field such as
        // title is left out of the output.
        data.put("operator",buildUserJson());
        data.put("target_group",buildGroupJson());
        // Written as a JSON string rather than an object, matching how readMembers parses extra;
        // building it also overwrites this.extra.
        data.put("extra",buildExtraJson());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void encodeForSending(JSONObject data) {
    encode(data);
  }

  private void readUser(JSONObject operator) {
    this.userId = operator.optString("id");
    this.userSource = operator.optInt("source");
    this.userName= operator.optString("name");
    this.pos_start = operator.optInt("pos_start");
    this.pos_end = operator.optInt("pos_end");
  }

  private void readGroup(JSONObject target_group) {
    this.groupId = target_group.optString("id");
    this.groupSource = target_group.optInt("source");
  }

  private void readMembers(String extra) {
    try {
      if (!TextUtils.isEmpty(extra)) {
        JSONObject jsonObject = new JSONObject(extra);
        JSONArray membersAvatarArray = jsonObject.optJSONArray("members_avatar");
        this.membersAvatar = parseAvatars(membersAvatarArray);
        this.membersName = jsonObject.optString("members_name");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private String[] parseAvatars(JSONArray jsonArray) {
    String[] avatars = null;
    if(jsonArray != null){
      // A null array gives a null result rather than an empty one, so membersAvatar stays null
      // when extra has no members_avatar.
      avatars = new String[jsonArray.length()];
      for (int i = 0; i < jsonArray.length(); i++) {
        avatars[i] = jsonArray.optString(i);
      }
    }
    return avatars;
  }

  private JSONObject buildUserJson() {
    JSONObject user = null;
    try {
      user = new JSONObject();
      user.put("id",userId);
      user.put("source",userSource);
      user.put("name",userName);
      user.put("pos_start",pos_start);
      user.put("pos_end",pos_end);
    } catch (JSONException e) {
      e.printStackTrace();
      user = null;
    }
    return user;
  }

  private JSONObject buildGroupJson() {
    JSONObject group = null;
    try {
      group = new JSONObject();
      group.put("id",groupId);
      group.put("source",groupSource);
    } catch (JSONException e) {
      e.printStackTrace();
      group = null;
    }
    return group;
  }

  private String buildExtraJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      // Always writes an array, empty when membersAvatar is null, so a later decode gets an empty
      // array instead of null.
      jsonObject.put("members_avatar",buildAvatarsJson());
      jsonObject.put("members_name",membersName);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    this.extra = jsonObject.toString();
    return extra;
  }

  private JSONArray buildAvatarsJson() {
    JSONArray avatars = new JSONArray();
    if (membersAvatar != null) {
      for (int i = 0; i < membersAvatar.length; i++) {
        avatars.put(membersAvatar[i]);
      }
    }
    return avatars;
  }


}
