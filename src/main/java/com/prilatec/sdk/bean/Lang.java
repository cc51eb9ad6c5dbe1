/*
 * Names the two languages for place names, each with the short code getCode returns.
 */
package com.prilatec.sdk.bean;

/**
 * 地点名称的语言
 */
public enum Lang {

	ENGLISH("en"),
	CHINESE_SIMPLIFIED("zh");

	private final String code;

	Lang(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
