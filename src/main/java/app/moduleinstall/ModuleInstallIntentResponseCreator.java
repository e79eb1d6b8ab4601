/*
 * Rebuilds a ModuleInstallIntentResponse from a safe-parcel, keeping only field id 1 as a
 * PendingIntent and skipping every other id until the object's end offset.
 */
package app.moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator class for {@link ModuleInstallIntentResponse}. */
public final class ModuleInstallIntentResponseCreator
    implements Parcelable.Creator<ModuleInstallIntentResponse> {

  @Override
  public final ModuleInstallIntentResponse createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null when the parcel carries no field 1, and the response is then built with a null
    // intent.
    PendingIntent field = null;
    while (parcel.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(parcel);
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        // If id 1 appears twice, the later value replaces the earlier one.
        field = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new ModuleInstallIntentResponse(field);
  }

  @Override
  public final ModuleInstallIntentResponse[] newArray(int size) {
    return new ModuleInstallIntentResponse[size];
  }
}
