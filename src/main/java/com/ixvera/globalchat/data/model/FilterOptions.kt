/*
 * Holds a set of profile filter settings as an immutable value that can be serialized with kotlinx
 * and passed between Android components as a Parcel. Enums are written by their names and booleans
 * as 0 or 1 ints. createFromParcel must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.ixvera.globalchat.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FilterOptions(
    val gender: GenderFilter = GenderFilter.ALL,
    val ageMin: Int = 18,
    val ageMax: Int = 50,
    val distance: DistanceFilter = DistanceFilter.ALL,
    val onlineOnly: Boolean = false,
    val verifiedOnly: Boolean = false,
    val purpose: PurposeFilter = PurposeFilter.ALL,
    val moreFilters: Set<MoreFilter> = emptySet(),
) : Parcelable {

    val ageRange: Pair<Int, Int>
        get() = Pair(ageMin, ageMax)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gender.name)
        dest.writeInt(ageMin)
        dest.writeInt(ageMax)
        dest.writeString(distance.name)
        dest.writeInt(if (onlineOnly) 1 else 0)
        dest.writeInt(if (verifiedOnly) 1 else 0)
        dest.writeString(purpose.name)
        // The count is written before the entries so the reader knows how many names to read; for
        // example, two filters write 2 and then two strings.
        dest.writeInt(moreFilters.size)
        moreFilters.forEach { dest.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOptions> = Creator()
    }

    class Creator : Parcelable.Creator<FilterOptions> {
        override fun createFromParcel(parcel: Parcel): FilterOptions {
            // valueOf throws if a stored name matches no enum constant, and the !! throws on a
            // null string.
            return FilterOptions(
                gender = GenderFilter.valueOf(parcel.readString()!!),
                ageMin = parcel.readInt(),
                ageMax = parcel.readInt(),
                distance = DistanceFilter.valueOf(parcel.readString()!!),
                onlineOnly = parcel.readInt() != 0,
                verifiedOnly = parcel.readInt() != 0,
                purpose = PurposeFilter.valueOf(parcel.readString()!!),
                moreFilters = buildSet {
                    val moreSize = parcel.readInt()
                    repeat(moreSize) { add(MoreFilter.valueOf(parcel.readString()!!)) }
                },
            )
        }

        override fun newArray(size: Int): Array<FilterOptions?> = arrayOfNulls(size)
    }
}
