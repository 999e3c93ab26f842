package app.databuffer;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import safeparcel.SafeParcelReader;

/**
 * Rebuilds a BitmapTeleporter from tagged parcel fields; field ids 1 to 3 fill the constructor
 * arguments.
 */
public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final BitmapTeleporter createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        int i = 0;
        int i2 = 0;
        // Reads field headers until the end offset r; the cast to char keeps the low 16 bits of
        // each header as the field id.
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i2 = SafeParcelReader.n(parcel, readInt);
            } else if (c == 2) {
                parcelFileDescriptor = SafeParcelReader.e(parcel, readInt, ParcelFileDescriptor.CREATOR);
            } else if (c != 3) {
                // Unknown field ids are skipped rather than rejected.
                SafeParcelReader.q(parcel, readInt);
            } else {
                i = SafeParcelReader.n(parcel, readInt);
            }
        }
        SafeParcelReader.j(parcel, r);
        // Any field that is absent keeps its default: zero for the ints, null for the descriptor.
        return new BitmapTeleporter(i2, parcelFileDescriptor, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BitmapTeleporter[i];
    }
}
