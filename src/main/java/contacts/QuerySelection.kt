package contacts

/**
 * This pairs a WHERE clause with its arguments. The number of "?" in selection must equal the size
 * of selectionArgs.
 */
data class QuerySelection(
    /** 构建好的 SQL WHERE 表达式。 */
    val selection: String,
    /** ContentProvider 查询需要的参数数组。 */
    val selectionArgs: Array<String>?
)
