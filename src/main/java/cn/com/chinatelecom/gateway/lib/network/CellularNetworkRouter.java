/*
 * Gets the app a route over mobile data and reports the outcome to a RouteListener. On API 21 and
 * above it asks ConnectivityManager for an internet-capable cellular network and passes the
 * Network from onAvailable to the listener; below 21 it hands work to execute, which enables the
 * HIPRI mobile feature and requests a host route by packed IPv4 address, reporting a null Network
 * on success. A 2-second main-thread timeout fails the attempt if nothing connected, on API 21 and
 * above only. Each reporting path clears the listener after use, so a later path finds it null and
 * stays silent.
 */
package cn.com.chinatelecom.gateway.lib.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;

import cn.com.chinatelecom.gateway.lib.util.ErrorMessages;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class CellularNetworkRouter extends BaseNetworkTask {
	
	@SuppressWarnings("unused")
	private final Object lock = new Object();
	
	/**
	 * Set by a successful connect; the timeout checks it to decide whether to fail.
	 */
	private boolean connected = false;
	
	private Handler handler = new Handler(Looper.getMainLooper());

	private ConnectivityManager connectivityManager = null;
	
	private ConnectivityManager.NetworkCallback networkCallback = null;
	/**
	 * costTime is the milliseconds from startTime to the success, failure or timeout that ended
	 * the attempt.
	 */
	long costTime = 0;
	long startTime = 0;
	
	private RouteListener listener;
	public interface RouteListener {
		void onSuccess(Network network);
		void onFail(int code, String msg);
	}
	
	/**
	 * The timeout is scheduled on both branches, even after an immediate failure; the cleared
	 * listener then keeps it from reporting a second time.
	 */
	public void connectCellular(final Context context, final String host, RouteListener listener) {
		this.listener = listener;
		
		if (Build.VERSION.SDK_INT >= 21) {
			try {
				requestNetworkWithCallback(context);
			} catch (Throwable e) {
				e.printStackTrace();
				if (this.listener != null) {
					this.listener.onFail(-8101, ErrorMessages.getMessage(-8101));
					this.listener = null;
				}
			}
		} else {
			execute(new Runnable() {
				public void run() {
					try {
						routeToHost(context, host);
					} catch (Throwable e) {
						e.printStackTrace();
						if (CellularNetworkRouter.this.listener != null) {
							CellularNetworkRouter.this.listener.onFail(-8101, ErrorMessages.getMessage(-8101));
							CellularNetworkRouter.this.listener = null;
						}
					}
				}
			});
		}
		scheduleTimeout();

	}
	
	private void scheduleTimeout() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		
		if (handler != null) {
			// Runs 2000 ms later on the main looper; below API 21 it does nothing, so the legacy
			// path depends on its own polling and route result.
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if (!connected) {
						long endTime = System.currentTimeMillis();
						costTime = endTime -startTime;
						if (Build.VERSION.SDK_INT >= 21) {
							execute(new Runnable() {
								public void run() {
									// Shares the lock with onAvailable, so a late network and the
									// timeout cannot both report.
									synchronized (lock) {
										if (listener != null) {
											listener.onFail(-8101, ErrorMessages.getMessage(-8101));
											listener = null;
										}
									}
									if (Build.VERSION.SDK_INT >= 21) {
										unregisterQuietly();
									}
								}
							});
						}
					}
				}
			}, 2000);
		}
	}
	
	@TargetApi(21)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void unregisterQuietly() {
        try {
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                // Clearing the manager turns repeat calls from here, onAvailable or
                // unregisterCallback into no-ops; exceptions are only printed.
                connectivityManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	@TargetApi(21)
	@RequiresApi(21)
	private void requestNetworkWithCallback(Context context) throws Throwable {
		costTime = 0;
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		startTime = System.currentTimeMillis();
		NetworkRequest.Builder builder = new NetworkRequest.Builder();
		builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
		final NetworkRequest networkRequest = builder.build();
		// The callback unregisters itself on the first available network, so later availability
		// events are not reported.
		networkCallback = new ConnectivityManager.NetworkCallback() {
            
            @Override
            @RequiresApi(21)
            public void onAvailable(Network network) {
            	long endTime = System.currentTimeMillis();
            	costTime = endTime - startTime;
            	connected = true;
            	
            	synchronized (lock) {
            		if (listener != null) {
            			listener.onSuccess(network);
            			listener = null;
            		}
            	}
            	
            	if (connectivityManager != null) {
            		try {
            			connectivityManager.unregisterNetworkCallback(this);
                		connectivityManager = null;
                	} catch (Exception e) {
                		e.printStackTrace();
                	}
            	}
            	
            }
        };
		// Returns at once; the answer comes asynchronously through onAvailable or the timeout.
		connectivityManager.requestNetwork(networkRequest, networkCallback);
	}
	
	private void routeToHost(Context context, final String host)  throws Throwable{
		costTime = 0;
		startTime = System.currentTimeMillis();
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
		
		// 打开数据连接
		if (netInfo.getState().compareTo(NetworkInfo.State.CONNECTED) != 0) {
			connectivityManager.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");

			try {
				// Polls up to four times with 500 ms sleeps, about 2 seconds at most, then
				// requests the route whether or not the state reached CONNECTED.
				int count = 0;
				while (count < 4) {
					NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
					if (info.getState().compareTo(NetworkInfo.State.CONNECTED) == 0) {
						break;
					}
					Thread.sleep(500);
					count++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		
		// 完成域名到HOST的转化
		int hostAddress = resolveHostToInt(extractHost(host));
		
		// An unresolvable host arrives here as -1; only the boolean from requestRouteToHost
		// decides success or failure.
		boolean result = connectivityManager.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, hostAddress);
		if (listener != null) {
			if (result) {
				long endTime = System.currentTimeMillis();
				connected = true;
				costTime = endTime - startTime;
				listener.onSuccess(null);
			} else {
				long endTime = System.currentTimeMillis();
				connected = false;
				costTime = endTime - startTime;
				listener.onFail(-8101, ErrorMessages.getMessage(-8101));
			}
			listener = null;
		}
	}
	
	public static int resolveHostToInt(String hostName) {
		int intIPAdress = -1;
		InetAddress addr;
		try {
			addr = InetAddress.getByName(hostName);
		} catch (UnknownHostException e) {
			return intIPAdress;
		}
		byte[] ipAdress = addr.getAddress();
		intIPAdress = (ipAdress[3] & 0xFF) << 24;
		intIPAdress |= (ipAdress[2] & 0xFF) << 16;
		intIPAdress |= (ipAdress[1] & 0xFF) << 8;
		intIPAdress |= (ipAdress[0] & 0xFF);

		return intIPAdress;
	}
	
	public static String extractHost(String url) {
		int sp = url.indexOf("://");
		if (sp > 0)
			url = url.substring(sp + 3);
		int indexPort = url.indexOf(':');
		if (indexPort >= 0) {
			url = url.substring(0, indexPort);
		}
		int indexPath = url.indexOf('/');
		if (indexPath >= 0) {
			url = url.substring(0, indexPath);
		}
		int indexQuery = url.indexOf('?');
		if (indexQuery >= 0) {
			url = url.substring(0, indexQuery);
		}

		return url;
	}
	
	
	@TargetApi(21)
	@RequiresApi(21)
	public void unregisterCallback() {
		try {
			if (connectivityManager != null && networkCallback != null) {
				connectivityManager.unregisterNetworkCallback(networkCallback);
				connectivityManager = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
