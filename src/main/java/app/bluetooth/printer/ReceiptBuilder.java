/*
 * Turns order, PPOB bill-payment, agro and gold transaction responses into PrintModel objects for
 * the receipt printer. Each builder fills the header fields (id, date, and money amounts cut to
 * int with intValue), then an ordered list of PrintItemModel rows, mostly type 1 label/value
 * pairs. The PPOB builders share getPenalty and getPriceExcludingPenalty, so the printed subtotal
 * leaves the penalty out. The general bill path and the non-"plnpre" PLN path append per-period
 * rows through addDetailItems. All members are static and keep no state, so builders can be called
 * in any order.
 */
package app.bluetooth.printer;

import app.util.AppUtils;
import app.util.DateFormatter;


import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.PpobTransactionHistory.Data.History.InfoData;
import com.dallarel.android.model.PpobTransactionHistory.Data.History.InfoData.Detail;
import com.dallarel.android.model.telsarix.DetailTransactionAgroModel;
import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.model.response.GoldTransactionHistoryResponse;
import com.dallarel.android.model.response.OrderDetailResponse;
import com.dallarel.android.printer.general.PrintItemModel;
import com.dallarel.android.printer.general.PrintModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders. Each call creates a new PrintModel and a new item list, so no result
 * is shared between calls.
 */
public class ReceiptBuilder {

    /**
     * Copies the order header amounts and adds one row per product. The promo, subtotal, shipping
     * fee and every product quantity and price must be non-null, because intValue is called on
     * each.
     */
    public static PrintModel buildOrderReceipt(OrderDetailResponse.Order order) {
        PrintModel printModel = new PrintModel();
        printModel.setId(order.getTrxId());
        printModel.setDate(order.getDate());
        printModel.setPromo(order.getPromo().intValue());
        printModel.setSubtotal(order.getSubTotal().intValue());
        printModel.setShipping(order.getShippingFee().intValue());
        // The total is recomputed instead of being read from the order. Each part is truncated to
        // int first, then the result is subtotal plus shipping minus promo, e.g. 50000 + 10000 -
        // 5000 = 55000.
        printModel.setTotal(order.getSubTotal().intValue() + order.getShippingFee().intValue() - order.getPromo().intValue());

        ArrayList<PrintItemModel> printItems = new ArrayList<>();
        // An empty product list gives a receipt with an empty item list, not null.
        for (OrderDetailResponse.Product product : order.getProducts()) {
            PrintItemModel orderPrintItem = new PrintItemModel();
            orderPrintItem.setName(product.getName());
            orderPrintItem.setQuantity(product.getQty().intValue());
            orderPrintItem.setPrice(product.getPrice().intValue());
            // Order rows use type 3 and carry a name, quantity and price. Every other builder uses
            // type 1 rows, which carry a label and a value.
            orderPrintItem.setType(3);

            printItems.add(orderPrintItem);
        }
        printModel.setItems(printItems);

        return printModel;
    }

