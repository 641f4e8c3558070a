/*
 * Exposes the stored user from the user DAO, using the application's database unless another
 * database is passed in.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.lorlemex.android.common.BaseApplication
import com.lorlemex.android.database.LorleMexDatabase

class CitaViewModel(database: LorleMexDatabase = (BaseApplication.appContext as BaseApplication).database) : ViewModel() {
    val user = database.userDao().user
}
