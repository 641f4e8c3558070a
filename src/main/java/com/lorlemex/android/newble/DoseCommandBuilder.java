package com.lorlemex.android.newble;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Methods receive a list of values to setup the preferences defined
 * if they need more values we will 'build' the command from this clas
 */
public class DoseCommandBuilder {

    public static class DEFAULT_VALUES {
        public static final int REMOVE_BOND = 1;
        public static final int ACTIVATION = 1;
        public static final int DEEP_SLEEPER = 1;
        public static final int FIND_ME = 1;
        public static final int FACTORY_TEST = 1;
    }

    private final int[] mValues;

    private final String mType;

    public DoseCommandBuilder(final TYPES type, final int... params) {
        this.mType = type.name();
        mValues = params;
    }

    public byte[] getWriteRequestAsByteArray() {
        byte[] bytes;
        // The size depends on the type only: 4 for EVENT_TRANSFER, 2 for TEMPERATURE_PREFERENCES,
        // 1 otherwise. More values than that overflow the buffer; fewer leave trailing zero bytes
        // in the array.
        ByteBuffer byteBuffer = ByteBuffer.allocate(getByteBufferSizeByType());
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        switch (TYPES.valueOf(mType)) {
            case EVENT_TRANSFER:
                // Little-endian, so 1 is sent as 01 00 00 00. This needs at least one value.
                byteBuffer.putInt(mValues[0]);
                break;
            // Only the low byte of the first value is sent
            case BLE_PREFERENCES:
                byteBuffer.put((byte) (mValues[0] & 0xff));
                break;
            default:
                for (final int i : mValues) {
                    // Only the low byte of each value is sent, so 200 goes out as the
                    // unsigned byte 0xC8.
                    byteBuffer.put((byte) (i & 0xff));
                }
                break;
        }


        bytes = byteBuffer.array();

        return bytes;
    }

    private int getByteBufferSizeByType() {

        switch (TYPES.valueOf(mType)) {
            case EVENT_TRANSFER:
                return 4;
            case TEMPERATURE_PREFERENCES:
                return 2;
            default:
                return 1;

        }
    }


    public enum TYPES {
        EVENT_TRANSFER,
        SCREEN_ORIENTATION,
        REMOVE_BOND,
        TEMPERATURE_PREFERENCES,
        BLE_PREFERENCES,
        DEEP_SLEEPER,
        PEN_INDEX,
        PEN_NAME_READ,
        NORMAL_MODE,
        SD_MODE,
        USB_MODE,
        ACTIVATION,
        FIND_ME,
        SLEEP_TIMEOUT,
        SLEEVE_SELECTION,
        FACTORY_TEST,
        DEBUG_MESSAGE,
        SHOW_DOSE_NUMBER
    }
}
