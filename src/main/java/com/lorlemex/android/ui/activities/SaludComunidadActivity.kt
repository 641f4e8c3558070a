/*
 * Shows a Compose screen for the community code read from the launching intent. The code sets the
 * app bar title and is passed to the view model and to MConnectaScreen. A progress screen replaces
 * the content while the view model's loading flag is set. Once the view model reports a save
 * result, a long toast is shown and the result is cleared.
 */
package com.lorlemex.android.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorlemex.android.R
import com.lorlemex.android.ui.activities.ui.theme.SDAndroidTheme
import com.lorlemex.android.ui.compose.AppBar
import com.lorlemex.android.ui.compose.ProgressScreen
import com.lorlemex.android.ui.viewmodel.MConnectaViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SaludComunidadActivity : Hilt_SaludComunidadActivity() {

    /**
     * Holds 0 only until onCreate reads the intent extra, which happens before any composition
     * uses it.
     */
    var comunidad: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to community 16 when the intent carries no community
        comunidad = intent.getIntExtra("extra_comunidad_key", 16)

        setContent {
            SDAndroidTheme {
                val context = LocalContext.current
                Scaffold(
                    topBar = {
                        AppBar(
                            title = if (comunidad == 7) "mConnecta" else "Servicio Navarro de salud",
                            icon = Icons.Default.ArrowBack
                        ) {
                            // The app bar's back arrow does the same as the system back action.
                            onBackPressed()
                        }
                    },
                ) {
                    // A surface container using the 'background' color from the theme
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colors.background
                    ) {
                        // viewModel() returns the same instance on each recomposition, so
                        // comunidad is reassigned every time this block runs.
                        val mconnectaViewModel : MConnectaViewModel = viewModel()
                        mconnectaViewModel.comunidad = comunidad
                        if(mconnectaViewModel.showLoading)
                            ProgressScreen()
                        else
                            MConnectaScreen(mconnectaViewModel, comunidad)
                        // A null result means nothing is pending. True picks save_ok and false
                        // picks save_ko.
                        if(mconnectaViewModel.sendParamsOk!= null) {
                            val message = getString(if(mconnectaViewModel.sendParamsOk!!) R.string.save_ok else R.string.save_ko)
                            Toast.makeText(context, message,Toast.LENGTH_LONG).show()
                            // Clearing the result means a later run of this block skips the toast,
                            // so each result is shown once.
                            mconnectaViewModel.sendParamsOk = null
                        }
                    }
                }
            }
        }

    }

}
