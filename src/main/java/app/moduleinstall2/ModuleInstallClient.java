package app.moduleinstall2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.tasks.Task;

import app.moduleinstall.ModuleInstallManager;
import app.moduleinstall.ModuleInstallRequest;
import app.moduleinstall.ModuleInstallStatusListener;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A client for ModuleInstall related functions.
 */
public final class ModuleInstallClient extends sf.j_2
    implements ModuleInstallManager {

  /**
   * Unused by the methods shown; kept as a public constant.
   */
  public static final int DEFAULT_FLAGS = 0;

  /**
   * Key and builder are combined into API; all clients constructed here share that one API
   * instance.
   */
  public static final sf.a_2.g_2 CLIENT_KEY = new sf.a_2.g_2<>();

  public static final sf.a_2.a_3 CLIENT_BUILDER = new ModuleInstallClientFactory();

  public static final sf.a_2 API = new sf.a_2<>(
              "ModuleInstall.API",
              CLIENT_BUILDER,
              CLIENT_KEY
          );

  public ModuleInstallClient(Activity activity) {
    super(activity, API, sf.a_2.d_2.u0, sf.j_2.a_2.d);
  }

  public ModuleInstallClient(Context context) {
    super(context, API, sf.a_2.d_2.u0, sf.j_2.a_2.d);
  }

  /**
   * Validates module arguments and wraps them into one request. Throws when modules is null,
   * empty, or holds a null element.
   */
  public static final ApiFeatureRequest buildRequest(
      boolean storeRequest,
      sf.m_2... modules) {
    com.google.android.gms.common.internal.t_2.w(modules, "Requested APIs must not be null.");

    com.google.android.gms.common.internal.t_2.b(
        modules.length > 0,
        "Please provide at least one OptionalModuleApi."
    );

    // Each element is checked separately because a non-empty array can still hold nulls.
    for (sf.m_2 module : modules) {
      com.google.android.gms.common.internal.t_2.w(module, "Requested API must not be null.");
    }

    // storeRequest is true only for getInstallIntent; every other caller passes false.
    return ApiFeatureRequest.r(Arrays.asList(modules), storeRequest);
  }



  @Override
  public final Task<Boolean> registerListener(ModuleInstallStatusListener listener) {
    // The listener is identified by its class simple name, so registration and later
    // unregistration must use the same tag.
    return u(com.google.android.gms.common.api.internal.n_2.c(listener,
        ModuleInstallStatusListener.class.getSimpleName()), 27306);
  }


  @Override
  public final Task<Void> deferInstall(sf.m_2... modules) {
    final ApiFeatureRequest request = buildRequest(false,modules);

    // An empty feature list short-circuits to an already completed task without contacting the
    // service.
    if (request.n().isEmpty()) {
      return com.google.android.gms.tasks.g_2.g(null);
    }

    com.google.android.gms.common.api.internal.z_2.a_2 builder = com.google.android.gms.common.api.internal.z_2.a();
    builder.e(og.s_2.a);
    builder.f(27303);
    builder.d(false);
    builder.c(new DeferInstallRunner(this, request));

    return q(builder.a());
  }




  @Override
  public final Task<ModuleInstallIntentResponse> getInstallIntent(sf.m_2... modules) {
    final ApiFeatureRequest request = buildRequest(true, modules);

    if (request.n().isEmpty()) {
      // Empty requests yield a response wrapping null rather than a null response, so callers can
      // always read the result object.
      return com.google.android.gms.tasks.g_2.g(new ModuleInstallIntentResponse(null));
    }

    com.google.android.gms.common.api.internal.z_2.a_2 builder = com.google.android.gms.common.api.internal.z_2.a();
    builder.e(og.s_2.a);
    builder.f(27307);
    builder.c(new InstallIntentRunner(this, request));

    return q(builder.a());
  }




  @Override
  public final Task<ModuleInstallResponse> installModules(
      ModuleInstallRequest moduleInstallRequest) {
    // Built from the whole ModuleInstallRequest instead of buildRequest, so the varargs null and
    // empty checks do not apply here.
    ApiFeatureRequest request = ApiFeatureRequest.m(moduleInstallRequest);
    ModuleInstallStatusListener listener = moduleInstallRequest.getListener();
    Executor executor = moduleInstallRequest.getExecutor();

    if (request.n().isEmpty()) {
      // Nothing to install returns a completed response built with 0 and registers no listener.
      return com.google.android.gms.tasks.g_2.g(new ModuleInstallResponse(0));
    }

    // Without a listener a plain one-shot call is made; with one, listener registration is tied to
    // the install call.
    if (listener == null) {
      com.google.android.gms.common.api.internal.z_2.a_2 builder = com.google.android.gms.common.api.internal.z_2.a();
      builder.e(og.s_2.a);
      builder.d(true);
      builder.f(27304);
      builder.c(new InstallRunner(this, request));

      return q(builder.a());
    } else {
      com.google.android.gms.common.internal.t_2.v(listener);

      com.google.android.gms.common.api.internal.m_2 lishh;
      // With no executor, the listener helper D is used; otherwise callbacks are delivered through
      // the given executor.
      if (executor == null) {
        lishh = D(listener, ModuleInstallStatusListener.class.getSimpleName());
      } else {
        lishh = com.google.android.gms.common.api.internal.n_2.b(listener,executor, ModuleInstallStatusListener.class.getSimpleName());
      }
      ModuleInstallStatusListenerHolder holder = new ModuleInstallStatusListenerHolder(lishh);

      // Filled by the callback when the service answers; ResponseExtractor reads it after the
      // registration task completes.
      AtomicReference<ModuleInstallResponse> responseRef = new AtomicReference<>();
      InstallAndListenRunner runner = new InstallAndListenRunner(this,
          responseRef,
          listener,
          request,
          holder);

      com.google.android.gms.common.api.internal.t_2.a_2 builder = com.google.android.gms.common.api.internal.t_2.a();
      builder.h(lishh);
      builder.e(og.s_2.a);
      builder.d(true);
      builder.c(runner);
      // Registered so the service listener holder is released when the registration is torn down.
      builder.g(new UnregisterListenerRunner(this, holder));
      builder.f(27305);

      // The registration task carries no install response, so the result is swapped for the one
      // stored in responseRef.
      return s(builder.a()).w(new ResponseExtractor(responseRef));
    }
  }



  @Override
  public final Task<ModuleAvailabilityResponse> areModulesAvailable(sf.m_2... modules) {
    final ApiFeatureRequest request = buildRequest(false, modules);

    if (request.n().isEmpty()) {
      // An empty request counts as available, so the response is built with true.
      return com.google.android.gms.tasks.g_2.g(new ModuleAvailabilityResponse(true, 0));
    }

    com.google.android.gms.common.api.internal.z_2.a_2 builder = com.google.android.gms.common.api.internal.z_2.a();
    builder.e(og.s_2.a);
    builder.f(27301);
    builder.d(false);
    builder.c(new AvailabilityRunner(this, request));

    return q(builder.a());

  }



  @Override
  public final Task<Void> releaseModules(sf.m_2... modules) {
    final ApiFeatureRequest request = buildRequest(false,modules);

    if (request.n().isEmpty()) {
      return com.google.android.gms.tasks.g_2.g(null);
    }

    com.google.android.gms.common.api.internal.z_2.a_2 builder = com.google.android.gms.common.api.internal.z_2.a();
    builder.e(og.s_2.a);
    builder.f(27302);
    builder.d(false);
    builder.c(new DeferredUninstallRunner(this, request));

    return q(builder.a());
  }

}
