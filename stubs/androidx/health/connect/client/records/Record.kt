// Stand-in for androidx.health.connect.client.records.Record (connect-client, not served).
package androidx.health.connect.client.records

interface Record
