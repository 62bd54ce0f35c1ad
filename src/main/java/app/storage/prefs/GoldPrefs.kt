package app.storage.prefs

import com.dallarel.android.model.response.GoldInfoResponse

/** The gold prices, limits and holdings last read from the server. */
interface GoldPrefs {
    val goldPriceBuy: Double
    fun setGoldPriceBuy(goldBuyPriceFormatted: String?)
    val goldPriceSell: Double
    fun setGoldPriceSell(goldPriceSellFormatted: String?)
    val goldProgressBuy: String
    val goldProgressSell: String
    val goldBuyMinimalGram: String
    val goldSellMinimalGram: String
    val goldBuyMinimalPrice: String
    val goldSellMinimalPrice: String
    val goldUserGram: String
    val goldUserPrice: String
    val goldSellMaximalGram: String
    val goldBuyMaximalPrice: String
    val goldBuyMaximalGram: String
    fun setGoldBuyMaximalGram(goldBuyMaximalGram: String?)
    fun setGoldBuyMaximalPrice(goldBuyMaximalPrice: String?)
    fun setGoldSellMaximalGram(goldSellMaximal: String?)
    fun setGoldBuyMinimalGram(goldBuyMinimalGram: String?)
    fun setGoldSellMinimalGram(goldSellMinimalGram: String?)
    fun setGoldBuyMinimalPrice(goldBuyMinimalPrice: String?)
    fun setGoldProgressBuy(goldProgressBuy: String?)
    fun setGoldProgressSell(goldProgressSell: String?)
    fun setGoldUserGram(goldUserGram: String?)
    fun setGoldUserPrice(goldUserPrice: String?)
    fun saveGoldInfo(data: GoldInfoResponse.Data?)
}
