/*
 * Supplies empty bodies for every Application.ActivityLifecycleCallbacks method, so an implementer
 * overrides only the lifecycle events it handles and inherits no-ops for the rest.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Implemented from [android.app.Application.ActivityLifecycleCallbacks] with default impl.
 */
interface LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

  /**
   * Each default ignores its arguments and returns immediately.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}
}
