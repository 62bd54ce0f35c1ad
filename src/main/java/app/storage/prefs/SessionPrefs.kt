package app.storage.prefs

/** The signed-in user's session and profile values, as AppPreferences keeps them. */
interface SessionPrefs {
    val token: String
    var username: String
    var name: String
    var phone: String
    var birthday: String
    var points: String
    var balance: String
    var statusUpgrade: String
    var dateBanner: String
    var banner: String
    var deviceToken: String
    val isAgroBetaInfoVisible: Boolean
    val cashoutPoint: Int
    fun setReferral(referral: String)
    fun setUserId(userId: String)
    fun setPinSet(isPinSet: Boolean)
    fun setEmail(email: String)
}
