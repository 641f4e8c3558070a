// Stand-in for androidx.health.connect.client.units.Length (connect-client, not served).
package androidx.health.connect.client.units

class Length private constructor(val inMeters: Double) {
    companion object {
        @JvmStatic
        fun meters(value: Double): Length = Length(value)
    }
}
