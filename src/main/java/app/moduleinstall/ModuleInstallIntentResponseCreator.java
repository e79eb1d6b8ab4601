package app.moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import parcel.ParcelReader;

/** Creator class for {@link ModuleInstallIntentResponse}. */
public final class ModuleInstallIntentResponseCreator
    implements Parcelable.Creator<ModuleInstallIntentResponse> {

  @Override
  public final ModuleInstallIntentResponse createFromParcel(Parcel parcel) {
    // The end offset of this object; fields up to it are read by id.
    int validate = ParcelReader.readObjectEnd(parcel);
    PendingIntent field = null;
    // Only field 1 is read and the rest are skipped; if it is absent the intent stays null.
    while (parcel.dataPosition() < validate) {
      int header = ParcelReader.readFieldHeader(parcel);
      if (ParcelReader.fieldId(header) != 1) {
        ParcelReader.skipField(parcel, header);
      } else {
        field = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
      }
    }
    // Fails if reading overran the declared end.
    ParcelReader.checkEnd(parcel, validate);
    return new ModuleInstallIntentResponse(field);
  }

  @Override
  public final ModuleInstallIntentResponse[] newArray(int size) {
    return new ModuleInstallIntentResponse[size];
  }
}
