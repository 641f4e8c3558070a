// Stand-in for androidx.health.connect.client.request.AggregateRequest (connect-client, not served).
package androidx.health.connect.client.request

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.time.TimeRangeFilter

class AggregateRequest(val metrics: Set<AggregateMetric<*>>, val timeRangeFilter: TimeRangeFilter)
