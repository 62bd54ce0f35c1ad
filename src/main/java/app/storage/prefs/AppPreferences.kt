/*
 * Stores the user's session, profile, menu and gold data as key-value preferences through
 * ActivityUtil, serving four preference interfaces from one class. Every accessor reads or writes
 * its key on each call with no caching, so the key strings are what tie the getters, setters and
 * clearAll together. Lists are kept as JSON strings written and read with Jackson, and unparsable
 * JSON reads back as an empty list. saveGoldInfo fills the gold keys from a server response, and
 * clearAll blanks most keys in one pass.
 */
package app.storage.prefs

import android.content.Context

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel
import com.dallarel.android.model.response.GoldInfoResponse

import common.android.util.ActivityUtil

import java.io.ByteArrayOutputStream
import java.io.IOException
import timber.log.Timber

/**
 * Apart from the Context and the shared ObjectMapper, the class holds no state of its own; every
 * value lives in preferences.
 */
class AppPreferences(private val context: Context) : SessionPrefs, GoldPrefs, ProfilePrefs,
    PrefsClearer {

    /**
     * Read-only here: this class writes the Token key only to blank it in clearAll.
     */
    override val token: String
        get() = ActivityUtil.getStringPreference(context, "Token", "")

    /**
     * Profile fields are plain strings that default to the empty string, and each setter writes
     * the value straight to its key.
     */
    override var username: String
        get() = ActivityUtil.getStringPreference(context, "Username", "")
        set(value) = ActivityUtil.setStringPreference(context, "Username", value)

    override var name: String
        get() = ActivityUtil.getStringPreference(context, "Name", "")
        set(value) = ActivityUtil.setStringPreference(context, "Name", value)

    override var phone: String
        get() = ActivityUtil.getStringPreference(context, "Phone", "")
        set(value) = ActivityUtil.setStringPreference(context, "Phone", value)

    override var birthday: String
        get() = ActivityUtil.getStringPreference(context, "Birthday", "")
        set(value) = ActivityUtil.setStringPreference(context, "Birthday", value)

    /**
     * Points and balance are stored as strings, with "0" and "0.0" passed as the defaults.
     */
    override var points: String
        get() = ActivityUtil.getStringPreference(context, "Points", "0")
        set(value) = ActivityUtil.setStringPreference(context, "Points", value)

    /**
     * Also written by saveGoldInfo when a gold response carries a balance.
     */
    override var balance: String
        get() = ActivityUtil.getStringPreference(context, "Balance", "0.0")
        set(value) = ActivityUtil.setStringPreference(context, "Balance", value)

    override var statusUpgrade: String
        get() = ActivityUtil.getStringPreference(context, "status_upgrade", "")
        set(value) = ActivityUtil.setStringPreference(context, "status_upgrade", value)

    override var dateBanner: String
        get() = ActivityUtil.getStringPreference(context, "DateBanner", "")
        set(value) = ActivityUtil.setStringPreference(context, "DateBanner", value)

    override var banner: String
        get() = ActivityUtil.getStringPreference(context, "Banner", "")
        set(value) = ActivityUtil.setStringPreference(context, "Banner", value)

    /**
     * The key "Device Token" contains a space, so any other reader must use exactly the same
     * spelling.
     */
    override var deviceToken: String
        get() = ActivityUtil.getStringPreference(context, "Device Token", "")
        set(value) = ActivityUtil.setStringPreference(context, "Device Token", value)

    /**
     * Defaults to true, and clearAll sets it back to true rather than false.
     */
    override val isAgroBetaInfoVisible: Boolean
        get() = ActivityUtil.getBooleanPreference(context, "is_agro_beta_info_visible", true)

    /**
     * Read as an int preference, the same type clearAll writes (0) to this key.
     */
    override val cashoutPoint: Int
        get() = ActivityUtil.getIntPreference(context, "CashoutPoint", 0)

    override val homeMenuList: List<MenuItemModel>
        get() {
            // A missing or empty value returns an empty list without calling Jackson.
            val menuVendor = ActivityUtil.getStringPreference(context, "list_home_page_menu", "")
            if (!menuVendor.isNullOrEmpty()) {
                // Uses a fresh default ObjectMapper instead of the shared mapper field.
                val mapper = ObjectMapper()
                try {
                    // MenuItemListType carries the element type, so Jackson builds MenuItemModel
                    // objects rather than generic maps.
                    return mapper.readValue(menuVendor, MenuItemListType())
                } catch (e: IOException) {
                    // A parse failure is logged and falls through to the empty list below, so
                    // callers cannot tell bad JSON apart from no data.
                    Timber.e(e)
                }
            } else {
                return emptyList()
            }
            return emptyList()
        }

    /**
     * Stored as JSON decoded as UTF-8. On any exception the error goes to Timber.e and the
     * previously stored list stays unchanged.
     */
    override fun saveHomeMenuList(menuList: List<MenuItemModel>) {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            mapper.writeValue(byteArrayOutputStream, menuList)
            val outPut = byteArrayOutputStream.toByteArray()
            // Written under list_home_page_menu, the key homeMenuList reads; clearAll does not
            // touch this key.
            ActivityUtil.setStringPreference(
                context,
                "list_home_page_menu",
                String(outPut, Charsets.UTF_8)
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Stored under offline_hub_type, with its label under offline_hub_type_LABEL; clearAll blanks
     * both keys.
     */
    override var prilaFenType: String
        get() = ActivityUtil.getStringPreference(context, "offline_hub_type", "")
        set(value) = ActivityUtil.setStringPreference(context, "offline_hub_type", value)

    /**
     * The same JSON round trip as homeMenuList, under the key list_offline_hub_type_info. Writing
     * an empty list stores "[]", which reads back as an empty list.
     */
    override var prilaFenTypeList: List<PrilaFenTypeDetailModel>
        get() {
            val prilaFenTypeInfoRaw =
                ActivityUtil.getStringPreference(context, "list_offline_hub_type_info", "")
            if (!prilaFenTypeInfoRaw.isNullOrEmpty()) {
                try {
                    return mapper.readValue(
                        prilaFenTypeInfoRaw,
                        PrilaFenDetailListType()
                    )
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }
            return emptyList()
        }
        set(list) {
            // Builds its own ObjectMapper, while the getter uses the shared field.
            val mapper = ObjectMapper()
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                mapper.writeValue(byteArrayOutputStream, list)
                val outPut = byteArrayOutputStream.toByteArray()
                ActivityUtil.setStringPreference(
                    context,
                    "list_offline_hub_type_info",
                    String(outPut)
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    /**
     * A list of strings kept under its own key beside the hub type info. Empty, missing or
     * unparsable values read back as an empty list.
     */
    override var visibilityList: List<String>
        get() {
            val json =
                ActivityUtil.getStringPreference(context, "list_offline_hub_type_info_visibility", "")
            if (!json.isNullOrEmpty()) {
                val mapper = ObjectMapper()
                try {
                    return mapper.readValue(json, StringListType())
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }
            return emptyList()
        }
        set(list) {
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                mapper.writeValue(byteArrayOutputStream, list)
                val outPut = byteArrayOutputStream.toByteArray()
                ActivityUtil.setStringPreference(
                    context,
                    "list_offline_hub_type_info_visibility",
                    String(outPut)
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    override var prilaFenTypeLabel: String
        get() = ActivityUtil.getStringPreference(context, "offline_hub_type_LABEL", "")
        set(value) = ActivityUtil.setStringPreference(context, "offline_hub_type_LABEL", value)

    /**
     * Stores the string exactly as given, with no JSON encoding; no getter in this class reads
     * list_hub.
     */
    override fun setHubList(data: String) {
        ActivityUtil.setStringPreference(context, "list_hub", data)
    }

    /**
     * Writes a blank, zero or default value to each listed key in turn, including keys with no
     * accessor here such as USER_ID, Email, Roles and invite_url. "Is Pin Set" and
     * list_home_page_menu are not in the list and keep their values.
     */
    override fun clearAll() {
        ActivityUtil.setStringPreference(context, "Token", "")
        ActivityUtil.setStringPreference(context, "USER_ID", "")
        ActivityUtil.setStringPreference(context, "Username", "")
        ActivityUtil.setStringPreference(context, "Name", "")
        ActivityUtil.setStringPreference(context, "Phone", "")
        ActivityUtil.setStringPreference(context, "Email", "")
        ActivityUtil.setStringPreference(context, "Birthday", "")
        ActivityUtil.setStringPreference(context, "Points", "")
        ActivityUtil.setStringPreference(context, "Balance", "")
        ActivityUtil.setStringPreference(context, "Referral", "")
        ActivityUtil.setStringPreference(context, "status_upgrade", "")
        ActivityUtil.setStringPreference(context, "DateBanner", "")
        ActivityUtil.setIntPreference(context, "CashoutPoint", 0)
        ActivityUtil.setStringPreference(context, "Roles", "")
        ActivityUtil.setStringPreference(context, "IsGamificationOpened", "")
        ActivityUtil.setBooleanPreference(context, "Is TransactionAgroUserModel Know Bonus Point", false)
        ActivityUtil.setStringPreference(context, "invite_url", "")
        ActivityUtil.setBooleanPreference(context, "is_agro_beta_info_visible", true)
        ActivityUtil.setStringPreference(context, "list_menu_category", "")
        ActivityUtil.setStringPreference(context, "list_hub", "")
        ActivityUtil.setStringPreference(context, "offline_hub_type", "")
        ActivityUtil.setStringPreference(context, "offline_hub_type_LABEL", "")
        ActivityUtil.setStringPreference(context, "Banner", "")
        ActivityUtil.setStringPreference(context, "Device Token", "")
        ActivityUtil.setStringPreference(context, "list_offline_hub_type_info", "")
        ActivityUtil.setStringPreference(context, "list_offline_hub_type_info_visibility", "")
        ActivityUtil.setStringPreference(context, "app_reference", "")
        ActivityUtil.setStringPreference(context, "main_type_command", "")
        ActivityUtil.setIntPreference(context, "gold_price_buy", 0)
        ActivityUtil.setIntPreference(context, "gold_price_sell", 0)
        ActivityUtil.setStringPreference(context, "gold_progress_buy", "0.0")
        ActivityUtil.setStringPreference(context, "gold_progress_sell", "0.0")
        ActivityUtil.setStringPreference(context, "gold_buy_minimal_gram", "0.0")
        ActivityUtil.setStringPreference(context, "gold_sell_minimal_gram", "0.0")
        ActivityUtil.setStringPreference(context, "gold_buy_minimal_price", "0.0")
        ActivityUtil.setStringPreference(context, "gold_sell_minimal_price", "0.0")
        ActivityUtil.setStringPreference(context, "gold_user_gram", "0.0")
        ActivityUtil.setStringPreference(context, "gold_user_price", "0.0")
    }

    /**
     * Reads the stored string, returns 0.0 when its integer value is 0, and otherwise converts it
     * to Double. For example, "15000" gives 15000.0, "0" gives 0.0, and a null or empty value
     * gives 0.0.
     */
    override val goldPriceBuy: Double
        get() {
            var result = 0.0
            try {
                val buyPrice = ActivityUtil.getStringPreference(context, "gold_price_buy", "0.0")
                result = if (!buyPrice.isNullOrEmpty() && buyPrice.toInt() != 0) {
                    buyPrice.toDouble()
                } else {
                    0.0
                }
            } catch (ignored: java.lang.Exception) {
                // unreadable values fall back to 0.0
            }
            return result
        }

    /**
     * Stores the price text exactly as passed; goldPriceBuy parses it again on every read.
     */
    override fun setGoldPriceBuy(goldBuyPriceFormatted: String?) {
        ActivityUtil.setStringPreference(context, "gold_price_buy", goldBuyPriceFormatted)
    }

    /**
     * Same parsing as goldPriceBuy, applied to the gold_price_sell key.
     */
    override val goldPriceSell: Double
        get() {
            var result = 0.0
            try {
                val sellPrice = ActivityUtil.getStringPreference(context, "gold_price_sell", "0.0")
                result = if (!sellPrice.isNullOrEmpty() && sellPrice.toInt() != 0) {
                    sellPrice.toDouble()
                } else {
                    0.0
                }
            } catch (ignored: java.lang.Exception) {
                // unreadable values fall back to 0.0
            }
            return result
        }

    override fun setGoldPriceSell(goldPriceSellFormatted: String?) {
        ActivityUtil.setStringPreference(context, "gold_price_sell", goldPriceSellFormatted)
    }

    /**
     * Progress, limits and holdings are kept as strings that default to "0.0" and are returned
     * unparsed, so callers must convert them.
     */
    override val goldProgressBuy: String
        get() = ActivityUtil.getStringPreference(context, "gold_progress_buy", "0.0")

    override val goldProgressSell: String
        get() = ActivityUtil.getStringPreference(context, "gold_progress_sell", "0.0")

    override val goldBuyMinimalGram: String
        get() = ActivityUtil.getStringPreference(context, "gold_buy_minimal_gram", "0.0")

    override val goldSellMinimalGram: String
        get() = ActivityUtil.getStringPreference(context, "gold_sell_minimal_gram", "0.0")

    override val goldBuyMinimalPrice: String
        get() = ActivityUtil.getStringPreference(context, "gold_buy_minimal_price", "0.0")

    override val goldSellMinimalPrice: String
        get() = ActivityUtil.getStringPreference(context, "gold_sell_minimal_price", "0.0")

    override val goldUserGram: String
        get() = ActivityUtil.getStringPreference(context, "gold_user_gram", "0.0")

    override val goldUserPrice: String
        get() = ActivityUtil.getStringPreference(context, "gold_user_price", "0.0")

    /**
     * The three maximal values are read and written here but are not among the keys clearAll
     * resets.
     */
    override val goldSellMaximalGram: String
        get() = ActivityUtil.getStringPreference(context, "gold_sell_maximal_gram", "0.0")

    override val goldBuyMaximalPrice: String
        get() = ActivityUtil.getStringPreference(context, "gold_buy_maximal_price", "0.0")

    override val goldBuyMaximalGram: String
        get() = ActivityUtil.getStringPreference(context, "gold_buy_maximal_gram", "0.0")

    /**
     * Like the other gold setters, this stores the raw text under its key without parsing or
     * checking it.
     */
    override fun setGoldBuyMaximalGram(goldBuyMaximalGram: String?) {
        ActivityUtil.setStringPreference(context, "gold_buy_maximal_gram", goldBuyMaximalGram)
    }

    override fun setGoldBuyMaximalPrice(goldBuyMaximalPrice: String?) {
        ActivityUtil.setStringPreference(context, "gold_buy_maximal_price", goldBuyMaximalPrice)
    }

    override fun setGoldSellMaximalGram(goldSellMaximal: String?) {
        ActivityUtil.setStringPreference(context, "gold_sell_maximal_gram", goldSellMaximal)
    }

    override fun setGoldBuyMinimalGram(goldBuyMinimalGram: String?) {
        ActivityUtil.setStringPreference(context, "gold_buy_minimal_gram", goldBuyMinimalGram)
    }

    override fun setGoldSellMinimalGram(goldSellMinimalGram: String?) {
        ActivityUtil.setStringPreference(context, "gold_sell_minimal_gram", goldSellMinimalGram)
    }

    override fun setGoldBuyMinimalPrice(goldBuyMinimalPrice: String?) {
        ActivityUtil.setStringPreference(context, "gold_buy_minimal_price", goldBuyMinimalPrice)
    }

    override fun setGoldProgressBuy(goldProgressBuy: String?) {
        ActivityUtil.setStringPreference(context, "gold_progress_buy", goldProgressBuy)
    }

    override fun setGoldProgressSell(goldProgressSell: String?) {
        ActivityUtil.setStringPreference(context, "gold_progress_sell", goldProgressSell)
    }

    override fun setGoldUserGram(goldUserGram: String?) {
        ActivityUtil.setStringPreference(context, "gold_user_gram", goldUserGram)
    }


    override fun setGoldUserPrice(goldUserPrice: String?) {
        ActivityUtil.setStringPreference(context, "gold_user_price", goldUserPrice)
    }

    override fun setReferral(referral: String) {
        ActivityUtil.setStringPreference(context, "Referral", referral)
    }

    override fun setUserId(userId: String) {
        ActivityUtil.setStringPreference(context, "USER_ID", userId)
    }

    /**
     * Written under "Is Pin Set"; no getter in this class reads it back.
     */
    override fun setPinSet(isPinSet: Boolean) {
        ActivityUtil.setBooleanPreference(context, "Is Pin Set", isPinSet)
    }

    override fun setEmail(email: String) {
        ActivityUtil.setStringPreference(context, "Email", email)
    }

    /**
     * A null data does nothing. Within a non-null data, only non-null fields overwrite their keys,
     * so a partial response keeps the earlier values for the rest. For example, data holding only
     * buyPrice "15000" changes gold_price_buy alone.
     */
    override fun saveGoldInfo(data: GoldInfoResponse.Data?) {
        if (data != null) {
            // Goes through the balance property, so the value lands in the same Balance key that
            // the profile side reads.
            data.balance?.let { balance = it }
            data.buyPrice?.let { setGoldPriceBuy(it) }
            data.sellPrice?.let { setGoldPriceSell(it) }
            data.buyProgress?.let { setGoldProgressBuy(it) }
            data.sellProgress?.let { setGoldProgressSell(it) }
            data.buyMinGram?.let { setGoldBuyMinimalGram(it) }
            data.minSellGram?.let { setGoldSellMinimalGram(it) }
            data.buyMinPrice?.let { setGoldBuyMinimalPrice(it) }
            data.userGoldGram?.let { setGoldUserGram(it) }
            data.userGoldPrice?.let { setGoldUserPrice(it) }
            data.buyMaxGram?.let { setGoldBuyMaximalGram(it) }
            data.buyMaxPrice?.let { setGoldBuyMaximalPrice(it) }
            data.maxSellGram?.let { setGoldSellMaximalGram(it) }
        }
    }

    /**
     * These TypeReference subclasses keep the generic list type available at runtime, which
     * readValue needs to build typed elements.
     */
    private class MenuItemListType : TypeReference<List<MenuItemModel>>()

    private class PrilaFenDetailListType : TypeReference<List<PrilaFenTypeDetailModel>>()

    private class StringListType : TypeReference<List<String>>()

    /**
     * Initialized at construction even though it is declared last. It is used only inside
     * accessors, which run after construction, so it is already set when they use it.
     */
    private val mapper: ObjectMapper = ObjectMapper()
}
