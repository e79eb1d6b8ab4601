/*
 * Rebuilds a ModuleInstallResponse from a safe-parcel; unlike the availability creator, id 1 is
 * read as the int and id 2 as the boolean, and unknown ids are skipped.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator class for {@link ModuleInstallResponse}. */
public final class ModuleInstallResponseCreator
    implements Parcelable.Creator<ModuleInstallResponse> {

  @Override
  public final ModuleInstallResponse createFromParcel(Parcel parcel) {
    // End offset of this object; fields are read until the parcel position reaches it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Defaults kept if a field is absent: 0 and false.
    int field = 0;
    boolean flag = false;
    while (parcel.dataPosition() < end) {
      int validate = SafeParcelReader.readHeader(parcel);
      int field2 = SafeParcelReader.getFieldId(validate);
      if (field2 == 1) {
        field = SafeParcelReader.readInt(parcel, validate);
      } else if (field2 != 2) {
        SafeParcelReader.skipUnknownField(parcel, validate);
      } else {
        flag = SafeParcelReader.readBoolean(parcel, validate);
      }
    }
    // Throws unless reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ModuleInstallResponse(field, flag);
  }

  @Override
  public final ModuleInstallResponse[] newArray(int size) {
    return new ModuleInstallResponse[size];
  }
}
