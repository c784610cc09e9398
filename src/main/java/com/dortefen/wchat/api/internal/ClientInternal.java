/*
 * Bridges Java callers to a native chat core. A static block loads the native libraries. init
 * turns the native client pointers into ClientInternal objects, and each object owns one pointer.
 * Setters, batch login and logout, and listener registrations hand their work to AsyncExecutor,
 * which calls the native functions. Events come back through postEventFromNative, which queues a
 * Message on one shared background HandlerThread. MessageHandler routes each message by its what
 * code. Codes below 4096 are handled here, and the higher ranges go to the other Imp classes.
 * libLoaded and loadSoResults are static state that every path reads.
 */
package com.dortefen.wchat.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.CallbackHolder;
import com.dortefen.wchat.api.bean.InitParams;
import com.dortefen.wchat.api.bean.LoginPair;
import com.dortefen.wchat.api.utils.NativeUtils;
import com.dortefen.wchat.api.utils.SdkLogger;
import com.dortefen.wchat.api.utils.loader.LibraryLoader;

import java.util.ArrayList;
import java.util.List;

public class ClientInternal {
	/**
	 * Written by the static block and again by loadLibAgain. It is volatile, so a value written on
	 * one thread is visible to the threads that check it later.
	 */
	public static volatile boolean libLoaded;
	/**
	 * Slot 0 records the static System.loadLibrary attempt and slot 1 records the loader retry: -1
	 * means not tried, 1 succeeded and 0 failed. init's recovery path retries only when either
	 * slot is 1.
	 */
	public static int[] loadSoResults = new int[]{-1, -1 };
	/**
	 * Empty until a loader retry fails, then holds the loader's error message.
	 */
	public static String loadFailedMsg = "";
	/**
	 * Set true after every successful native init. It is set false only when the last retry in
	 * init throws.
	 */
	public static boolean initialized = false;

	static {
		// Loads the libraries in this order. If any step throws, the remaining steps are skipped
		// and the failure is only logged, so the class still loads with libLoaded false and slot 0
		// set to 0.
		try {
			System.loadLibrary("crypto.1.0.0");
			System.loadLibrary("ssl.1.0.0");
			System.loadLibrary("wchat");
			libLoaded = true;
			loadSoResults[0] = 1;
		} catch (Throwable e) {
			Log.d(ClientInternal.class.getSimpleName(), e.toString());
			libLoaded = false;
			loadSoResults[0] = 0;
		}	
	}

	
	/**
	 * Handle returned by native init, passed as clientPtr to every native call made for this
	 * client.
	 */
	private long nativePtr;
	
	/**
	 * One executor per client for its own calls; the static methods below create a new executor on
	 * every call instead.
	 */
	private AsyncExecutor executor;
	

	/**
	 * Private, so instances exist only through init, one per native pointer.
	 */
	private ClientInternal(long _nativePtr) {
		this.nativePtr = _nativePtr;
		this.executor = new AsyncExecutor();	
	}
	
	/**
	 * Tries up to three routes. First, if the library is already loaded, it calls native init.
	 * Otherwise it reloads the library through loadLibAgain and then calls native init. If
	 * anything throws, it makes one more attempt after a pause, but only when either load slot
	 * shows success. It returns one instance per native pointer, in native order; for example, two
	 * returned pointers give a list of two clients. It returns null when the library cannot be
	 * loaded or the last attempt fails.
	 */
	public static ArrayList<ClientInternal> init(InitParams[] params, Context context) {

        try {
			if (libLoaded) {
				long[] clientPtrs = init(params);
				initialized = true;

				ArrayList<ClientInternal> result = new ArrayList<ClientInternal>();
				for (int i = 0; i < clientPtrs.length; ++i) {
					result.add(new ClientInternal(clientPtrs[i]));
				}
				return result;
			}

			// Reached only when the static load failed.
			boolean successed;
			successed = loadLibAgain(context);
			if (successed) {
				long[] clientPtrs = init(params);
				initialized = true;

				ArrayList<ClientInternal> result = new ArrayList<ClientInternal>();
				for (int i = 0; i < clientPtrs.length; ++i) {
					result.add(new ClientInternal(clientPtrs[i]));
				}
				return result;
			}

		} catch (Throwable e) {
			// Any throwable, including one from native init or from the loader, is reported here
			// and then leads to the guarded retry below.
			NativeUtils.reportThrowable(e);

			try {
				// Retries only when some load attempt succeeded, since native init cannot run
				// without the library. It waits Define.maxBatchSize milliseconds before trying
				// again.
				if(loadSoResults[0] == 1 || loadSoResults[1] == 1) {
					Thread.sleep(Define.maxBatchSize);
					long[] clientPtrs = init(params);
					initialized = true;

					ArrayList<ClientInternal> result = new ArrayList<ClientInternal>();
					for (int i = 0; i < clientPtrs.length; ++i) {
						result.add(new ClientInternal(clientPtrs[i]));
					}
					return result;
				}
			} catch (Throwable e2){
				NativeUtils.reportMessage(e2.getMessage(),true);
				initialized = false;
			}
		}
		// Reached when the library stayed unloaded without an exception, or when the last attempt
		// threw.
		return null;
	}

	
	/**
	 * Package-private accessor used by loginBatch, logoutBatch and sibling classes such as
	 * CommonToolsImp.
	 */
	long getNativePtr() {
		return nativePtr;
	}

