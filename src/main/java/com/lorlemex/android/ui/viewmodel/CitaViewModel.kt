package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.lorlemex.android.database.LorleMexDatabase

class CitaViewModel(database: LorleMexDatabase) : ViewModel() {
    /**
     * Read once from the DAO when the view model is created.
     */
    val user = database.userDao().user
}
