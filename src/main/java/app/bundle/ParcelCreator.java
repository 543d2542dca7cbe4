/*
 * Rebuilds a BundleHolder from a SafeParcel-formatted Parcel by reading fields up to the object's
 * end, keeping field 2 as a Bundle and skipping all other fields.
 */
package app.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator
{

  @Override
  public final Object createFromParcel(final Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      // The low 16 bits of the header are the field id. If field 2 never appears, the holder gets
      // null; if it appears more than once, the last one wins.
      if ((65535 & header) != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        bundle = SafeParcelReader.createBundle(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new BundleHolder(bundle);
  }


  @Override
  public final Object[] newArray(final int size) {
    return new BundleHolder[size];
  }
}
