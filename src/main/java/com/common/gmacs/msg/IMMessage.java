/*
 * Base for one message's content. Subclasses supply JSON encoding and decoding plus preview text,
 * while this class keeps the linked base Message, the refer and extra strings, a show type fixed
 * at construction, and the notice, parse-failure and AI flags. decodeExtra fills extra and imExtra
 * from a JSON object and derives isAIMsg from imExtra. getShowInApp reads the linked Message's own
 * refer, not this object's refer field.
 */
package com.common.gmacs.msg;

import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.message.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IMMessage 代表一条消息的内容，
 * {@link #message}保存IMMessage对应的基础消息。
 * <p>
 * 实现一个IMMessage类时必须实现所有抽象方法。
 */
public abstract class IMMessage implements Cloneable {

	/**
	 * 对应的基础消息
	 */
	public Message message;

	/**
	 * refer信息
	 */
	public String refer;

	/**
	 * 额外信息
	 */
	public String extra;
	/**
	 * 额外信息，JSON格式，可包含isAIMsg
	 */
	public String imExtra;

	public Object extraObject;
	public Object referObject;

	/**
	 * 内容无法解析，以提示消息代替
	 */
	public boolean parseFailed;
	/**
	 * default true
	 */
	private boolean notice = true;

	/**
	 * default false 是否为AI机器人消息
	 */
	public boolean isAIMsg = false;

	public IMMessage(String showType) {
		this.showType = showType;
	}

	public IMMessage(String showType, String commonDefaultText) {
		this.showType = showType;
		this.commonDefaultText = commonDefaultText;
	}

	/**
	 * By default this reports success at once with code 0 and no data. Subclasses that must do
	 * work before sending can override it.
	 */
	public void prepareSendMessage(WChatClient client, final ClientManager.CallBack callBack) {
		callBack.done(0, null);
	}

	public boolean checkDataValidity() {
		return true;
	}

	public boolean isNotice() {
		return notice;
	}

	public void setNotice(boolean notice) {
		this.notice = notice;
	}

	/**
	 * 获取IMMessage的一个副本，复制失败时返回null
	 *
	 * @return IMMessage
	 */
	public IMMessage copy() {
		IMMessage imMessage = null;
		try {
			// Object.clone gives a shallow copy, so the copy shares message, extraObject and
			// referObject with this instance.
			imMessage = (IMMessage) this.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return imMessage;
	}

	/**
	 * 发送时的序列化
	 */
	public abstract void encodeForSending(JSONObject jsonBody);

	/**
	 * 反序列化
	 *
	 * @param jsonBody 包含Message的在服务器上的内容部分
	 */
	public abstract void decode(JSONObject jsonBody);

	/**
	 * 序列化，生成包含Message的在服务器上的内容部分
	 *
	 * @param jsonBody 结果放入这里面
	 */
	public abstract void encode(JSONObject jsonBody);

	// ==============================================
	//             getter&setter
	// ==============================================

	/**
	 * 消息预览文字
	 */
	public abstract String getPlainText();

	/**
	 * 返回消息展现类型
	 * eg： audio、image、text等
	 */
	public String getShowType() {
		return showType;
	}

	/**
	 * 消息在哪些应用中展示，取自所属消息 refer 中的 show_in_app 数组；没有时为 null
	 */
	public String getShowInApp() {
		// Returns null when there is no linked message or its refer is empty. A refer that is not
		// valid JSON also yields null instead of throwing.
		if (message == null || TextUtils.isEmpty(message.getRefer())) {
			return null;
		}
		try {
			Object showInApp = new JSONObject(message.getRefer()).opt("show_in_app");
			// For a refer of {"show_in_app":["a","b"]}, this returns the text ["a","b"]. A missing
			// key returns null.
			return showInApp == null ? null : showInApp.toString();
		} catch (JSONException e) {
			return null;
		}
	}

	public void decodeExtra(JSONObject jsonObject) {
		// optString yields "" for a missing key, so neither field is null after this call.
		extra = jsonObject.optString("extra");
		imExtra = jsonObject.optString("imExtra");
		if (!TextUtils.isEmpty(imExtra)) {
			try {
				JSONObject imExtraJson = new JSONObject(imExtra);
				// An imExtra of {"isAIMsg":true} sets the flag to true, and an absent key sets
				// false. Unparseable imExtra leaves the previous value unchanged.
				isAIMsg = imExtraJson.optBoolean("isAIMsg", false);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void setCommonDefaultText(String defaultText) {
		commonDefaultText = defaultText;
	}

	public String getCommonDefaultText() {
		return commonDefaultText;
	}

	/**
	 * Set only by the constructors, since there is no setter.
	 */
	private String showType;

	/**
	 * 默认消息文字内容
	 */
	private String commonDefaultText;

}
