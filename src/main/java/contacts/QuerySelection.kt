package contacts

/**
 * This pairs a WHERE clause with its arguments. The number of "?" in selectionText must equal the
 * size of selectionArgsList; a null selectionText selects every row.
 */
data class QuerySelection(
    /** 构建好的 SQL WHERE 表达式。 */
    val selectionText: String?,
    /** ContentProvider 查询需要的参数数组。 */
    val selectionArgsList: Array<String>?
)
