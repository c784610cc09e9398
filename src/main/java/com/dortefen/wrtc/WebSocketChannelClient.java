/*
 * Keeps one autobahn WebSocket to the signaling server and moves it through NEW, CONNECTED,
 * REGISTERED, CLOSED and ERROR. Public methods other than reconnect must run on the
 * LooperExecutor's thread, and observer callbacks repost their state changes onto that executor,
 * so state is written only from that thread. The usual order is connect and then register. Calling
 * register before the socket opens only stores the ids, and onOpen registers later. Messages sent
 * before registration are queued and flushed, wrapped in a {"cmd":"send","msg":..} envelope, when
 * the register command goes out.
 */
package com.dortefen.wrtc;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dortefen.wrtc.util.LooperExecutor;
import com.dortefen.wrtc.util.WrtcLog;

import de.tavendo.autobahn.WebSocket;
import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 功能描述：负责与WebSocket服务器通信
*/
public class WebSocketChannelClient {
	/**
	 * Guards closeReceived so disconnect(true) on the executor thread can wait for onClose
	 * arriving on the socket's thread.
	 */
	private final Object closeLock = new Object();
	/**
	 * Used only by reconnect, which therefore runs on the Android main looper rather than the
	 * executor.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private final WebSocketChannelEvents events;
	private final LooperExecutor executor;
	private ConnectionState state;
	private WebSocketObserver observer;
	private WebSocketConnection webSocket;
	private String webSocketUrl;
	private String roomId;
	private String clientId;
	private String nonce;
	/**
	 * Holds messages sent in any state other than REGISTERED, including ERROR and CLOSED. Only a
	 * successful register drains it.
	 */
	private final LinkedList<String> pendingMessages;
	/**
	 * Cleared by connect and set by onClose for any code except RECONNECT.
	 */
	private boolean closeReceived;

	public static interface WebSocketChannelEvents {
		void onWebSocketRegistered();
		void onWebSocketMessage(String s);
		void onWebSocketClosed();
		void onWebSocketError(String s, String s2);
	}

	public static enum ConnectionState {
		NEW, CONNECTED, REGISTERED, CLOSED, ERROR,
	}

	public WebSocketChannelClient(LooperExecutor executor,
			WebSocketChannelEvents events) {
		this.executor = executor;
		this.events = events;
		this.roomId = null;
		this.clientId = null;
		this.nonce = null;
		this.pendingMessages = new LinkedList<String>();
		this.state = ConnectionState.NEW;
	}

	public ConnectionState getState() {
		return this.state;
	}

	/**
	 * Allowed only from NEW or CLOSED, and reuses any existing WebSocketConnection and observer.
	 * Success is reported later by onOpen, and errors go through reportError, so the state becomes
	 * ERROR only once the executor runs that task.
	 */
	public void connect(String wsUrl) {
		checkCalledOnValidThread();

		if ((this.state != ConnectionState.NEW)
				&& (this.state != ConnectionState.CLOSED)) {
			WrtcLog.debug("WebSocketChannelClient", "connect() , WebSocket is already connected");
			return;
		}
		this.webSocketUrl = wsUrl;
		this.closeReceived = false;

		WrtcLog.debug("WebSocketChannelClient",
				"connect() , ws = [" + this.webSocket + "]");
		if (this.webSocket == null) {
			this.webSocket = new WebSocketConnection();
		}
		if (this.observer == null) {
			this.observer = new WebSocketObserver();
		}
		try {
			this.webSocket.connect(new URI(this.webSocketUrl), this.observer);
		} catch (URISyntaxException e) {
			WrtcLog.error("WebSocketChannelClient",
					"connect() , URISyntaxException = [" + e.getMessage() + "]");
			reportError("connect", "URI error: " + e.getMessage());
		} catch (WebSocketException e) {
			WrtcLog.error("WebSocketChannelClient",
					"connect() , WebSocketException = [" + e.getMessage() + "]");
			reportError("connect", "WebSocket connection error: " + e.getMessage());
		}
	}

	/**
	 * Skips the thread check and waits 1000 ms before asking the WebSocketConnection created by
	 * connect to reconnect.
	 */
	public void reconnect() {
		this.mainHandler.postDelayed(new Runnable() {
			public void run() {
				WrtcLog.debug("WebSocketChannelClient", "reconnecting");
				WebSocketChannelClient.this.webSocket.reconnect();
			}
		}, 1000L);
	}

