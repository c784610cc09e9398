/*
 * Pairs an integer index with a label in a record that has no setters. It also groups the callback
 * interfaces the push layer uses to report parsed messages, arrival reports, errors, registration
 * results and permission requests.
 */
package com.dortefen.wbpush.receiver;

import android.content.Context;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

public final class ReceiverRecord {

	/**
	 * Both stay 0 and null when the no-argument constructor is used.
	 */
	private int index;
	private String label;

	public ReceiverRecord() {
		super();
	}

	/**
	 * Sets the values returned by getIndex and getLabel; no method of this class changes them
	 * afterwards.
	 */
	public ReceiverRecord(int index, String label) {
		super();
		this.index = index;
		this.label = label;
	}

	public final int getIndex() {
		return index;
	}

	public final String getLabel() {
		return label;
	}

	/**
	 * 接收到推送消息后回调
	 */
	public interface PushListener {

		/**
		 * @param pushMessageModel 接收到的消息解析后的对象
		 */
		void onPushMessage(PushMessageModel pushMessageModel);

		/**
		 * 推送消息的到达上报回调
		 * 
		 * @param operateType
		 *            操作类型
		 * @param context
		 *            上下文环境
		 */
		void onArriveReport(Push.PushMessage pushMessage, ArriveReportParameter.OperateType operateType,
				String uuid, Context context);

	}

	/**
	 * 接收到推送消息后的回调
	 */
	public interface PushMessageCallback {
		/**
		 * @param pushMessage 接收到的消息
		 */
		void onMessage(Push.PushMessage pushMessage);
	}

	public interface ErrorCallback {

		/**
		 * 推送异常回调
		 * 
		 * @param errorCode 错误码
		 * @param errorText 错误信息
		 */
		void onError(int errorCode, String errorText);
	}

	public interface RegisterCallback {

		/**
		 * 注册结果回调
		 */
		void onRegistered(String registrationId, String errorText, boolean success);
	}
	
	/**
     * 请求权限的回调
     */
    public interface PermissionCallback {
        /**
         * @param permissions 请求的权限集合
         */
        void onPermissionsRequired(String permissions[]);

    }
}
