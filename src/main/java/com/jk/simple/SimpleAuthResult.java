/*
 * Holds an outcome that is either a success carrying a payload of type T or a failure carrying an
 * integer code and message. The two static factories choose the matching constructor.
 */
package com.jk.simple;

public class SimpleAuthResult<T> {

	private boolean isSuccess;
	private int errorCode;
	private String errorMessaage;
	private T contents;
	/**
	 * isSuccess is stored as given; errorCode stays 0 and the message stays null.
	 */
	public SimpleAuthResult(boolean isSuccess,T contents) {
		this.isSuccess=isSuccess;
		this.contents=contents;
	}
	/**
	 * Always a failure, and contents stays null.
	 */
	public SimpleAuthResult(int errorCode,String errorMessaage) {
		this.isSuccess=false;
		this.errorCode=errorCode;
		this.errorMessaage=errorMessaage;
	}
	public static<T> SimpleAuthResult<T> getSuccessResult(T contents){
		return new SimpleAuthResult<>(true, contents);
	}
	public static<T> SimpleAuthResult<T> getFailResult(int errorCode,String errorMessaage){
		return new SimpleAuthResult<T>(errorCode, errorMessaage);
	}
	public T getContents() {
		return contents;
	}
	public boolean isSuccess() {
		return isSuccess;
	}
	public String getErrorMessaage() {
		return errorMessaage;
	}
	public int getErrorCode() {
		return errorCode;
	}
	
	
}
