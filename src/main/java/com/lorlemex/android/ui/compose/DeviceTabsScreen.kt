/*
 * Draws a device-selection screen in which a view model decides whether a linked-device
 * confirmation, an insulin picker or a tabbed, swipeable list of device categories is shown. All
 * state lives in SelectDeviceViewModel: these composables read its flags on every recomposition,
 * and the dialog and launcher callbacks write them back to close what they opened. DeviceTabScreen
 * owns a single PagerState and hands it to both Tabs and TabsContent, so the selected tab and the
 * visible page stay in step. Tapping a device calls setLinked, and later flags bring up dialogs,
 * an activity launched for a result, an app reboot or an NFC scan.
 */
package com.lorlemex.android.ui.compose

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.pelbera.digitalhealth.novopen.sdk.ScanFilter
import com.pelbera.digitalhealth.novopen.sdk.manager.ManagerFactory
import com.lorlemex.android.R
import com.lorlemex.android.ble.Device
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.ui.activities.SelectDeviceActivity
import com.lorlemex.android.ui.activities.ui.theme.generalBlue
import com.lorlemex.android.ui.compose.components.BlueButton
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun DeviceTabScreen(selectedTab: Int = 0)
{
    val context = LocalContext.current
    val viewModel: SelectDeviceViewModel = viewModel()
    // observeAsState yields null until the LiveData emits, so the elvis operator makes the screen
    // start in full-category mode until a value arrives.
    val showOnlyTensiometers  = viewModel.onlyShowTensiometers().observeAsState().value?: false
    // The pager state is remembered across recompositions, so selectedTab only sets the first page
    // shown; when only tensiometers are shown, the pager has a single page, index 0.
    val pagerState = rememberPagerState(
        initialPage = selectedTab,
   )

    // The linked confirmation takes priority over the insulin screen, and both replace the tab
    // layout completely.
    if (viewModel.showLinkedScreen)
    {
        LinkedScreen(viewModel.device){
            viewModel.onClickOkLinkedScren()
        }
    }
    else if (viewModel.showInsulinesScreen)
    {
        // The insulin picker appears only for these two exact, case-sensitive device names; for
        // any other name this branch draws nothing.
        if (viewModel.device.deviceName == "Insulcheck Dose" ||
            viewModel.device.deviceName == "Insulcheck Dose Basal")
        {
            InsulinesInsulcheckScreen(viewModel.device.deviceName,viewModel.getSleeveSelection()){
                viewModel.selectedInsuline(it)
            }
        }
    }
    else {
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Tabs(pagerState,showOnlyTensiometers)
            TabsContent(pagerState,viewModel,showOnlyTensiometers)
        }
    }


    // The timeout dialog is drawn over whichever branch was chosen above; both buttons clear
    // timeOut, and the second also opens the tutorial for the current device.
    if (viewModel.timeOut) {
        AlertMessageTwoButtons({ viewModel.timeOut = false }, {
            viewModel.timeOut = false
            goToTutorial(viewModel.device,context)
        }, stringResource(R.string.kmeter_not_found),
            stringResource(R.string.ksee_guide),
            stringResource(R.string.close)
        )
    }
}


