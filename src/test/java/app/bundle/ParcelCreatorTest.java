/*
 * Writes a parcel in the SafeParcelWriter layout with a string, a Bundle and an int as fields 1 to
 * 3. It checks that ParcelCreator returns a BundleHolder with field 2's Bundle and reads up to the
 * object's end, skipping the other fields.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    @Test
    public void readsFieldTwoAsTheBundleAndSkipsTheOthers() {
        Bundle bundle = new Bundle();
        bundle.putString("coins", "20000");
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "skipped", false);
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        SafeParcelWriter.writeInt(parcel, 3, 7);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // The end of the whole object is saved before rewinding, so the check below can show that
        // field 3 was skipped rather than left unread.
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);

        BundleHolder holder = (BundleHolder) new ParcelCreator().createFromParcel(parcel);
        assertEquals("20000", holder.bundle.getString("coins"));
        assertEquals(end, parcel.dataPosition());
        // newArray only needs to return an array of the requested length.
        assertEquals(3, new ParcelCreator().newArray(3).length);
    }
}
