/*
 * Renders bytes as two lowercase hex digits plus a space each, so {0x0A, (byte)0xFF} becomes "0a
 * ff ", and packs an int into a two-byte array.
 */
package com.lorlemex.android.menarini.nfc;

public class HelperBytes {
	public static String ConvertHexByteArrayToString(byte[] oBytes) {
		String sTemp = "";

		if (oBytes != null) {
			for (int i = 0; i < oBytes.length; i++) {
				sTemp += ConvertHexByteToString(oBytes[i]);
			}
		}
		return sTemp;
	}

	public static String ConvertHexByteToString(byte oByte) {
		String sTemp;
		if (oByte < 0) {
			sTemp = Integer.toString((256 + oByte), 16) + " ";
		} else if (oByte <= 15) {
			sTemp = "0" + Integer.toString(oByte, 16) + " ";
		} else {
			sTemp = Integer.toString(oByte, 16) + " ";
		}
		return sTemp;
	}

    /**
     * b[0] gets the last two hex digits and b[1] only the third-last one: 0x1234 gives {0x34,
     * 0x02}, 0x7 gives {0x07, 0}.
     */
    public static final byte[] IntToByteArrayLittleEndian(int i) {
		byte[] b = new byte[2];
		String s = Integer.toHexString(i);
		b[0] = (byte) Integer.parseInt(s.substring(s.length() > 1 ? s.length() - 2 : 0,
				s.length()), 16);
		if (s.length() > 2) {
			b[1] = (byte) Integer.parseInt(s.substring(
					(s.length() - 3 >= 0 ? s.length() - 3 : 0), s.length() - 2),
					16);
		}
		return b;
	}
}
