/*
 * Client-side entry point for module install operations, built on GoogleApi with an API whose
 * factory creates ModuleInstallServiceClient. Every operation first turns its OptionalModuleApi
 * arguments into an ApiFeatureRequest through buildRequest. When that request has no features, it
 * returns an already completed Task without contacting the service. Otherwise it builds a call
 * with a method key and a runner that, once the service is connected, sends the request and lets a
 * callback complete the task. installModules with a status listener instead registers the listener
 * together with its runner, and unregisterListener removes that registration by key.
 */
package app.moduleinstall2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.tasks.Task;

import app.moduleinstall.ModuleInstallManager;
import app.moduleinstall.ModuleInstallRequest;
import app.moduleinstall.ModuleInstallStatusListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A client for ModuleInstall related functions.
 */
public final class ModuleInstallClient extends com.google.android.gms.common.api.GoogleApi<com.google.android.gms.common.api.Api.ApiOptions.NoOptions>
    implements ModuleInstallManager {

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Key under which the framework keeps the ModuleInstallServiceClient built for API.
   */
  public static final com.google.android.gms.common.api.Api.ClientKey CLIENT_KEY = new com.google.android.gms.common.api.Api.ClientKey<>();

  /**
   * Factory the framework calls to create the ModuleInstallServiceClient for API.
   */
  public static final com.google.android.gms.common.api.Api.AbstractClientBuilder CLIENT_BUILDER = new ModuleInstallClientFactory();

  /**
   * Ties the name, the client factory and the key together. Both constructors pass it to
   * GoogleApi, which uses CLIENT_BUILDER to create the service client.
   */
  public static final com.google.android.gms.common.api.Api API = new com.google.android.gms.common.api.Api<>(
              "ModuleInstall.API",
              CLIENT_BUILDER,
              CLIENT_KEY
          );

  /**
   * Both constructors use no API options and default settings, differing only in the Activity or
   * Context passed to GoogleApi.
   */
  public ModuleInstallClient(Activity activity) {
    super(activity, API, com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  public ModuleInstallClient(Context context) {
    super(context, API, com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  /**
   * Throws NullPointerException for a null array or a null element, and IllegalArgumentException
   * for an empty array. It then merges the optional features of every module. storeRequest becomes
   * the request's boolean field, and the two string fields stay null.
   */
  public static final ApiFeatureRequest buildRequest(
      boolean storeRequest,
      OptionalModuleApi... modules) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(modules, "Requested APIs must not be null.");

    com.google.android.gms.common.internal.Preconditions.checkArgument(
        modules.length > 0,
        "Please provide at least one OptionalModuleApi."
    );

    for (OptionalModuleApi module : modules) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(module, "Requested API must not be null.");
    }

    // storeRequest is true only for getInstallIntent; every other caller passes false.
    // The features of all the APIs, each once, in FeatureComparator's order.
    TreeSet<Feature> features = new TreeSet<>(new FeatureComparator());
    for (OptionalModuleApi module : modules) {
      // Example: modules offering [("a",1),("b",2)] and [("a",1)] give [("a",1),("b",2)]. Modules
      // with no features give an empty list, which each caller in this class treats as nothing to
      // do.
      features.addAll(Arrays.asList(module.getOptionalFeatures()));
    }
    return new ApiFeatureRequest(new ArrayList<>(features), storeRequest, null, null);
  }



  @Override
  public final Task<Boolean> unregisterListener(ModuleInstallStatusListener listener) {
    // Uses the same listener and tag as the registration in installModules, so the key matches
    // that holder.
    return doUnregisterEventListener(com.google.android.gms.common.api.internal.ListenerHolders.createListenerKey(listener,
        ModuleInstallStatusListener.class.getSimpleName()), 27306);
  }


  @Override
  public final Task<Void> releaseModules(OptionalModuleApi... modules) {
    final ApiFeatureRequest request = buildRequest(false,modules);

    // Nothing to release, so the task completes at once with a null result and no service call.
    if (request.getApiFeatures().isEmpty()) {
      return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
    builder.setFeatures(com.google.android.gms.internal.base.zav.zaa);
    builder.setMethodKey(27303);
    builder.setAutoResolveMissingFeatures(false);
    builder.run(new ReleaseRunner(this, request));

    // doRead submits the built call, and the runner's accept runs only after the service client is
    // connected.
    return doRead(builder.build());
  }




  @Override
  public final Task<ModuleInstallIntentResponse> getInstallIntent(OptionalModuleApi... modules) {
    final ApiFeatureRequest request = buildRequest(true, modules);

    // An empty feature list yields a response holding null, with no service call.
    if (request.getApiFeatures().isEmpty()) {
      return com.google.android.gms.tasks.Tasks.forResult(new ModuleInstallIntentResponse(null));
    }

    com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
    builder.setFeatures(com.google.android.gms.internal.base.zav.zaa);
    builder.setMethodKey(27307);
    // Unlike the other single-shot calls here, setAutoResolveMissingFeatures is never called, so
    // the builder's default applies.
    builder.run(new InstallIntentRunner(this, request));

    return doRead(builder.build());
  }




  @Override
  public final Task<ModuleInstallResponse> installModules(
      ModuleInstallRequest moduleInstallRequest) {
    // getApis() is converted to an array, so an empty API list already fails in buildRequest with
    // IllegalArgumentException, before the empty-feature check below.
    ApiFeatureRequest request = buildRequest(true, moduleInstallRequest.getApis().toArray(new OptionalModuleApi[0]));
    ModuleInstallStatusListener listener = moduleInstallRequest.getListener();
    Executor executor = moduleInstallRequest.getExecutor();

    if (request.getApiFeatures().isEmpty()) {
      // Completes at once with a response built from 0, without contacting the service.
      return com.google.android.gms.tasks.Tasks.forResult(new ModuleInstallResponse(0));
    }

    // Without a listener there is nothing to register, so a one-shot call through InstallRunner is
    // enough.
    if (listener == null) {
      com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
      builder.setFeatures(com.google.android.gms.internal.base.zav.zaa);
      builder.setAutoResolveMissingFeatures(true);
      builder.setMethodKey(27304);
      builder.run(new InstallRunner(this, request));

      return doRead(builder.build());
    } else {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(listener);

      com.google.android.gms.common.api.internal.ListenerHolder lishh;
      // With no executor, GoogleApi.registerListener makes the holder; otherwise the holder
      // delivers on the caller's executor. Both use the tag from which unregisterListener and
      // InstallAndListenCallback rebuild the key.
      if (executor == null) {
        lishh = registerListener(listener, ModuleInstallStatusListener.class.getSimpleName());
      } else {
        lishh = com.google.android.gms.common.api.internal.ListenerHolders.createListenerHolder(listener,executor, ModuleInstallStatusListener.class.getSimpleName());
      }
      // Binder-side wrapper that forwards service status updates into lishh. The same instance
      // goes to both the register runner and the unregister runner, so both refer to one stub.
      ModuleInstallStatusListenerHolder holder = new ModuleInstallStatusListenerHolder(lishh);

      // Handed to both InstallAndListenRunner and ResponseExtractor, so a response stored on the
      // register side can be read once registration succeeds.
      AtomicReference<ModuleInstallResponse> responseRef = new AtomicReference<>();
      InstallAndListenRunner runner = new InstallAndListenRunner(this,
          responseRef,
          listener,
          request,
          holder);

      com.google.android.gms.common.api.internal.RegistrationMethods.Builder builder = com.google.android.gms.common.api.internal.RegistrationMethods.builder();
      builder.withHolder(lishh);
      builder.setFeatures(com.google.android.gms.internal.base.zav.zaa);
      builder.setAutoResolveMissingFeatures(true);
      builder.register(runner);
      builder.unregister(new UnregisterListenerRunner(this, holder));
      builder.setMethodKey(27305);

      // The returned task is the registration task continued through ResponseExtractor over
      // responseRef, not the raw registration result.
      return doRegisterEventListener(builder.build()).onSuccessTask(new ResponseExtractor(responseRef));
    }
  }



  @Override
  public final Task<ModuleAvailabilityResponse> areModulesAvailable(OptionalModuleApi... modules) {
    final ApiFeatureRequest request = buildRequest(false, modules);

    if (request.getApiFeatures().isEmpty()) {
      // Answered locally with a response built from true and 0, without contacting the service.
      return com.google.android.gms.tasks.Tasks.forResult(new ModuleAvailabilityResponse(true, 0));
    }

    com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
    builder.setFeatures(com.google.android.gms.internal.base.zav.zaa);
    builder.setMethodKey(27301);
    builder.setAutoResolveMissingFeatures(false);
    builder.run(new AvailabilityRunner(this, request));

    return doRead(builder.build());

  }



  @Override
  public final Task<Void> deferInstall(OptionalModuleApi... modules) {
    final ApiFeatureRequest request = buildRequest(false,modules);

    if (request.getApiFeatures().isEmpty()) {
      // Nothing to defer, so the task completes at once with null and no service call.
      return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
    builder.setFeatures(com.google.android.gms.internal.base.zav.zaa);
    builder.setMethodKey(27302);
    builder.setAutoResolveMissingFeatures(false);
    // DeferredUninstallRunner replies through a StatusCallback, so only a status-only reply
    // completes this task.
    builder.run(new DeferredUninstallRunner(this, request));

    return doRead(builder.build());
  }

}
