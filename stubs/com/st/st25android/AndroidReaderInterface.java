// Stand-in for com.st.st25android.AndroidReaderInterface (ST25 SDK Android part, not served).
// Wraps an Android NFC tag: records whether it is a type V (NfcV) or type 4A (IsoDep) tag; null
// for other tags.
package com.st.st25android;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcV;

import com.st.st25sdk.NFCTag;

import java.util.Arrays;
import java.util.List;

public class AndroidReaderInterface {
    public final NFCTag.NfcTagTypes mTagType;
    private final Tag mTag;

    private AndroidReaderInterface(Tag tag, NFCTag.NfcTagTypes tagType) {
        mTag = tag;
        mTagType = tagType;
    }

    public static AndroidReaderInterface newInstance(Tag tag) {
        List<String> techs = Arrays.asList(tag.getTechList());
        if (techs.contains(NfcV.class.getName())) {
            return new AndroidReaderInterface(tag, NFCTag.NfcTagTypes.NFC_TAG_TYPE_V);
        }
        if (techs.contains(IsoDep.class.getName())) {
            return new AndroidReaderInterface(tag, NFCTag.NfcTagTypes.NFC_TAG_TYPE_4A);
        }
        return null;
    }
}
