/*
 * Rebuilds a ModuleInstallStatusUpdate from a safe-parcel: ids 1, 2 and 5 are read as ints, ids 3
 * and 4 as nullable Longs, and other ids are skipped. The constructor takes the values in id order
 * 1, 2, 3, 4, 5.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator class for {@link ModuleInstallStatusUpdate}. */
public final class ModuleInstallStatusUpdateCreator
    implements Parcelable.Creator<ModuleInstallStatusUpdate> {

  @Override
  public final ModuleInstallStatusUpdate createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    int field = 0;
    int field2 = 0;
    int field3 = 0;
    // These stay null when ids 3 or 4 are absent, unlike the ints, which default to 0.
    Long field4 = null;
    Long field5 = null;
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      int field6 = SafeParcelReader.getFieldId(header);
      if (field6 == 1) {
        field = SafeParcelReader.readInt(parcel, header);
      } else if (field6 == 2) {
        field2 = SafeParcelReader.readInt(parcel, header);
      } else if (field6 == 3) {
        field4 = SafeParcelReader.readLongObject(parcel, header);
      } else if (field6 == 4) {
        field5 = SafeParcelReader.readLongObject(parcel, header);
      } else if (field6 != 5) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        // Only id 5 reaches this branch, since ids 1 to 4 were handled above; its value is passed
        // last to the constructor, after the two Longs.
        field3 = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new ModuleInstallStatusUpdate(field, field2, field4, field5, field3);
  }

  @Override
  public final ModuleInstallStatusUpdate[] newArray(int size) {
    return new ModuleInstallStatusUpdate[size];
  }
}
