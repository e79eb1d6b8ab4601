package icons

import apps.yclients1.R

/** Drawable ids of the app's icons. */
object Currency2 {
	val notificationIcon = R.drawable.notification_icon
}
