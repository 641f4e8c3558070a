/*
 * Maps each MConnectaParams value to a Boolean and forwards it to the wrapped collector. The
 * model's comunidad chooses which length rule applies, and a null value yields false.
 */
package com.lorlemex.android.ui.viewmodel

import com.lorlemex.android.model.MConnectaParams
import kotlinx.coroutines.flow.FlowCollector

class MConnectaEnableCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: MConnectaViewModel
): FlowCollector<MConnectaParams?> {
    override suspend fun emit(value: MConnectaParams?) {
        val isEnable =
            if (value?.health_card?.length == 9 && model.comunidad == 7)
                true
            else if (value?.health_card?.length == 8 && model.comunidad == 16)
                // Reached for an eight-character health_card under comunidad 16; e.g.
                // identity_card "12345678" has length 8 and gives true.
                value.identity_card.length > 7
            else
                false
        collector.emit(isEnable)
    }
}
