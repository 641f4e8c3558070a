/*
 * Serves a food list screen by passing its requests to two repositories. getAlimentos returns the
 * repository's LiveData query for the given value. saveAlimentos forwards straight to the
 * repository. deleteAlimentos starts a Completable on the io scheduler and observes it on the main
 * thread. deleteFood and downloadFood each wrap one FoodRepository call in a liveData builder that
 * emits its result.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.lorlemex.android.database.model.Alimento
import com.lorlemex.android.repository.FoodRepository
import com.lorlemex.android.repository.LorleMexRepository
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ListadoAlimentosViewModel @Inject constructor(
    val mRepository: LorleMexRepository,
    val foodRepository: FoodRepository
) : ViewModel() {
    val user = mRepository.getUser()

    fun getAlimentos(value: String?): LiveData<List<Alimento>> = mRepository.getAlimentos(value)


    fun deleteAlimentos() {
        // The observer's callbacks are all empty, so completion and errors change nothing in this
        // ViewModel.
        mRepository.deleteAlimentos()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    fun saveAlimentos(alimentos: List<Alimento>?) {
        mRepository.saveAlimento(alimentos)
    }

    /**
     * Each call builds a new LiveData, and its block runs once that LiveData gets an active
     * observer.
     */
    fun deleteFood(checksum: String, alimento: Alimento) = liveData {
        emit(foodRepository.deleteFood(checksum, alimento))
    }

    fun downloadFood(params: HashMap<String, String>, action: String) = liveData {
        emit(foodRepository.downloadFood(params, action))
    }

}
