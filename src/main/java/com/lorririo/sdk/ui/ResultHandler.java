package com.lorririo.sdk.ui;

import com.lorririo.sdk.core.SafeAsyncTask;
import com.lorririo.sdk.config.SessionStore;

public class ResultHandler implements SafeAsyncTask.TaskCallback {
   public final AuthFlow authFlow;

   public ResultHandler(AuthFlow flow) {
      authFlow = flow;
   }

   @Override
   public void onFinished() {
   }

   @Override
   public void onFailed(Object result) {
      applyResult((SessionStore) result);
   }

   @Override
   public void onStarted() {
   }

   @Override
   public void onSucceeded(Object result) {
      startLookup((SessionStore) result);
   }

   public void applyResult(SessionStore store) {
      AuthFlow.onSessionReady(authFlow, store);
   }

   public void startLookup(SessionStore store) {
      AuthFlow.setState(authFlow, AuthFlow.State.LOOKUP, null);
      String title;
      if (store.getProfile() != null) {
         title = store.getProfile().getTitle2();
      } else {
         title = null;
      }

      (new AuthFlow.ProfileFetcher(authFlow)).setCallback(new LookupCallback(this, title)).execute(new Void[0]);
   }
}
