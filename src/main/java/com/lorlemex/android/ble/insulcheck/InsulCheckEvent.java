/*
 * Parses one event notification read from a BLE characteristic into an event record. Fixed fields
 * come from known byte offsets, and up to eight bytes from offset 11 on become decimal strings
 * joined into one serialized string. The constructor passes that string to static helpers, which
 * split it again and pick slots by event type to get temperature, subtype and, when the device
 * name lacks "Insulcheck", a dose. The device name decides which temperature helper runs.
 * getSubtype later turns the stored subtype into a label using the nested constant classes.
 */
package com.lorlemex.android.ble.insulcheck;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;

import java.io.Serializable;
import java.util.Date;

public class InsulCheckEvent implements Serializable{

    private int mEventId;
    private int mEventType;
    private int mResetCount;
    private Date mEventTime;
    private Date mTransferTime;
    /**
     * Set only when id, type and timestamp all read as zero; getIsEndOfTransmissionEvent reports
     * it.
     */
    private boolean mIsEmpty = false;
    private String mDeviceAddress;
    private String mDeviceName;
    /**
     * Additional-data bytes as decimal strings joined by AdditionalDataUtils; slots never filled
     * come through TextUtils.join as the text "null".
     */
    private String mSerializedAdditionalData;

    /**
     * Derived in the parsing constructor; the single-argument constructor leaves these null.
     */
    public Integer mTemperature;
    public Integer mSubtype;
    public Float mDose; //Injection dose units
    /**
     * Timestamp field converted from seconds to milliseconds; it is logged but not used for
     * mEventTime.
     */
    private long eventTimeOffsetInMs;

    public int getEventId() {
        return mEventId;
    }

    public int getEventType() {
        return mEventType;
    }

    public int getResetCount() {
        return mResetCount;
    }

    public Date getEventTime() {
        return mEventTime;
    }

    public Date getTransferTime() {
        return mTransferTime;
    }

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public boolean getIsEndOfTransmissionEvent() {
        return mIsEmpty;
    }

    public String getSerializedAdditionalData() {
        return mSerializedAdditionalData;
    }

    /**
     * Only the startup time is set; every parsed field keeps its Java default, and the event does
     * not count as empty.
     */
    public InsulCheckEvent(long deviceStartupTime) {

        this.mDeviceStartupTime = deviceStartupTime;
    }


