/*
 * Single-method callback that receives a SimpleAuthResult of type T.
 */
package com.jk.simple;

public interface SimpleAuthResultCallback<T> {

	void onResult(SimpleAuthResult<T>result);
	
}
