/*
 * Identity-provider keys for SimpleAuthprovider; GOOGLE is the only constant.
 */
package com.jk.simple.idp;

public enum IdpType {

	GOOGLE;
}
