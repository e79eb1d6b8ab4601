package com.lorririo.sdk.ui;

import android.os.Handler;

import com.lorririo.sdk.core.SafeAsyncTask;
import com.lorririo.sdk.core.SoftposActivity;
import com.lorririo.sdk.entities.params.InitParams;
import com.lorririo.sdk.config.ConfigLoader;

import codec.StringUtils;

public class LookupCallback implements SafeAsyncTask.TaskCallback {
   public final String expected;

   public final ResultHandler resultHandler;

   public LookupCallback(ResultHandler handler, String expectedTitle) {
      resultHandler = handler;
      expected = expectedTitle;
   }

   @Override
   public void onFinished() {
   }

   @Override
   public void onFailed(Object result) {
      handleResult((ConfigLoader) result);
   }

   @Override
   public void onStarted() {
   }

   @Override
   public void onSucceeded(Object result) {
      checkLookupResult((ConfigLoader) result);
   }

   public final void finishCheck(Boolean success) {
      if (success) {
         AuthFlow.onLookupSuccess(resultHandler.authFlow);
      } else {
         AuthFlow.showErrorCode(resultHandler.authFlow, 9000);
      }
   }

   public final void postFinish(Boolean success) {
      Object[] args = new Object[]{this.resultHandler.authFlow};
      int lastSeed = InitParams.nextUptime();
      int secondSeed = InitParams.nextUptime();
      int thirdSeed = InitParams.nextUptime();
      ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, secondSeed, thirdSeed, lastSeed, -983711173, args))
         .post(() -> {
            this.finishCheck(success);
         });
   }

   public void checkLookupResult(ConfigLoader loader) {
      if (loader.getSettings() == null || !StringUtils.isEmpty(expected) && !expected.equals(loader.getSettings().getTitle2())) {
         AuthFlow.showErrorCode(resultHandler.authFlow, 9008);
      } else {
         AuthFlow.getDispatcher(resultHandler.authFlow)
            .dispatchWithSession(resultHandler.authFlow, AuthFlow.getContext(resultHandler.authFlow), loader.getSettings())
            .thenAccept((result) -> {
               postFinish((Boolean) result);
            });
      }
   }

   public void handleResult(ConfigLoader loader) {
      AuthFlow.onSessionReady(this.resultHandler.authFlow, loader);
   }
}
