/*
 * Holds one glucose reading as a serializable record that sorts by time, and fills it from either
 * a Bluetooth glucose measurement or a parsed device record. Each mapGlucose overload that has a
 * body, and setDateHour, derives the same date fields: cfecha as year, month and day; chora as
 * hour:minute; datetime as all five parts run together; and the epoch time used for ordering. A
 * value is normally created empty with its defaults and then filled by one of these calls.
 */
package com.lorlemex.android.ble.glucose

import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.newble.oro.ParseOneRecord

import java.io.Serializable
import java.util.Calendar
import java.util.Date

import no.nordicsemi.android.ble.common.callback.glucose.GlucoseMeasurementResponse

/**
 * Every field is mutable and has a default so an empty instance can be built first and filled
 * later; data-class equality compares every field, while ordering compares time alone.
 */
data class GlucoseValue(
        var cfecha: String="",
        var chora: String="",
        var time: Long=0,
        var datetime:String="",
        var mgdl: Float=0F,
        var mmol:Float=0F,
        var sampleType: Int=0,
        var sequence: Int=0,
        var isKetone: Boolean=false,
        var glucoseConcentration:Float=0F
) : Serializable, Comparable<GlucoseValue> {

    companion object {
        private const val serialVersionUID = 4899482004348768243L
    }

    override fun compareTo(other: GlucoseValue) = this.time.compareTo(other.time)

    fun mapGlucose(glucoseResponse: GlucoseMeasurementResponse){
        // The !! throws a NullPointerException when the measurement carries no time stamp.
        val cal = glucoseResponse.time!!
        // Calendar months count from 0, hence the +1, so March is written from 2 as month 3.
        cfecha = cal.get(Calendar.YEAR).toString()+ Utils.pad(cal.get(Calendar.MONTH)+1)+Utils.pad(cal.get(Calendar.DATE))
        chora = Utils.pad(cal.get(Calendar.HOUR_OF_DAY)) + ":" + Utils.pad(cal.get(Calendar.MINUTE))
        time = cal.timeInMillis
        datetime = cal.get(Calendar.YEAR).toString()+Utils.pad(cal.get(Calendar.MONTH)+1)+Utils.pad(cal.get(Calendar.DATE))+Utils.pad(cal.get(Calendar.HOUR_OF_DAY))+Utils.pad(cal.get(Calendar.MINUTE))
        // unit 0 is kg/L, anything else (or missing) is treated as mol/L
        if(glucoseResponse.unit == 0){
            // One kg/L equals 100000 mg/dL, and the result is rounded to a whole number, so
            // 0.00095 kg/L gives 95.
            mgdl =  Math.round(glucoseResponse.glucoseConcentration!! * 100000).toFloat()
            mmol = Utils.convertmmol(mgdl)
        }else{
            // Multiplying mol/L by 1000 gives mmol/L, so 0.0053 becomes 5.3, and mg/dL is then
            // derived from that.
            mmol  = glucoseResponse.glucoseConcentration!! * 1000
            mgdl = Utils.convertmgdl(mmol)
        }
        sequence = glucoseResponse.sequenceNumber
        sampleType = glucoseResponse.type ?: 0
        glucoseConcentration = glucoseResponse.glucoseConcentration?:0F
    }

    fun mapGlucose(viewTime: String){
    }


    fun mapGlucose(oroGlucose: ParseOneRecord){
        val cal = Calendar.getInstance()
        // The record counts months from 1 while Calendar counts from 0, hence the -1; seconds are
        // set to 0.
        cal.set(oroGlucose.year,oroGlucose.month-1,oroGlucose.day,oroGlucose.hour,oroGlucose.minute, 0)
        time = cal.timeInMillis
        cfecha = cal.get(Calendar.YEAR).toString()+Utils.pad(cal.get(Calendar.MONTH)+1)+Utils.pad(cal.get(Calendar.DATE))
        chora = Utils.pad(cal.get(Calendar.HOUR_OF_DAY)) + ":" + Utils.pad(cal.get(Calendar.MINUTE))
        // Built straight from the record's own fields rather than from the lenient Calendar, so it
        // does not show any roll-over Calendar applies to out-of-range values.
        datetime = oroGlucose.year.toString()+Utils.pad(oroGlucose.month)+Utils.pad(oroGlucose.day)+Utils.pad(oroGlucose.hour)+Utils.pad(oroGlucose.minute)
        mgdl = oroGlucose.glucoseValue.toFloat()
    }

    /**
     * Sets only the time fields and leaves the glucose values untouched; the parts are read in the
     * device's default time zone.
     */
    fun setDateHour(timestamp: Long){
        val cal = Calendar.getInstance()
        cal.time = Date(timestamp)
        time  = timestamp
        cfecha = cal.get(Calendar.YEAR).toString()+Utils.pad(cal.get(Calendar.MONTH)+1)+Utils.pad(cal.get(Calendar.DATE))
        chora = Utils.pad(cal.get(Calendar.HOUR_OF_DAY)) + ":" + Utils.pad(cal.get(Calendar.MINUTE))
        datetime = cal.get(Calendar.YEAR).toString()+Utils.pad(cal.get(Calendar.MONTH)+1)+Utils.pad(cal.get(Calendar.DATE))+Utils.pad(cal.get(Calendar.HOUR_OF_DAY))+Utils.pad(cal.get(Calendar.MINUTE))
    }
}