	/**
	 * The ids are stored before the state check so that onOpen can replay this call once the
	 * socket is CONNECTED. The register command carries roomid and clientid; the nonce is stored
	 * but not sent.
	 */
	public void register(String room, String clientId, String nonce) {
		WrtcLog.debug("WebSocketChannelClient",
				"register() , roomID = [" + room + "], clientID = [" + clientId + "], nonce = [" + nonce + "]");
		checkCalledOnValidThread();
		this.roomId = room;
		this.clientId = clientId;
		this.nonce = nonce;
		if (this.state != ConnectionState.CONNECTED) {
			WrtcLog.debug("WebSocketChannelClient", "register() , state = [" + this.state + "]");
			return;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("cmd", "register");
			json.put("roomid", room);
			json.put("clientid", clientId);
			this.webSocket.sendTextMessage(json.toString());
			this.state = ConnectionState.REGISTERED;
			WrtcLog.debug("WebSocketChannelClient", "register() , C->WSS , state = [" + this.state + "]");

			// The state is already REGISTERED here, so each queued message is sent wrapped instead
			// of being queued again. The list is cleared only after the loop because removing
			// entries while iterating would throw.
			for (String sendMessage : this.pendingMessages) {
				send(sendMessage);
			}
			this.pendingMessages.clear();
		} catch (JSONException e) {
			WrtcLog.error("WebSocketChannelClient",
					"register() , JSONException = [" + e.toString() + "]");
			reportError("register", "WebSocket register JSON error: " + e.getMessage());
		}
		notifyWebSocketRegistered();
	}

	/**
	 * For example, once REGISTERED, "hi" goes out as {"cmd":"send","msg":"hi"}; in every other
	 * state the raw message is queued.
	 */
	public void send(String message) {
		checkCalledOnValidThread();
		JSONObject json;
		switch (this.state) {
		case NEW:
		case CONNECTED:
			if(isLoggable(message)) WrtcLog.debug("WebSocketChannelClient", "send() , message = [" + message + "]");
			this.pendingMessages.add(message);
			break;
		case ERROR:
		case CLOSED:
			WrtcLog.debug("WebSocketChannelClient", "send() , in error or closed state");
			this.pendingMessages.add(message);
			break;
		case REGISTERED:
			json = new JSONObject();
			try {
				json.put("cmd", "send");
				json.put("msg", message);
				message = json.toString();
				this.webSocket.sendTextMessage(message);
				if(isLoggable(message)) WrtcLog.debug("WebSocketChannelClient", "send() , C->WSS , message = [" + message + "]");
			} catch (JSONException e) {
				WrtcLog.error("WebSocketChannelClient", "send() , JSONException = [" + e.getMessage() + "]");
				reportError("send", "WebSocket send JSON error: " + e.getMessage());
			}
			break;
		}
	}

	public void disconnect(boolean waitForComplete) {
		WrtcLog.debug("WebSocketChannelClient", "disconnect() , waitForComplete = [" + waitForComplete + "] , state = [" + this.state + "]");
		checkCalledOnValidThread();
		// Lowering REGISTERED to CONNECTED lets one branch close both. In NEW or CLOSED nothing is
		// sent.
		if (this.state == ConnectionState.REGISTERED) {
			this.state = ConnectionState.CONNECTED;
		}
		if ((this.state == ConnectionState.CONNECTED)
				|| (this.state == ConnectionState.ERROR)) {
			this.webSocket.disconnect();
			this.state = ConnectionState.CLOSED;
			WrtcLog.debug("WebSocketChannelClient", "disconnect() , state = [" + this.state + "]");
			if (waitForComplete) {
				// Waits for a single period of at most 1000 ms. The loop exits after the first
				// wait returns, whether notified or timed out, while an interrupt is logged and
				// the wait is retried.
				synchronized (this.closeLock) {
					while (!this.closeReceived) {
						try {
							this.closeLock.wait(1000L);
							break;
						} catch (InterruptedException e) {
							WrtcLog.error("WebSocketChannelClient", "disconnect() , InterruptedException = [" + e.toString() + "]");
						}
					}
				}
			}
		}
		WrtcLog.debug("WebSocketChannelClient", "disconnect() , Disconnecting done");
	}

