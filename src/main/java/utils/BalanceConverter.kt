package utils

import com.lorlemex.android.model.Balance
import com.lorlemex.android.ui.activities.TransaccionesActivity

/**
 * Turns the purchases of a pharmacy card into the rows of the transactions list.
 */
object BalanceConverter {

    fun convert(balance: List<Balance>): List<TransaccionesActivity.Transaccion> =
        balance.map { TransaccionesActivity.Transaccion(date = it.InvoiceDate, product = it.ItemName) }
}
