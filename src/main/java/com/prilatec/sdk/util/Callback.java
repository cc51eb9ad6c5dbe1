/*
 * Receives the outcome of a service call: onSuccess with the mapped data, or onError with the
 * failure.
 */
package com.prilatec.sdk.util;

public interface Callback<T>  {

	public void onSuccess(T data);
	
	public void onError(Throwable throwable);
}
