package mappers

import com.lorlemex.android.model.Store

/**
 * The stores of a card-stores answer as the list the pharmacies map shows.
 */
object StoreUtils {

    fun toList(stores: List<Store>): MutableList<Store> = stores.toMutableList()
}
