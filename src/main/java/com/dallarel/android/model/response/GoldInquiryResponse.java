package com.dallarel.android.model.response;

import com.dallarel.core.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** A priced gold buy or sell, before it is paid; the amounts arrive as strings. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoldInquiryResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {
        private String id;
        private String type;
        @JsonProperty("gram")
        private String goldGram;
        @JsonProperty("price_per_gram")
        private String pricePerGram;
        @JsonProperty("total_price")
        private String totalPrice;
        @JsonProperty("payment_code")
        private String paymentCode;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getGoldGram() { return goldGram; }
        public void setGoldGram(String goldGram) { this.goldGram = goldGram; }
        public String getPricePerGram() { return pricePerGram; }
        public void setPricePerGram(String pricePerGram) { this.pricePerGram = pricePerGram; }
        public String getTotalPrice() { return totalPrice; }
        public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }
        public String getPaymentCode() { return paymentCode; }
        public void setPaymentCode(String paymentCode) { this.paymentCode = paymentCode; }
    }
}
