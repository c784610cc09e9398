package com.wu.xxzl.xznet;

public final class R {

	private R() {
	}
}
