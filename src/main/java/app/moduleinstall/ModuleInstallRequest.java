package app.moduleinstall;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.gms.common.api.OptionalModuleApi;

/** Wrapper for a request to install API modules. */
public final class ModuleInstallRequest {

  /**
   * Null when no listener was set; non-null whenever executor is non-null.
   */
  @Nullable public final ModuleInstallStatusListener listener;
  @Nullable public final Executor executor;
  /**
   * Holds the list that was passed in; building the request does not copy it.
   */
  public final List<OptionalModuleApi> apis;

  /**
   * requestSilentInstall and the trailing byte array are accepted but not stored.
   */
  public ModuleInstallRequest(
      List<OptionalModuleApi> apis,
      ModuleInstallStatusListener listener,
      Executor executor,
      boolean requestSilentInstall,
      byte[] unused) {

    // Checks run before any field is set, so a bad argument fails without building an object.
    Preconditions.checkNotNull(apis, "APIs must not be null.");
    // An empty API list is rejected as well as a null one.
    Preconditions.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
    // An executor without a listener is rejected; a listener without an executor is allowed.
    if (executor != null) {
      Preconditions.checkNotNull(listener, "Listener must not be null when listener executor is set.");
    }

    this.apis = apis;
    this.listener = listener;
    this.executor = executor;
  }

  /** Returns a new {@link ModuleInstallRequest.Builder} instance. */
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /** Returns the APIs requested for module installation. */
  @NonNull
  public List<OptionalModuleApi> getApis() {
    return apis;
  }

  /** Returns the {@link ModuleInstallStatusListener} of this request, or {@code null}. */
  @Nullable
  public ModuleInstallStatusListener getListener() {
    return listener;
  }

  /** Returns the executor set together with the listener, or {@code null}. */
  @Nullable
  public Executor getExecutor() {
    return executor;
  }

  /** Builder for {@link ModuleInstallRequest} instances. */
  public static class Builder {

    /**
     * Duplicates are kept; addApi does no deduplication.
     */
    public final List<OptionalModuleApi> apis = new ArrayList<>();
    @Nullable public ModuleInstallStatusListener listener;
    @Nullable public Executor executor;

    public Builder() {}

    /** Adds a new API to the request. */
    @NonNull
    public Builder addApi(@NonNull OptionalModuleApi api) {
      apis.add(api);
      return this;
    }

    /** Builds the {@link ModuleInstallRequest} instance. */
    @NonNull
    public ModuleInstallRequest build() {
      // Passes the builder's own list, so adding APIs after build also changes the built request.
      // Building with no APIs fails the non-empty check.
      return new ModuleInstallRequest(apis, listener, executor, true, null); // Always to true.
    }

    /** Sets the listener of the request without an executor. */
    @NonNull
    public Builder setListener(@NonNull ModuleInstallStatusListener listener) {
      // Clears any executor set earlier.
      return setListenerWithExecutor(listener, null);
    }

    /** Sets the listener of the request and the executor that goes with it. */
    @NonNull
    public Builder setListenerWithExecutor(
        @NonNull ModuleInstallStatusListener listener, @Nullable Executor executor) {
      this.listener = listener;
      this.executor = executor;
      return this;
    }
  }
}
