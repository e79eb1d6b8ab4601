package app.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import parcel.ParcelReader;

/** Creator class for {@link ModuleInstallResponse}. */
public final class ModuleInstallResponseCreator
    implements Parcelable.Creator<ModuleInstallResponse> {

  @Override
  public final ModuleInstallResponse createFromParcel(Parcel parcel) {
    // The end offset of this object; fields up to it are read by id.
    int end = ParcelReader.readObjectEnd(parcel);
    int field = 0;
    boolean flag = false;
    // Field 1 is the int and field 2 the boolean, the reverse of the availability creator; unknown
    // ids are skipped.
    while (parcel.dataPosition() < end) {
      int validate = ParcelReader.readFieldHeader(parcel);
      int field2 = ParcelReader.fieldId(validate);
      if (field2 == 1) {
        field = ParcelReader.readInt(parcel, validate);
      } else if (field2 != 2) {
        ParcelReader.skipField(parcel, validate);
      } else {
        flag = ParcelReader.readBoolean(parcel, validate);
      }
    }
    // Fails if reading overran the declared end.
    ParcelReader.checkEnd(parcel, end);
    return new ModuleInstallResponse(field, flag);
  }

  @Override
  public final ModuleInstallResponse[] newArray(int size) {
    return new ModuleInstallResponse[size];
  }
}
