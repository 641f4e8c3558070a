// Stand-in for com.st.st25sdk.type5.st25dv.ST25DVTag (ST25 SDK, not served).
package com.st.st25sdk.type5.st25dv;

import com.st.st25android.AndroidReaderInterface;
import com.st.st25sdk.NFCTag;
import com.st.st25sdk.STException;

public class ST25DVTag extends NFCTag {
    public ST25DVTag(AndroidReaderInterface readerInterface, byte[] uid) throws STException {
        super(readerInterface, uid);
    }
}
