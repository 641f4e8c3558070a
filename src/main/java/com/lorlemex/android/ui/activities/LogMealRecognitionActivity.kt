/*
 * Shows the food recognized in a meal photo and returns the dishes the user picks to the calling
 * screen. onCreate reads the image path, a Control and a plate number from the launching intent,
 * then asks the view model to load foods for that image. It builds a Compose scaffold whose body
 * changes with the view model's foodResponseState: a progress screen while loading, LogMealScreen
 * once finished, and closing the activity on error. Confirming in LogMealScreen passes mControl
 * and plato to the view model, then finishActivity returns the dish id list.
 */
package com.lorlemex.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Help
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.lorlemex.android.R
import com.lorlemex.android.database.model.Control
import com.lorlemex.android.logmeal.LogMealResponseMapped
import com.lorlemex.android.logmeal.Url0
import com.lorlemex.android.model.Food
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.model.Resource
import com.lorlemex.android.ui.activities.ui.theme.SDAndroidTheme
import com.lorlemex.android.ui.compose.LogMealScreen
import com.lorlemex.android.ui.compose.ProgressScreen
import com.lorlemex.android.ui.viewmodel.LogMealRecognitionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogMealRecognitionActivity : Hilt_LogMealRecognitionActivity() {

    /**
     * Filled in onCreate from the control_key extra and sent back in the result intent, so it must
     * be set before finishActivity runs.
     */
    lateinit var mControl: Control

    //Entero con el número de plato que se presupone que es este alimento
    lateinit var plato: String
    /**
     * Scoped to this activity; viewModels() keeps the same instance across configuration changes,
     * but onCreate still calls getListFood again each time.
     */
    private val viewModel: LogMealRecognitionViewModel by viewModels()

    /**
     * Starts loading before setContent, so the first frames usually show the loading status.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null; the same value goes both to the loader and to the screen that shows the
        // photo.
        val imagePath: String? = intent.getStringExtra("image_path_key")
        // The caller must put a Control under control_key; if it is missing or of another type,
        // the cast throws and the activity does not start.
        mControl = intent.getSerializableExtra("control_key") as Control
        // A missing plate extra becomes "0".
        plato = intent.getStringExtra("plato_key") ?: "0"
        viewModel.getListFood(imagePath)

        setContent {
            SDAndroidTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = {Text(stringResource(R.string.logmeal_title))},
                            navigationIcon = {
                                IconButton(onClick = { onBackPressed() }) {
                                    // Back calls onBackPressed with no setResult, so the caller
                                    // gets the default RESULT_CANCELED.
                                    Icon(
                                        imageVector = Icons.Filled.ArrowBack,
                                        contentDescription = stringResource(R.string.action_back)
                                    )
                                }
                            },
                            actions = {
                                IconButton(onClick = {
                                    val intent = Intent(this@LogMealRecognitionActivity, WebViewActivity::class.java)
                                    intent.putExtra("web_arg", "https://blog.app.example/guia-como-hacer-fotos-a-tu-comida/")
                                    intent.putExtra("toolbar_arg", "Guía Fotos Logmeal")
                                    startActivity(intent)
                                }){
                                    // Opens WebViewActivity on a photo-taking guide, passing the
                                    // page in web_arg and the toolbar title in toolbar_arg.
                                    Icon(imageVector = Icons.Filled.Help,
                                        contentDescription = stringResource(R.string.info_compute_dose_icon)
                                    )
                                }
                            }
                        )
                    }
                ) {
                    // A surface container using the 'background' color from the theme
                    Surface(color = MaterialTheme.colors.background) {
                        // Reads the current state value on each composition. The confirm callback
                        // must call setPlato before getDishesIdList, which supplies the result.
                        LogMealRecognitionScreen(
                            imagePath= imagePath,
                            foodResponseState = viewModel.foodResponseState.value,
                            changeFoodChecked = {food, checked, categoryPosition ->
                                viewModel.changeFoodChecked(
                                    food,
                                    checked,
                                    categoryPosition
                                )
                            },
                            setPlato = {
                                viewModel.setPlato(mControl, plato)
                                finishActivity(viewModel.getDishesIdList())
                            }
                        )
                    }
                }


            }
        }
    }

    /**
     * Picks the screen from the load status: FINISH requires non-null data, because both sections
     * and coordinatesSections are read with !!. ERROR finishes the host activity without setting a
     * result, and any other status draws nothing.
     */
    @Composable
    fun LogMealRecognitionScreen(
        imagePath: String?,
        foodResponseState: Resource<LogMealResponseMapped>,
        changeFoodChecked: ((Food, Boolean, Int) -> Unit),
        setPlato: (() -> Unit)
    ) {
        when(foodResponseState.status){
            NetworkState.LOADING -> {ProgressScreen()}
            NetworkState.FINISH -> {
                Log.d("LOGMEAL", "generando LogMealScreen")
                 LogMealScreen(
                     sections = foodResponseState.data!!.sections,
                     changeFoodChecked = changeFoodChecked,
                     imagePath= imagePath,
                     setPlato = setPlato,
                     coordinatesSections = foodResponseState.data!!.coordinatesSections
                )
            }
            NetworkState.ERROR -> {
                (LocalContext.current as? Activity)?.finish()
            }
            else -> {}
        }
    }

    /**
     * With null ids the activity just finishes, and the caller gets RESULT_CANCELED. Otherwise the
     * launching intent itself is the result data, so its original extras go back along with
     * control_key and list_dishes_id_key.
     */
    fun finishActivity(dishesIds: Url0?) {
        dishesIds?.also { dishes ->
            val intent = intent
            setResult(Activity.RESULT_OK, intent)
            intent.putExtra("control_key", mControl)
            intent.putExtra("list_dishes_id_key", dishes)
        }
        finish()
    }
}
