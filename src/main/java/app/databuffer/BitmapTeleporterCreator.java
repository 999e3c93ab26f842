/*
 * Rebuilds a BitmapTeleporter from a safe-parcel stream: it reads tagged fields until the object's
 * end, keeping an int from tag 1, a file descriptor from tag 2 and an int from tag 3, and skips
 * any other tag. The values then go to the constructor in the order (tag 1, descriptor, tag 3).
 */
package app.databuffer;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.lang.reflect.Constructor;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final BitmapTeleporter createFromParcel(Parcel parcel) {
        // Returns the offset where this object's fields end.
        int r = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id; the reader calls get the
            // whole header to find the size.
            char c = (char) readInt;
            if (c == 1) {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws unless the reads stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, r);
        // Any field that is absent keeps its default: zero for the ints, null for the descriptor.
        // The three-argument constructor is package-private in the library, so it is reached by
        // reflection.
        try {
            Constructor<BitmapTeleporter> constructor = BitmapTeleporter.class.getDeclaredConstructor(int.class, ParcelFileDescriptor.class, int.class);
            constructor.setAccessible(true);
            return constructor.newInstance(i2, parcelFileDescriptor, i);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BitmapTeleporter[i];
    }
}
