package com.zenvelor.pushrequest.http;

public class HttpEngine {
	
	public static HttpEngine instance;
	
	
	public static HttpEngine getInstance() {
		if (instance == null) {
			instance = new HttpEngine();
		}
		return instance;
	}


	/**
	 * Holds no engine state; every call returns whatever HttpEngineHurl.getInstance() yields.
	 */
	public IHttpEngine createHttpEngine() {
		return HttpEngineHurl.getInstance();
	}
	
	/**
	 * Drops the shared instance; the next getInstance() makes a new one.
	 */
	public void release() {
		instance = null;
	}

}
