/*
 * Chained after the listener registration succeeds, it turns the response stored in the shared
 * reference into this task's result.
 */
package app.moduleinstall2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Once the listener is registered, answers with the install response the service sent, or fails
 * when it sent none.
 */
public final class ResponseExtractor implements SuccessContinuation<Void, ModuleInstallResponse> {

  public final AtomicReference<ModuleInstallResponse> responseRef;

  public ResponseExtractor(AtomicReference<ModuleInstallResponse> responseRef) {
    this.responseRef = responseRef;
  }

  @Override
  public final Task<ModuleInstallResponse> then(Void ignored) {
    ModuleInstallResponse response = responseRef.get();
    // An empty reference, meaning no response was stored, fails the task with an ApiException
    // carrying RESULT_INTERNAL_ERROR.
    return response != null
        ? Tasks.forResult(response)
        : Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
  }
}
