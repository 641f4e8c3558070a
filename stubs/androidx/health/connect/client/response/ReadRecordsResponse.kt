// Stand-in for androidx.health.connect.client.response.ReadRecordsResponse (connect-client, not served).
package androidx.health.connect.client.response

import androidx.health.connect.client.records.Record

class ReadRecordsResponse<T : Record>(val records: List<T>)