    /**
     * deviceName must be non-null because contains is called on it, and the value must be long
     * enough for the fixed header reads.
     */
    public InsulCheckEvent(long deviceStartupTime, BluetoothGattCharacteristic characteristic, String deviceAddress, String deviceName) {
        long currentTime=System.currentTimeMillis();
        // Fixed header, read little-endian by getIntValue: bytes 0-3 id, 4-5 type, 6 reset count,
        // 7-10 timestamp in seconds.
        mEventId = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, 0);
        mEventType = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 4);;
        mResetCount = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 6);;
        // The 1000L factor makes the product a long, so large second counts do not overflow int;
        // 3600 becomes 3600000.
        eventTimeOffsetInMs = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, OFFSET_TIMESTAMP) * 1000L;
        // Event time is the phone's clock at parse time; the timestamp offset is only logged
        // beside it.
        mEventTime = new Date(currentTime);
        DebugLog.log("InsulcheckEvent mDeviceStartupTime  "+currentTime);
        DebugLog.log("InsulcheckEvent eventTimeOffsetInMs "+eventTimeOffsetInMs);
        DebugLog.log("InsulcheckEvent mDeviceStartupTime + eventTimeOffsetInMs "+(currentTime + eventTimeOffsetInMs));
        DebugLog.log("InsulcheckEvent mEventTime, datetime: " + Utils.getBeautyDateFormat(mEventTime.getTime(), "HH:mm dd/MM/yyyy"));

        mDeviceAddress = deviceAddress;
        mDeviceName = deviceName;

        int eventAdditionalDataStartGattOffset =  OFFSET_ADDITIONAL_DATA;
        // Index of the last byte; the non-Insulcheck loop stops before it, so that byte never
        // enters the additional data.
        int eventAdditionalDataEndGattOffset = characteristic.getValue().length -1;
        // Eight slots; any slot a loop does not fill stays null.
        String[] additionalData = new String[ADDITIONAL_DATA_ARRAY_LEN];

        // Insulcheck devices try all of bytes 11-18; a read that throws, such as unboxing the null
        // getIntValue gives past the end, leaves that slot null and moves on.
        if (deviceName.contains( "Insulcheck")){
            for (int gattOffset = eventAdditionalDataStartGattOffset, additionalDataOffset=0; gattOffset<(eventAdditionalDataStartGattOffset+ADDITIONAL_DATA_ARRAY_LEN); ++gattOffset, ++additionalDataOffset) {
                try {
                    int value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, gattOffset);
                    additionalData[additionalDataOffset] = String.valueOf(value);
                } catch (Exception ex) {
                    continue;
                }
            }
        }else {
            // Other devices read from byte 11 up to but not including the last byte, capped at
            // eight slots; a 16-byte value fills slots 0-3 from bytes 11-14.
            for (int gattOffset = eventAdditionalDataStartGattOffset, additionalDataOffset=0; gattOffset<(eventAdditionalDataEndGattOffset) && additionalDataOffset<ADDITIONAL_DATA_ARRAY_LEN; ++gattOffset, ++additionalDataOffset) {
                int value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, gattOffset);
                additionalData[additionalDataOffset] = String.valueOf(value);
            }
        }
        mSerializedAdditionalData =AdditionalDataUtils.Serialize(additionalData);
        String temp = "";
        for (int i = 0; i < characteristic.getValue().length; i++) {
            temp = temp + characteristic.getValue()[i] +",";
        }

        // All three header fields zero marks the end of the transmission.
        if (mEventId == 0 && mEventType == 0 && eventTimeOffsetInMs == 0)
            mIsEmpty = true;

        // Insulcheck gets a 16-bit temperature and no dose (-1); other devices get a one-byte
        // signed temperature and a dose from slot 0.
        if (deviceName.contains( "Insulcheck")){
            mTemperature = GetTempValueFromSerializedData(mSerializedAdditionalData, mEventType);
            mSubtype = GetSubTypeFromAdditionalData(mSerializedAdditionalData, mEventType);
            mDose = -1.0f;
        }else{
            mTemperature = GetTempValueFromSerializedDataDose(mSerializedAdditionalData, mEventType);
            mSubtype = GetSubTypeFromAdditionalData(mSerializedAdditionalData, mEventType);
            mDose = getInjectionDoseUnitsFromSerializedData(mSerializedAdditionalData, mEventType);
        }


    }
    private long mDeviceStartupTime;

    /**
     * Header byte offsets; the constructor uses the same values as literals for id, type and reset
     * count.
     */
    private static final int OFFSET_ID = 0;
    private static final int OFFSET_TYPE = 4;
    private static final int OFFSET_RESET_COUNT = 6;
    private static final int OFFSET_TIMESTAMP = 7;
    private static final int OFFSET_ADDITIONAL_DATA = 7 + 4;
    private static final int ADDITIONAL_DATA_ARRAY_LEN = 8;


    private static final int SUB_TYPE_NONE = -1;
    private static final int SUB_TYPE_ADDITIONAL_DATA_INDEX = 0;
    /**
     * Returned by the temperature helpers when a slot does not parse or the event type carries no
     * temperature.
     */
    public static final int TEMP_VALUE_ERROR_PARSE = -301;
    private static final int SUB_TYPE_INJECTION_ADDITIONAL_DATA_DOSE_UNITS = 0;
    private static final int TEMP_NON_VALID_LOWER_LIMIT = -200;
    private static final int TEMP_NON_VALID_UPPER_LIMIT = 200;


    /**
     * Codes compared against the uint16 type field.
     */
    public class EVENT_TYPES {
        static final int NONE = 0;
        static final int INJECTION_CLOSE_TO_OPEN = 1;
        static final int INJECTION_OPEN_TO_CLOSE = 2;
        static final int MOUNT = 3;
        static final int LOW_BATTERY = 4;
        static final int ERROR = 5;
        static final int SYSTEM_RESET = 6;
        static final int RESET_COUNTER_OVERFLOW = 7;
        static final int TEMPERATURE = 8;
        static final int FAILED_READ = 9;
    }

    /**
     * Subtype codes stored in additional-data slot 0, grouped by event type.
     */
    public class EVENT_ADDITIONAL_DATA_TYPES {

        class TIME_RESET
        {
            static final int UNKNOWN = 0;
            static final int SOFT_RESET = 1;
            static final int FACTORY_RESET = 2;
            static final int DEPLETED_BATTERY = 3;
        }

        class BATTERY
        {
            static final int LOW = 0;
            static final int CRITICAL = 1;
        }

        public class MOUNTING
        {
            public static final int MOUNT = 0;
            public static final int UNMOUNT = 1;
    }

        public class TEMPERATURE
        {
            public static final int HIGH = 0;
            public static final int LOW = 1;
            public static final int BACK_TO_NORMAL = 2;
        }
    }

    /**
     * Combines two adjacent slots as an unsigned 16-bit value, low byte first. TEMPERATURE uses
     * slots 1-2 because slot 0 holds its subtype, and both injection types use slots 0-1. Slots
     * "44","1" give (1<<8)|44 = 300.
     */
    public  static int GetTempValueFromSerializedData(String sData, int mEventType) {
        {
            int index;

            if (EVENT_TYPES.TEMPERATURE == mEventType) {
                index = 1;
            } else if (EVENT_TYPES.INJECTION_CLOSE_TO_OPEN == mEventType ||
                    EVENT_TYPES.INJECTION_OPEN_TO_CLOSE == mEventType){
                index = 0;
            }else
            {
                return TEMP_VALUE_ERROR_PARSE;
            }

            String[] arrAdditionalData = AdditionalDataUtils.Deserialize(sData);

            // A slot holding "null" fails Integer.valueOf with NumberFormatException, which yields
            // TEMP_VALUE_ERROR_PARSE.
            try
            {
                int LSB = Integer.valueOf(arrAdditionalData[index]);
                int MSB = Integer.valueOf(arrAdditionalData[index + 1]);
                int tempInInt = (MSB << 8) | LSB;
                return  tempInInt;
            }
            catch(NumberFormatException ex)
            {
                return TEMP_VALUE_ERROR_PARSE;
            }
        }
    }

    /**
     * One-slot variant for non-Insulcheck devices: slot 1 for TEMPERATURE, slot 2 for
     * OPEN_TO_CLOSE, and 0 rather than the error value for every other type.
     */
    public static int GetTempValueFromSerializedDataDose(String sData, int mEventType) {
        {
            int index;

            if (EVENT_TYPES.TEMPERATURE == mEventType) {
                index = 1;
            } else if (EVENT_TYPES.INJECTION_OPEN_TO_CLOSE == mEventType){
                index = 2;
            }else {
                return 0;
            }

            String[] arrAdditionalData = AdditionalDataUtils.Deserialize(sData);
            try {
                // The byte cast reads the slot as signed: "250" becomes -6 while "25" stays 25.
                byte value = (byte) Integer.parseInt(arrAdditionalData[index]);
                return value;
            } catch (NumberFormatException ex) {
                return TEMP_VALUE_ERROR_PARSE;
            }
        }
    }

    /**
     * Slot 0 holds the subtype only for MOUNT, LOW_BATTERY, SYSTEM_RESET and TEMPERATURE. Other
     * types, and a slot that does not parse, give SUB_TYPE_NONE (-1).
     */
    public static int GetSubTypeFromAdditionalData(String sData, int eventType) {

        String[] arrAdditionalData = AdditionalDataUtils.Deserialize(sData);

        if (eventType == EVENT_TYPES.MOUNT
                || eventType == EVENT_TYPES.LOW_BATTERY
                || eventType == EVENT_TYPES.SYSTEM_RESET
                || eventType == EVENT_TYPES.TEMPERATURE) {
            try {
                return Integer.parseInt(arrAdditionalData[SUB_TYPE_ADDITIONAL_DATA_INDEX]);
            } catch (NumberFormatException ex) {
                return SUB_TYPE_NONE;
            }
        }
        return SUB_TYPE_NONE;
    }


    /**
     * Slot 0 counts half units and is read only for OPEN_TO_CLOSE: "7" gives 3.5, and other types
     * give -1. No catch is present, so a "null" slot throws NumberFormatException out through the
     * constructor.
     */
    public float getInjectionDoseUnitsFromSerializedData( String sData, int mEventType) {
        String[] arrAdditionalData = AdditionalDataUtils.Deserialize(sData);
        if (mEventType == EVENT_TYPES.INJECTION_OPEN_TO_CLOSE) {
            DebugLog.log("InsulcheckEvent DeviceEventDoseUnits[0]: "+Integer.parseInt(arrAdditionalData[SUB_TYPE_INJECTION_ADDITIONAL_DATA_DOSE_UNITS]));
            return Integer.parseInt(arrAdditionalData[SUB_TYPE_INJECTION_ADDITIONAL_DATA_DOSE_UNITS]) / 2f;
        }
        return -1.0f;
    }


    /**
     * Joins and splits string arrays with a fixed divider. The divider has no regex
     * metacharacters, so split matches it literally, and Deserialize undoes Serialize as long as
     * no element contains the divider.
     */
    public static class AdditionalDataUtils
    {
        private static final String DIVIDER = "__,__";

        public static String Serialize(String[] arr)
        {
            return TextUtils.join(DIVIDER, arr);
        }

        /**
         * Converts each int to its decimal string, then joins the result like the String[] form.
         */
        public static String Serialize(int[] arr)
        {
            String[] arrString = new String[arr.length];

            for (int idx = 0; idx < arr.length; ++idx)
            {
                arrString[idx] = String.valueOf(arr[idx]);
            }

            return Serialize(arrString);
        }

        public static String[] Deserialize(String sData)
        {
            return sData.split(DIVIDER);
        }
    }

    /**
     * Maps mSubtype to a label for MOUNT, LOW_BATTERY and TEMPERATURE. Any value other than the
     * first constant takes the second label, so -1 on a MOUNT event reads "UNMOUNT" and
     * BACK_TO_NORMAL (2) reads "LOW". SYSTEM_RESET and every other type return "SUB_TYPE_NONE".
     */
    public String getSubtype() {
        switch (mEventType) {
            case EVENT_TYPES.MOUNT:
                return (mSubtype == EVENT_ADDITIONAL_DATA_TYPES.MOUNTING.MOUNT) ? "MOUNT" : "UNMOUNT";
            case EVENT_TYPES.LOW_BATTERY:
                return (mSubtype == EVENT_ADDITIONAL_DATA_TYPES.BATTERY.LOW) ? "LOW" : "CRITICAL";
            case EVENT_TYPES.TEMPERATURE:
                return (mSubtype == EVENT_ADDITIONAL_DATA_TYPES.TEMPERATURE.HIGH) ? "HIGH" : "LOW";
            default:
                return "SUB_TYPE_NONE";
        }
    }

}
