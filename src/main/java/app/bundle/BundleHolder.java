package app.bundle;

import android.os.Bundle;

/**
 * Holds the Bundle that ParcelCreator reads from field 2 of a parcel; null when the field is
 * absent.
 */
public final class BundleHolder
{
  public final Bundle bundle;

  public BundleHolder(Bundle bundle)
  {
    this.bundle = bundle;
  }
}
