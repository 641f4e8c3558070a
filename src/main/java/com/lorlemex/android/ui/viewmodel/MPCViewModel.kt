/*
 * Holds the state of the MpcData screen as one MCPState in a StateFlow and fills it from
 * MPCRepository. Construction starts the first load at once, so the state begins with isLoading
 * true until the repository answers. The load path asks for history only after data arrives, and a
 * missing data object turns the settings form on instead. Sending first runs errorArguments, which
 * writes per-field error flags into the same state and blocks the network call when any field is
 * out of range. Every change goes through update with copy, so each step emits a new MCPState.
 */
package com.lorlemex.android.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.model.response.MpcData
import com.lorlemex.android.repository.HistoryItem
import com.lorlemex.android.repository.MPCRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MPCViewModel @Inject constructor(
    val mcpRepository: MPCRepository
) : ViewModel() {

    /**
     * Starts in the loading state because init calls getMPCData right away. Every other flag takes
     * its MCPState default, so showSetting is already true before any answer arrives.
     */
    private val _mcpState = MutableStateFlow(
        MCPState(
            isLoading = true,
        )
    )
    /**
     * Collectors see each new MCPState that the update calls in this class produce.
     */
    val mcpState = _mcpState


    init {
        initialize()
    }

    /**
     * Runs the load again. getMPCData does not set isLoading back to true, so the previous flags
     * stay until the repository answers.
     */
    fun initialize() {
        getMPCData()
    }

    fun getMPCData() {
        viewModelScope.launch {
            val udgInfo = mcpRepository.getMPC()
            // Only ERROR and FINISH change the state. Any other status leaves everything as it
            // was, including isLoading.
            when (udgInfo.status) {
                NetworkState.ERROR -> {
                    _mcpState.update {
                        it.copy(
                            isLoading = false,
                        error = true
                    )}
                }

                NetworkState.FINISH -> {
                    // A finished call with no data leads to the else branch, which shows the
                    // settings form. With data, history is fetched first and then one state update
                    // is made.
                    if (udgInfo.data != null) {
                        val history = mcpRepository.getUdgHistory()
                        if (history != null) {
                            _mcpState.update {
                                it.copy(
                                    isLoading = false,
                                    showSetting = false,
                                    mcpData = udgInfo.data,
                                    error = false,
                                    historyX = history
                                )
                            }
                        } else {
                            // A null history still keeps the loaded mcpData but sets error true,
                            // so data and error can be shown together.
                            _mcpState.update {
                                it.copy(
                                    isLoading = false,
                                    showSetting = false,
                                    mcpData = udgInfo.data,
                                    error = true,
                                    historyX = null
                                )
                            }
                        }
                    } else {
                        _mcpState.update {
                            it.copy(
                                isLoading = false,
                                showSetting = true,
                                error = false
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    fun showSettings(showSettings: Boolean) {
        _mcpState.update {
            it.copy(
                showSetting = showSettings,
            )
        }
    }

    /**
     * Clears only the flag that sendMPCData sets when validation fails. The per-field error flags
     * stay until the next validation run.
     */
    fun onClickShowAlertArguments() {
        _mcpState.update {
            it.copy(
                showErrorArguments = false
            )
        }
    }

    fun sendMPCData(mcpData: MpcData) {
        // Validation runs before any loading flag is set. A rejected form never sets isLoading and
        // never reaches the repository.
        if (errorArguments(mcpData)) {
            _mcpState.update {
                it.copy(
                    showErrorArguments = true,
                )
            }
            return
        }
        // Clears error before the request so that a failure from an earlier load or send does not
        // linger during this one.
        _mcpState.update {
            it.copy(
                isLoading = true,
                error = false,
            )
        }


        viewModelScope.launch {
            val response = mcpRepository.sendMPC(mcpData)
            when (response.status) {
                NetworkState.ERROR -> {
                    _mcpState.update {
                        it.copy(
                            isLoading = false,
                            error = true,
                        )
                    }
                }

                NetworkState.FINISH -> {
                    _mcpState.update {
                        it.copy(
                            isLoading = false,
                            mcpDataSent = true,
                            error = false,
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Checks the fields in a fixed order and returns true at the first one outside its inclusive
     * range, clearing the flag of each field that passes on the way. Fields after the failing one
     * keep their old flags. For example, with ch_minutes 20 and bolus_minutes 10, ch_minutes_error
     * becomes false and bolus_minutes_error becomes true, and min_bolus onward is not checked.
     */
    internal fun errorArguments(mcpData: MpcData): Boolean {
        // Bounds are inclusive: 15 and 60 pass, 14 and 61 fail.
        if (mcpData.ch_minutes < 15 || mcpData.ch_minutes > 60) {
            _mcpState.update {
                it.copy(
                    ch_minutes_error = true,
                )
            }
            return true
        }
        _mcpState.update {
            it.copy(
                ch_minutes_error = false,
            )
        }
        // The allowed range is 30 to 120, so 120 passes and 121 fails.
        if (mcpData.bolus_minutes < 30 || mcpData.bolus_minutes > 120) {
            _mcpState.update {
                it.copy(
                    bolus_minutes_error = true,
                )
            }
            return true
        }
        _mcpState.update {
            it.copy(
                bolus_minutes_error = false,
            )
        }
        // The isEmpty test comes first so that toFloat never runs on an empty string. Text that
        // is not a number is flagged by the toFloatOrNull test before toFloat runs.
        // For example, "0.5" passes and "0.4" fails.
        if (mcpData.min_bolus.isEmpty() || mcpData.min_bolus.toFloatOrNull() == null ||
            mcpData.min_bolus.toFloat() < 0.5 ||
            mcpData.min_bolus.toFloat() > 2.0
        ) {
            _mcpState.update {
                it.copy(
                    min_bolus_error = true,
                )
            }
            return true
        }
        _mcpState.update {
            it.copy(
                min_bolus_error = false,
            )
        }
        // Uses the same parse rules as min_bolus with bounds 4.0 to 6.0, so "6" passes and "6.5"
        // fails.
        if (mcpData.max_bolus.isEmpty() || mcpData.max_bolus.toFloatOrNull() == null ||
            mcpData.max_bolus.toFloat() < 4.0 ||
            mcpData.max_bolus.toFloat() > 6.0
        ) {
            _mcpState.update {
                it.copy(
                    max_bolus_error = true,
                )
            }
            return true
        }
        _mcpState.update {
            it.copy(
                max_bolus_error = false,
            )
        }
        // The allowed range is 90 to 110 inclusive.
        if (mcpData.bg_day_ch < 90 || mcpData.bg_day_ch > 110) {
            _mcpState.update {
                it.copy(
                    bg_day_ch_error = true,
                )
            }
            return true
        }
        _mcpState.update {
            it.copy(
                bg_day_ch_error = false,
            )
        }
        // The night range, 80 to 100, sits below the day range checked above.
        if (mcpData.bg_night_ch < 80 || mcpData.bg_night_ch > 100) {
            _mcpState.update {
                it.copy(
                    bg_night_ch_error = true,
                )
            }
            return true
        }
        _mcpState.update {
            it.copy(
                bg_night_ch_error = false,
            )
        }
        if (mcpData.bg_day_bolus < 150 || mcpData.bg_day_bolus > 180) {
            _mcpState.update {
                it.copy(
                    bg_day_bolus_error = true,
                )
            }
            return true
        }
        _mcpState.update {
            it.copy(
                bg_day_bolus_error = false,
            )
        }
        // The upper bound here is 219, so 219 passes and 220 fails.
        if (mcpData.bg_night_bolus < 160 || mcpData.bg_night_bolus > 219) {
            _mcpState.update {
                it.copy(
                    bg_night_bolus_error = true,
                )
            }
            return true
        }
        _mcpState.update {
            it.copy(
                bg_night_bolus_error = false,
            )
        }
        // Reaching this line means all eight checks passed and every per-field flag is now false.
        return false
    }

    /**
     * Holds the whole screen state. The eight per-field flags are declared var, yet every method
     * here changes them only through copy inside update.
     */
    data class MCPState (
        val isLoading: Boolean,
        val showSetting: Boolean = true,
        val mcpData: MpcData = MpcData(),
        val mcpDataSent: Boolean = false,
        val error: Boolean = false,
        val historyX: List<HistoryItem>? = null,
        val showErrorArguments: Boolean = false,
        var ch_minutes_error: Boolean = false,
        var bolus_minutes_error: Boolean = false,
        var min_bolus_error: Boolean = false,
        var max_bolus_error: Boolean = false,
        var bg_day_ch_error: Boolean = false,
        var bg_night_ch_error: Boolean = false,
        var bg_day_bolus_error: Boolean = false,
        var bg_night_bolus_error: Boolean = false,
    )
}