	// Retries loading the native library through the library loader when System.loadLibrary failed
	private static boolean loadLibAgain(Context context) {
		// Forces the library loader to load wchat again with a fixed version string, and logs its
		// messages through SdkLogger. Its callbacks set libLoaded and slot 1 of loadSoResults, and
		// a failure also stores the error message. The method returns libLoaded as it stands when
		// loadLibrary returns, so the result matches the callback only if the loader invoked the
		// callback before returning.
		LibraryLoader.withLogger(new LibraryLoader.LogCallback() {
			@Override
			public void log(String message) {
				SdkLogger.log("loadLibAgain:" + message);
			}
		}).force().loadLibrary(context, "wchat", String.valueOf(1911041955), new LibraryLoader.LoadCallback() {
			@Override
			public void onSuccess() {
				libLoaded = true;
				loadSoResults[1] = 1;
			}

			@Override
			public void onFailure(String errorMsg, Throwable e) {
				SdkLogger.log("loadLibAgain failure:" + e.toString());
				libLoaded = false;
				loadSoResults[1] = 0;
				loadFailedMsg = errorMsg;
			}
		});
		return libLoaded;
	}
	
	/**
	 * Copies the flag into a final local so the Runnable can capture it, then passes it to native
	 * for this client's pointer.
	 */
	public void setExtendAbility(long httpExtend) {
		final long finalHttpExtend = httpExtend;
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				setHttpExtendFlag(nativePtr, finalHttpExtend);
			}
		}, false);
	}
	
	/**
	 * Does nothing when the library is not loaded. It sends the enum's ordinal, so reordering the
	 * Define.ServerLevel constants changes the number native receives.
	 */
	public static void setServerLevelAsync(final Define.ServerLevel level) {
		if (libLoaded) {
			 AsyncExecutor executor = new AsyncExecutor();
			 executor.execute(new Runnable() {
				
				@Override
				public void run() {
					setServerLevel(level.ordinal());
				}
			}, false);
		}
	}

	/**
	 * Unlike setServerLevelAsync, this and the other static setters below do not check libLoaded
	 * before queueing the native call.
	 */
	public static void setNetworkStatus(final Object status) {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				setNativeNetworkStatus(status);
			}
		}, false);
	}
	
	public static void setAppStatus(final Object status) {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				setNativeAppStatus(status);
			}
		}, false);
	}

	public static void setProxy(final Object proxy) {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				setNativeProxy(proxy);
			}
		}, false);
	}

	public static void clearProxy() {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				clearNativeProxy();
			}
		}, false);
	}
		
	/**
	 * Hands the fingerprint JSON and the machine id to native for this client only.
	 */
	public void setFingerprintInfo(final String jsonStr, final String machineId) {
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				SetDeviceExtraInfo(nativePtr, jsonStr, machineId);
			}
		}, false);
	}
	
	/**
	 * Returns -1 when the library is not loaded, or when the native call throws; in that case the
	 * throwable is reported, not rethrown.
	 */
	public static int getCoreSDKVersionCode() {
		int result = -1;
		if (libLoaded) {
			try {
				result = getNativeSDKVersion();
			} catch (Throwable e) {
				NativeUtils.reportThrowable(e);
			}
		}
		return result;
	}
	
	/**
	 * The registration methods pass true as the executor's second argument, while setters, login
	 * and logout pass false. handleCallback treats code 4 as a ConnectListener event carrying a
	 * ConnectionStatus.
	 */
	public void setConnectListener(final Object callback) {
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				regConnectCb(nativePtr, callback);
			}
		}, true);
	}

	/**
	 * Takes no client pointer, so the certificate-check callback is not tied to one client. Code
	 * 32 later delivers it a boolean taken from arg2.
	 */
	public static void regCheckCertCallback(final Object callback) {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				regNativeCheckCertCb(callback);
			}
		}, true);
	}

	/**
	 * Fills in each pair's clientPtr on the calling thread before the executor runs. Each pair
	 * therefore carries its client's native pointer when the array reaches native. A null array or
	 * a null client throws here, before anything is queued.
	 */
	public static void loginBatch(final LoginPair[] loginPairs, final Define.LoginCallback callback) {
		for (LoginPair loginPair : loginPairs) {
			loginPair.clientPtr = loginPair.clientInternal.getNativePtr();
		}
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				loginBatchNative(loginPairs, callback);
			}
		}, false);
	}

    /**
     * Copies the pointers on the calling thread into a fixed array that the Runnable captures.
     * Later changes to the given array do not affect the logout.
     */
    public static void logoutBatch(ClientInternal[] clientInternals) {
		final long[] clientIds = new long[clientInternals.length];
		for (int i = 0; i < clientInternals.length; i++) {
			clientIds[i] = clientInternals[i].getNativePtr();
		}

        AsyncExecutor executor = new AsyncExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                logoutBatchNative(clientIds);
            }
        }, false);
    }

	public void regContactsCb(final Define.ContactsCb callback)	{
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				regRegistedUserInfoChangedCb(nativePtr, callback);
			}
		}, true);
	}

	/**
	 * handleCallback treats code 18 as a received-message event delivered as a List.
	 */
	public void registerReceiveMsgCb(final Define.RegReceiveMsgCb callback) {
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				regRecvMsgCallback(nativePtr, callback);
			}
		}, true);
	}

	public void registerReceiveCommandCb(final Define.RegReceiveCommandCb callback) {
		executor.execute(new Runnable() {

			@Override
			public void run() {
				regRecvCommandCallback(nativePtr, callback);
			}
		}, true);
	}

	public void regContactsChangeCb(final Define.RegContactsChangeCb listener) {
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				regContactsChangeCallback(nativePtr, listener);
			}
		}, true);
	}

	public void regTalkChangeCb(final Define.RegTalkChangeCb listener) {
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				regTalkChangeCallback(nativePtr, listener);
			}
		}, true);
	}

	/**
	 * Code 33 reports progress to this listener through arg1.
	 */
	public void registerDBUpgradeCb(final Define.RegDBUpgradeCb listener) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				regDBUpgradeProgress(nativePtr, listener);
			}
		}, true);
	}

	/**
	 * Wraps one event in a CallbackHolder and queues it on the shared handler: obj1 becomes the
	 * error info, obj2 the result and reference the callback. A null reference is only logged. The
	 * cast and call in the handler then fail, and handleMessage catches that failure.
	 */
	private static void postEventFromNative(int what, int arg1, int arg2, Object obj1, Object obj2, Object reference) {
		// Creates the single handler thread on the first event, using double-checked locking. The
		// volatile field and the class lock ensure that only one HandlerThread is started, even
		// when events arrive on several threads at once.
		if (ClientInternal.handler == null) {
			synchronized (ClientInternal.class) {
				if (ClientInternal.handler == null) {
					HandlerThread handlerThread = new HandlerThread("ClientInternalHandler", Thread.MAX_PRIORITY);
					handlerThread.start();
					ClientInternal.handler = new MessageHandler(handlerThread.getLooper());
				}
			}
		}
		
		CallbackHolder callbackHolder = new CallbackHolder();
		callbackHolder.setErrorInfo(obj1);
		callbackHolder.setObj(obj2);
		if (reference == null) {
			Log.d("ClientInternal", "java_callback is null");
		}
		callbackHolder.setCallback(reference);
		
		// what, arg1 and arg2 pass through unchanged, and the range that what falls in picks the
		// class that handles the message.
		Message msg = handler.obtainMessage(what, arg1, arg2, callbackHolder);
		handler.sendMessage(msg);
	}

	/**
	 * Runs on the handler thread for codes below 4096, and codes not listed are ignored. Each case
	 * casts the stored callback to the listener type for its code, so a mismatched or null
	 * callback throws, and handleMessage catches it.
	 */
	private static void handleCallback(Message msg) {
		CallbackHolder callbackHolder = (CallbackHolder) msg.obj;
		Define.ErrorInfo errorInfo = (Define.ErrorInfo) callbackHolder.getErrorInfo();
		Object result = callbackHolder.getObj();
		
		switch (msg.what) {
		case 1:
			((Define.LoginCallback) callbackHolder.getCallback()).onLoginCallback(errorInfo);
			break;		
		
		case 4:
			((Define.ConnectListener) callbackHolder.getCallback()).done(errorInfo,(Define.ConnectionStatus) result);
			break;
		
		case 17:
			((Define.RegContactsChangeCb) callbackHolder.getCallback()).done(msg.arg2);
			break;

		case 18:
			((Define.RegReceiveMsgCb) callbackHolder.getCallback()).done((List) result);
			break;

		case 19:
			((Define.RegTalkChangeCb) callbackHolder.getCallback()).done((List) result);
			break;

		case 23:
			((Define.RegReceiveCommandCb) callbackHolder.getCallback()).done((String) result);
			break;

		case 25:
			((Define.ContactsCb) callbackHolder.getCallback()).done((List) result);
			break;

		// arg2 equal to 1 means true; any other value means false.
		case 32:
			((Define.RegCheckCertCb) callbackHolder.getCallback()).done(msg.arg2 == 1);
			break;

		// Progress arrives in arg1, unlike the cases above, which read arg2 or the result object.
		case 33:
			((Define.RegDBUpgradeCb) callbackHolder.getCallback()).onProgress(msg.arg1);
			break;
		}
	}

	/**
	 * Created lazily by postEventFromNative and shared by every client and every Imp class.
	 */
	private static volatile MessageHandler handler;

	/**
	 * Catches exceptions so that a failing callback is logged and reported instead of escaping the
	 * handler thread's loop.
	 */
	private static class MessageHandler extends Handler {

		 MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			try {
				// Routes by blocks of 4096. Codes below 4096 stay here; 4096–8191 go to
				// MessageImp, 8192–12287 to ContactsImp and 12288–16383 to RecentTalkImp. Two
				// branches send 16384–24575 to CommonToolsImp, and everything from 24576 up goes
				// to UniversalToolsImp. For example, 20483 lands in the fifth block and reaches
				// CommonToolsImp.
				if (msg.what < 4096) {//ClientInternal
					handleCallback(msg);
				} else if (msg.what < 8192) {
					MessageImp.handleCallback(msg);
				} else if (msg.what < 12288) {//ContactsImp
					ContactsImp.handleCallback(msg);
				} else if (msg.what < 16384) {//RecentTalkImp
					RecentTalkImp.handleCallback(msg);
				} else if (msg.what < 20480){
					CommonToolsImp.handleCallback(msg);
				} else if (msg.what < 24576){
					CommonToolsImp.handleCallback(msg);
				} else {
					UniversalToolsImp.handleCallback(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				SdkLogger.log("ClientInternal handleMessage " + msg.what + " error:" + e.toString());
				NativeUtils.reportTaggedMessage(NativeUtils.errorTag, e.getMessage(), false);
			}
		}
	}

	
	/**
	 * Native entry points. Those taking clientPtr act on one client's pointer, and the rest take
	 * no client pointer.
	 */
	public static native void setNativeNetworkStatus(Object obj);
	public static native void setNativeAppStatus(Object obj);
	public static native String getTalkIdByOtherShop(String otherShopAppid, int otherShopSource, String otherUid, int otherSource,String sessionInfo,int welcomeMsg);
	public static native String getTalkIdBySenderTo(String senderShopId, int senderShopSource, String recipientUid, int recipientSource,String sessionInfo,int welcomeMsg);
	private static native long[] init(InitParams[] params);
	
	public static native void setNativeProxy(Object obj);
	public static native void clearNativeProxy();

	public static native void setServerLevel(int level);

	public static native void setHttpExtendFlag(long clientPtr, long extendFlag);
	public static native void SetDeviceExtraInfo(long clientPtr,String jsonStr,String machineId);
	public static native int getNativeSDKVersion();


	public static native void regConnectCb(long clientPtr,Object obj);
	public static native void regNativeCheckCertCb(Object obj);
	public static native void regRegistedUserInfoChangedCb(long clientPtr,Object obj);
	public static native void regRecvMsgCallback(long clientPtr,Object obj);
	public static native void regRecvCommandCallback(long clientPtr,Object obj);
	public static native void regContactsChangeCallback(long clientPtr,Object obj);
	public static native void regTalkChangeCallback(long clientPtr,Object obj);
	public static native void regDBUpgradeProgress(long clientPtr,Object obj);
	public static native void loginBatchNative(LoginPair[] input, Object obj);
    public static native void logoutBatchNative(long[] ptrs);
    public static native void forceReconnect();
    public static native void notifyNetworkChanged();
    public static native void setBlockCommandAck(boolean block);
}