/**
 * Title order must match the page indexes in TabsContent: 0 continuous monitors, 1 glucometers, 2
 * pumps, 3 tensiometers, 4 smart pens, 5 other sources, or a single tensiometer title at index 0.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Tabs(pagerState: PagerState, showOnlyTensiometers: Boolean) {
    val list = if (showOnlyTensiometers){
        listOf(
            stringResource(R.string.tensiometers),
        )
    }else
    {
        listOf(
            stringResource(R.string.continuos_monitors),
            stringResource(R.string.glucometers),
            stringResource(R.string.k_pumps),
            stringResource(R.string.tensiometers),
            stringResource(R.string.ksmartpens),
            stringResource(R.string.other_sources),
        )
    }
    // animateScrollToPage suspends, so tab clicks launch it in a scope tied to this composable.
    val scope = rememberCoroutineScope()
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        contentColor = MaterialTheme.colors.secondaryVariant,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                height = 2.dp,
                color = generalBlue
            )
        },
        divider = {}
    ) {
        list.forEachIndexed { index, _ ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                }
            ) {
                Text(text = list[index])
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabsContent(pagerState: PagerState,viewModel: SelectDeviceViewModel, showOnlyTensiometers: Boolean)
{
    // While showLoading is true, the search screen replaces the pager entirely; in the isNovoPen
    // case the device name is passed so the search screen can show it.
    if (viewModel.showLoading)
    {
        if (viewModel.isNovoPen())
        {
           SearchScreen(viewModel.device.deviceName)
        }else
        {
            SearchScreen()
        }
    }else
    {
        // This count must equal the number of titles built in Tabs, 1 or 6, or tabs and pages fall
        // out of step.
        HorizontalPager(
            count = if (showOnlyTensiometers) 1 else 6,
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            if (!showOnlyTensiometers) {
                when (page)
                {
                    // Only the CGM list is observed as LiveData and starts empty; the other lists
                    // are plain properties read on recomposition.
                    0 -> ListOfDevices({ viewModel.setLinked(it) },
                        viewModel.cgmLiveData.observeAsState(emptyList()).value)
                    1 -> ListOfDevices({ viewModel.setLinked(it) }, viewModel.glucometerList)
                    2 -> ListOfDevices({ viewModel.setLinked(it) }, viewModel.pumpsList)
                    3 -> ListOfDevices({ viewModel.setLinked(it) }, viewModel.tensiometersList)
                    // Only the smart-pen page wires the find-me and info callbacks; the other
                    // pages get the no-op defaults from ListOfDevices.
                    4 -> ListOfDevices({ viewModel.setLinked(it) }, viewModel.smartPenList,
                        { viewModel.findDevice(it) },
                        { viewModel.getDeviceExtraInfo(it) })
                    5 -> ListOfDevices({ viewModel.setLinked(it) }, viewModel.otherSourceList)
                }
            }else if (page == 0)
                ListOfDevices({ viewModel.setLinked(it) }, viewModel.tensiometersList)
        }
    }

    // The flags below are checked on every recomposition, whichever branch above was drawn.
    if (viewModel.rebootApp)
    {
        Utils.rebootApp(LocalContext.current)
    }
    if (viewModel.initActivityToConnect)
    {
        InitActivityForDevice(viewModel)
    }


    if (viewModel.showUnLnikAlert)
    {
        // Dismissing only hides the alert; confirming calls deleteDevice with the message taken
        // from getUnlinkMessage.
        ShowShureUnlikAlert({
            viewModel.showUnLnikAlert = false
        },{
            viewModel.deleteDevice()
        },viewModel.getUnlinkMessage())
    }

    if (viewModel.showDeviceInfo)
    {
       DeviceInfoScreen(viewModel.deviceExtraInfo) {
           viewModel.showDeviceInfo = false
       }
    }

    if (viewModel.showAlertUnlinkOther)
    {
        // The message formats entries 0 and 1 of conectedDeviceAndDisconnect, so that list needs
        // at least two entries while this flag is set.
        AlertDialog(onDismissRequest = { viewModel.showAlertUnlinkOther = false }, confirmButton = {
            BlueButton(onClick = {
                viewModel.showAlertUnlinkOther = false
            },
                text = stringResource(R.string.ok)
            )
        },text = {
            Text(text = stringResource(R.string.k_other_cgm_already_connected,viewModel.conectedDeviceAndDisconnect.get(0),viewModel.conectedDeviceAndDisconnect.get(1)), color = MaterialTheme.colors.secondary )
        })
    }
    // The flag is reset straight after the scan starts, so later recompositions do not start it
    // again; the cast requires the hosting context to be a SelectDeviceActivity, otherwise it
    // throws ClassCastException.
    if (viewModel.startNovoScan)
    {
        val manager = ManagerFactory.getManager(LocalContext.current)
        val activity = LocalContext.current as SelectDeviceActivity
        manager.startNfcScan(activity as Activity, ScanFilter.withOnlyUnregisteredNovoPensAndNoDoseLog())
        viewModel.startNovoScan = false
    }
}

/**
 * Opens the activity from getIntentToInit for the current device and saves the device only if that
 * activity returns RESULT_OK.
 */
@Composable
fun InitActivityForDevice(viewModel: SelectDeviceViewModel)
{
    // The device is read once here, so the result callback saves the name of the device that was
    // current when the launch happened.
    val device = viewModel.device

    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.saveDevice(device.deviceName)
            }
            // The flag is cleared for any result code, which drops this composable from
            // TabsContent's composition.
            viewModel.initActivityToConnect = false

        }
       // The intent is rebuilt on each recomposition, but the LaunchedEffect below launches only
       // the first one.
       val intentToInit = viewModel.getIntentToInit(device.deviceName)
        // LaunchedEffect runs once when this composable enters the composition, so later
        // recompositions do not launch again before the result callback clears
        // initActivityToConnect.
        LaunchedEffect(Unit) {
            launcher.launch(intentToInit)
        }
}

/**
 * Lists devices lazily, so only visible rows are composed; an empty list shows an empty Surface,
 * and every callback is passed unchanged to each DeviceCell.
 */
@Composable
fun ListOfDevices(onLikDevice: (Device) -> Unit,devices: List<Device>, onClickFindMe:(Device)->Unit = {}, onClickInfoCell:(Device)->Unit = {})
{
    Surface()
    {
        LazyColumn{
            items(devices) { device ->
                DeviceCell(onLikDevice, onClickFindMe, device, onClickInfoCell)
            }
        }
    }
}
