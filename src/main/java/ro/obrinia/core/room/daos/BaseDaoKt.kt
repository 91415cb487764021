@file:JvmName("BaseDaoKt")

package ro.obrinia.core.room.daos

// Falls back to an update when the insert reports no new row (-1).
suspend inline fun <T>BaseDao<T>.insertOrUpdate(obj: T) {
    val id = this.insert(obj)
    if (id == -1L) {
        this.update(obj)
    }
}

/**
 * Each item is written by its own call. A failure partway leaves the earlier items stored.
 */
suspend inline fun <T>BaseDao<T>.insertOrUpdate(list: List<T>) {
    list.forEach {
        val id = this.insert(it)
        if (id == -1L) {
            this.update(it)
        }
    }
}
