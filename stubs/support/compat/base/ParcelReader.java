package support.compat.base;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for the outside reader of the safe-parcel format that app.bundle reads: each call is
 * handed on to play-services-basement's SafeParcelReader, which reads that format.
 */
public final class ParcelReader
{
  /** Checks the object header at the parcel's position and gives the position where it ends. */
  public static int readHeaderEnd(Parcel parcel)
  {
    return SafeParcelReader.validateObjectHeader(parcel);
  }

  public static void skipField(Parcel parcel, int header)
  {
    SafeParcelReader.skipUnknownField(parcel, header);
  }

  public static Bundle readBundle(Parcel parcel, int header)
  {
    return SafeParcelReader.createBundle(parcel, header);
  }

  public static void checkAtEnd(Parcel parcel, int end)
  {
    SafeParcelReader.ensureAtEnd(parcel, end);
  }
}
