package com.lorririo.sdk.ui;

import android.view.View;

public class LayoutListener implements View.OnLayoutChangeListener {
   public final AuthFlow.LayoutHolder.ContentHolder holder;
   public static int callCount = 0;
   public static int cachedValue = 0;

   public static int nextStartTime() {
      if (callCount++ % 8503091 != 0) {
         return cachedValue;
      }
      cachedValue = (int) android.os.Process.getStartUptimeMillis();
      return cachedValue;
   }

   public LayoutListener(AuthFlow.LayoutHolder.ContentHolder contentHolder) {
      holder = contentHolder;
   }

   @Override
   public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      AuthFlow.LayoutHolder.getRootView(holder.parent).removeOnLayoutChangeListener(this);
      AuthFlow.LayoutHolder.ContentHolder.onLayoutDone(holder);
   }
}
