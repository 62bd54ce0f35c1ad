/*
 * Contract for locally persisted app state: the access token, cached app references, the cached
 * customer-service item and the main command type string.
 */
package com.dallarel.core.data.local.pref

import com.dallarel.core.data.entity.References
import com.dallarel.core.data.entity.cs.CsItem

interface PreferenceHelper {

    fun getAccessToken(): String

    fun setAccessToken(accessToken: String?)

    fun saveAppReferences(data: References.Data)

    fun getAppReferences(): References.Data?

    fun saveCsList(data: CsItem)

    fun getCsList(): CsItem?

    fun getMainCommandType(): String

    fun saveMainCommandType(command: String)
}
