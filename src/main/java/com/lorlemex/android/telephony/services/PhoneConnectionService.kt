/*
 * Builds the Telecom connections for calls. Each incoming or outgoing request creates a
 * PhoneConnection, labels it with a name from the request extras and with the request address, and
 * moves it straight to active. The newest connection is kept in the companion field conn, which
 * every instance shares. Failed requests are logged and shown as a long toast, and outgoing
 * conferences get a PhoneConference.
 */
package com.lorlemex.android.telephony.services

import android.telecom.Conference
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.util.Log
import android.widget.Toast

import com.lorlemex.android.telephony.phone.PhoneConference
import com.lorlemex.android.telephony.phone.PhoneConnection

/**
 * Services to use Telecom.framework
 *
 */
class PhoneConnectionService : ConnectionService() {


    companion object {
        private val TAG: String by lazy {
            "PhoneConnectionService"
        }

        /**
         * Holds only the most recently created connection, since each create call overwrites it,
         * and it is null until the first one; the safe cast of null just gives the field the
         * nullable PhoneConnection type.
         */
        var conn = null as? PhoneConnection

    }

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        Log.d(TAG, "Phone: onCreateIncomingConnection")
        val extras = request?.extras
        // Display name comes from the "CallerId" string extra and stays null if the request or
        // that extra is absent.
        val callerName = extras?.getString("CallerId")

        conn = PhoneConnection().apply {
            setCallerDisplayName(callerName, TelecomManager.PRESENTATION_ALLOWED)
            setAddress(request?.address, TelecomManager.PRESENTATION_ALLOWED)
        }
        // The connection is set initializing and then active at once, so no ringing state is ever
        // set.
        conn?.setInitializing()
        conn?.setActive()
        return conn!!
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request)
        Log.e(TAG, "Phone: onCreateIncomingFailed: $request")
        Toast.makeText(
            applicationContext,
            "onCreateIncomingConnectionFailed",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onCreateOutgoingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        super.onCreateOutgoingConnectionFailed(connectionManagerPhoneAccount, request)
        Log.e("onCreateOutgoingFailed:", request.toString())
        Toast.makeText(
            applicationContext, "onCreateOutgoingConnectionFailed", Toast.LENGTH_LONG
        ).show()
    }

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        val extras = request?.extras
        // Outgoing calls read their display name from the "Name" extra instead of "CallerId".
        val to = extras?.getString("Name")
        conn = PhoneConnection()
        // Only the outgoing path marks the connection as self-managed.
        conn?.connectionProperties = Connection.PROPERTY_SELF_MANAGED
        conn?.setCallerDisplayName(to, TelecomManager.PRESENTATION_ALLOWED)
        conn?.setAddress(request?.address, TelecomManager.PRESENTATION_ALLOWED)
        conn?.setInitializing()
        conn?.setActive()
        return conn!!
    }

    override fun onCreateOutgoingConference(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest
    ): Conference {
        // The conference is built from the phone account handle alone, and the request is not
        // used.
        return PhoneConference(connectionManagerPhoneAccount)
    }

}
