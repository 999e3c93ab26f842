package app.databuffer;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator<DataHolder> {
    /**
     * Reads the tagged fields; the DataHolder constructor fills the name index and the per-window
     * offsets.
     */
    @Override // android.os.Parcelable.Creator
    public final DataHolder createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.validateObjectHeader(parcel);
        String[] strArr = null;
        CursorWindow[] cursorWindowArr = null;
        Bundle bundle = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                // Field 1 is length-prefixed; a length of 0 gives null, and any other length is
                // read as a string array.
                int p = SafeParcelReader.readSize(parcel, readInt);
                int dataPosition = parcel.dataPosition();
                if (p == 0) {
                    strArr = null;
                } else {
                    strArr = parcel.createStringArray();
                    // Jumps to the declared end of the field so that any trailing bytes are
                    // skipped.
                    parcel.setDataPosition(dataPosition + p);
                }
            } else if (c == 2) {
                cursorWindowArr = SafeParcelReader.createTypedArray(parcel, readInt, CursorWindow.CREATOR);
            } else if (c == 3) {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 4) {
                // Ids other than 1 to 4 and 1000 are skipped.
                if (c != 1000) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    i = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, r);
        // The public constructor sets the version code to 1 whatever i holds, then maps each name
        // to its index, so {a, b} gives a=0 and b=1 (a repeated name keeps its last index), and
        // gives each window the running row total before it: windows (start 0, 10 rows) and
        // (start 10, 5 rows) give {0, 10}.
        return new DataHolder(strArr, cursorWindowArr, i2, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final DataHolder[] newArray(int i) {
        return new DataHolder[i];
    }
}
