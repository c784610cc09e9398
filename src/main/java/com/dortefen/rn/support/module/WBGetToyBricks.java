/*
 * Fetches an on-demand bundle by id for JavaScript and returns its script text in a map with
 * strJs, code and msg keys. getBricks sends the local version to the update service and compares
 * it with the server's version. If they match, it reads the local file via sendToJs; otherwise it
 * downloads through loadBundleZip, which also ends in sendToJs. readBundleContent reads the file
 * on an io thread. Each error handler invokes the callback with an empty strJs and one of the
 * error codes.
 */
package com.dortefen.rn.support.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dortefen.rn.IWubaRNTrigger;
import com.dortefen.rn.RNUpdateService;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.net.bean.RNUpdateBean;
import com.dortefen.rn.strategy.BundleFileManager;
import com.dortefen.rn.utils.RNFileReader;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 从服务器拉取bundle并读取bundle内容并通过callback发送给JS层
 * 
 */
public class WBGetToyBricks extends WubaReactContextBaseJavaModule {
	private static final String TAG = WBGetToyBricks.class.getSimpleName();
	/**
	 * These are the status codes put in the code entry. 201 means success. 412 means a failed
	 * download or unzip. 413 means a read failure or empty content. 500 means the update check
	 * itself failed.
	 */
	private static final int RN_UNZIP = 201;// success
	private static final int RN_UNZIP_ERROR = 412;// unzip error
	private static final int RN_READ_ERROR = 413;// read error
	private static final int OTHER_ERROR = 500;// other error;
	/**
	 * Used for the download call and the bundle file manager lookup in loadBundleZip.
	 */
	private Context mContext;

	public WBGetToyBricks(ReactApplicationContextWrapper reactContext) {
		super(reactContext);
		mContext = reactContext;
	}

