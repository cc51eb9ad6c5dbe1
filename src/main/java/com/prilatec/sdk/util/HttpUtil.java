/*
 * Sends a GET request built from a parameter map and returns the whole response body as one
 * string.
 */
package com.prilatec.sdk.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * HTTP 请求工具
 */
public class HttpUtil {

	/**
	 * GET url?name=value&...（UTF-8 编码），返回以 UTF-8 读出的响应正文；HTTP 错误或 I/O 失败时抛出
	 */
	public static String getString(Map<String, String> params, String url) throws IOException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			// Pairs follow the map's iteration order. The first gets ? and later ones get &, and
			// an empty map adds nothing. URLEncoder turns "a b" into "a+b".
			query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
					.append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url + query).openStream(), StandardCharsets.UTF_8))) {
			// Line endings become \n, and the final line terminator is dropped.
			return reader.lines().collect(Collectors.joining("\n"));
		}
	}
}
