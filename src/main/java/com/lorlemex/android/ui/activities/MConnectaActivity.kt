/*
 * Hosts the mConnecta screen in Compose under an app bar whose back arrow calls onBackPressed. The
 * content shows ProgressScreen while the view model reports loading, and MConnectaScreen
 * otherwise. It also turns the view model's save result into a toast.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorlemex.android.R
import com.lorlemex.android.ui.compose.AppBar
import com.lorlemex.android.ui.compose.ProgressScreen
import com.lorlemex.android.ui.activities.ui.theme.AppTheme
import com.lorlemex.android.ui.viewmodel.MConnectaViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MConnectaActivity : Hilt_MConnectaActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      AppTheme {
        val context = LocalContext.current
        Scaffold(topBar = { AppBar(title = "mConnecta", icon = Icons.Filled.ArrowBack, iconClickAction = { onBackPressed() }) },
          content = {
            Surface(modifier = Modifier.fillMaxWidth(),
              color = MaterialTheme.colors.background
            ) {
              // viewModel() returns the instance held by this activity's ViewModelStore, so it is
              // reused across recompositions and configuration changes.
              val viewModel = viewModel<MConnectaViewModel>()
              // progress indicator while loading
              if (viewModel.showLoading) ProgressScreen()
              // MConnecta ID
              else MConnectaScreen(viewModel = viewModel)
              // A null value means there is no pending result. A non-null value picks the success
              // or failure message.
              viewModel.sendParamsOk?.let { saved ->
                val message = if (saved) getString(R.string.save_ok) else getString(R.string.save_ko)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                // Setting the value back to null consumes the result, so a later recomposition
                // does not show the same toast again.
                viewModel.sendParamsOk = null
              }
            }
          }
        )
      }
    }
  }
}
