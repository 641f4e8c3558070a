// Stand-in for com.hootsuite.nachos.validator.ChipifyingNachoValidator (Nachos, not served).
// Turns all text not yet in a chip into chips.
package com.hootsuite.nachos.validator;

import com.hootsuite.nachos.NachoTextView;

public class ChipifyingNachoValidator implements NachoValidator {
    @Override
    public void validate(NachoTextView textView) {
        textView.chipifyAllUnterminatedTokens();
    }
}