	/***
	 * 获取单个乐高积木
	 * 
	 * @param params
	 *            请求参数 {'bundleid': 'bundleid'}
	 * @param successCallback:
	 *            持有对应的 map，格式为 {'strJs': '读取js文件返回的string','code':'状态码','msg':'说明'}
	 */
	@ReactMethod
	public void getBricks(ReadableMap params, final Callback successCallback) {
		// With a null params map the method returns without ever invoking the callback.
		if (params == null) {
			return;
		}
		// A missing bundleid key becomes an empty string, which is still passed to the local
		// lookup and to the server request.
		final String bundleid = params.hasKey("bundleid") ? params
				.getString("bundleid") : "";
		WubaRNLogger.d("getBricks_bundleid=" + bundleid);
		// 首先去检查本地是否已经更新到最新版本
		final BundleInfo bundleInfo = BundleFileManager.getInstance()
				.readbuzBundleInfoByBundleID(bundleid);
		// Version "0" is used when there is no local info or the bundle file is missing. For
		// example, an info record whose file was deleted still yields "0". Unless the server also
		// reports 0, the comparison in onNext will then choose a download.
		final String bundleVer = (bundleInfo != null && bundleInfo
				.isBundleFileExist()) ? bundleInfo.getVersion() : "0";
		// 从server获取是否需要更新
		RNUpdateService.getInstance()
				.requestSingleBundleUpdate(bundleid, bundleVer, WubaRNManager.getInstance().getCoreVersion())
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(Schedulers.io())
				.subscribe(new Subscriber<RNUpdateBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// A failed update check reports OTHER_ERROR with an empty script.
						WubaRNManager.getInstance().writeLog(WBGetToyBricks.class, "getBricks onError", e);
						WritableMap map = Arguments.createMap();
						map.putString("strJs", "");
						map.putInt("code", OTHER_ERROR);
						map.putString("msg", "其他错误");
						successCallback.invoke(map);
					}

					@Override
					public void onNext(RNUpdateBean rnUpdateBean) {
						// observeOn(Schedulers.io()) makes this handler run on an io thread.
						WubaRNManager.getInstance().writeLog(WBGetToyBricks.class, "getBricks onNext");
						// The server version is turned into a string and compared with the local
						// one. For example, local "3" against server 3 reads the local file, while
						// local "0" against server 3 downloads.
						rnUpdateBean.setBundleId(bundleid);
						// 如果本地已是最新版本，则直接从本地读bundle文件返回给 JS，否则从服务器下载更新
						if (bundleVer.equals(String.valueOf(rnUpdateBean
								.getVer()))) {// 不更新
							sendToJs(bundleInfo, successCallback);
						} else {// 更新
							loadBundleZip(rnUpdateBean, successCallback);
						}
					}

				});
	}

	/***
	 * 更新bundle,并刷新缓存文件
	 * 
	 */
	private void loadBundleZip(final RNUpdateBean rnUpdateBean,
			final Callback successCallback) {
		WubaRNLogger.d("loadBundleZip");
		WubaRNManager.getInstance().writeLog(WBGetToyBricks.class, "loadBundleZip");
		IWubaRNTrigger pageRNTrigger = getPageRNTrigger();
		BeiDouBean beiDouBean;
		// Without a page trigger, a BeiDouBean tagged with this class's simple name plus
		// "-unknown" is passed to the download.
		if (pageRNTrigger == null) {
			beiDouBean = new BeiDouBean(TAG+"-unknown");			
		}else{
			beiDouBean = pageRNTrigger.getBeiDouBean();
		}
		

		// 下载更新
		RNUpdateService.getInstance()
				.downloadZipAndUpdate(mContext, rnUpdateBean, false,beiDouBean)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<BundleInfo>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						WubaRNManager.getInstance().writeLog(WBGetToyBricks.class, "loadBundleZip onError", e);
						WubaRNLogger.e(Log.getStackTraceString(e));
						// After a failed download, the downloaded zip for this bundle id is
						// deleted if present. Errors in this cleanup are only logged, so the error
						// callback below still runs.
						try {
							File file = WubaRNManager.getInstance()
									.getBundleFileManager(mContext)
									.getDownloadBuzBundleZip(
											rnUpdateBean.getBundleId());
							if (file != null && file.exists()) {
								file.delete();
							}
						} catch (Exception e2) {
							WubaRNLogger.e(e2);
						}
						WritableMap map = Arguments.createMap();
						map.putString("strJs", "");
						map.putInt("code", RN_UNZIP_ERROR);
						map.putString("msg", "该按需加载 bundle 在 Native unzip 报错");
						successCallback.invoke(map);
					}

					@Override
					public void onNext(BundleInfo bundleInfo) {
						// A null BundleInfo produces no callback at all.
						if (bundleInfo != null) {
							sendToJs(bundleInfo, successCallback);
						}
					}
				});
	}

	// 发送至JS
	private void sendToJs(BundleInfo bundleInfo,
                          final Callback successCallback) {
		WubaRNLogger.d("sendToJs");
		WubaRNManager.getInstance().writeLog(WBGetToyBricks.class, "sendToJs");
		// Results arrive on the main thread. The read itself runs on io, because the subscribeOn
		// set inside readBundleContent is closer to the source and takes precedence over this one.
		readBundleContent(bundleInfo)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						WubaRNManager.getInstance().writeLog(WBGetToyBricks.class, "sendToJs onError", e);
						WritableMap map = Arguments.createMap();
						map.putString("strJs", "");
						map.putInt("code", RN_READ_ERROR);
						map.putString("msg", "该按需加载 bundle 在 Native 文件读取错误");
						successCallback.invoke(map);
					}

					@Override
					public void onNext(String strJs) {
						WubaRNLogger.d(TAG,"sendToJs:"+ Thread.currentThread().getName());
						WritableMap map = Arguments.createMap();
						map.putString("strJs", strJs);
						// An empty string from the reader arrives through onNext but is still
						// reported as RN_READ_ERROR with the read-error message.
						map.putInt("code", TextUtils.isEmpty(strJs) ? RN_READ_ERROR
								: RN_UNZIP);
						map.putString("msg", TextUtils.isEmpty(strJs) ? "该按需加载 bundle 在 Native 文件读取错误"
								: "该按需加载 bundle 在 Native 解析成功");
						// The same code and message are computed again for the log entry.
						WubaRNManager.getInstance().writeLog(WBGetToyBricks.class, "sendToJs onNext", strJs,
								TextUtils.isEmpty(strJs) ? RN_READ_ERROR
										: RN_UNZIP,
								TextUtils.isEmpty(strJs) ? "该按需加载 bundle 在 Native 文件读取错误"
										: "该按需加载 bundle 在 Native 解析成功");
						successCallback.invoke(map);
					}
				});
	}

	/**
	 * 读取bundle内容
	 * 
	 * @param bundleInfo
	 *            bundleInfo类
	 * @return bundle的内容
	 */
	private Observable<String> readBundleContent(final BundleInfo bundleInfo) {
		WubaRNLogger.d("readBundleContent");
		if (bundleInfo == null) {
			return null;
		}
		// Observable.just wraps a new reader. The map step runs on subscription and reads the file
		// found by bundle id.
		return Observable.just(new RNFileReader())
				.map(new Func1<RNFileReader, String>() {
					@Override
					public String call(RNFileReader sTReader) {
						WubaRNLogger.d(TAG,"readBundleContent:"+ Thread.currentThread().getName());
						// Only the bundle id is taken from bundleInfo; the file itself comes from
						// BundleFileManager.getBundleFileByID.
						return sTReader.readContent(BundleFileManager
								.getInstance().getBundleFileByID(
										bundleInfo.getBundleID()));
					}
				}).subscribeOn(Schedulers.io());
	}
}
