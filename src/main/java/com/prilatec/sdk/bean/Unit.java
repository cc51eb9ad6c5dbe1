/*
 * Gives each measurement system the one-letter code that getCode returns: m or i.
 */
package com.prilatec.sdk.bean;

/**
 * 度量单位：公制（°C，km/h）或英制（°F，mph）
 */
public enum Unit {

	METRIC("m"),
	IMPERIAL("i");

	private final String code;

	Unit(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
