package com.lorlemex.android.utils;

import java.security.GeneralSecurityException;

/**
 * The premium token's codec. Its key is not part of the source, so it codes nothing: every call
 * throws, and the callers treat the token as absent ("NO"), so premium stays locked.
 */
public class TokenCodec {

	public byte[] encrypt(String text) throws GeneralSecurityException {
		throw new GeneralSecurityException("no key");
	}

	public byte[] decrypt(String token) throws GeneralSecurityException {
		throw new GeneralSecurityException("no key");
	}

	public byte[] encode(String text) throws GeneralSecurityException {
		return encrypt(text);
	}

	public byte[] decode(String token) throws GeneralSecurityException {
		return decrypt(token);
	}

	public static String encode(byte[] data) throws GeneralSecurityException {
		throw new GeneralSecurityException("no key");
	}

	public static String asString(byte[] data) throws GeneralSecurityException {
		return encode(data);
	}
}
