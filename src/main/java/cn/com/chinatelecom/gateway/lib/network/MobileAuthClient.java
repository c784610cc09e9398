package cn.com.chinatelecom.gateway.lib.network;

import android.content.Context;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.com.chinatelecom.gateway.lib.auth.LoginListener;
import cn.com.chinatelecom.gateway.lib.auth.PreCodeListener;
import cn.com.chinatelecom.gateway.lib.auth.StatusListener;
import cn.com.chinatelecom.gateway.lib.http.RequestUtils;
import cn.com.chinatelecom.gateway.lib.http.response.ResponseData;
import cn.com.chinatelecom.gateway.lib.model.AuthResultBean;
import cn.com.chinatelecom.gateway.lib.model.PreGetMobileResModel;
import cn.com.chinatelecom.gateway.lib.ui.CTGACCustomButton;
import cn.com.chinatelecom.gateway.lib.util.ErrorMessages;
import cn.com.chinatelecom.gateway.lib.utils.AuthResultUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Talks to the gateway over the cellular network, which identifies the number: the pre-code
 * (masked number and access code), the status of the line, and the button login that trades an
 * access code for a token. Every outcome reaches the listener once, on the main thread.
 */
public class MobileAuthClient extends BaseNetworkTask {
	private final Handler main = new Handler(Looper.getMainLooper());

	private interface Job {
		void run(Network network) throws Exception;
	}

	private interface Failure {
		void onFail(int code, String msg);
	}

	/**
	 * Gets onto the cellular network, then runs the job in the background; a failed route or an
	 * exception in the job reports -8101 or -8001.
	 */
	private void onCellular(Context context, final Job job, final Failure failure) {
		new CellularNetworkRouter().connectCellular(context, RequestUtils.gatewayUrl(),
				new CellularNetworkRouter.RouteListener() {
					@Override
					public void onSuccess(final Network network) {
						execute(new Runnable() {
							public void run() {
								try {
									job.run(network);
								} catch (Exception e) {
									e.printStackTrace();
									fail(failure, -8001, ErrorMessages.getMessage(-8001));
								}
							}
						});
					}

					@Override
					public void onFail(int code, String msg) {
						fail(failure, code, msg);
					}
				});
	}

	private void fail(final Failure failure, final int code, final String msg) {
		main.post(new Runnable() {
			public void run() {
				failure.onFail(code, msg);
			}
		});
	}

	private static JSONObject answer(Context context, ResponseData rsp) throws Exception {
		ServerTimeSync.handleResponse(context, rsp);
		return new JSONObject(rsp.body);
	}

	private static PreGetMobileResModel preCode(Context context, Network network, String appKey,
			String appSecret, String requestId) throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("reqId", requestId);
		JSONObject json = answer(context, RequestUtils.post(context, network, "/preCode", params, appKey, appSecret));
		PreGetMobileResModel model = new PreGetMobileResModel();
		model.result = json.optInt("result", -1);
		model.msg = json.optString("msg");
		model.accessCode = json.optString("accessCode", null);
		model.desenPhone = json.optString("desenPhone", null);
		model.expiredTime = json.optLong("expiredTime");
		model.operatorType = json.optString("operatorType", null);
		return model;
	}

	public void requestPreCode(final Context context, final String appKey, final String appSecret,
			final PreCodeListener listener) {
		final Failure failure = new Failure() {
			public void onFail(int code, String msg) {
				listener.onFail(code, msg);
			}
		};
		onCellular(context, new Job() {
			public void run(Network network) throws Exception {
				final String requestId = UUID.randomUUID().toString();
				final long timeStamp = ServerTimeSync.getServerTime(context);
				final PreGetMobileResModel model = preCode(context, network, appKey, appSecret, requestId);
				if (model.result != 0 || model.accessCode == null) {
					fail(failure, model.result, model.msg);
					return;
				}
				main.post(new Runnable() {
					public void run() {
						listener.onSuccess(model.result, model.msg, model.accessCode, requestId, timeStamp);
					}
				});
			}
		}, failure);
	}

	public void requestMobileStatus(final Context context, final String appKey, final String appSecret,
			final StatusListener listener) {
		final Failure failure = new Failure() {
			public void onFail(int code, String msg) {
				listener.onFail(code, msg);
			}
		};
		onCellular(context, new Job() {
			public void run(Network network) throws Exception {
				final JSONObject json = answer(context,
						RequestUtils.post(context, network, "/mobileStatus", null, appKey, appSecret));
				final int result = json.optInt("result", -1);
				if (result != 0) {
					fail(failure, result, json.optString("msg"));
					return;
				}
				main.post(new Runnable() {
					public void run() {
						listener.onSuccess(result, json.optString("msg"), json.optString("operatorType"),
								json.optString("status"));
					}
				});
			}
		}, failure);
	}

	/**
	 * A tap on the button reports onClick, then fetches an access code and trades it, with the
	 * button's state as shown, for a token.
	 */
	public void login(final Context context, final String appKey, final String appSecret,
			final CTGACCustomButton button, final LoginListener listener) {
		button.setButtonOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick();
				loginNow(context, appKey, appSecret, CTGACCustomButton.getButtonMsg(button), listener);
			}
		});
	}

	private void loginNow(final Context context, final String appKey, final String appSecret,
			final String buttonMsg, final LoginListener listener) {
		final Failure failure = new Failure() {
			public void onFail(int code, String msg) {
				listener.onFail(code, msg);
			}
		};
		onCellular(context, new Job() {
			public void run(Network network) throws Exception {
				PreGetMobileResModel pre = preCode(context, network, appKey, appSecret, UUID.randomUUID().toString());
				if (pre.result != 0 || pre.accessCode == null) {
					fail(failure, pre.result, pre.msg);
					return;
				}
				Map<String, String> params = new HashMap<>();
				params.put("accessCode", pre.accessCode);
				params.put("buttonMsg", buttonMsg);
				final AuthResultBean bean = AuthResultUtils.parseResultBean(
						answer(context, RequestUtils.post(context, network, "/login", params, appKey, appSecret)));
				if (bean.result != 0 || bean.accessToken == null) {
					fail(failure, bean.result, bean.msg);
					return;
				}
				main.post(new Runnable() {
					public void run() {
						listener.onSuccess(bean.result, bean.accessToken, bean.msg);
					}
				});
			}
		}, failure);
	}
}
