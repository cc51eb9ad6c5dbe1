/*
 * Shares one server per test class through the static field, started before the first test and
 * stopped after the last. Result keeps the callback outcome so a test can assert on it right after
 * the call.
 */
package com.prilatec.sdk.service;

import com.prilatec.sdk.util.Callback;
import com.prilatec.sdk.util.SdkConstant;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import weatherstub.WeatherServiceStub;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * 测试基类：在空闲端口启动替身服务，DATA_BASE_URL 指向它，并以演示账号初始化
 */
public abstract class StandInTest {

	private static HttpServer server;

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Port 0 lets the system pick a free port, which the next line reads back.
		server = WeatherServiceStub.start(0);
		SdkConstant.DATA_BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/s6/";
		BaseData.init("demo", "demo-key");
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop(0);
	}

	/**
	 * 记下回调给出的结果
	 */
	static class Result<T> implements Callback<T> {

		private T data;
		private Throwable error;

		public void onSuccess(T data) {
			this.data = data;
		}

		public void onError(Throwable throwable) {
			error = throwable;
		}

		T data() {
			// An error wins over data and becomes the AssertionError's cause, so its trace shows.
			if (error != null) {
				throw new AssertionError(error);
			}
			assertNotNull(data);
			return data;
		}

		Throwable error() {
			assertNull(data);
			assertNotNull(error);
			return error;
		}
	}
}
