package com.dallarel.android.model.response;

import com.dallarel.core.data.response.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/** One shop order with its products, shipping and amounts. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetailResponse extends BaseResponse {
    private Order data;

    public Order getData() { return data; }
    public void setData(Order data) { this.data = data; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Order implements Serializable {
        private String id;
        @JsonProperty("trx_id")
        private String trxId;
        private String status;
        private String date;
        private String note;
        private List<Product> products;
        private Double promo;
        @JsonProperty("sub_total")
        private Double subTotal;
        @JsonProperty("shipping_fee")
        private Double shippingFee;
        @JsonProperty("shipping_address")
        private ShippingAddress shippingAddress;
        @JsonProperty("shipping_courier")
        private String shippingCourier;
        @JsonProperty("shipping_courier_receipt")
        private String shippingCourierReceipt;
        @JsonProperty("shipping_provider")
        private String shippingProvider;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTrxId() { return trxId; }
        public void setTrxId(String trxId) { this.trxId = trxId; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getNote() { return note; }
        public void setNote(String note) { this.note = note; }
        public List<Product> getProducts() { return products; }
        public void setProducts(List<Product> products) { this.products = products; }
        public Double getPromo() { return promo; }
        public void setPromo(Double promo) { this.promo = promo; }
        public Double getSubTotal() { return subTotal; }
        public void setSubTotal(Double subTotal) { this.subTotal = subTotal; }
        public Double getShippingFee() { return shippingFee; }
        public void setShippingFee(Double shippingFee) { this.shippingFee = shippingFee; }
        public ShippingAddress getShippingAddress() { return shippingAddress; }
        public void setShippingAddress(ShippingAddress shippingAddress) { this.shippingAddress = shippingAddress; }
        public String getShippingCourier() { return shippingCourier; }
        public void setShippingCourier(String shippingCourier) { this.shippingCourier = shippingCourier; }
        public String getShippingCourierReceipt() { return shippingCourierReceipt; }
        public void setShippingCourierReceipt(String shippingCourierReceipt) { this.shippingCourierReceipt = shippingCourierReceipt; }
        public String getShippingProvider() { return shippingProvider; }
        public void setShippingProvider(String shippingProvider) { this.shippingProvider = shippingProvider; }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Product implements Serializable {
        private String name;
        private String image;
        private String attr;
        private Double qty;
        private Double price;
        @JsonProperty("sub_total")
        private Double subTotal;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getAttr() { return attr; }
        public void setAttr(String attr) { this.attr = attr; }
        public Double getQty() { return qty; }
        public void setQty(Double qty) { this.qty = qty; }
        public Double getPrice() { return price; }
        public void setPrice(Double price) { this.price = price; }
        public Double getSubTotal() { return subTotal; }
        public void setSubTotal(Double subTotal) { this.subTotal = subTotal; }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ShippingAddress implements Serializable {
        private String name;
        private String address;
        private String postalcode;
        private String city;
        private String district;
        private String province;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getPostalcode() { return postalcode; }
        public void setPostalcode(String postalcode) { this.postalcode = postalcode; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getDistrict() { return district; }
        public void setDistrict(String district) { this.district = district; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
    }
}
