package mappers

import com.google.android.gms.maps.model.LatLng
import com.lorlemex.android.model.Pharmacy
import com.lorlemex.android.model.Store

/**
 * The stores of a card-stores answer as the pharmacies the map marks.
 */
object StoreUtils {

    fun toList(stores: List<Store>): List<Pharmacy> =
        stores.map { Pharmacy(it.storename, it.storeaddress, LatLng(it.storelatitudepoint, it.storelongitudepoint)) }
}
