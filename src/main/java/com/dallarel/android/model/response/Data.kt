/*
 * Holds a list of history entries, each identifying a number by msisdn or recipient_no, and
 * toString picks which one to show.
 */
package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

class Data : Serializable {
    var history :MutableList<History>?=null
        private set

    class History : Serializable {
        var id: String? = null
            private set
        var msisdn: String? = null
            private set
        @JsonProperty("recipient_no")
        var recipientNo: String? = null
            private set
        var type: String? = null
            private set

        /**
         * Prefers msisdn, then recipientNo; when both are null the last branch returns the text
         * "null".
         */
        override fun toString(): String {
            return if(msisdn!=null) {
                msisdn.toString()
            }else  if(recipientNo!=null) {
                recipientNo.toString()
            }else{
                msisdn.toString()
            }
        }

    }
}
