// Stand-in for androidx.health.connect.client.records.StepsRecord (connect-client, not served).
package androidx.health.connect.client.records

import androidx.health.connect.client.aggregate.AggregateMetric
import java.time.Instant

class StepsRecord(val startTime: Instant, val endTime: Instant, val count: Long) : Record {
    companion object {
        @JvmField
        val COUNT_TOTAL: AggregateMetric<Long> = AggregateMetric("Steps", "count_total")
    }
}
