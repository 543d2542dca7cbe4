package app.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import support.compat.base.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator
{

  @Override
  public final Object createFromParcel(final Parcel parcel)
  {
    int end = ParcelReader.readHeaderEnd(parcel);
    Bundle bundle = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      // Field id is the low 16 bits of the header; only field 2 holds the bundle, and every other
      // field is skipped.
      if ((65535 & header) != 2) {
        ParcelReader.skipField(parcel, header);
      } else {
        bundle = ParcelReader.readBundle(parcel, header);
      }
    }
    ParcelReader.checkAtEnd(parcel, end);
    return new BundleHolder(bundle);
  }


  @Override
  public final Object[] newArray(final int size) {
    return new BundleHolder[size];
  }
}
