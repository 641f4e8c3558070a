package com.lorlemex.android.interfaces

import com.lorlemex.android.ui.activities.TransaccionesActivity

/**
 * Told which purchase was tapped in the purchases list.
 */
interface TransactionListener {
    fun onTransactionSelected(transaction: TransaccionesActivity.Transaccion)
}
