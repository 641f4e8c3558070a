// Stand-in for com.hootsuite.nachos.chip.Chip (Nachos, not served).
package com.hootsuite.nachos.chip;

public interface Chip {
    CharSequence getText();

    Object getData();
}
