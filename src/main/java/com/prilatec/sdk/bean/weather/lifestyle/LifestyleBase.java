/*
 * Holds one lifestyle index: its type, a brief and a longer text. All are strings, with no check
 * on which types occur.
 */
package com.prilatec.sdk.bean.weather.lifestyle;

/**
 * 一项生活指数
 */
public class LifestyleBase {

	private String type;
	private String brief;
	private String text;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
