/*
 * Maps the reply that checks a transfer recipient, whose Data holds the recipient's email, full
 * name, id, phone number and user name, each bound to its key by @JsonProperty. Unlike its
 * neighbours it lacks @JsonIgnoreProperties and Serializable, so unknown keys pass only if the
 * mapper accepts them.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonProperty

class CheckBalanceRecipentTransferResponse {
    @JsonProperty("data")
     var  data:Data?=null
        private set

    @JsonProperty("message")
    var  message:String?=null
        private set


    @JsonProperty("status")
    var  status:String?=null
        private set

    @JsonProperty("code")
    val code: Int? = 0

    class Data {
        @JsonProperty("email")
        var  email:String?=null
            private set

        @JsonProperty("fullname")
        var  fullName:String?=null
            private set

        @JsonProperty("id")
        var  id:String?=null
            private set

        @JsonProperty("phone_number")
        var  phoneNumber:String?=null
            private set

        @JsonProperty("username")
        var  userName:String?=null
            private set

    }
}
