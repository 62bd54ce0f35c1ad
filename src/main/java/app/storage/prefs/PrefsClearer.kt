package app.storage.prefs

/** Blanks the stored session values, as on logout. */
interface PrefsClearer {
    fun clearAll()
}
