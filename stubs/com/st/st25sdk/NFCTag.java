// Stand-in for com.st.st25sdk.NFCTag (ST25 SDK, not served).
// A tag reached through a reader interface. This stand-in has no tag memory driver: reads fail
// with an STException.
package com.st.st25sdk;

import com.st.st25android.AndroidReaderInterface;

public class NFCTag {
    public enum NfcTagTypes {
        NFC_TAG_TYPE_V,
        NFC_TAG_TYPE_4A,
        NFC_TAG_TYPE_UNKNOWN
    }

    protected final AndroidReaderInterface mReaderInterface;
    protected final byte[] mUid;
    private String mName = "";

    public NFCTag(AndroidReaderInterface readerInterface, byte[] uid) {
        mReaderInterface = readerInterface;
        mUid = uid;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getManufacturerName() throws STException {
        throw new STException("Tag memory cannot be read: no ST25 driver");
    }

    public byte[] readBytes(int byteAddress, int sizeInBytes) throws STException {
        throw new STException("Tag memory cannot be read: no ST25 driver");
    }
}
