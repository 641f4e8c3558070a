/*
 * Runs as a sticky background service that collects blood glucose readings from a paired meter
 * over Bluetooth and opens NewControlActivity when a reading is newer than the last one stored for
 * that meter type. The "glucometer" preference picks one of two paths. One path drives an
 * agaMatrixDevice object through its listener callbacks. The other opens a GATT connection,
 * enables notifications and writes a request to the glucose service through a static FIFO of
 * GattCommand objects that advances one command per callback. Both paths share static state: the
 * GATT handle, the adapter, the command queue and the application context.
 */
package com.ixreno.service;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.common.LorleMexApplication;
import com.ui.activities.NewControlActivity;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.AgaMatrixConnectionListener;
import unnamed.AgaMatrixDevice;
import unnamed.AgaMatrixTime;
import unnamed.AgaMatrixTimeListener;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BatteryStatusListener;
import unnamed.ConnectionStateListener;
import unnamed.DeviceInformation;
import unnamed.DeviceInformationListener;
import unnamed.GlucoseMeasurement;
import unnamed.GlucoseMeasurementListener;
import unnamed.GlucoseReading;
import unnamed.SettingsData;
import unnamed.SettingsListener;
import unnamed.TimeEncoder;

/**
 * Implements every listener interface the agaMatrixDevice object reports to, so this one service
 * object receives those callbacks as well as the GATT callbacks defined below.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleConnectionService extends Service implements AgaMatrixConnectionListener, BatteryStatusListener,
        ConnectionStateListener, AgaMatrixTimeListener, DeviceInformationListener, GlucoseMeasurementListener, SettingsListener {

    /**
     * Static so that the static GattCommand queue methods can reach the current connection;
     * connect() replaces it and GattCommand.processQueue does nothing while it is null.
     */
    private static BluetoothGatt MainBluetoothGatt;
    /**
     * Set in onStartCommand or connect(); executeCommand skips every command while it is null.
     */
    private static BluetoothAdapter MainBluetoothAdapter;
    private BluetoothManager MainBluetoothManager;
    private final static Queue<Object> objectQueue = new ConcurrentLinkedQueue<Object>();
    public static BleConnectionService instance;
    private AgaMatrixDevice agaMatrixDevice;
    private static boolean busy=false;
    /**
     * Application context captured in onCreate; the static helpers and callbacks read preferences
     * and system services through it, so onCreate must run before any of them.
     */
    private static Context appContext;
    /**
     * The most recently polled command, kept so a failed GATT callback can resend it through
     * retryLastCommand.
     */
    private static GattCommand lastCommand;
    /**
     * Pending GATT operations, run strictly one at a time in insertion order; onServicesDiscovered
     * clears it and fills it again.
     */
    private static final ConcurrentLinkedQueue<GattCommand> commandQueue = new ConcurrentLinkedQueue<>();
    private BluetoothDevice bluetoothDevice;
    /**
     * Monitor used only by pause() to make the calling thread wait for a fixed time.
     */
    private static final Object waitLock = new Object();
    /**
     * Collects every parsed measurement notification so that, when the record access control point
     * notifies, the newest one can be chosen.
     */
    private ArrayList<GlucoseReading> readings = new ArrayList<>();
    /**
     * Filled in onStartCommand and checked in processData, where one email prefix skips the "is
     * newer" test for one meter type.
     */
    private String userEmail = "";

    /**
     * Publishes this object as the static instance so connectWithService can reach the running
     * service.
     */
    @Override
    public void onCreate() {
        AppLogger.log("Service onCreate");
        appContext = getApplicationContext();
        AppLogger.log("bindService");
        instance = this;
    }



    /**
     * Listens for adapter broadcasts; only ACTION_FOUND does any work, and it reconnects when the
     * discovered device address matches the stored BLEAddress preference. The other actions are
     * only logged.
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice bluetoothDevice = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            AppLogger.log("BT change received !");
            AppLogger.log("action:"+action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                AppLogger.log(bluetoothDevice.getName() + " Device found");
                // The address is trimmed before the comparison, so surrounding whitespace in the
                // broadcast value does not block the match.
                if (bluetoothDevice.getAddress().trim().equals(AppUtils.getPreference(appContext,"BLEAddress"))) {
                    connect(appContext);
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                AppLogger.log(bluetoothDevice.getName() + " Device is now connected");

            } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                AppLogger.log(bluetoothDevice.getName()
                        + " Device is about to disconnect");
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                AppLogger.log(bluetoothDevice.getName()
                        + " Device has disconnected");
            }
        }
    };

    /**
     * Picks the connection path from the "glucometer" preference. With no meter type set, neither
     * path starts, but the user email is still loaded.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.log("Service onStartCommand");
        if (AppUtils.getPreference(appContext, "glucometer").equals("AgaMatrix")){
            MainBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            MainBluetoothAdapter = MainBluetoothManager.getAdapter();
            bluetoothDevice=MainBluetoothAdapter.getRemoteDevice(AppUtils.getPreference(appContext,"BLEAddress"));
            // The device comes from the stored address, so BLEAddress must be a valid address
            // string before this branch runs, or getRemoteDevice throws.
            agaMatrixDevice=AgaMatrixDevice.create(this,bluetoothDevice);

            // Sends a fixed command string to the device before the listeners are registered;
            // onConnectionEstablished sends the same string again.
            agaMatrixDevice.sendCommand("03010000800e0078916ee536b08072bd9fa0110f");
            agaMatrixDevice.registerConnectionStateListener(this);
            agaMatrixDevice.registerTimeListener(this);
        }else if (!AppUtils.getPreference(appContext, "glucometer").equals("")) {
            connect(appContext);
            IntentFilter connectionFilter = new IntentFilter(
                    "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            IntentFilter disconnectionFilter = new IntentFilter(
                    BluetoothDevice.ACTION_ACL_DISCONNECTED);
            IntentFilter connectedFilter = new IntentFilter(
                    BluetoothDevice.ACTION_ACL_CONNECTED);
            IntentFilter disconnectingFilter = new IntentFilter(
                    BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
            IntentFilter uuidFilter = new IntentFilter(
                    BluetoothDevice.ACTION_UUID);
            IntentFilter foundFilter = new IntentFilter(
                    BluetoothDevice.ACTION_FOUND);

            // The same receiver is registered once per filter, so it receives each of the six
            // actions.
            registerReceiver(bluetoothReceiver, connectionFilter);
            registerReceiver(bluetoothReceiver, disconnectionFilter);
            registerReceiver(bluetoothReceiver, connectedFilter);
            registerReceiver(bluetoothReceiver, disconnectingFilter);
            registerReceiver(bluetoothReceiver, uuidFilter);
            registerReceiver(bluetoothReceiver, foundFilter);

        }
        // Assumes the application is LorleMexApplication and that a user is present in its
        // repository; otherwise this cast or chain throws.
        userEmail  = ((LorleMexApplication) getApplicationContext()).getRepository().getUser().getEmail();
        // START_STICKY asks the system to recreate the service after it is killed, which keeps the
        // meter connection alive.
        return START_STICKY;
    }

    /**
     * Builds the 9-byte little-endian time payload passed to getAllGlucoseMeasurements. The time
     * zone field is in minutes and includes daylight saving. For example, a raw offset of
     * 3,600,000 ms plus 3,600,000 ms of DST gives 7,200,000 / 1000 / 60 = 120. Milliseconds are
     * zeroed before encoding, so only whole seconds are sent.
     */
    public static byte[] getCurrentTimeBytes() {
        Calendar calendar = Calendar.getInstance();
        int offset = calendar.getTimeZone().getRawOffset();
        int daylightSavings = 0;

        if (calendar.getTimeZone().inDaylightTime(calendar.getTime())) {
            daylightSavings = calendar.getTimeZone().getDSTSavings();
        }
        offset += daylightSavings;
        short timezone = (short) ((offset / 1000) / 60);

        calendar.set(Calendar.MILLISECOND, 0);

        ByteBuffer buffer = ByteBuffer.allocate(9);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        TimeEncoder.encode(calendar.getTime(), timezone, buffer);

        return buffer.array();
    }

    /**
     * Broadcasts "RestartServiceBLE" on destruction so that a receiver elsewhere can start the
     * service again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.log("onDestroy RestartServiceBLE");
        sendBroadcast(new Intent("RestartServiceBLE"));

    }



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Opens a GATT connection to the stored address, closing any earlier handle first so only one
     * stays open. autoConnect is true, so Android keeps trying in the background rather than
     * failing at once. Nothing happens if BLEAddress is empty.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void connect(Context context) {
        String device = AppUtils.getPreference(appContext, "BLEAddress");
        if (!device.equals("")) {
            AppLogger.log("connect to " + device);
            MainBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            MainBluetoothAdapter = MainBluetoothManager.getAdapter();
            bluetoothDevice = MainBluetoothAdapter.getRemoteDevice(device);
            if (MainBluetoothGatt != null) {
                MainBluetoothGatt.close();
                MainBluetoothGatt.disconnect();
            }
            // gattCallback receives every event for this connection, and those events drive the
            // command queue.
            MainBluetoothGatt = bluetoothDevice.connectGatt(context.getApplicationContext(), true, gattCallback);
            if (MainBluetoothGatt != null) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // CONNECTION_PRIORITY_HIGH needs API 21, so older devices keep the default
                    // connection interval.
                    MainBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                }
                // Clears Android's cached service list so that discovery after this connection
                // reads the peer's services afresh.
                refreshGatt(MainBluetoothGatt);
            }
        }
    }

    /**
     * Reconnects through the static instance. It does nothing when the service has not been
     * created yet.
     */
    public static void connectWithService(BleConnectionService service,Context context) {
        AppLogger.log("llamar al connect usando el servicio activo");
        if (instance!=null){
            instance.connect(context);
        }
    }


    /**
     * Handles a notified value. Measurement values are parsed into GlucoseReading and kept. For
     * one meter type each new measurement is reported at once. For the others the record access
     * control point notification, which follows the records, triggers reporting of the newest
     * stored reading. The "newer" test compares dateKey plus sequence as strings, and the stored
     * preference is updated before the activity is launched.
     */
    private void processData(byte[] data,BluetoothGattCharacteristic characteristic) {
        AppLogger.log("procesarDatos:"+characteristic.getUuid());
        if ((data != null) && (data.length > 0)) {
            // Notifications arriving on the generic attribute UUID are parsed as measurements too.
            if (GattUuids.glucoseMeasurement.equals(characteristic.getUuid()) || GattUuids.genericAttributeService.equals(characteristic.getUuid())) {
                GlucoseReading reading = new GlucoseReading(data, AppUtils.getPreference(appContext, "glucometer"));
                // A controlType of 7 is logged as a blood sample, and any other value as a control
                // solution.
                AppLogger.log("medicion nueva clase: "+reading.glucoseValue+"  seq: "+reading.sequence+" type: "+reading.controlType+(reading.controlType==7?" blood":" control"));
                readings.add(reading);
                // For this meter type the launch happens per notification, so it is not repeated
                // when the control point notifies.
                if (AppUtils.getPreference(appContext, "glucometer").equals("ContourNextOne") && (AppUtils.getPreference(appContext, "ContourNextOne_glucose_seq").compareTo(reading.dateKey+String.valueOf(reading.sequence)) < 0)) {
                    AppUtils.setPreference(appContext, "ContourNextOne_glucose_seq", reading.dateKey+String.valueOf(reading.sequence));
                    launchControlActivity(reading);
                }
            } else if (GattUuids.recordAccessControlPoint.equals(characteristic.getUuid())) {
                AppLogger.log("SUPUESTO FINAL?!?!?!?!");
                // nothing to report when no record has been received
                if (readings.isEmpty()) {
                    return;
                }
                // Sorting reorders the shared readings list in place.
                GlucoseReading reading=getLatestReading(readings);
                if (AppUtils.getPreference(appContext, "glucometer").equals("Accu-Chek Aviva") && (AppUtils.getPreference(appContext, "Aviva_glucose_seq").compareTo(reading.dateKey+String.valueOf(reading.sequence)) < 0)) {
                    AppUtils.setPreference(appContext, "Aviva_glucose_seq", reading.dateKey+String.valueOf(reading.sequence));
                    launchControlActivity(reading);
                }

                if (AppUtils.getPreference(appContext, "glucometer").equals("CareSens") && (AppUtils.getPreference(appContext, "CareSens_seq").compareTo(reading.dateKey+String.valueOf(reading.sequence)) < 0)) {
                    AppUtils.setPreference(appContext, "CareSens_seq", reading.dateKey+String.valueOf(reading.sequence));
                    launchControlActivity(reading);
                }

                if (AppUtils.getPreference(appContext, "glucometer").equals("Accu-Chek Guide") && (AppUtils.getPreference(appContext, "Aviva_glucose_chek_seq").compareTo(reading.dateKey+String.valueOf(reading.sequence)) < 0)) {
                    AppUtils.setPreference(appContext, "Aviva_glucose_chek_seq", reading.dateKey+String.valueOf(reading.sequence));
                    launchControlActivity(reading);
                }
                if (AppUtils.getPreference(appContext, "glucometer").equals("GlucocardSM")) {
                    String last=AppUtils.getPreference(appContext, "Glucocard_seq");
                    // Users whose email has this prefix get every final reading reported, even one
                    // already stored.
                    if (userEmail.startsWith("vodafone") || (last.compareTo(reading.dateKey+String.valueOf(reading.sequence)) < 0)) {
                        AppUtils.setPreference(appContext, "Glucocard_seq", reading.dateKey+String.valueOf(reading.sequence));
                        launchControlActivity(reading);
                    }
                }

            }
        }
    }

    /**
     * Sorts the list in place by dateKey, newest first, using a descending string comparison, and
     * returns the first element. The caller must pass a non-empty list.
     */
    private GlucoseReading getLatestReading(ArrayList<GlucoseReading> readings) {
        Collections.sort(readings, new Comparator() {
            public int compare(final Object o1, final Object o2) {
                return ((GlucoseReading)o2).dateKey.compareTo(((GlucoseReading)o1).dateKey);
            }
        });
        return readings.get(0);
    }

    /**
     * GATT events for the connection opened in connect(). Write, read and notification callbacks
     * advance the command queue, while connection and discovery events start it.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            AppLogger.log("onDescriptorWrite status: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                AppLogger.log("onDescriptorWrite status:GATT_SUCCESS");
                GattCommand.processNext();
            } else {
                AppLogger.log("onDescriptorWrite status: " + status);
                GattCommand.retryLastCommand(status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                AppLogger.log("onCharacteristicWrite status:GATT_SUCCESS");
                GattCommand.processNext();
            } else {
                AppLogger.log("onCharacteristicWrite status: " + status);
                GattCommand.retryLastCommand(status);
            }
        }

        // After any successful read the queue advances. A manufacturer name with the prefix tested
        // here redirects the first queued current-time command to the glucose service's date-time
        // characteristic.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The time characteristics need no handling beyond moving to the next command.
                    if (characteristic.getUuid().equals(GattUuids.currentTime) || characteristic.getUuid().equals(GattUuids.dateTime)) {

                    } else if (characteristic.getUuid().equals(GattUuids.manufacturerName)) {
                        if (characteristic.getStringValue(0).startsWith("Roche")) {
                            GattCommand.replaceUuids(GattUuids.currentTimeService, GattUuids.currentTime, GattUuids.glucoseService, GattUuids.dateTime);
                        }
                    }
                    GattCommand.processNext();
                } else {
                    GattCommand.retryLastCommand(status);
                }
        }

        // Holds a partial wake lock, with a 30-second timeout as a backstop, while the notified
        // value is parsed and the next command is started. The finally block releases it even if
        // processing throws.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sd_cchange");
            wl.acquire(30000); // milliseconds to hold wake lock
            try {
                processData(characteristic.getValue(),characteristic);
                GattCommand.processNext();
            } finally {
                if (wl.isHeld()) {
                    wl.release();
                }
            }

        }

        // After discovery the command queue is rebuilt from scratch. Each glucose characteristic
        // first gets its descriptor written, then local notification turned on. The control point
        // is set to indicate before the request is written. processNext starts the chain, and each
        // write callback pushes it one step on.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            AppLogger.log("onServicesDiscovered");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Starts bonding if needed and waits one second on this callback thread, giving
                // the bond a head start before the first descriptor write.
                if (MainBluetoothGatt.getDevice().getBondState() != BluetoothDevice.BOND_BONDED) {
                    MainBluetoothGatt.getDevice().createBond();
                    pause(1000);
                } else {
                    AppLogger.log("Device already bonded");
                }
                commandQueue.clear();
                GattCommand.enqueueNotificationDescriptor(GattUuids.glucoseService, GattUuids.glucoseMeasurement, "notify new glucose value");
                GattCommand.enqueueNotify(GattUuids.glucoseService, GattUuids.glucoseMeasurement, "notify new glucose record");
                GattCommand.enqueueNotificationDescriptor(GattUuids.glucoseService, GattUuids.glucoseMeasurementContext, "notify new context value");
                GattCommand.enqueueNotify(GattUuids.glucoseService, GattUuids.glucoseMeasurementContext, "notify new glucose context");
                GattCommand.enqueueIndication(GattUuids.glucoseService, GattUuids.recordAccessControlPoint, "readings indication request");
                GattCommand.enqueueNotify(GattUuids.glucoseService, GattUuids.recordAccessControlPoint, "notify glucose record");

                // Two meter types get {1, 1} written to the control point; every other type gets
                // {1, 6}.
                byte[] command = !AppUtils.getPreference(appContext,"glucometer").equals("CareSens") && !AppUtils.getPreference(appContext,"glucometer").equals("GlucocardSM") ? new byte[]{1, 6} : new byte[]{1, 1};
                GattCommand.enqueueWrite(GattUuids.glucoseService, GattUuids.recordAccessControlPoint, command, "request all / 1 reading");
                GattCommand.processNext();
            } else {
                AppLogger.log("onServicesDiscovered received: " + status);
            }
        }

    // A status above 100 starts a fresh connect(), which closes this handle. Service discovery
    // runs only on STATE_CONNECTED, and the other states are logged.
    @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            AppLogger.log("onConnectionStateChange status: " + status + " new state: " + newState);

        if (status > 100) {
            connect(appContext);
        }

        if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
            AppLogger.log("Connected to GATT server.");
            // Attempts to discover services after successful connection.
            AppLogger.log("Attempting to start service discovery:"+gatt.discoverServices());
        } else if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTING) {
            AppLogger.log("Attempting to connect to GATT server...");

        } else if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTING){
            AppLogger.log("Disconnecting GATT server...");

        } else if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) {
            AppLogger.log("Disconnected from GATT server.");

        } else {
            AppLogger.log("Unknown state " + newState);
        }
    }

};


    /**
     * Calls BluetoothGatt's non-public refresh method by reflection. It returns false if the
     * method is missing or the call throws, since getMethod throws rather than returning null.
     */
    private boolean refreshGatt(BluetoothGatt gatt) {
        try {
            // try to force the gatt to update the list of services
            Method refreshMethod=gatt.getClass().getMethod("refresh");
            if (refreshMethod!=null) {
                return (Boolean) refreshMethod.invoke(gatt);
            }
        } catch (Exception e) {
            AppLogger.log("An exception occured while refreshing device");
        }
        return false;
    }

    /**
     * Runs the agaMatrixDevice request chain only when the flag is true. Each step runs only if
     * the one before it returned 0: the command string, battery status, device information,
     * measurement count, then all measurements stamped with the current time. Results arrive later
     * through the listener methods below.
     */
    @Override
    public void onConnectionEstablished(boolean firmwareUpdateRequired) {
        if (firmwareUpdateRequired){
            AppLogger.log("AGAMATRIX:onConnectionEstablished");

            agaMatrixDevice.sendCommand("03010000800e0078916ee536b08072bd9fa0110f");
            if (agaMatrixDevice.getBatteryStatus(this)==0){
                AppLogger.log("AGAMATRIX:getBatteryStatus");
                if (agaMatrixDevice.getDeviceInformation(this)==0){
                    AppLogger.log("AGAMATRIX:getDeviceInformation");
                    int err=agaMatrixDevice.getGlucoseMeasurementCount(0,this);
                    AppLogger.log("AGAMATRIX:getAllGlucoseMeasurements");
                    if (err==0) {
                        err = agaMatrixDevice.getAllGlucoseMeasurements(getCurrentTimeBytes(), this);
                    }
                }

            }
        }

    }

    @Override
    public void onBatteryStatusAvailable(int i) {
        AppLogger.log("AGAMATRIX:onBatteryStatusAvailable");

    }

    @Override
    public void onBatteryStatusError(int i) {
        AppLogger.log("AGAMATRIX:onBatteryStatusError");
    }

    @Override
    public void onDeviceInformationAvailable(DeviceInformation deviceInformation) {
        AppLogger.log("AGAMATRIX:onDeviceInformationAvailable");
    }

    @Override
    public void onDeviceInformationError(int i) {
        AppLogger.log("AGAMATRIX:onDeviceInformationError");
    }

    @Override
    public void onAgaMatrixTimeUpdated() {
        AppLogger.log("AGAMATRIX:onAgaMatrixTimeUpdated");
    }

    @Override
    public void onAgaMatrixTimeUpdatedError(int i) {
        AppLogger.log("AGAMATRIX:onAgaMatrixTimeUpdatedError");
    }

    @Override
    public void onAgaMatrixTime(AgaMatrixTime agaMatrixTime) {
        AppLogger.log("AGAMATRIX:onAgaMatrixTime");
    }

    @Override
    public void onAgaMatrixTimeError(int i) {
        AppLogger.log("AGAMATRIX:onAgaMatrixTimeError");
    }

    @Override
    public void onGlucoseMeasurementsCountAvailable(int i) {
        AppLogger.log("AGAMATRIX:onGlucoseMeasurementsCountAvailable");

    }

    /**
     * Only the first measurement in the list is turned into a reading and compared against the
     * stored key. acknowledgeMeasurements is called even when the list is empty.
     */
    @Override
    public void onGlucoseMeasurementsAvailable(ArrayList<GlucoseMeasurement> arrayList) {
        AppLogger.log("AGAMATRIX:onGlucoseMeasurementsAvailable");
        GlucoseReading reading=new GlucoseReading();
        if (arrayList.size()!=0){
            GlucoseMeasurement glucoseMeasurement=arrayList.get(0);
            reading.timeMillis= glucoseMeasurement.getTimestamp().getTime();
            reading.glucoseValue=glucoseMeasurement.getGlucoseValue();
            // Keeps both units, so the activity gets a mmol value beside the raw glucose value.
            reading.mmolValue=AppUtils.convertToMmol(glucoseMeasurement.getGlucoseValue());
            reading.sequence=glucoseMeasurement.getSequenceNumber();
            if (AppUtils.getPreference(appContext, "Agamatrix_glucose_seq").compareTo(reading.dateKey+String.valueOf(reading.sequence)) < 0) {
                AppUtils.setPreference(appContext, "Agamatrix_glucose_seq", reading.dateKey+String.valueOf(reading.sequence));
                launchControlActivity(reading);
            }
        }
        agaMatrixDevice.acknowledgeMeasurements();
    }

    @Override
    public void onGlucoseMeasurementsError(int i) {
        AppLogger.log("AGAMATRIX:onGlucoseMeasurementsError");
    }

    @Override
    public void onSettingsReadComplete(SettingsData settingsData) {
        AppLogger.log("AGAMATRIX:onSettingsReadComplete");
    }

    @Override
    public void onSettingsRead(int i, byte b) {
        AppLogger.log("AGAMATRIX:onSettingsRead");
    }

    @Override
    public void onSettingsUpdateComplete() {
        AppLogger.log("AGAMATRIX:onSettingsUpdateComplete");
    }

    @Override
    public void onSettingsError(int i) {
        AppLogger.log("AGAMATRIX:onSettingsError");
    }

    /**
     * Registers this service as connection-state listener again on every state change the
     * agaMatrixDevice object reports.
     */
    @Override
    public void onConnectionStateChange(int i, int i1, String s) {
        AppLogger.log("AGAMATRIX:onConnectionStateChange:i:"+i+" i1:"+i1+" s:"+s);
        agaMatrixDevice.registerConnectionStateListener(this);
    }

    /**
     * One queued GATT operation. action is "W" (write characteristic), "R" (read), "N" (enable
     * local notification), "U" (disable it) or "D" (write the client configuration descriptor).
     * value holds the bytes for "W" and "D", and retryCount counts resends.
     */
    public static class GattCommand {
        public UUID serviceUuid;
        public UUID characteristicUuid;
        public byte[] value;
        public String description;
        public String action;
        public long timestamp;
        public int retryCount;
        static long serial = 0;

        public GattCommand(String action, UUID serviceUuid, UUID characteristicUuid, byte[] value, String description) {
            this.action = action;
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.value = value;
            this.description = description;
            this.timestamp = System.currentTimeMillis();
            this.retryCount = 0;
        }

        /**
         * Synchronized with the other queue methods so enqueueing cannot interleave with polling
         * or UUID replacement.
         */
        public static synchronized void enqueue(String action, UUID serviceUuid, UUID characteristicUuid, byte[] value, String description) {
            GattCommand command = new GattCommand(action, serviceUuid, characteristicUuid, value, description);
            commandQueue.add(command);
        }



        public static void enqueueWrite(UUID serviceUuid, UUID characteristicUuid, byte[] value, String description) {
            enqueue("W", serviceUuid, characteristicUuid, value, description);
        }

        public static void enqueueNotify(UUID serviceUuid, UUID characteristicUuid, String description) {
            enqueue("N", serviceUuid, characteristicUuid, new byte[]{1}, description);
        }

        /**
         * Both descriptor helpers create a "D" command; they differ only in whether the descriptor
         * value enables indications or notifications.
         */
        public static void enqueueIndication(UUID serviceUuid, UUID characteristicUuid, String description) {
            enqueue("D", serviceUuid, characteristicUuid, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, description);
        }

        public static void enqueueNotificationDescriptor(UUID serviceUuid, UUID characteristicUuid, String description) {
            enqueue("D", serviceUuid, characteristicUuid, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, description);
        }

        /**
         * Retargets only the first queued command that matches both old UUIDs; the loop stops
         * after one replacement. Exceptions are logged and the queue is left as it is.
         */
        public static synchronized void replaceUuids(UUID oldService, UUID oldChar, UUID newService, UUID newChar) {
            try {
                for (GattCommand command : commandQueue) {
                    if (command.serviceUuid.equals(oldService) && command.characteristicUuid.equals(oldChar)) {
                        command.serviceUuid = newService;
                        command.characteristicUuid = newChar;
                        AppLogger.log("Transmuted service: " + oldService + " -> " + newService);
                        AppLogger.log("Transmuted charact: " + oldChar + " -> " + newChar);
                        break;
                    }
                }
            } catch (Exception ex) {
                Log.wtf("Got exception in transmute: ", ex);
            }
        }

        public static synchronized void processNext() {
            processQueue(false);
        }

        /**
         * Polls and runs one command. Nothing happens without a GATT handle, and the queue keeps
         * its contents until a later call. With allowBusy true it defers while more than one
         * command is waiting; for example, with two queued it returns without polling.
         */
        public static synchronized void processQueue(boolean allowBusy) {

            if (MainBluetoothGatt == null) {
                AppLogger.log("mBluetoothGatt is null - connect and defer");
                return;
            }

            if (allowBusy && commandQueue.size() > 1) {
                AppLogger.log("Queue busy deferring poll");
                return;
            }

            GattCommand command = commandQueue.poll();

            if (command != null) {
                lastCommand = command; // keep reference for retries
                executeCommand(command);
            }
        }

        /**
         * Resends lastCommand after a 200 ms wait until retryCount passes 3. Counts 0 to 3 each
         * allow a resend, giving four retries and five attempts in total. After that the command
         * is dropped and this method does not poll the next one.
         */
        public static synchronized void retryLastCommand(int error) {
            if (lastCommand != null) {
                if (lastCommand.retryCount > 3) {
                    AppLogger.log("Exceeded max resend for: " + lastCommand.description);
                    lastCommand = null;
                } else {
                    lastCommand.retryCount++;
                    pause(200);
                    AppLogger.log("Retrying try:(" + lastCommand.retryCount + ") last command: " + lastCommand.description);
                    executeCommand(lastCommand);
                }
            } else {
                AppLogger.log("No last command to retry");
            }
        }

        /**
         * Resolves the service and characteristic, then runs the action. When either is absent on
         * the peer the command is skipped and the next one starts at once. This recursion
         * continues until a command resolves or the queue empties.
         */
        public static void executeCommand(GattCommand command) {

            if (MainBluetoothAdapter == null || MainBluetoothGatt == null) {
                AppLogger.log("BluetoothAdapter not initialized");
                return;
            }

            AppLogger.log("COLA PROCESANDO:ACCION: "+command.action+" ,CARACTERISTICA:"+command.characteristicUuid);
            BluetoothGattService service = null;
            if (command.serviceUuid != null) {
                service = MainBluetoothGatt.getService(command.serviceUuid);
            }

            if (service == null && command.serviceUuid != null) {
                AppLogger.log("Got null service error on: " + command.serviceUuid);
                processNext();
                return;
            }

            BluetoothGattCharacteristic characteristic = null;
            if (service != null && command.characteristicUuid != null) {
                characteristic = service.getCharacteristic(command.characteristicUuid);
            }

            // A characteristic the peer does not expose also skips straight to the next command.
            if (characteristic == null) {
                AppLogger.log("Characteristic was null!!!!");
                processNext();
                return;
            }


            switch (command.action) {
                case "W": {
                    characteristic.setValue(command.value);
                    BluetoothGattCharacteristic target=characteristic;
                    Handler handler= new Handler(appContext.getMainLooper());
                    // The write is posted to the main looper with zero delay, so it runs on the
                    // main thread after the current callback returns; its result arrives in
                    // onCharacteristicWrite.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!MainBluetoothGatt.writeCharacteristic(target)) {
                                AppLogger.log("Failed in write characteristic");
                            }
                        }
                    },0);
                    break;
                }
                case "R": {
                    MainBluetoothGatt.readCharacteristic(characteristic);
                    break;
                }

                // setCharacteristicNotification only changes local state and produces no GATT
                // callback, so the queue must be advanced here after a short pause, or it would
                // stall.
                case "N": {
                    MainBluetoothGatt.setCharacteristicNotification(characteristic, true);
                    pause(100);
                    processNext();
                    break;
                }

                // No callback follows and processNext is not called, so commands queued after a
                // "U" wait for some other event.
                case "U": {
                    MainBluetoothGatt.setCharacteristicNotification(characteristic, false);
                    break;
                }

                case "D": {
                    // Writes the client configuration descriptor (0x2902). Its onDescriptorWrite
                    // result decides between moving on and retrying.
                    BluetoothGattDescriptor notifyDescription = characteristic.getDescriptor(GattUuids.clientCharacteristicConfig);
                    notifyDescription.setValue(command.value);
                    MainBluetoothGatt.writeDescriptor(notifyDescription);
                    break;
                }

                default:
                    AppLogger.log("Unknown queue cmd: " + command.action);
                    break;
            }
        }

    }

    /**
     * Blocks the calling thread for about the given time. Nothing in the shown code notifies
     * waitLock, so the wait ends on timeout, or early on interrupt, which is ignored. Called from
     * GATT callback threads, it delays later callbacks by the same amount.
     */
    protected static void pause(int millis) {
        synchronized (waitLock) {
            try {
                AppLogger.log("waiting " + millis + "ms");
                waitLock.wait(millis);
            } catch (InterruptedException e) {
                //ignore
            }
        }
    }

    /**
     * Standard 16-bit Bluetooth SIG identifiers expanded with the Bluetooth base UUID.
     */
    public interface GattUuids {
        UUID genericAccessService = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
        UUID genericAttributeService = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
        UUID glucoseService = UUID.fromString("00001808-0000-1000-8000-00805f9b34fb");
        UUID currentTimeService = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb");
        UUID deviceInformationService = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");

        UUID glucoseMeasurement = UUID.fromString("00002A18-0000-1000-8000-00805f9b34fb");
        UUID glucoseMeasurementContext = UUID.fromString("00002A34-0000-1000-8000-00805f9b34fb");
        UUID recordAccessControlPoint = UUID.fromString("00002A52-0000-1000-8000-00805f9b34fb");
        UUID clientCharacteristicConfig = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

        UUID currentTime = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb");
        UUID dateTime = UUID.fromString("00002a08-0000-1000-8000-00805f9b34fb");
        UUID manufacturerName = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Posts to the main looper and starts NewControlActivity as a new task, clearing any existing
     * one, with the reading's values as extras. "silence" is false only when the screen is
     * interactive and the keyguard does not restrict input. On API 19 and lower deviceIsUnlocked
     * is forced false, so those devices always get silence true.
     */
    public void launchControlActivity(GlucoseReading reading) {
        Handler handler= new Handler(appContext.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(appContext, NewControlActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ARRIVING_FROM","Glucometer");
                intent.putExtra("glucometer", AppUtils.getPreference(appContext, "glucometer"));
                intent.putExtra("glucose",reading.glucoseValue);
                intent.putExtra("mmol",reading.mmolValue);
                intent.putExtra("controltype",reading.controlType);
                intent.putExtra("time",reading.timeMillis);
                boolean deviceIsUnlocked;
                if( Build.VERSION.SDK_INT > 19) {
                    deviceIsUnlocked = ((PowerManager) getSystemService(Context.POWER_SERVICE)).isInteractive();
                }
                else{
                    deviceIsUnlocked = false;
                }
                boolean screenIsLocked = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();

                if(!screenIsLocked && deviceIsUnlocked ){
                    AppLogger.log("Its not locked");
                    intent.putExtra("silence",false);
                }
                else{
                    intent.putExtra("silence",true);
                    AppLogger.log("Its locked");
                }
                startActivity(intent);
            }
        });
    }

}
