// Stand-in for androidx.health.connect.client.aggregate.AggregateMetric (connect-client, not served).
package androidx.health.connect.client.aggregate

class AggregateMetric<T : Any> internal constructor(val dataTypeName: String, val aggregationType: String)
