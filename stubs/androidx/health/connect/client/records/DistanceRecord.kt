// Stand-in for androidx.health.connect.client.records.DistanceRecord (connect-client, not served).
package androidx.health.connect.client.records

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.units.Length
import java.time.Instant

class DistanceRecord(val startTime: Instant, val endTime: Instant, val distance: Length) : Record {
    companion object {
        @JvmField
        val DISTANCE_TOTAL: AggregateMetric<Length> = AggregateMetric("Distance", "distance_total")
    }
}
