/*
 * Rebuilds a ModuleAvailabilityResponse from a safe-parcel by reading tagged fields up to the
 * object's end offset: id 1 is read as a boolean, id 2 as an int, and any other id is skipped.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator class for {@link ModuleAvailabilityResponse}. */
public final class ModuleAvailabilityResponseCreator
    implements Parcelable.Creator<ModuleAvailabilityResponse> {

  @Override
  public final ModuleAvailabilityResponse createFromParcel(Parcel parcel) {
    // End offset of this object's data; the loop stops there so it never reads into whatever
    // follows in the parcel.
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // Defaults used when a field is missing from the parcel: false and 0.
    boolean flag = false;
    int field = 0;
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      int field2 = SafeParcelReader.getFieldId(header);
      if (field2 == 1) {
        flag = SafeParcelReader.readBoolean(parcel, header);
      } else if (field2 != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        field = SafeParcelReader.readInt(parcel, header);
      }
    }
    // Throws unless reading stopped exactly on the end offset.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new ModuleAvailabilityResponse(flag, field);
  }

  @Override
  public final ModuleAvailabilityResponse[] newArray(int size) {
    return new ModuleAvailabilityResponse[size];
  }
}
