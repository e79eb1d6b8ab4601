/*
 * Rebuilds an ApiFeatureRequest from a safe-parcel encoded Parcel. The object header gives the end
 * position, and each field header is read and dispatched by its field id until that end. The
 * collected values are then passed to the ApiFeatureRequest constructor.
 */
package app.moduleinstall2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

public final class ApiFeatureRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int validate = SafeParcelReader.validateObjectHeader(in);
    ArrayList list = null;
    boolean z = false;
    String str = null;
    String str2 = null;
    // Fields may arrive in any order. A field that never appears keeps its initial null or false,
    // and unknown ids are skipped instead of failing the read.
    while (in.dataPosition() < validate) {
      int readHeader = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          list = SafeParcelReader.createTypedList(in, readHeader, Feature.CREATOR);
          break;
        case 2:
          z = SafeParcelReader.readBoolean(in, readHeader);
          break;
        case 3:
          str2 = SafeParcelReader.createString(in, readHeader);
          break;
        case 4:
          str = SafeParcelReader.createString(in, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, readHeader);
          break;
      }
    }
    // Fails if reading did not stop exactly at the end position taken from the object header.
    SafeParcelReader.ensureAtEnd(in, validate);
    // Argument order follows the field ids: the list (1), the flag (2), the string from field 3,
    // then the string from field 4.
    return new ApiFeatureRequest(list, z, str2, str);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ApiFeatureRequest[size];
  }
}
