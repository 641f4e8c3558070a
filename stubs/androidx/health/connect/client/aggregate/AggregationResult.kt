// Stand-in for androidx.health.connect.client.aggregate.AggregationResult (connect-client, not served).
package androidx.health.connect.client.aggregate

class AggregationResult(private val values: Map<AggregateMetric<*>, Any>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(metric: AggregateMetric<T>): T? = values[metric] as T?
}
