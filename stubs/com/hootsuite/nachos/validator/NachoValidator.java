// Stand-in for com.hootsuite.nachos.validator.NachoValidator (Nachos, not served).
// Run when the text view loses focus, to fix up its text.
package com.hootsuite.nachos.validator;

import com.hootsuite.nachos.NachoTextView;

public interface NachoValidator {
    void validate(NachoTextView textView);
}
