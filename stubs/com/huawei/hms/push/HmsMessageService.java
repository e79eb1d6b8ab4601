// Stand-in for Huawei's push kit (com.huawei.hms.push.HmsMessageService, not served): the push kit
// starts the app's messaging service with the MESSAGING_EVENT action; an intent with a "token"
// extra delivers a new token, one with a "message" bundle delivers a push message.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
  public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";

  public void onMessageReceived(RemoteMessage message) {}

  public void onNewToken(String token) {}

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
      String token = intent.getStringExtra("token");
      Bundle message = intent.getBundleExtra("message");
      if (token != null) {
        onNewToken(token);
      } else if (message != null) {
        onMessageReceived(new RemoteMessage(message));
      }
    }
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
