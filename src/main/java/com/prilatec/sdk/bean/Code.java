/*
 * Lists the status texts a response can carry, each with a Chinese description.
 */
package com.prilatec.sdk.bean;

/**
 * 服务返回的状态码
 */
public enum Code {

	OK("ok", "数据正常"),
	SIGN_ERROR("sign error", "签名错误"),
	UNKNOWN_LOCATION("unknown location", "未知地点"),
	PARAM_INVALID("param invalid", "参数无效"),
	UNKNOWN_CODE("unknown code", "未知状态码");

	private final String code;
	private final String txt;

	Code(String code, String txt) {
		this.code = code;
		this.txt = txt;
	}

	public String getCode() {
		return code;
	}

	public String getTxt() {
		return txt;
	}

	/**
	 * 按状态码找到枚举，不区分大小写，找不到时为 UNKNOWN_CODE
	 */
	public static Code toEnum(String code) {
		for (Code value : values()) {
			// equalsIgnoreCase returns false for null, so toEnum(null) falls through to
			// UNKNOWN_CODE, as does any text not listed; "Sign Error" still gives SIGN_ERROR.
			if (value.code.equalsIgnoreCase(code)) {
				return value;
			}
		}
		return UNKNOWN_CODE;
	}
}
