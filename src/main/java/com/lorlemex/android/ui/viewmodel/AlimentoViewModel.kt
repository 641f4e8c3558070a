/*
 * Gives food screens access to user and config data and to food lookups and uploads. User and
 * config LiveData are taken from LorleMexRepository once, when the ViewModel is built. Local saves
 * go through that repository as an RxJava call. EAN lookups and HTTP create, update and fetch go
 * through FoodRepository.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.database.model.Alimento
import com.lorlemex.android.database.model.Config
import com.lorlemex.android.database.model.User
import com.lorlemex.android.repository.FoodRepository
import com.lorlemex.android.repository.LorleMexRepository
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AlimentoViewModel @Inject constructor(
        val mRepository: LorleMexRepository,
        val foodRepository: FoodRepository
) : ViewModel() {
    val user: LiveData<User> = mRepository.getUser()

    val config: LiveData<Config> = mRepository.getConfig()

    fun saveAlimento(alimento: Alimento?) {
        // Runs the repository's save on the RxJava IO scheduler and ignores its completion result.
        mRepository.saveAlimento(alimento).subscribeOn(Schedulers.io()).subscribe()
    }

    fun getAlimentoPorEan(ean: String?): LiveData<Alimento> {
        return foodRepository.getAlimentoPorEan(ean)
    }

    /**
     * The checksum is passed unchanged to FoodRepository with the food; the Boolean it returns is
     * emitted once to whoever observes.
     */
    fun saveAlimentoHttp(checksum: String, mAlimento: Alimento): LiveData<Boolean> {
        return liveData {
            emit(foodRepository.saveAlimentoHttp(checksum, mAlimento))
        }
    }

    fun putAlimentoHttp(checksum: String, mAlimento: Alimento): LiveData<Boolean> {
        return liveData {
            emit(foodRepository.putAlimentoHttp(checksum, mAlimento))
        }
    }

    /**
     * Emits the fetched AlimentoApi, or null if the repository returns none.
     */
    fun getFoodFromApi(guid: String, checksum: String): LiveData<FoodRepository.AlimentoApi?> {
        return liveData {
            emit(foodRepository.getFood(guid, checksum))
        }
    }
}
