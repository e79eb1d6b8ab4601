/*
 * Builds Contact objects from the Android contacts provider in up to three query rounds. The first
 * round reads contact-level columns from the Contacts table into ContactBuilder instances keyed by
 * contact id. The second round reads Data rows for the requested MIME types, and it may split them
 * across a shared four-thread pool. The third round reads raw data, with identifiers from
 * RawContacts when asked for. Each public entry point shares the same flow: it derives the MIME
 * types and projections from the property names and fills a map of id to builder. That map must be
 * complete before toContact is called on each builder.
 */
package contacts

import accounts.AccountKey
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.util.Base64
import builders.ContactBuilder
import common.BatchRunner
import common.CursorHelpers
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import models.Contact
import models.Identifier
import photos.ContactPhoto

/**
 * Fetches contact data from Android's ContentResolver.
 *
 * Singleton — uses a global thread pool for parallel property loading.
 */
object ContactFetcher {
    /**
     * This value sets both the size of the thread pool and the largest number of MIME-type chunks
     * that partitionProperties creates. Because of this, each parallel data fetch submits no more
     * tasks than the pool has threads.
     */
    private const val batchSize = 4

    /**
     * The pool is created once and shared by every caller of this object. Concurrent fetches
     * therefore queue behind each other's tasks rather than each getting four threads of its own.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(batchSize)

    /**
     * Fetch contacts matching [filter] criteria with the specified [properties].
     */
    fun getContacts(
        contentResolver: ContentResolver,
        properties: Set<String>,
        filter: Map<String, Any?>?,
        accountKey: AccountKey?,
        limit: Int?,
    ): List<Contact> {
        // The ids returned by the filter only narrow the Contacts query. The final list and its
        // order come from the cursor further down.
        val selection = ContactFilterUtils.filterContacts(contentResolver, filter)

        // Resolve selection into contactIds
        val filterResult = selection
        var contactIds = filterResult.ids
        val selectionQuery = ContactQueryBuilder.idSelection(contactIds)

        // When the only requested MIME type is Photo, the photo is read from the thumbnail URI on
        // each Contacts row and every Data query is skipped.
        val extra = PropertyUtils.getMimeTypes(properties)
        val photoOnly = isPhotoOnly(extra)
        val dataColumns = PropertyUtils.getDataProjection(properties)

        // Query contacts (with or without photo based on properties)
        val contactsById = linkedMapOf<String, ContactBuilder>()
        // The id list is rebuilt from the cursor so that it follows the display-name sort order. A
        // row whose id is empty gets no builder and is not added.
        contactIds = mutableListOf<String>()
        val cursor =
            contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                PropertyUtils.getContactProjection(properties, photoOnly),
                selectionQuery.selectionText,
                selectionQuery.selectionArgsList,
                "display_name COLLATE UNICODE ASC",
            )
        // Each row adds its id to the list. A second row for an id that is already listed reuses
        // that builder and appends the id again.
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    val id = CursorHelpers.getStringOr(it, ContactsContract.Contacts._ID, "")
                    val builder = getOrCreateContact(contactsById, id)
                    if (builder != null) {
                        ContactCursorProcessor.applyContactLevelFields(
                            it,
                            properties,
                            builder,
                        )
                        if (photoOnly) {
                            val photoUri =
                                CursorHelpers.getString(
                                    it,
                                    ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                                )
                            loadPhoto(builder, contentResolver, photoUri)
                        }
                        (contactIds as MutableList<String>).add(builder.id)
                    }
                } while (it.moveToNext())
            }
        }

        // The account filter keeps the sorted order, because it tests membership in a set instead
        // of using the order that fetchByAccount returns.
        if (accountKey != null) {
            val filteredSet =
                ContactDataReader.fetchByAccount(contentResolver, accountKey, contactIds).toSet()
            contactIds = contactIds.filter { it in filteredSet }.toMutableList()
        }

        // The limit is applied after the account filter. For example, with ten sorted ids of which
        // four match the account and a limit of 2, the result is the first two matching ids in
        // name order.
        if (limit != null) {
            contactIds = contactIds.take(limit).toMutableList()
        }

        if (contactIds.isEmpty()) {
            return emptyList()
        }

        val contacts = ArrayList<Contact>()
        // Each batch appends its finished contacts to the shared list in batch order, so the
        // output keeps the sorted id order.
        BatchRunner.forEachBatch(contactIds) { batch ->
            loadBatch(
                extra,
                photoOnly,
                contentResolver,
                accountKey,
                properties,
                dataColumns,
                contactsById,
                contacts,
                batch,
            )
        }
        return contacts
    }

    /**
     * Fetch a single contact by [id] using the two-phase approach.
     *
     * Phase 1: Query Contacts binding for contact-level fields.
     * Phase 2: Query Data binding for common + extended properties.
     *
     */
    fun getContact(
        contentResolver: ContentResolver,
        id: String,
        properties: Set<String>,
        accountKey: AccountKey?,
        rawContactIds: List<Long>?,
        useLookupKey: Boolean = false,
    ): Contact? {
        // With a lookup key, the provider resolves the key to a contact URI and the last path
        // segment is used as the contact id. The method returns null if the key does not resolve.
        val resolvedId =
            if (useLookupKey) {
                val uri =
                    ContactsContract.Contacts.lookupContact(
                        contentResolver,
                        Uri.withAppendedPath(
                            ContactsContract.Contacts.CONTENT_LOOKUP_URI,
                            id,
                        ),
                    )
                if (uri != null) uri.lastPathSegment ?: return null else return null
            } else {
                id
            }

        val extra = PropertyUtils.getMimeTypes(properties)
        val photoOnly = isPhotoOnly(extra)
        val contactsById = queryContacts(contentResolver, listOf(resolvedId), properties, photoOnly)
        // If the Contacts query returns no row for the resolved id, the method returns null before
        // any Data or raw-data query runs.
        val builder = contactsById[resolvedId] ?: return null
        val dataColumns = PropertyUtils.getDataProjection(properties)

        // Phase 2: Query Data binding for extended properties
        if (extra.isNotEmpty() && !photoOnly) {
            fetchInParallel(
                contentResolver,
                resolvedId,
                null,
                rawContactIds,
                accountKey,
                properties,
                dataColumns,
                extra,
                contactsById,
            )
        }
        // Raw data is read for this one id whatever properties were requested, and it replaces
        // whatever setData held before.
        val rawDataMap = ContactDataReader.fetchRawDataById(contentResolver, resolvedId)
        builder.setData(rawDataMap)

        // Query identifiers from RawContacts (not parallelized; single query)
        if (properties.contains("identifiers")) {
            addIdentifiers(contentResolver, listOf(resolvedId), contactsById)
        }

        return builder.toContact(properties, contentResolver)
    }

    /**
     * Fetch contacts by their IDs with optional property filter.
     *
     */
    fun getContactsByIds(
        contentResolver: ContentResolver,
        contactIds: List<String>,
        properties: Set<String>,
        rawContactIdsMap: Map<String, List<Long>>,
    ): Map<String, Contact?> {
        // Ids that the Contacts query does not return are left out of the result instead of being
        // mapped to null. When none are found at all, the method returns an empty map.
        if (contactIds.isEmpty()) return mapOf()

        val retval = linkedMapOf<String, Contact?>()
        val extra = PropertyUtils.getMimeTypes(properties)
        val photoOnly = isPhotoOnly(extra)
        val dataColumns = PropertyUtils.getDataProjection(properties)
        val contactsById = queryContacts(contentResolver, contactIds, properties, photoOnly)
        if (contactsById.isEmpty()) return mapOf()

        // Batches write into one linked map, so the result follows the order of the given ids.
        BatchRunner.forEachBatch(contactIds) { batch ->
            loadBatchMap(
                extra,
                photoOnly,
                contentResolver,
                properties,
                dataColumns,
                contactsById,
                rawContactIdsMap,
                retval,
                batch,
            )
        }
        return retval
    }

    /**
     * Fetch contact data as a map of MIME types to data values.
     */
    fun getContactData(
        contentResolver: ContentResolver,
        contactId: String,
    ): Map<String, Any?>? {
        val result = mutableMapOf<String, Any?>()
        // The query passes a null projection, which returns every Data column. Only rows whose
        // contact is in a visible group are included.
        val cursor =
            contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                "${ContactsContract.Data.CONTACT_ID} = ? AND " +
                    "${ContactsContract.Data.IN_VISIBLE_GROUP} = 1",
                arrayOf(contactId),
                null,
            )
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    val map = mutableMapOf<String, Any?>()
                    // Each column's value is stored with its native type. Integers become Long,
                    // floats become Double, and blobs become a Base64 string with no line breaks,
                    // so the map holds only plain values.
                    for (i in 0 until it.columnCount) {
                        val columnName = it.getColumnName(i)
                        map[columnName] =
                            when (it.getType(i)) {
                                Cursor.FIELD_TYPE_NULL -> null
                                Cursor.FIELD_TYPE_INTEGER -> it.getLong(i)
                                Cursor.FIELD_TYPE_FLOAT -> it.getDouble(i)
                                Cursor.FIELD_TYPE_STRING -> it.getString(i)
                                Cursor.FIELD_TYPE_BLOB -> {
                                    Base64.encodeToString(it.getBlob(i), Base64.NO_WRAP)
                                }
                                else -> it.getString(i)
                            }
                    }
                    // Rows are grouped by MIME type into lists. For example, two phone rows and
                    // one email row produce two keys, with two maps under the phone key and one
                    // under the email key. Rows with no MIME type are dropped.
                    val mimeType = CursorHelpers.getStringOr(it, ContactsContract.Data.MIMETYPE, "")
                    if (mimeType.isNotEmpty()) {
                        val list =
                            result.getOrPut(mimeType)
                            { mutableListOf<Map<String, Any?>>() } as MutableList<Map<String, Any?>>

                        list.add(map)
                    }
                } while (it.moveToNext())
            }
        }
        // The method returns null rather than an empty map when no row was collected.
        return if (result.isEmpty()) null else result
    }

    /** Get the current user's profile contact. */
    fun getProfile(
        contentResolver: ContentResolver,
        properties: Set<String>,
    ): Contact? {
        val uri = ContactsContract.Profile.CONTENT_URI
        val extra = PropertyUtils.getMimeTypes(properties)
        val photoOnly = isPhotoOnly(extra)
        val dataColumns = PropertyUtils.getDataProjection(properties)

        val contactsById = linkedMapOf<String, ContactBuilder>()
        var contactId: String? = null
        // Only the first row of the profile cursor is read. If there is no row, contactId stays
        // null and the method returns null.
        contentResolver
            .query(uri, PropertyUtils.getContactProjection(properties, photoOnly), null, null, null)
            ?.use {
                if (it.moveToFirst()) {
                    val id =
                        CursorHelpers.getStringOr(it, ContactsContract.Contacts._ID, "")
                    contactId = id
                    val builder = contactsById.getOrPut(id) { ContactBuilder(id) }
                    ContactCursorProcessor.applyContactLevelFields(
                        it,
                        properties,
                        builder,
                    )
                    if (photoOnly) {
                        val photoUri =
                            CursorHelpers.getString(
                                it,
                                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                            )
                        loadPhoto(builder, contentResolver, photoUri)
                    }
                }
            }
        val id = contactId ?: return null

        // Phase 2: Query Data binding for common + extended properties
        if (extra.isNotEmpty() && !photoOnly) {
            // The profile fetch passes no raw contact ids and no account key, so the data
            // selection is narrowed by the profile's contact id alone.
            fetchInParallel(
                contentResolver,
                id,
                null,
                null,
                null,
                properties,
                dataColumns,
                extra,
                contactsById,
            )
        }
        val builder = contactsById[id] ?: return null
        val rawDataMap = ContactDataReader.fetchRawDataById(contentResolver, id)
        builder.setData(rawDataMap)

        if (properties.contains("identifiers")) {
            addIdentifiers(contentResolver, listOf(id), contactsById)
        }

        return builder.toContact(properties, contentResolver)
    }

    // ─── Private helpers ─────────────────────────────────────────────────────

    private fun isPhotoOnly(extra: Set<String>): Boolean =
        extra.size == 1 && extra.contains(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)

    /**
     * Runs phases two and three for one batch of ids and appends the finished contacts in batch
     * order. Ids that have no builder are skipped.
     */
    private fun loadBatch(
        extra: Set<String>,
        photoOnly: Boolean,
        contentResolver: ContentResolver,
        accountKey: AccountKey?,
        properties: Set<String>,
        dataColumns: List<String>,
        contactsById: MutableMap<String, ContactBuilder>,
        contacts: MutableList<Contact>,
        toProcess: List<String>,
    ) {
        // Data rows are merged into the same builders that the Contacts pass created. Any new ids
        // those rows bring in get new builders through mergeContacts.
        if (extra.isNotEmpty() && !photoOnly) {
            fetchInParallel(
                contentResolver,
                null,
                toProcess,
                null,
                accountKey,
                properties,
                dataColumns,
                extra,
                contactsById,
            )
        }

        // Phase 3: Third round of queries (raw data) — one query for all contacts
        val groupedData = ContactDataReader.fetchRawData(contentResolver, toProcess)
        // Every builder in the batch gets setData, and an id with no raw rows gets an empty list.
        for (contactId in toProcess) {
            val builder = contactsById[contactId] ?: continue
            val inner = groupedData[contactId] ?: emptyList()
            builder.setData(inner)
        }

        if (properties.contains("identifiers")) {
            addIdentifiers(contentResolver, toProcess, contactsById)
        }

        // toContact is called only after all rounds have filled the builder. Calling it earlier
        // would lose the data that later rounds add.
        val newContacts =
            toProcess.mapNotNull {
                contactsById[it]?.toContact(properties, contentResolver)
            }
        contacts.addAll(newContacts)
    }

    /**
     * Splits the MIME types into at most batchSize chunks of nearly equal length. The chunk count
     * is min(4, n) and each chunk holds ceil(n / count) types. For example, 10 types give chunks
     * of 3, 3, 3 and 1, and 5 types give chunks of 2, 2 and 1. Splitting into fewer chunks than
     * the count is possible, but never more.
     */
    private fun partitionProperties(extra: Set<String>): List<Set<String>> {
        if (extra.isEmpty()) return emptyList()
        val list = extra.toList()
        val chunkCount = minOf(batchSize, list.size)
        val chunked = ((list.size + chunkCount - 1) / chunkCount)
        return list.chunked(chunked).map { it.toSet() }
    }

    /**
     * Runs one Data query per MIME-type chunk and merges each result into contactsById. Each task
     * fills its own map, so threads never write to the shared builders. Only the calling thread
     * merges.
     */
    private fun fetchInParallel(
        resolver: ContentResolver,
        contactId: String?,
        ids: List<String>?,
        rawContactIds: List<Long>?,
        accountKey: AccountKey?,
        properties: Set<String>,
        dataColumns: List<String>,
        extra: Set<String>,
        contactsById: MutableMap<String, ContactBuilder>,
    ) {
        val chunks = partitionProperties(extra)

        if (chunks.isEmpty()) return
        // if there is only one chunk, run it in the current thread
        if (chunks.size == 1) {
            val chunkResult =
                queryData(
                    resolver,
                    contactId,
                    ids,
                    rawContactIds,
                    accountKey,
                    properties,
                    dataColumns,
                    chunks.first(),
                )
            mergeContacts(contactsById, chunkResult)
            return
        }

        val futures = arrayListOf<Future<MutableMap<String, ContactBuilder>>>()
        for (chunk in chunks) {
            futures.add(
                executor.submit(
                    Callable {
                        queryData(
                            resolver,
                            contactId,
                            ids,
                            rawContactIds,
                            accountKey,
                            properties,
                            dataColumns,
                            chunk,
                        )
                    },
                ),
            )
        }

        // get() blocks until each task finishes and rethrows any failure as an ExecutionException.
        // Results merge in submission order, which fixes the order when several chunks add to the
        // same builder.
        for (chunkFuture in futures) {
            mergeContacts(contactsById, chunkFuture.get())
        }
    }

    /**
     * Works like loadBatch, but it writes into a map keyed by contact id. It narrows the Data
     * query with the raw contact ids that the caller gives for this batch.
     */
    private fun loadBatchMap(
        extra: Set<String>,
        photoOnly: Boolean,
        contentResolver: ContentResolver,
        properties: Set<String>,
        dataColumns: List<String>,
        contactsById: MutableMap<String, ContactBuilder>,
        rawContactIdsMap: Map<String, List<Long>>,
        retval: MutableMap<String, Contact?>,
        batch: List<String>,
    ) {
        // Ids that are missing from rawContactIdsMap add no raw ids. The combined list covers the
        // whole batch, not one contact.
        val toProcessRawContactIds = mutableListOf<Long>()
        for (contactId in batch) {
            val rawIds = rawContactIdsMap[contactId] ?: emptyList()
            toProcessRawContactIds.addAll(rawIds)
        }
        // No account key is passed here, so the data selection uses the batch ids and the raw
        // contact ids alone.
        if (extra.isNotEmpty() && !photoOnly) {
            fetchInParallel(
                contentResolver,
                null,
                batch,
                toProcessRawContactIds,
                null,
                properties,
                dataColumns,
                extra,
                contactsById,
            )
        }

        // Phase 3: Third round of queries (raw data) — one query for all contacts
        val groupedData = ContactDataReader.fetchRawData(contentResolver, batch)
        for (contactId in batch) {
            val builder = contactsById[contactId] ?: continue
            val inner = groupedData[contactId] ?: emptyList()
            builder.setData(inner)
        }

        if (properties.contains("identifiers")) {
            addIdentifiers(contentResolver, batch, contactsById)
        }

        for (contactId in batch) {
            val builder = contactsById[contactId] ?: continue
            retval[contactId] = builder.toContact(properties, contentResolver)
        }
    }

    /**
     * Folds a chunk's builders into the shared map. An id that is new to the map gets a new
     * builder first, and an empty id is skipped.
     */
    private fun mergeContacts(
        contactsById: MutableMap<String, ContactBuilder>,
        results: Map<String, ContactBuilder>,
    ) {
        for ((id, value) in results) {
            val current = getOrCreateContact(contactsById, id)
            if (current != null) {
                current.merge(value)
            }
        }
    }

    /**
     * Returns null for an empty id. Callers read ids with an empty-string default, so this is how
     * rows with a missing id column are skipped.
     */
    private fun getOrCreateContact(
        contactsById: MutableMap<String, ContactBuilder>,
        contactId: String,
    ): ContactBuilder? {
        if (contactId.isEmpty()) return null
        val builder = contactsById.getOrPut(contactId) { ContactBuilder(contactId) }
        return builder
    }

    /**
     * Builds a new map for each call, which is what lets fetchInParallel run this method on pool
     * threads without locking. Rows are grouped by their CONTACT_ID column.
     */
    private fun queryData(
        resolver: ContentResolver,
        contactId: String?,
        ids: List<String>?,
        rawContactIds: List<Long>?,
        accountKey: AccountKey?,
        properties: Set<String>,
        dataColumns: List<String>,
        extra: Set<String>,
    ): MutableMap<String, ContactBuilder> {
        val contactsById = linkedMapOf<String, ContactBuilder>()
        val dataSelectionObj =
            ContactQueryBuilder.dataSelection(
                contactId,
                ids,
                rawContactIds,
                accountKey,
                extra,
                resolver,
            )
        val dataCursor =
            resolver.query(
                ContactsContract.Data.CONTENT_URI,
                dataColumns.toTypedArray(),
                dataSelectionObj.selectionText,
                dataSelectionObj.selectionArgsList,
                null,
            )

        // One contact can have many Data rows, so each row is applied to the builder that already
        // exists for its id.
        dataCursor?.use {
            if (it.moveToFirst()) {
                do {
                    val id = CursorHelpers.getStringOr(it, ContactsContract.Data.CONTACT_ID, "")
                    val builder = getOrCreateContact(contactsById, id)
                    if (builder != null) {
                        ContactCursorProcessor.applyDataRow(it, properties, builder)
                    }
                } while (it.moveToNext())
            }
        }

        return contactsById
    }

    /**
     * Query Contacts binding filtered to the given [contactIds]. Returns a map of contactId →
     * ContactBuilder.
     */
    private fun queryContacts(
        resolver: ContentResolver,
        contactIds: List<String>,
        properties: Set<String>,
        photoOnly: Boolean = false,
    ): MutableMap<String, ContactBuilder> {
        val contactsById = linkedMapOf<String, ContactBuilder>()
        val idSelection = ContactQueryBuilder.idSelection(contactIds)
        val contactCursor =
            resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                PropertyUtils.getContactProjection(properties, photoOnly),
                idSelection.selectionText,
                idSelection.selectionArgsList,
                null,
            )
        contactCursor?.use {
            if (it.moveToFirst()) {
                do {
                    val id = CursorHelpers.getStringOr(it, ContactsContract.Contacts._ID, "")
                    val builder = getOrCreateContact(contactsById, id)
                    if (builder != null) {
                        ContactCursorProcessor.applyContactLevelFields(it, properties, builder)
                        if (photoOnly) {
                            val photoUri =
                                CursorHelpers.getString(
                                    it,
                                    ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                                )
                            loadPhoto(builder, resolver, photoUri)
                        }
                    }
                } while (it.moveToNext())
            }
        }
        return contactsById
    }

    /**
     * If no photo loads, the builder's photo stays as it was. Otherwise the new photo is merged
     * into any existing one, and if that merge yields null the new photo is used alone.
     */
    fun loadPhoto(
        builder: ContactBuilder,
        resolver: ContentResolver,
        photoUri: String?,
    ) {
        val photo = ContactPhoto.load(resolver, photoUri) ?: return
        val existing = builder.photo
        builder.photo =
            if (existing != null) {
                existing.merge(photo) ?: photo
            } else {
                photo
            }
    }

    /**
     * Query identifiers from RawContacts binding for the given [contactIds]. Adds Identifier
     * entries to [contactsById].
     */
    private fun addIdentifiers(
        resolver: ContentResolver,
        contactIds: List<String>,
        contactsById: Map<String, ContactBuilder>,
    ) {
        if (contactIds.isEmpty()) return

        // The selection gets one placeholder for each id, bound to the ids in the same order. For
        // example, three ids produce IN (?,?,?).
        val rawCursor =
            resolver.query(
                ContactsContract.RawContacts.CONTENT_URI,
                arrayOf(
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data._ID,
                    ContactsContract.RawContacts.SOURCE_ID,
                    ContactsContract.RawContacts.ACCOUNT_TYPE,
                    ContactsContract.RawContacts.ACCOUNT_NAME,
                ),
                "${ContactsContract.Data.CONTACT_ID} IN " +
                    "(${contactIds.joinToString(",") { "?" }})",
                contactIds.toTypedArray(),
                null,
            )

        rawCursor?.use {
            if (it.moveToFirst()) {
                do {
                    val contactId =
                        CursorHelpers.getString(it, ContactsContract.Data.CONTACT_ID)
                            ?: continue
                    val builder = contactsById[contactId] ?: continue

                    // In the RawContacts table the _id column is the raw contact's own row id.
                    // That row id becomes the local id, as a string.
                    val localId =
                        CursorHelpers
                            .getLong(it, ContactsContract.Data._ID)
                            ?.toString()
                    val sourceId =
                        CursorHelpers.getString(
                            it,
                            ContactsContract.RawContacts.SOURCE_ID,
                        )

                    val accountType =
                        CursorHelpers.getString(
                            it,
                            ContactsContract.RawContacts.ACCOUNT_TYPE,
                        )
                    val accountName =
                        CursorHelpers.getString(
                            it,
                            ContactsContract.RawContacts.ACCOUNT_NAME,
                        )
                    // An account key is built only when both the account type and the account name
                    // are non-empty. Otherwise it is left null.
                    val accountKey =
                        if (accountType != null &&
                            accountType.isNotEmpty() &&
                            accountName != null &&
                            accountName.isNotEmpty()
                        ) {
                            AccountKey(accountType, accountName)
                        } else {
                            null
                        }

                    // A raw contact row with no local id, no source id and no account adds no
                    // identifier.
                    if (localId != null || sourceId != null || accountKey != null) {
                        builder.identifiers.add(
                            Identifier(
                                localId = localId,
                                sourceId = sourceId,
                                accountKey = accountKey,
                            ),
                        )
                    }
                } while (it.moveToNext())
            }
        }
    }
}
