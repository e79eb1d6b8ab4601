// Stand-in for Huawei's push kit (com.huawei.hms.push.RemoteMessage, not served): a push message
// whose data is a map of strings.
package com.huawei.hms.push;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  private final Bundle data;

  public RemoteMessage(Bundle data) {
    this.data = data;
  }

  public Map<String, String> getDataOfMap() {
    Map<String, String> map = new HashMap<>();
    for (String key : data.keySet()) {
      map.put(key, data.getString(key));
    }
    return map;
  }
}
