package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

/** Channel flow that collects the upstream flow [e]. */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField public val e: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Collects [e] and emits straight into collector, without a channel.
     */
    abstract suspend fun s(collector: FlowCollector<T>)

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Upstream runs in newContext, while values reach collector back in the caller's context.
        withContextUndispatched(newContext, withUndispatchedContextCollector(collector, coroutineContext)) {
            s(it)
        }
    }

    override suspend fun b(collector: FlowCollector<T>) {
        // Fast path without a channel when channel creation is optional
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // The operator's context adds nothing new, so collect in place.
            if (newContext == collectContext)
                return s(collector)
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Same dispatcher: switch context without dispatching
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // Slow path: collect through a channel
        super.b(collector)
    }

    /**
     * Producer side of the slow path: every value is sent into the scope's channel.
     */
    override suspend fun i(scope: ProducerScope<T>) =
        s(SendingCollector(scope))

    override fun toString(): String = "$e -> ${super.toString()}"
}
