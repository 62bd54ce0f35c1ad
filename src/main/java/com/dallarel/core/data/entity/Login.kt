/*
 * Holds the parsed reply of a login request: a top-level code, message, status and otp_type, plus
 * a nested user record under data. Jackson fills the objects from JSON and skips any key the
 * classes do not declare. Keys map to properties by their snake_case names, except otp_type, which
 * is renamed to otpType. The user record holds nested objects for agriculture category, city,
 * province and area code, plus a list of roles. Every class here is Serializable, so the whole
 * tree can pass through Java serialization together.
 */
package com.dallarel.core.data.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Login : Serializable {

    /**
     * Stays 0 when the reply has no code key; other code can read it but not reassign it.
     */
    var code: Int = 0
        private set
    /**
     * Typed Any? so the message can be text or a nested object or array; callers must check its
     * type before use.
     */
    var message: Any? = null
    var status: String? = null
        private set

    @JsonProperty("otp_type")
    var otpType: String? = null

    /**
     * Null when the reply has no data object, so callers must check it before reading the user.
     */
    var data: User? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class User: Serializable{
        var access_token: String? = null
            private set
        var refresh_token: String? = null
            private set
        var id: String? = null
        /**
         * Declared val, so Kotlin code cannot change it after construction; it starts at 0 rather
         * than null.
         */
        val cashout_point: Int? = 0
        var created_at: String? = null
            private set
        var created_by: String? = null
            private set
        var updated_at: String? = null
            private set
        var updated_by: String? = null
            private set
        var phone_number: String? = null
        var email: String? = null
        var username: String? = null
        var fullname: String? = null
        var gender: String? = null
            private set
        var status: String? = null
            private set
        var status_upgrade: String? = null
            private set
        var referral_code: String? = null
            private set
        var kode_kios: String? = null
            private set
        var referer: String? = null
            private set
        /**
         * Although the name ends in _id, the JSON value is read as an object with id, category,
         * name and status rather than a plain id; city_id and province_id below work the same way.
         */
        var agriculture_category_id: AgricultureCategory? = null
            private set
        var address: String? = null
            private set
        var birthplace: String? = null
            private set
        var birthday: String? = null
        var city_id: City? = null
            private set
        var points: String? = null
            private set
        var gold_balance: String? = null
            private set
        var balance: String? = null
            private set
        var referer_bonus: Int = 0
            private set
        var roles: List<Role>? = null
            private set
        var last_activity: String? = null
            private set
        var province_id: Province? = null
            private set
        var code_area: CodeArea? = null
            private set

        val pin_set: Boolean? = false

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Role: Serializable{
            var id: String? = null
                private set
            var name: String? = null
                private set
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class AgricultureCategory : Serializable {
            val id: String = ""
            val category: String = ""
            var name: String = ""
            val status: String = ""

            /**
             * Text form is the name alone, so a string template shows just the name; City,
             * Province and CodeArea repeat this.
             */
            override fun toString(): String {
                return "$name"
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class City : Serializable {
            val id: String = ""
            val category: String = ""
            var name: String = ""
            val status: String = ""

            override fun toString(): String {
                return "$name"
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Province : Serializable {
            val id: String = ""
            val category: String = ""
            var name: String = ""
            val status: String = ""

            override fun toString(): String {
                return "$name"
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        class CodeArea : Serializable {
            val id: String = ""
            val category: String = ""
            var name: String = ""
            val status: String = ""

            override fun toString(): String {
                return "$name"
            }
        }

    }
}
