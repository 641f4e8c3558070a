// Stand-in for com.hootsuite.nachos.terminator.ChipTerminatorHandler (Nachos, not served).
// What typing a terminator character turns into chips.
package com.hootsuite.nachos.terminator;

public interface ChipTerminatorHandler {
    /** All text not yet in a chip. */
    int BEHAVIOR_CHIPIFY_ALL = 0;
    /** The whole token the terminator was typed in. */
    int BEHAVIOR_CHIPIFY_CURRENT_TOKEN = 1;
    /** The token the terminator was typed in, up to the terminator. */
    int BEHAVIOR_CHIPIFY_TO_TERMINATOR = 2;
}
