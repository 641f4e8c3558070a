/*
 * Keeps the result of a LogMeal image recognition in Compose state and tracks which recognised
 * foods the user checks. getListFood runs the repository request in viewModelScope and replaces
 * the state with its Resource. changeFoodChecked edits the isChecked flags inside that state.
 * setPlato gathers the checked names into one Control field and, as a side effect, rebuilds
 * listSelectedDishesIds. getDishesIdList packs that list with the response's segmentation string
 * and image id, so it reflects the most recent setPlato call.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.logmeal.LogMealRepository
import com.lorlemex.android.logmeal.LogMealResponseMapped
import com.lorlemex.android.logmeal.Url0
import com.lorlemex.android.model.Food
import com.lorlemex.android.model.Resource
import kotlinx.coroutines.launch
import javax.inject.Inject

class LogMealRecognitionViewModel @Inject constructor(
    val repository: LogMealRepository
) : ViewModel() {

    /**
     * Stays in the loading Resource until getListFood gets a non-null path and the request
     * returns.
     */
    val foodResponseState: MutableState<Resource<LogMealResponseMapped>> = mutableStateOf(Resource.loading())
    var listSelectedDishesIds: MutableList<List<Int>> = mutableListOf()

    fun getListFood(filePath: String?){
         filePath?.let {
             viewModelScope.launch {
                 foodResponseState.value = repository.getListOfFoodRecognition(it)
             }
         }
    }

    fun changeFoodChecked(item: Food, checked: Boolean, section: Int) {
        // With no data yet or no entry for this section key, nothing changes.
        foodResponseState.value.data?.sections?.get(section)?.let {
            // Checking keeps at most one food per section: with ids 3, 5 and 7, checking 5 leaves
            // only 5 checked. Unchecking clears the whole section.
            if (checked) {
                it.forEach { food ->
                    food.isChecked = food.id == item.id
                }
            } else {
                it.forEach { food ->
                    food.isChecked = false
                }
            }
        }
    }

    fun setPlato(control: Control, plato: String) {
        // Only "0" to "3" select a Control field; any other value skips getCheckedDishes, so the
        // recorded ids stay as they were.
        when (plato) {
            "0" -> control.pplato = getCheckedDishes()
            "1" -> control.splato = getCheckedDishes()
            "2" -> control.acompanamiento = getCheckedDishes()
            "3" -> control.postre = getCheckedDishes()
            else -> { }
        }
    }
    // Also records the id and section of every checked dish
    private fun getCheckedDishes(): String {
        val listAux = mutableListOf<String>()
        listSelectedDishesIds = mutableListOf()
        foodResponseState.value.data?.sections?.forEach { (key, value) ->
            value.forEach {
                if (it.isChecked) {
                    listAux.add(it.name)
                    // Each entry is [dish id, section key]. The list is rebuilt on every call,
                    // so it holds only the dishes checked now.
                    listSelectedDishesIds.add(listOf(it.id,key))
                }
            }
        }
        // Checked names "rice" and "egg" give "rice,egg".
        return listAux.joinToString(",")
    }
    fun getDishesIdList(): Url0?{
        // Returns null when the last getCheckedDishes found nothing checked; otherwise it asserts
        // that data is non-null.
        return if (listSelectedDishesIds.size > 0) Url0(listSelectedDishesIds,
            foodResponseState.value.data!!.segmentationString,
            foodResponseState.value.data!!.imageId) else null
    }

}
