// Stand-in for androidx.health.connect.client.records.TotalCaloriesBurnedRecord (connect-client, not served).
package androidx.health.connect.client.records

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.units.Energy
import java.time.Instant

class TotalCaloriesBurnedRecord(val startTime: Instant, val endTime: Instant, val energy: Energy) : Record {
    companion object {
        @JvmField
        val ENERGY_TOTAL: AggregateMetric<Energy> = AggregateMetric("TotalCaloriesBurned", "energy_total")
    }
}
