/*
 * Orders Features by name, then by version, so the TreeSet in buildRequest keeps one entry per
 * name-and-version pair.
 */
package app.moduleinstall2;

import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.Comparator;

public final class FeatureComparator implements Comparator {

  public static final FeatureComparator INSTANCE = new FeatureComparator();

  @Override
  public final int compare(Object first, Object second) {
    Feature rhs = (Feature) second;
    Feature lhs = (Feature) first;
    Parcelable.Creator<ApiFeatureRequest> creator = ApiFeatureRequest.CREATOR;
    // Example: ("b",1) sorts after ("a",9) because the names differ. ("a",1) sorts before ("a",3)
    // by Long.compare. Equal name and version give 0, so the TreeSet treats them as the same
    // element.
    if (!lhs.getName().equals(rhs.getName())) {
      return lhs.getName().compareTo(rhs.getName());
    } else {
      return Long.compare(lhs.getVersion(), rhs.getVersion());
    }
  }
}
