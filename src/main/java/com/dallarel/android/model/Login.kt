/*
 * Describes the JSON body returned by a login call, which Jackson fills in: an envelope with code,
 * message, status and OTP type that wraps the signed-in user. The user in turn holds nested lookup
 * objects and roles. Every class is Serializable, so the whole object tree can go through Java
 * serialization.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are skipped instead of failing the parse, so the server can send extra fields
 * without breaking this model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Login : Serializable {
    var code: Int = 0
    var data: User? = null
    /**
     * Typed Any? so Jackson keeps whatever JSON shape arrives. A string becomes a String, an
     * object a Map and an array a List.
     */
    var message: Any? = null
    /**
     * Maps the snake_case key otp_type onto this camelCase property; without it Jackson would look
     * for a key named otpType.
     */
    @JsonProperty("otp_type")
    var otpType: String? = null
    var status: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class User : Serializable {
        var id: String? = null
        var fullname: String? = null
        var username: String? = null
        var phone_number: String? = null
        var birthplace: String? = null
        var address: String? = null
        /**
         * Despite the _id suffix, this is read as a nested object with id, category, name and
         * status, not as a plain id. The same holds for city_id, code_area and province_id.
         */
        var agriculture_category_id: AgricultureCategory? = null
        var birthday: String? = null
        var city_id: City? = null
        var code_area: CodeArea? = null
        var created_at: String? = null
        var created_by: String? = null
        var email: String? = null
        var gender: String? = null
        var kode_kios: String? = null
        var last_activity: String? = null
        var province_id: Province? = null
        var referer: String? = null
        var status: String? = null
        var status_upgrade: String? = null
        var referral_code: String? = null
        var updated_at: String? = null
        var updated_by: String? = null
        var balance: String? = null
        var gold_balance: String? = null
        var points: String? = null
        /**
         * Both tokens arrive inside the user object, not at envelope level, so callers read them
         * through data.
         */
        var access_token: String? = null
        var refresh_token: String? = null
        /**
         * Each role keeps only id and name, and unknown keys on a role are dropped.
         */
        var roles: List<Role>? = null
        var referer_bonus: Int = 0
        /**
         * Declared val with a default, so app code cannot reassign pin_set or cashout_point; they
         * start as false and 0 yet stay nullable.
         */
        val pin_set: Boolean? = false
        val cashout_point: Int? = 0

        @JsonIgnoreProperties(ignoreUnknown = true)
        class AgricultureCategory: Serializable {
            val id: String = ""
            val category: String = ""
            var name: String = ""
            val status: String = ""

            /**
             * Prints just the name, so a category named Padi shows as Padi wherever the object is
             * turned into text.
             */
            override fun toString(): String {
                return name.toString()
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class City: Serializable {
            val id: String = ""
            val category: String = ""
            var name: String = ""
            val status: String = ""

            override fun toString(): String {
                return name.toString()
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class CodeArea: Serializable {
            val id: String = ""
            val category: String = ""
            var name: String = ""
            val status: String = ""

            override fun toString(): String {
                return name.toString()
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Province: Serializable {
            val id: String = ""
            val category: String = ""
            var name: String = ""
            val status: String = ""

            override fun toString(): String {
                return name.toString()
            }
        }
        @JsonIgnoreProperties(ignoreUnknown = true)
        class Role: Serializable {
            var id: String? = null
            var name: String? = null
        }
    }
}
