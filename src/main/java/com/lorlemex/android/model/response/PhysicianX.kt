/*
 * Carries three physician strings across Android Parcel boundaries; writeToParcel and Creator must
 * keep the same field order, because reading back is positional.
 */
package com.lorlemex.android.model.response

import android.os.Parcel
import android.os.Parcelable

data class PhysicianX(
        val PhysicianId: String,
        val PhysicianName: String,
        val PhysicianNumber: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PhysicianId)
        parcel.writeString(PhysicianName)
        parcel.writeString(PhysicianNumber)
    }

    class Creator : Parcelable.Creator<PhysicianX> {
        /**
         * Each readString result is forced non-null with !!, so a parcel holding a null string
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = PhysicianX(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PhysicianX>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PhysicianX> = Creator()
    }
}