	/**
	 * Runs on the executor, and only the first error notifies the listener until something moves
	 * the state out of ERROR.
	 */
	private void reportError(final String source, final String error) {
		this.executor.execute(new Runnable() {
			public void run() {
				if (WebSocketChannelClient.this.state != WebSocketChannelClient.ConnectionState.ERROR) {
					WebSocketChannelClient.this.state = WebSocketChannelClient.ConnectionState.ERROR;
					WrtcLog.debug("WebSocketChannelClient", "reportError() , state = [" + WebSocketChannelClient.this.state + "]");
					WebSocketChannelClient.this.events.onWebSocketError(source, error);
				}
			}
		});
	}

	private void notifyWebSocketRegistered() {
		WrtcLog.debug("WebSocketChannelClient", "onCallbackWebSocketRegistered()");
		this.executor.execute(new Runnable() {
			public void run() {
				if (WebSocketChannelClient.this.events != null) {
					WebSocketChannelClient.this.events.onWebSocketRegistered();
				}
			}
		});
	}

	private void checkCalledOnValidThread() {
		if (!this.executor.isOnLooperThread()) {
			throw new IllegalStateException("WebSocket method is not called on valid thread");
		}
	}
	
	/**
	 * Keeps SDP and ICE candidate payloads, and empty messages, out of the debug log.
	 */
	private boolean isLoggable(String message) {
		return !TextUtils.isEmpty(message) && !(message.contains("sdp") || message.contains("candidate"));
	}

	private class WebSocketObserver implements
			WebSocket.WebSocketConnectionObserver {

		/**
		 * The state update and any replayed register are posted to the executor because this
		 * callback comes from the socket's thread.
		 */
		public void onOpen() {
			WrtcLog.systemLogd("WebSocketObserver", "onOpen()");
			WebSocketChannelClient.this.executor.execute(new Runnable() {
				public void run() {
					WebSocketChannelClient.this.state = ConnectionState.CONNECTED;
					WrtcLog.info("WebSocketObserver", "onOpen() state = [" + WebSocketChannelClient.this.state + "]");
					if ((WebSocketChannelClient.this.roomId != null)
							&& (WebSocketChannelClient.this.clientId != null)) {
						WebSocketChannelClient.this.register(WebSocketChannelClient.this.roomId,
								WebSocketChannelClient.this.clientId,
								WebSocketChannelClient.this.nonce);
					}
				}
			});
		}

		public void onClose(WebSocketCloseNotification code, String reason) {
			WrtcLog.debug("WebSocketObserver", "onClose() , code = [" + code + "], reason = [" + reason + "]");
			// A RECONNECT close neither wakes a waiting disconnect nor marks the channel CLOSED.
			if (code == WebSocketCloseNotification.RECONNECT) {
				return;
			}
			// Signals the waiter right away on this thread, while the state change and listener
			// call are queued on the executor.
			synchronized (WebSocketChannelClient.this.closeLock) {
				WebSocketChannelClient.this.closeReceived = true;
				WebSocketChannelClient.this.closeLock.notify();
			}
			WebSocketChannelClient.this.executor.execute(new Runnable() {
				public void run() {
					WebSocketChannelClient.this.state = ConnectionState.CLOSED;
					WrtcLog.info("WebSocketObserver", "onClose() ， state = ["
							+ WebSocketChannelClient.this.state + "]");
					WebSocketChannelClient.this.events
							.onWebSocketClosed();
				}
			});
		}

		public void onTextMessage(String payload) {
			if(isLoggable(payload)) WrtcLog.debug("WebSocketObserver", "onTextMessage() , WSS->C  , state = [" + WebSocketChannelClient.this.state + "], message = [" + payload + "]");
			final String message = payload;
			WebSocketChannelClient.this.executor.execute(new Runnable() {
				public void run() {
					// The state is checked when the task runs, so messages arriving after
					// disconnect has set CLOSED are dropped.
					if ((WebSocketChannelClient.this.state == ConnectionState.CONNECTED)
							|| (WebSocketChannelClient.this.state == ConnectionState.REGISTERED)) {
						WebSocketChannelClient.this.events.onWebSocketMessage(message);
					}
				}
			});
		}

		/**
		 * Raw and binary frames are ignored; only text messages reach the listener.
		 */
		public void onRawTextMessage(byte[] payload) {
		}

		public void onBinaryMessage(byte[] payload) {
		}
	}
}
