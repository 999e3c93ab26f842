package app.databuffer;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator<DataHolder> {
    /**
     * Reads the tagged fields, then fills the name index X and the per-window offsets b0 on the
     * result.
     */
    @Override // android.os.Parcelable.Creator
    public final DataHolder createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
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
                int p = SafeParcelReader.p(parcel, readInt);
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
                cursorWindowArr = SafeParcelReader.h(parcel, readInt, CursorWindow.CREATOR);
            } else if (c == 3) {
                i2 = SafeParcelReader.n(parcel, readInt);
            } else if (c != 4) {
                // Ids other than 1 to 4 and 1000 are skipped.
                if (c != 1000) {
                    SafeParcelReader.q(parcel, readInt);
                } else {
                    i = SafeParcelReader.n(parcel, readInt);
                }
            } else {
                bundle = SafeParcelReader.b(parcel, readInt);
            }
        }
        SafeParcelReader.j(parcel, r);
        DataHolder dataHolder = new DataHolder(i, strArr, cursorWindowArr, i2, bundle);
        // Maps each name in W to its index, so {a, b} gives a=0 and b=1; a repeated name keeps its
        // last index.
        dataHolder.X = new Bundle();
        int i3 = 0;
        while (true) {
            String[] strArr2 = dataHolder.W;
            if (i3 < strArr2.length) {
                dataHolder.X.putInt(strArr2[i3], i3);
                i3++;
            } else {
                // b0[k] is the running total before window k. Windows (start 0, 10 rows) and
                // (start 10, 5 rows) give b0 = {0, 10}, with the total ending at 15.
                dataHolder.b0 = new int[dataHolder.Y.length];
                int i4 = 0;
                for (int i5 = 0; i5 < dataHolder.Y.length; i5++) {
                    dataHolder.b0[i5] = i4;
                    int startPosition = i4 - dataHolder.Y[i5].getStartPosition();
                    // This simplifies to start position plus row count, so the total depends only
                    // on the previous window.
                    i4 += dataHolder.Y[i5].getNumRows() - startPosition;
                }
                return dataHolder;
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final DataHolder[] newArray(int i) {
        return new DataHolder[i];
    }
}
