/*
 * Writes debug messages to logcat when DEBUG is set, tagging each with the calling class and
 * method, the current local date and time, and the caller's line number taken from the stack.
 */
package com.lorlemex.android.common.utils;

import android.text.format.Time;
import android.util.Log;

public class DebugLog {
	public static final boolean DEBUG = true;
    
    private static final String TAG = "LorleMex";

    public static void log(String message) {
        if (DebugLog.DEBUG) {

            // No message, return
            if (message == null || message.trim().equals("")) return;
                       
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            // Index 3 expects frames 0 to 2 to be the VM stack call, getStackTrace and log itself,
            // so calling through an extra wrapper would report the wrong caller.
            StackTraceElement caller = trace[3];
            String fullCN = caller.getClassName();
            // For a class with no package, lastIndexOf gives -1, so +1 gives 0 and the whole name
            // is kept.
            String className = fullCN.substring(fullCN.lastIndexOf(".")+1);
            String methodName = caller.getMethodName();
            int lineNumber = caller.getLineNumber();
           
            Time date = new Time();
            date.setToNow();
            
            // Time.month is zero-based, hence +1, e.g. day 5 with month index 2 prints as 05/03.
            Log.d(TAG + " " + className  + "." +methodName + "() [" + pad(date.monthDay) + "/" + pad(date.month+1) + "/" + date.year + " " + pad(date.hour) + ":" + pad(date.minute) + "]: " + lineNumber, message);
        }  
    }
    
    /**
     * Pads to two digits: 7 becomes 07, while 12 stays 12.
     */
    private static String pad(int c) {
        return (c>=10)   ? String.valueOf(c) : "0" + String.valueOf(c);
    }
    
    
}
