/*
 * Codes follow declaration order, so inserting or reordering entries changes every later code;
 * payment, for example, is pluginId + 3.
 */
package app.veltavik

/** The request code of each SDK operation the plug-in starts: the plug-in's id plus the operation's ordinal. */
@Suppress("EnumEntryName")
enum class RequestCode {
    signUp, remove, authorize, payment, reverse, updateConfig, sendReceipt, getHistory, updateTransaction;

    val code: Int get() = pluginId + ordinal
}
