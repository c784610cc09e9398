/*
 * String constants for message show types, grouped by the divider comments into text,
 * notification, audio/video, image/file/location and card types. Some names differ from their
 * values: TYPE_GROUP_NOTIFICATION is "operation_tip", TYPE_GROUP_INVITE_NOTIFICATION is "auth_tip"
 * and TYPE_INVITED_CARD is "invitee_agreement". Compare against the string value, not the constant
 * name.
 */
package com.common.gmacs.msg;

/**
 * 消息展现类型
 */
public class MsgContentType {
	public static final String TYPE_TEXT = "text";
	public static final String TYPE_MODIFY = "modify_msg";
//---------------------------------  通知  ---------------------------------
	/**
	 * 小灰条通知消息
	 */
	public static final String TYPE_TIP = "tip";
	/**
	 * 群通知
	 */
	public static final String TYPE_GROUP_NOTIFICATION = "operation_tip";

	/**
	 * 群通知
	 * 群申请通知
	 */
	public static final String TYPE_GROUP_INVITE_NOTIFICATION = "auth_tip";
//---------------------------------  音视频  --------------------------------
	/**
	 * 音频
	 */
	public static final String TYPE_AUDIO = "audio";

	/**
	 * Call and video have their own type strings, separate from audio.
	 */
	public static final String TYPE_CALL = "call";

	public static final String TYPE_VIDEO = "video";

//---------------------------------  图片/文件/位置类  --------------------------------

	/**
	 * 照片
	 */
	public static final String TYPE_IMAGE = "image";
	/**
	 * 文件
	 */
	public static final String TYPE_FILE = "file";
	/**
	 * 地理位置
	 */
	public static final String TYPE_LOCATION = "location";

//---------------------------------  卡片类  --------------------------------

	public static final String TYPE_EVALUATION_CARD1 = "standard_evaluate_card1";

	public static final String TYPE_EVALUATION_CARD2 = "standard_evaluate_card2";


	/**
	 * The six universal card types differ only by their numeric suffix, as the two evaluation card
	 * types do.
	 */
	public static final String TYPE_UNIVERSAL_CARD1 = "universal_card1";

	public static final String TYPE_UNIVERSAL_CARD2 = "universal_card2";

	public static final String TYPE_UNIVERSAL_CARD3 = "universal_card3";

	public static final String TYPE_UNIVERSAL_CARD4 = "universal_card4";

	public static final String TYPE_UNIVERSAL_CARD5 = "universal_card5";

	public static final String TYPE_UNIVERSAL_CARD6 = "universal_card6";

	public static final String TYPE_INVITED_CARD = "invitee_agreement";

	public static final String TYPE_BANG_BANG_CARD1 = "bangbang_card1";

	public static final String TYPE_REQ_FRIEND = "req_friend";

}