    /**
     * Adds extra rows chosen by transaction type: multifinance, telkom, pdam, or a default branch
     * that prints the payment period. The type comparisons are case-sensitive. A null type throws,
     * because getType().equals is called directly.
     */
    public static PrintModel buildBillReceipt(PpobTransactionHistory.Data.History transaction) {
        // All amounts are parsed before the infoData null check below, so a null or non-numeric
        // total, fee or discount throws even when the method would otherwise return null.
        // getPenalty itself tolerates a null infoData.
        Double price = getPriceExcludingPenalty(transaction);
        Double total = Double.parseDouble(transaction.getTotal());
        Double adminFee = Double.parseDouble(transaction.getAdm_fee());
        Double discount = Double.parseDouble(transaction.getDiscount());
        Double penalty = getPenalty(transaction);

        PrintModel printModel = new PrintModel();
        printModel.setId(transaction.getTrx_id());
        printModel.setTypeTransaction(transaction.getSku().getName());
        printModel.setType(transaction.getType());
        printModel.setDate(transaction.getCreated_at());
        // The amounts arrive as strings and intValue drops any fraction, so a parsed 2500.75
        // prints as 2500.
        printModel.setSubtotal(price.intValue());
        printModel.setTotal(total.intValue());
        printModel.setAdmin(adminFee.intValue());
        printModel.setPenalty(penalty.intValue());
        printModel.setPromo(discount.intValue());
        // The payment fee is printed as the service charge only when the method is not "balance".
        // A null payment method also takes this path, because the literal is the receiver, so
        // payment_fee must then parse.
        if (!"balance".equals(transaction.getPayment_method())) {
            printModel.setService(Double.valueOf(Double.parseDouble(transaction.getPayment_fee())).intValue());
        }

        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        PpobTransactionHistory.Data.History.InfoData infoData = transaction.getInfoData();
        // Callers get null instead of a partial receipt, so they must check for it before
        // printing.
        if (infoData == null) {
            return null;
        }

        // The customer number and name rows always come first, even when their values are null.
        PrintItemModel customerNumberItem = new PrintItemModel();
        customerNumberItem.setType(1);
        customerNumberItem.setName("No. Pelanggan:");
        customerNumberItem.setValue(infoData.getCustomer_number());
        printItems.add(customerNumberItem);

        PrintItemModel customerNameItem = new PrintItemModel();
        customerNameItem.setType(1);
        customerNameItem.setName("Nama Pelanggan:");
        customerNameItem.setValue(infoData.getCustomer_name());
        printItems.add(customerNameItem);

        if (transaction.getType().equals("multifinance")) {
            // Tenor is printed only when it is non-empty. The payment period below is only checked
            // for null, so an empty period still yields a row.
            if (transaction.getInfoData().getTenor() != null && !transaction.getInfoData().getTenor().isEmpty()) {
                PrintItemModel subsClassItem = new PrintItemModel();
                subsClassItem.setType(1);
                subsClassItem.setName("Tenor:");
                subsClassItem.setValue(infoData.getTenor());
                printItems.add(subsClassItem);
            }

            if (transaction.getInfoData().getPayment_period() != null) {
                PrintItemModel paymentPeriodItem = new PrintItemModel();
                paymentPeriodItem.setType(1);
                paymentPeriodItem.setName("Pembayaran Ke:");
                paymentPeriodItem.setValue(infoData.getPayment_period());
                printItems.add(paymentPeriodItem);
            }
        } else if (transaction.getType().equals("telkom")) {
            // Starts as "-" so that a period that fails to parse still prints a placeholder.
            // AppUtils.reformatDate is asked to read the value with pattern yyyyMM and write it
            // with MMMM yyyy.
            String periode = "-";
            try {
                periode = AppUtils.reformatDate(infoData.getPayment_period(), "yyyyMM", "MMMM yyyy");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            PrintItemModel billPeriodItem = new PrintItemModel();
            billPeriodItem.setType(1);
            billPeriodItem.setName("Periode:");
            billPeriodItem.setValue(periode);
            printItems.add(billPeriodItem);
        } else if (transaction.getType().equals("pdam")) {
            // PDAM always prints the bill period, even a null one. The tariff, start meter, end
            // meter and reference rows follow only for non-empty values, in that order.
            PrintItemModel billPeriodItem = new PrintItemModel();
            billPeriodItem.setType(1);
            billPeriodItem.setName("Periode:");
            billPeriodItem.setValue(infoData.getBill_period());
            printItems.add(billPeriodItem);

            if (transaction.getInfoData().getSubscriber_class() != null && !transaction.getInfoData().getSubscriber_class().isEmpty()) {
                PrintItemModel subsClassItem = new PrintItemModel();
                subsClassItem.setType(1);
                subsClassItem.setName("Tarif:");
                subsClassItem.setValue(transaction.getInfoData().getSubscriber_class());
                printItems.add(subsClassItem);
            }

            if (transaction.getInfoData().getInitial_stand() != null && !transaction.getInfoData().getInitial_stand().isEmpty()) {
                PrintItemModel initialStandItem = new PrintItemModel();
                initialStandItem.setType(1);
                initialStandItem.setName("Meter awal:");
                initialStandItem.setValue(transaction.getInfoData().getInitial_stand());
                printItems.add(initialStandItem);
            }

            if (transaction.getInfoData().getFinal_stand() != null && !transaction.getInfoData().getFinal_stand().isEmpty()) {
                PrintItemModel initialStandItem = new PrintItemModel();
                initialStandItem.setType(1);
                initialStandItem.setName("Meter akhir:");
                initialStandItem.setValue(transaction.getInfoData().getFinal_stand());
                printItems.add(initialStandItem);
            }

            if (transaction.getInfoData().getRef_number() != null && !transaction.getInfoData().getRef_number().isEmpty()) {
                PrintItemModel refIDItem = new PrintItemModel();
                refIDItem.setType(1);
                refIDItem.setName("No. Ref:");
                refIDItem.setValue(transaction.getInfoData().getRef_number());
                printItems.add(refIDItem);
            }
        } else {
            // Every other type lands here, including a differently cased "PDAM" or "Telkom", and
            // prints the raw payment period.
            PrintItemModel billPeriodItem = new PrintItemModel();
            billPeriodItem.setType(1);
            billPeriodItem.setName("Periode:");
            billPeriodItem.setValue(infoData.getPayment_period());
            printItems.add(billPeriodItem);
        }

        // Detail rows go after the type-specific rows, and only when infoData lists more than one
        // period.
        printItems = addDetailItems(printItems, transaction.getInfoData());

        printModel.setItems(printItems);

        // The promo code is set only when present; otherwise whatever default PrintModel holds is
        // left alone.
        if (transaction.getPromo_code() != null) {
            printModel.setPromoCode(transaction.getPromo_code());
        }

        return printModel;
    }

    /**
     * Unlike the bill builder, a missing infoData does not return null here. Only the handset
     * number row is certain; the name and period rows are added when their values are non-null.
     */
    public static PrintModel buildPhoneReceipt(PpobTransactionHistory.Data.History transaction) {
        Double price = getPriceExcludingPenalty(transaction);
        Double total = Double.parseDouble(transaction.getTotal());
        Double adminFee = Double.parseDouble(transaction.getAdm_fee());
        Double discount = Double.parseDouble(transaction.getDiscount());
        Double penalty = getPenalty(transaction);

        PrintModel printModel = new PrintModel();
        printModel.setId(transaction.getTrx_id());
        printModel.setTypeTransaction(transaction.getSku().getName());
        printModel.setType(transaction.getType());
        printModel.setDate(transaction.getCreated_at());
        printModel.setSubtotal(price.intValue());
        printModel.setTotal(total.intValue());
        printModel.setAdmin(adminFee.intValue());
        printModel.setPromo(discount.intValue());
        printModel.setPenalty(penalty.intValue());
        if (!"balance".equals(transaction.getPayment_method())) {
            printModel.setService(Double.valueOf(Double.parseDouble(transaction.getPayment_fee())).intValue());
        }

        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        PrintItemModel phoneNumberItem = new PrintItemModel();
        phoneNumberItem.setType(1);
        phoneNumberItem.setName("No. Handphone:");
        phoneNumberItem.setValue(transaction.getMsisdn());
        printItems.add(phoneNumberItem);

        // infoData is optional for phone receipts, so the receipt can hold just the number row.
        if (transaction.getInfoData() != null) {

            if (transaction.getInfoData().getCustomer_name() != null) {
                PrintItemModel customerNameItem = new PrintItemModel();
                customerNameItem.setType(1);
                customerNameItem.setName("Nama Pelanggan:");
                customerNameItem.setValue(transaction.getInfoData().getCustomer_name());
                printItems.add(customerNameItem);
            }

            if (transaction.getInfoData().getPayment_period() != null) {
                PrintItemModel billPeriodItem = new PrintItemModel();
                billPeriodItem.setType(1);
                billPeriodItem.setName("Periode:");
                billPeriodItem.setValue(transaction.getInfoData().getPayment_period());
                printItems.add(billPeriodItem);
            }
        }

        printModel.setItems(printItems);

        if (transaction.getPromo_code() != null) {
            printModel.setPromoCode(transaction.getPromo_code());
        }

        return printModel;
    }

    /**
     * Returns null without infoData. Otherwise it adds customer number, name, period, start stand
     * and end stand rows in that order, with no null or empty checks, so missing values become
     * rows with null values.
     */
    public static PrintModel buildMeterReceipt(PpobTransactionHistory.Data.History transaction) {
        Double price = getPriceExcludingPenalty(transaction);
        Double total = Double.parseDouble(transaction.getTotal());
        Double adminFee = Double.parseDouble(transaction.getAdm_fee());
        Double discount = Double.parseDouble(transaction.getDiscount());
        Double penalty = getPenalty(transaction);

        PrintModel printModel = new PrintModel();
        printModel.setId(transaction.getTrx_id());
        printModel.setTypeTransaction(transaction.getSku().getName());
        printModel.setType(transaction.getType());
        printModel.setDate(transaction.getCreated_at());
        printModel.setSubtotal(price.intValue());
        printModel.setTotal(total.intValue());
        printModel.setAdmin(adminFee.intValue());
        printModel.setPromo(discount.intValue());
        printModel.setPenalty(penalty.intValue());
        if (!"balance".equals(transaction.getPayment_method())) {
            printModel.setService(Double.valueOf(Double.parseDouble(transaction.getPayment_fee())).intValue());
        }

        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        if (transaction.getInfoData() == null) {
            return null;
        }

        PrintItemModel customerIDItem = new PrintItemModel();
        customerIDItem.setType(1);
        customerIDItem.setName("No. Pelanggan:");
        customerIDItem.setValue(transaction.getInfoData().getCustomer_number());
        printItems.add(customerIDItem);

        PrintItemModel customerNameItem = new PrintItemModel();
        customerNameItem.setType(1);
        customerNameItem.setName("Nama Pelanggan:");
        customerNameItem.setValue(transaction.getInfoData().getCustomer_name());
        printItems.add(customerNameItem);

        PrintItemModel periodItem = new PrintItemModel();
        periodItem.setType(1);
        periodItem.setName("Periode:");
        periodItem.setValue(transaction.getInfoData().getPayment_period());
        printItems.add(periodItem);

        PrintItemModel initialStandItem = new PrintItemModel();
        initialStandItem.setType(1);
        initialStandItem.setName("Stand Awal:");
        initialStandItem.setValue(transaction.getInfoData().getInitial_stand());
        printItems.add(initialStandItem);

        PrintItemModel finalStandItem = new PrintItemModel();
        finalStandItem.setType(1);
        finalStandItem.setName("Stand Akhir:");
        finalStandItem.setValue(transaction.getInfoData().getFinal_stand());
        printItems.add(finalStandItem);

        printModel.setItems(printItems);

        if (transaction.getPromo_code() != null) {
            printModel.setPromoCode(transaction.getPromo_code());
        }

        return printModel;
    }

    /**
     * For "plnpre", a non-empty info string replaces the infoData rows with a single Info Konsumen
     * row, and an empty or null info falls back to the name, tariff and period rows. Other types
     * get fuller infoData rows plus per-period details. A missing infoData never returns null
     * here.
     */
    public static PrintModel buildPlnReceipt(PpobTransactionHistory.Data.History transaction) {
        Double price = getPriceExcludingPenalty(transaction);
        Double total = Double.parseDouble(transaction.getTotal());
        Double adminFee = Double.parseDouble(transaction.getAdm_fee());
        Double discount = Double.parseDouble(transaction.getDiscount());
        Double penalty = getPenalty(transaction);

        PrintModel printModel = new PrintModel();
        printModel.setId(transaction.getTrx_id());
        printModel.setTypeTransaction(transaction.getSku().getName());
        printModel.setType(transaction.getType());
        printModel.setDate(transaction.getCreated_at());
        printModel.setSubtotal(price.intValue());
        printModel.setTotal(total.intValue());
        printModel.setAdmin(adminFee.intValue());
        printModel.setPromo(discount.intValue());
        printModel.setPenalty(penalty.intValue());
        if (!"balance".equals(transaction.getPayment_method())) {
            printModel.setService(Double.valueOf(Double.parseDouble(transaction.getPayment_fee())).intValue());
        }
        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        PrintItemModel phoneNumberItem = new PrintItemModel();
        phoneNumberItem.setType(1);
        phoneNumberItem.setName("No. Pelanggan:");
        // The PLN customer number row is filled from msisdn, not from infoData.
        phoneNumberItem.setValue(transaction.getMsisdn());
        printItems.add(phoneNumberItem);

        // equalsIgnoreCase sends "PLNPRE" and "plnpre" down the same branch, unlike the
        // case-sensitive checks in buildBillReceipt.
        if (transaction.getType().equalsIgnoreCase("plnpre")) {
            if (transaction.getInfo() != null) {
                if (!transaction.getInfo().isEmpty()) {
                    PrintItemModel billPeriodItem = new PrintItemModel();
                    billPeriodItem.setType(1);
                    billPeriodItem.setName("Info Konsumen:");
                    billPeriodItem.setValue(transaction.getInfo());
                    printItems.add(billPeriodItem);

                } else if (transaction.getInfoData() != null) {
                    if (transaction.getInfoData().getCustomer_name() != null) {
                        PrintItemModel customerNameItem = new PrintItemModel();
                        customerNameItem.setType(1);
                        customerNameItem.setName("Nama Pelanggan:");
                        customerNameItem.setValue(transaction.getInfoData().getCustomer_name());
                        printItems.add(customerNameItem);
                    }

                    if (transaction.getInfoData().getSubscriber_class() != null) {
                        PrintItemModel subsClassItem = new PrintItemModel();
                        subsClassItem.setType(1);
                        subsClassItem.setName("Tarif / Daya:");
                        subsClassItem.setValue(transaction.getInfoData().getSubscriber_class());
                        printItems.add(subsClassItem);
                    }

                    if (transaction.getInfoData().getPayment_period() != null) {
                        PrintItemModel billPeriodItem = new PrintItemModel();
                        billPeriodItem.setType(1);
                        billPeriodItem.setName("Periode:");
                        billPeriodItem.setValue(transaction.getInfoData().getPayment_period());
                        printItems.add(billPeriodItem);
                    }
                }
            } else if (transaction.getInfoData() != null) {
                if (transaction.getInfoData().getCustomer_name() != null) {
                    PrintItemModel customerNameItem = new PrintItemModel();
                    customerNameItem.setType(1);
                    customerNameItem.setName("Nama Pelanggan:");
                    customerNameItem.setValue(transaction.getInfoData().getCustomer_name());
                    printItems.add(customerNameItem);
                }

                if (transaction.getInfoData().getSubscriber_class() != null) {
                    PrintItemModel subsClassItem = new PrintItemModel();
                    subsClassItem.setType(1);
                    subsClassItem.setName("Tarif / Daya:");
                    subsClassItem.setValue(transaction.getInfoData().getSubscriber_class());
                    printItems.add(subsClassItem);
                }

                if (transaction.getInfoData().getPayment_period() != null) {
                    PrintItemModel billPeriodItem = new PrintItemModel();
                    billPeriodItem.setType(1);
                    billPeriodItem.setName("Periode:");
                    billPeriodItem.setValue(transaction.getInfoData().getPayment_period());
                    printItems.add(billPeriodItem);
                }
            }
        } else if (transaction.getInfoData() != null) {
            if (transaction.getInfoData().getCustomer_name() != null) {
                PrintItemModel customerNameItem = new PrintItemModel();
                customerNameItem.setType(1);
                customerNameItem.setName("Nama Pelanggan:");
                customerNameItem.setValue(transaction.getInfoData().getCustomer_name());
                printItems.add(customerNameItem);
            }

            if (transaction.getInfoData().getSubscriber_class() != null) {
                PrintItemModel subsClassItem = new PrintItemModel();
                subsClassItem.setType(1);
                subsClassItem.setName("Tarif / Daya:");
                subsClassItem.setValue(transaction.getInfoData().getSubscriber_class());
                printItems.add(subsClassItem);
            }

            if (transaction.getInfoData().getPayment_period() != null) {
                PrintItemModel billPeriodItem = new PrintItemModel();
                billPeriodItem.setType(1);
                billPeriodItem.setName("Periode:");
                billPeriodItem.setValue(transaction.getInfoData().getPayment_period());
                printItems.add(billPeriodItem);
            }

            // The bill count gets a " bulan" suffix, e.g. "3" prints as "3 bulan".
            if (transaction.getInfoData().getBill() != null) {
                PrintItemModel billAmountItem = new PrintItemModel();
                billAmountItem.setType(1);
                billAmountItem.setName("Lembar tagihan:");
                billAmountItem.setValue(transaction.getInfoData().getBill() + " bulan");
                printItems.add(billAmountItem);
            }

            if (transaction.getInfoData().getInitial_stand() != null) {
                PrintItemModel initialStandItem = new PrintItemModel();
                initialStandItem.setType(1);
                initialStandItem.setName("Meter awal:");
                initialStandItem.setValue(transaction.getInfoData().getInitial_stand());
                printItems.add(initialStandItem);
            }

            if (transaction.getInfoData().getFinal_stand() != null) {
                PrintItemModel finalStandItem = new PrintItemModel();
                finalStandItem.setType(1);
                finalStandItem.setName("Meter akhir:");
                finalStandItem.setValue(transaction.getInfoData().getFinal_stand());
                printItems.add(finalStandItem);
            }

            // Only this non-"plnpre" branch adds detail rows. The setItems call after the token
            // check sets the same list again.
            printItems = addDetailItems(printItems, transaction.getInfoData());
            printModel.setItems(printItems);
        }

        // The token row is added last in every branch whenever the supplier code is non-null, even
        // when it is empty.
        if (transaction.getSup_generated_code() != null) {
            PrintItemModel tokenItem = new PrintItemModel();
            tokenItem.setType(1);
            tokenItem.setName("Token:");
            tokenItem.setValue(transaction.getSup_generated_code());
            printItems.add(tokenItem);
        }

        printModel.setItems(printItems);

        if (transaction.getPromo_code() != null) {
            printModel.setPromoCode(transaction.getPromo_code());
        }

        return printModel;
    }

    // untuk transaksi TV Kabel
    public static PrintModel buildCableTvReceipt(PpobTransactionHistory.Data.History transaction) {
        // Cable TV receipts use the fixed label "TV Kabel" instead of the SKU name, and return
        // null without infoData.
        Double price = getPriceExcludingPenalty(transaction);
        Double total = Double.parseDouble(transaction.getTotal());
        Double adminFee = Double.parseDouble(transaction.getAdm_fee());
        Double penalty = getPenalty(transaction);
        Double discount = Double.parseDouble(transaction.getDiscount());

        PrintModel printModel = new PrintModel();
        printModel.setId(transaction.getTrx_id());
        printModel.setTypeTransaction("TV Kabel");
        printModel.setType(transaction.getType());
        printModel.setDate(transaction.getCreated_at());
        printModel.setSubtotal(price.intValue());
        printModel.setTotal(total.intValue());
        printModel.setAdmin(adminFee.intValue());
        printModel.setPromo(discount.intValue());
        printModel.setPenalty(penalty.intValue());
        if (!"balance".equals(transaction.getPayment_method())) {
            printModel.setService(Double.valueOf(Double.parseDouble(transaction.getPayment_fee())).intValue());
        }

        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        if (transaction.getInfoData() == null) {
            return null;
        }

        // The provider row is listed first, ahead of the customer name.
        PrintItemModel companyItem = new PrintItemModel();
        companyItem.setType(1);
        companyItem.setName("Layanan:");
        companyItem.setValue(transaction.getInfoData().getProvider());
        printItems.add(companyItem);

        PrintItemModel customerNameItem = new PrintItemModel();
        customerNameItem.setType(1);
        customerNameItem.setName("Nama Pelanggan:");
        customerNameItem.setValue(transaction.getInfoData().getCustomer_name());
        printItems.add(customerNameItem);

        // A missing or empty bill period prints as "-".
        String periode = transaction.getInfoData().getBill_period();
        if (periode == null || periode.isEmpty()) {
            periode = "-";
        }

        PrintItemModel periodItem = new PrintItemModel();
        periodItem.setType(1);
        periodItem.setName("Periode:");
        periodItem.setValue(periode);
        printItems.add(periodItem);

        printModel.setItems(printItems);

        if (transaction.getPromo_code() != null) {
            printModel.setPromoCode(transaction.getPromo_code());
        }

        return printModel;
    }

    /**
     * The price is parsed as-is, with no ".00" stripping and no penalty subtracted, and no penalty
     * is set on the model. The number row reads recipient_no rather than msisdn.
     */
    public static PrintModel buildVoucherReceipt(PpobTransactionHistory.Data.History transaction) {
        Double price = Double.parseDouble(transaction.getPrice());
        Double total = Double.parseDouble(transaction.getTotal());
        Double adminFee = Double.parseDouble(transaction.getAdm_fee());
        Double discount = Double.parseDouble(transaction.getDiscount());

        PrintModel printModel = new PrintModel();
        printModel.setId(transaction.getTrx_id());
        printModel.setTypeTransaction(transaction.getSku().getName());
        printModel.setType(transaction.getType());
        printModel.setDate(transaction.getCreated_at());
        printModel.setSubtotal(price.intValue());
        printModel.setTotal(total.intValue());
        printModel.setAdmin(adminFee.intValue());
        printModel.setPromo(discount.intValue());
        if (!"balance".equals(transaction.getPayment_method())) {
            printModel.setService(Double.valueOf(Double.parseDouble(transaction.getPayment_fee())).intValue());
        }
        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        PrintItemModel phoneNumberItem = new PrintItemModel();
        phoneNumberItem.setType(1);
        phoneNumberItem.setName("No. Handphone:");
        phoneNumberItem.setValue(transaction.getRecipient_no());
        printItems.add(phoneNumberItem);

        // The supplier-generated code is printed as the voucher code only when it is non-null.
        if (transaction.getSup_generated_code() != null) {
            PrintItemModel tokenItem = new PrintItemModel();
            tokenItem.setType(1);
            tokenItem.setName("Kode Voucher:");
            tokenItem.setValue(transaction.getSup_generated_code());
            printItems.add(tokenItem);
        }

        printModel.setItems(printItems);

        printModel.setItems(printItems);

        if (transaction.getPromo_code() != null) {
            printModel.setPromoCode(transaction.getPromo_code());
        }

        return printModel;
    }

    /**
     * Strips ".00" from the price string, parses it and subtracts getPenalty. For example, price
     * "52500.00" and penalty "2500.00" give 52500 - 2500 = 50000. A null price throws
     * NullPointerException and a non-numeric one throws NumberFormatException.
     */
    public static Double getPriceExcludingPenalty(PpobTransactionHistory.Data.History transaction) {
        return Double.parseDouble(transaction.getPrice().replace(".00", "")) - getPenalty(transaction);
    }

    /**
     * Missing infoData, a null penalty or an empty penalty all count as 0.0, so callers can use
     * this even when infoData is absent.
     */
    public static Double getPenalty(PpobTransactionHistory.Data.History transaction) {
        // The penalty string gets the same ".00" stripping as the price, e.g. "2500.00" becomes
        // 2500.0. Any other non-numeric text throws.
        if (transaction.getInfoData() != null && transaction.getInfoData().getPenalty() != null && !transaction.getInfoData().getPenalty().isEmpty())
            return Double.parseDouble(transaction.getInfoData().getPenalty().replace(".00", ""));
        else return 0.0;
    }

    /**
     * Agro receipts always use type "gerai", take both subtotal and total from the single getTotal
     * value, and add one row per detail line. An empty detail list gives an empty item list.
     */
    public static PrintModel buildAgroReceipt(TransactionAgroModel data) {
        PrintModel printModel = new PrintModel();
        printModel.setType("gerai");

        printModel.setId(data.getTrxId());
        // createdAt is formatted by DateFormatter with the pattern "dd, MMMM yyyy - HH:mm".
        printModel.setDate(DateFormatter.formatDate(data.getCreatedAt(), "dd, MMMM yyyy - HH:mm"));
        printModel.setSubtotal(data.getTotal().intValue());
        printModel.setTotal(data.getTotal().intValue());

        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        for (DetailTransactionAgroModel item : data.getDetails()) {
            PrintItemModel invoicePrintItem = new PrintItemModel();
            invoicePrintItem.setName(item.getItem().getName() + " " + item.getQty() + "x");
            // The row value is quantity times the sell price as an int, with a null sell price
            // counted as 0. For example, qty 3 at 12000 gives 36000, formatted with "#,###,###"
            // after "Rp ". The row name is the item name followed by the quantity and "x", e.g.
            // "3x".
            invoicePrintItem.setValue("Rp " + AppUtils.formatInt(item.getQty() * (item.getSellPrice() == null ? 0 : item.getSellPrice().intValue()), "#,###,###"));
            invoicePrintItem.setType(1);
            printItems.add(invoicePrintItem);
        }
        printModel.setItems(printItems);

        return printModel;
    }

    /**
     * Returns null without infoData. It prints the VA number, the name, the member count with an "
     * Orang" suffix and the period with a " bulan" suffix. Because these are string
     * concatenations, a null count or period prints as the text "null".
     */
    public static PrintModel buildFamilyCardReceipt(PpobTransactionHistory.Data.History transaction) {
        Double price = getPriceExcludingPenalty(transaction);
        Double total = Double.parseDouble(transaction.getTotal());
        Double adminFee = Double.parseDouble(transaction.getAdm_fee());
        Double penalty = getPenalty(transaction);
        Double discount = Double.parseDouble(transaction.getDiscount());

        PrintModel printModel = new PrintModel();
        printModel.setId(transaction.getTrx_id());
        printModel.setTypeTransaction(transaction.getSku().getName());
        printModel.setType(transaction.getType());
        printModel.setDate(transaction.getCreated_at());
        printModel.setSubtotal(price.intValue());
        printModel.setTotal(total.intValue());
        printModel.setAdmin(adminFee.intValue());
        printModel.setPromo(discount.intValue());
        printModel.setPenalty(penalty.intValue());
        if (!"balance".equals(transaction.getPayment_method())) {
            printModel.setService(Double.valueOf(Double.parseDouble(transaction.getPayment_fee())).intValue());
        }

        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        if (transaction.getInfoData() == null) {
            return null;
        }

        PrintItemModel vanoItem = new PrintItemModel();
        vanoItem.setType(1);
        vanoItem.setName("No. VA K. Keluarga:");
        vanoItem.setValue(transaction.getInfoData().getVa_kk_number());
        printItems.add(vanoItem);

        PrintItemModel customerNameItem = new PrintItemModel();
        customerNameItem.setType(1);
        customerNameItem.setName("Nama Pelanggan:");
        customerNameItem.setValue(transaction.getInfoData().getCustomer_name());
        printItems.add(customerNameItem);

        PrintItemModel familyMemberItem = new PrintItemModel();
        familyMemberItem.setType(1);
        familyMemberItem.setName("Jumlah Keluarga:");
        familyMemberItem.setValue(transaction.getInfoData().getParticipant_number() + " Orang");
        printItems.add(familyMemberItem);

        PrintItemModel periodItem = new PrintItemModel();
        periodItem.setType(1);
        periodItem.setName("Periode:");
        periodItem.setValue(transaction.getInfoData().getPayment_period() + " bulan");
        printItems.add(periodItem);

        printModel.setItems(printItems);

        if (transaction.getPromo_code() != null) {
            printModel.setPromoCode(transaction.getPromo_code());
        }

        return printModel;
    }

    /**
     * Builds a category row showing grams and a per-gram price row. The labels depend on whether
     * type equals "buy"; any other type gets the sale labels, and a null type throws.
     */
    public static PrintModel buildGoldReceipt(GoldTransactionHistoryResponse.Data data) {
        PrintModel printModel = new PrintModel();
        printModel.setId(data.getTrxId());
        printModel.setDate(DateFormatter.formatDateString(data.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMMM yyyy HH:mm:ss"));
        // Math.abs prints a negative total as its magnitude, e.g. -150000 prints 150000. Subtotal
        // and total hold the same value.
        printModel.setSubtotal(Math.abs(data.getTotalPrice().intValue()));
        printModel.setTotal(Math.abs(data.getTotalPrice().intValue()));

        ArrayList<PrintItemModel> printItems = new ArrayList<>();

        // The pattern "0.####" keeps at most four decimals and drops trailing zeros, with
        // DecimalFormat's default half-even rounding. For example, 2.0 prints "2", 1.5 prints
        // "1.5" and 1.23456 prints "1.2346".
        DecimalFormat df = new DecimalFormat("0.####");

        PrintItemModel category = new PrintItemModel();
        category.setType(1);
        if (data.getType().equals("buy")) {
            category.setName("Pembelian Emas");
        } else {
            category.setName("Penjualan Emas");
        }
        category.setValue(df.format(data.getGram()) + " gram");
        printItems.add(category);

        PrintItemModel sku = new PrintItemModel();
        sku.setType(1);
        if (data.getType().equals("buy")) {
            sku.setName("Harga beli/gram ");
        } else {
            sku.setName("Harga jual/gram ");
        }
        // The per-gram price is made positive, turned into a string and then formatted with
        // "#,###,###" after "Rp ".
        sku.setValue("Rp " + AppUtils.formatNumber(Integer.valueOf(Math.abs(data.getPrice().intValue())).toString(), "#,###,###"));
        printItems.add(sku);
        printModel.setItems(printItems);

        return printModel;
    }

    // Appends a per-period breakdown when the bill covers more than one period
    public static ArrayList<PrintItemModel> addDetailItems(ArrayList<PrintItemModel> printItems, InfoData infoData) {
        // Requires a non-null infoData. With zero or one detail, the list comes back unchanged.
        // Otherwise rows are appended to the same list object passed in, and that list is
        // returned.
        List<Detail> details = infoData.getDetails();
        if (details != null && details.size() > 1) {
            PrintItemModel spacerItem = new PrintItemModel();
            spacerItem.setType(1);
            spacerItem.setName("");
            spacerItem.setValue("");
            // This one spacer instance is added before the header and again before each non-null
            // period, so the list holds it several times.
            printItems.add(spacerItem);

            PrintItemModel detailItemHeader = new PrintItemModel();
            detailItemHeader.setType(1);
            detailItemHeader.setName("Detail Periode");
            detailItemHeader.setValue("");
            printItems.add(detailItemHeader);

            for (int i = 0; i < details.size(); i++) {
                Detail detail = details.get(i);

                // Null entries are skipped entirely, including their spacer.
                if (detail != null) {
                    printItems.add(spacerItem);
                    PrintItemModel detailPeriodeItem = new PrintItemModel();
                    detailPeriodeItem.setType(1);
                    detailPeriodeItem.setName("Periode: ");
                    detailPeriodeItem.setValue(detail.getPeriod());
                    printItems.add(detailPeriodeItem);

                    String watermeterAmount = detail.getUsage_stand();
                    // Usage is printed only when it is non-empty and not the literal "0".
                    if (watermeterAmount != null && !watermeterAmount.isEmpty() && !watermeterAmount.equals("0")) {
                        PrintItemModel detailMeterItem = new PrintItemModel();
                        detailMeterItem.setType(1);
                        detailMeterItem.setName("Pemakaian: ");
                        detailMeterItem.setValue(AppUtils.formatNumber(watermeterAmount, "#,###,###"));
                        printItems.add(detailMeterItem);
                    }

                    // The amount must be a plain integer string. A null value or one such as
                    // "50000.00" throws here, and the exception is not caught, so the whole build
                    // fails.
                    int itemPrice = Integer.parseInt(detail.getAmount());
                    String itemAdminFee = detail.getAdm_fee();
                    // The admin fee is added into the bill row only when it parses as a positive
                    // int. For example, amount 50000 with fee 2500 prints 52500, formatted with
                    // "#,###,###". An unparsable fee is logged and the amount prints alone.
                    if (itemAdminFee != null && !itemAdminFee.isEmpty() && !itemAdminFee.equals("0")) {
                        try {
                            int itemAdminFeeNumber = Integer.parseInt(itemAdminFee);
                            if (itemAdminFeeNumber > 0)
                                itemPrice += itemAdminFeeNumber;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    PrintItemModel detailTagihanItem = new PrintItemModel();
                    detailTagihanItem.setType(1);
                    detailTagihanItem.setName("Tagihan: ");
                    detailTagihanItem.setValue("Rp " + AppUtils.formatInt(itemPrice, "#,###,###"));
                    printItems.add(detailTagihanItem);

                    String itemPenalty = detail.getPenalty();
                    // Penalty rows follow the same non-empty, not-"0" rule. The penalty is shown
                    // on its own row and is not added to the bill amount above.
                    if (itemPenalty != null && !itemPenalty.isEmpty() && !itemPenalty.equals("0")) {
                        PrintItemModel detailDendaItem = new PrintItemModel();
                        detailDendaItem.setType(1);
                        detailDendaItem.setName("Denda: ");
                        detailDendaItem.setValue("Rp " + AppUtils.formatNumber(itemPenalty, "#,###,###"));
                        printItems.add(detailDendaItem);
                    }

                    // The period total is printed from detail.getTotal as given, not computed from
                    // the rows above.
                    String itemTotal = detail.getTotal();
                    PrintItemModel detailTotalItem = new PrintItemModel();
                    detailTotalItem.setType(1);
                    detailTotalItem.setName("Total: ");
                    detailTotalItem.setValue("Rp " + AppUtils.formatNumber(itemTotal, "#,###,###"));
                    printItems.add(detailTotalItem);
                }
            }
        }

        return printItems;
    }
}
