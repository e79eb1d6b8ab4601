/*
 * Formats user-agent strings: build("app", "1.0") gives "app/1.0", and buildForLibrary("app",
 * "lib", "1.0") gives "app (lib)/1.0". The inputs are used as given, without checks.
 */
package useragent

/** The user agent a connection introduces itself with: the app's package, the library embedding it, the version. */
data class UserAgent(val value: String) {
    companion object {
        fun build(packageName: String, version: String) = UserAgent("$packageName/$version")

        fun buildForLibrary(packageName: String, libraryPackageName: String, version: String) =
            UserAgent("$packageName ($libraryPackageName)/$version")
    }
}
