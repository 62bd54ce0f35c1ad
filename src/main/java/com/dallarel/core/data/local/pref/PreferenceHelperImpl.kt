/*
 * Keeps the token, the command type and two objects in one private SharedPreferences file. Objects
 * are serialized to JSON strings with a shared Jackson ObjectMapper on save and parsed back on
 * read. Each setter commits with apply(), so reads in the same process see the new value at once
 * while the disk write happens later.
 */
package com.dallarel.core.data.local.pref

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.dallarel.core.data.entity.References
import com.dallarel.core.data.entity.cs.CsItem
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.IOException

class PreferenceHelperImpl(val context: Context) : PreferenceHelper {
    val mapper = ObjectMapper()
    private val mPrefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    override fun getAccessToken(): String {
        // A missing key yields the empty default, and the elvis operator keeps the return type
        // non-null because getString is nullable.
        return mPrefs.getString("Token", "") ?: ""
    }

    override fun setAccessToken(accessToken: String?) {
        val editor = mPrefs.edit()
        // Passing null removes the key, after which getAccessToken returns the empty string.
        editor.putString("Token", accessToken)
        editor.apply()
    }

    override fun saveAppReferences(data: References.Data) {
        val output = ByteArrayOutputStream()
        // If writeValue throws, the edit is never opened and any earlier stored value stays; the
        // error is only logged.
        try {
            mapper.writeValue(output, data)
            val prefs = mPrefs.edit()
            prefs.putString("app_reference", String(output.toByteArray(), Charsets.UTF_8))
            prefs.apply()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun getAppReferences(): References.Data? {
        val appRefer = mPrefs.getString("app_reference", "")
        // A missing key and a stored empty string both mean nothing is cached.
        if (appRefer.isNullOrEmpty())
            return null
        try {
            // A stored string that Jackson cannot parse into References.Data falls through to the
            // final return null.
            return mapper.readValue(appRefer, object : TypeReference<References.Data>() {}) as References.Data
        } catch (e: IOException) {}
        return null
    }

    override fun saveCsList(data: CsItem) {
        val output = ByteArrayOutputStream()
        try {
            mapper.writeValue(output, data)
            val prefs = mPrefs.edit()
            prefs.putString("list_cs", String(output.toByteArray(), Charsets.UTF_8))
            prefs.apply()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun getCsList(): CsItem? {
        val csList = mPrefs.getString("list_cs", "")
        if (csList.isNullOrEmpty())
            return null
        try {
            return mapper.readValue(csList, object : TypeReference<CsItem>() {}) as CsItem
        } catch (e: IOException) {

        }
        return null
    }

    override fun getMainCommandType(): String {
        return mPrefs.getString("main_type_command", "") ?: ""
    }

    override fun saveMainCommandType(command: String) {
        val prefs = mPrefs.edit()
        prefs.putString("main_type_command", command)
        prefs.apply()
    }

    companion object {
        const val PREF_NAME = "____MyPrefsFile"
    }
}
