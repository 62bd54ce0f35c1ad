package com.dallarel.android.model.response;

import com.dallarel.core.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/** The gold savings prices, limits and the user's holding; every number arrives as a string. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoldInfoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {
        private String balance;
        @JsonProperty("buy_price") private String buyPrice;
        @JsonProperty("sell_price") private String sellPrice;
        @JsonProperty("buy_progress") private String buyProgress;
        @JsonProperty("sell_progress") private String sellProgress;
        @JsonProperty("buy_min_gram") private String buyMinGram;
        @JsonProperty("sell_min_gram") private String minSellGram;
        @JsonProperty("buy_min_price") private String buyMinPrice;
        @JsonProperty("buy_max_gram") private String buyMaxGram;
        @JsonProperty("buy_max_price") private String buyMaxPrice;
        @JsonProperty("sell_max_gram") private String maxSellGram;
        @JsonProperty("user_gold_gram") private String userGoldGram;
        @JsonProperty("user_gold_price") private String userGoldPrice;

        public String getBalance() { return balance; }
        public String getBuyPrice() { return buyPrice; }
        public String getSellPrice() { return sellPrice; }
        public String getBuyProgress() { return buyProgress; }
        public String getSellProgress() { return sellProgress; }
        public String getBuyMinGram() { return buyMinGram; }
        public String getMinSellGram() { return minSellGram; }
        public String getBuyMinPrice() { return buyMinPrice; }
        public String getBuyMaxGram() { return buyMaxGram; }
        public String getBuyMaxPrice() { return buyMaxPrice; }
        public String getMaxSellGram() { return maxSellGram; }
        public String getUserGoldGram() { return userGoldGram; }
        public String getUserGoldPrice() { return userGoldPrice; }
    }
}
