// Stand-in for androidx.health.connect.client.records.ExerciseSessionRecord (connect-client, not served).
package androidx.health.connect.client.records

import java.time.Instant

class ExerciseSessionRecord(val startTime: Instant, val endTime: Instant, val exerciseType: Int) : Record
