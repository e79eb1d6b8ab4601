/*
 * Exposes the notification icon's drawable resource id to code outside the resource package.
 */
package icons

import apps.yclients1.R

/** Drawable ids of the app's icons. */
object AppIcons {
	val notificationIcon = R.drawable.notification_icon
}
