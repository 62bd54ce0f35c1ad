/*
 * Builds a payment receipt and streams it to a printer over a Bluetooth socket as printer command
 * bytes and text. printReceipt wraps the socket's output stream in one ReceiptPrinter and calls
 * printHeader, printItems, printSummary and printFooter in that order, each writing through that
 * instance. Output reaches one stream by two paths: textWriter encodes characters in the chosen
 * charset and is flushed by feedLines and writeText, while writePair, writeTriple and writeBytes
 * send bytes straight to byteStream. Most label and value rows are laid out for a 42-character
 * line, either padded onto one line with spaces or split over two lines when they would not fit.
 */
package app.bluetooth.printer;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.util.AppUtils;

import com.dallarel.android.printer.general.PrintItemModel;
import com.dallarel.android.printer.general.PrintModel;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.util.ArrayList;

import util.logging.Logger;

/**
 * Holds the two writers over one printer stream together with the static routines that lay out
 * each receipt section; printReceipt creates one instance per call and hands it to every section
 * routine.
 */
public class ReceiptPrinter {

    /**
     * Character path: encodes text with the charset given to the constructor and buffers it until
     * a flush.
     */
    public OutputStreamWriter textWriter = null;
    /**
     * Byte path onto the same stream that textWriter wraps; command bytes and pre-encoded text go
     * here without the writer's buffering.
     */
    public OutputStream byteStream = null;

    public ReceiptPrinter(OutputStream outputStream, String CHARSET_NAME) throws IOException {

        // An unknown charset name makes the OutputStreamWriter constructor throw
        // UnsupportedEncodingException, an IOException, before either field is set.
        textWriter = new OutputStreamWriter(outputStream, CHARSET_NAME);
        byteStream = outputStream;

    }

    public static String formatDate(String dd) {
        String result = dd;

        try {

            // Reformats from the pattern yyyy-MM-dd HH:mm:ss to dd/MM/yyyy HH:mm z. When parsing
            // fails, the stack trace is printed and the input string is returned unchanged.
            result = AppUtils.reformatDate(dd, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm z");

        } catch (ParseException e) { e.printStackTrace(); }

        return result;
    }

    public void writeBytes(byte[] bytes) throws IOException{
        try {
            // A left-alignment command goes ahead of every byte block, so the block does not
            // inherit an alignment set earlier. Nothing is flushed here.
            byteStream.write(EscPosCommand.alignLeft());
            byteStream.write(bytes);
        } catch (IOException e) { throw e; }
    }

    public void feedLines(int numberOfLines) throws IOException {

        // A count of zero or less writes nothing, but the writer is still flushed, which pushes
        // out any codes that setAlignment left buffered.
        for (int i = 0; i < numberOfLines; i++) {
            textWriter.write("\n");
        }
        textWriter.flush();
    }

    public void feedLine() throws IOException {
        feedLines(1);
    }

    /**
     * Absolute print position command: ESC $ nL nH, the distance in dots from the margin being nL + nH * 256
     * @param position
     * @return
     * @throws IOException
     */
    public byte[] absolutePosition(int position) throws IOException {
        // Splits position into a low and a high byte. For 300, 300 % 256 = 44 and 300 / 256 = 1,
        // and the printer reads 44 + 1 * 256. Java's % and / keep the sign, so a negative position
        // such as -12 gives the bytes (byte)-12 and 0.
        return new byte[]{0x1B, 0x24, (byte)(position % 256), (byte)(position / 256)};
    }

    public void writeText(String text) throws IOException {

        textWriter.write(text);
        // Flushing after each write sends the text out ahead of any raw bytes written later
        // through byteStream.
        textWriter.flush();
    }

    /**
     * Set align (0 - Left / 1 - Center / 2 - Right)
     *
     * @param alignment
     * @throws IOException
     */
    public void setAlignment(int alignment) throws IOException {

        // The three codes go through textWriter without a flush, so they reach the stream on the
        // writer's next flush, for example from writeText or feedLines. write(int) emits each
        // value as a single character, so alignment 0, 1 or 2 goes out as that raw value and not
        // as a digit.
        textWriter.write(27); // ESC + 'a'
        textWriter.write(97);

        textWriter.write(alignment);
    }

    /**
     * Calculate the width of a string in dots, every character being counted as 12 dots.
     * @param str
     * @return the width in dots
     */
    public final int measureWidth(String str) {

        // An empty string measures 0 dots, so remainingWidth returns the full 504 for it.
        int width = 0;

        for (int i = 0; i < str.length(); i++) {
            str.charAt(i);
            width += 12;
        }
        return width;
    }

    /**
     * Returns the remaining width on a line given already printed text.
     * @param str
     * @return number of dots remaining starting from right
     */
    public int remainingWidth(String str)
    {
        // 504 dots at 12 dots per character gives 42 characters. A longer str makes the result
        // negative.
        return 504 - measureWidth(str);
    }

    /**
     * Encodes the string to GBK bytes
     * @param str
     * @return array of bytes representing the encoded string
     * @throws IOException
     */
    public byte[] encodeGbk(String str) throws IOException {
        // getBytes(String) throws UnsupportedEncodingException if the platform has no GBK charset.
        return str.getBytes("GBK");
    }

    /**
     * Prints text at the left border and on the same line a right justified text.
     * @param fmt
     * @param postFmt
     * @throws IOException
     */
    public void printRow(String fmt, String postFmt) throws IOException {
        // The array holds at least 100 bytes and grows to fit the GBK bytes of fmt and postFmt
        // plus the 4-byte position command. The whole array is passed on to writeBytes.
        byte[] ppFmt = encodeGbk(fmt);
        byte[] ppPostFmt = encodeGbk(postFmt);
        byte[] finalStr = new byte[Math.max(100, ppFmt.length + 4 + ppPostFmt.length)];
        int last = 0; // index of last successfully placed character

        // First, copy in what the user gave us
        System.arraycopy(ppFmt, 0, finalStr, last, ppFmt.length);
        // last now holds the first free index, just past fmt's bytes, which is where the position
        // command has to start.
        last += ppFmt.length;

        // Second, emit formatting command to start right justifying
        byte[] printPosCmd = absolutePosition(remainingWidth(postFmt));
        // With a postFmt of 6 characters, remainingWidth gives 504 - 72 = 432 dots, sent as the
        // bytes 176 and 1. The value therefore starts 432 dots from the margin, and its 72 dots
        // end at 504.
        System.arraycopy(printPosCmd, 0, finalStr, last, printPosCmd.length);
        last += printPosCmd.length;

        // Finally, append the text we want to print out
        System.arraycopy(ppPostFmt, 0, finalStr, last, ppPostFmt.length);

        // writeBytes puts a left-alignment command in front of this block before sending it.
        writeBytes(finalStr);
    }

    public void printDivider() throws IOException {
        String divider = "-----------------------------------------";
        // The divider is encoded with the default charset, not GBK, and writePair sends the centre
        // command before it.
        writePair(divider.getBytes(), EscPosCommand.alignCenter());
    }

    /**
     * Prints the whole receipt to the socket's output stream.
     */
    public static void printReceipt(BluetoothSocket btSocket, PrintModel model, Drawable pictureDrawable) {
        try {

            // The text path uses GBK, the same charset as encodeGbk. An IOException from
            // getOutputStream, from this constructor or from the closing feed in printItems lands
            // in the catch below. The header, summary and footer routines catch their own
            // IOExceptions.
            ReceiptPrinter helper = new ReceiptPrinter(btSocket.getOutputStream(),"GBK");

            // The sections print in this order onto the same helper. Each row routine starts with
            // a feed, so its rows begin on fresh lines after the previous section.
            printHeader(helper, model, pictureDrawable);

            printItems(helper, model);

            printSummary(helper, model);

            printFooter(helper);

        } catch (IOException e) {

            // Only the exception text is logged. Bytes that were written before the failure have
            // already been sent.
            Logger.error(e.toString());
        }
    }

    public static void printHeader(ReceiptPrinter helper, PrintModel model, Drawable pictureDrawable) {
        try {

            // Two centred newlines leave a top margin above the logo.
            helper.writePair("\n".getBytes(),EscPosCommand.alignCenter());
            helper.writePair("\n".getBytes(),EscPosCommand.alignCenter());

            // pictureDrawable must be a BitmapDrawable. Any other type throws ClassCastException,
            // and null throws NullPointerException. Neither is caught by this method's IOException
            // handler, so either one propagates out of printReceipt before any item prints.
            Bitmap bitmap = ((BitmapDrawable)pictureDrawable).getBitmap();
            // Scales to a fixed 200 by 109 pixels with filtering off, whatever the source aspect
            // ratio.
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 109, false);
            BitmapRasterizer dp = BitmapRasterizer.getInstance();
            dp.addBitmap(bmp);
            // The raster bytes are sent right after the centre command.
            helper.writePair(dp.toRasterBytes(),EscPosCommand.alignCenter());

            helper.feedLine();

            // Invoice Details
            if (model.getTypeTransaction() != null) {
                // 10 is the length of "Transaksi:". When label and value together exceed 42
                // characters, they go on separate left-aligned lines; otherwise they share one
                // line.
                if (model.getTypeTransaction().length() + 10 > 42) {
                    helper.feedLine();
                    byte[] bytes = "Transaksi:".getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    // writeTriple sends the left alignment first, then the bytes of the freshly
                    // reset command, then the text.
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    helper.feedLine();
                    bytes = model.getTypeTransaction().getBytes();
                    cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                } else {
                    helper.feedLine();
                    // The padding is 32 = 42 - 10 minus the value length. A 12-character value
                    // gets 20 spaces and ends exactly at column 42.
                    byte[] bytes = ("Transaksi:" + spaces(32 - model.getTypeTransaction().length()) + model.getTypeTransaction()).getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                }
            }

            if (model.getId() != null) {
                // 14 is the length of "No. Transaksi:", so the padded branch below uses 28 = 42 -
                // 14.
                if (model.getId().length() + 14 > 42) {
                    helper.feedLine();
                    byte[] bytes = "No. Transaksi:".getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    helper.feedLine();
                    bytes = model.getId().getBytes();
                    cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                } else {
                    helper.feedLine();
                    byte[] bytes = ("No. Transaksi:" + spaces(28 - model.getId().length()) + model.getId()).getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                }
            }

            String tanggal = formatDate(model.getDate());
            // "Tanggal:" is 8 characters, so the padded branch uses 34 = 42 - 8. A date that
            // formatDate could not parse is measured and printed in its raw form.
            if (tanggal.length() + 8 > 42) {
                helper.feedLine();
                byte[] bytes = "Tanggal:".getBytes();
                EscPosCommand cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                helper.feedLine();
                bytes = tanggal.getBytes();
                cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
            } else {
                helper.feedLine();
                byte[] bytes = ("Tanggal:" + spaces(34 - tanggal.length()) + tanggal).getBytes();
                EscPosCommand cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
            }

            helper.feedLine();
            // The divider closes the header; the item rows that follow each start with their own
            // feed.
            helper.printDivider();

        } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * IOExceptions for a single item are caught inside the loop, so a failing item is skipped and
     * the remaining items still print. Only the closing feed can throw out to printReceipt.
     */
    public static void printItems(ReceiptPrinter helper, PrintModel model) throws IOException {

        ArrayList<PrintItemModel> items = model.getItems();
        if (items == null) return;
        // A null or empty list returns early, so this section prints nothing, not even its closing
        // divider.
        if (items.size() == 0) return;

        for(PrintItemModel item : items) {

            try {

                // Type 2 rows use printRow, which puts the name at the left and places the value
                // at an absolute dot position so that it ends at the right edge.
                if (item.getType() == 2) {
                    helper.feedLine();
                    helper.setAlignment(0);
                    helper.printRow(item.getName(), item.getValue());
                } else if (item.getType() == 3) {
                    // The product is an int, so very large quantity and price values wrap. For
                    // example, 3 x 5000 prints the row "3x" with 15000 passed to formatNumber.
                    int subtotal = item.getQuantity() * item.getPrice();
                    helper.feedLine();
                    helper.setAlignment(0);
                    // The name gets a line of its own, and the quantity and subtotal row goes on
                    // the next line.
                    helper.writeText(item.getName());
                    helper.feedLine();
                    helper.printRow(item.getQuantity() + "x", AppUtils.formatNumber(String.valueOf(subtotal), "#,###,###"));
                } else if (item.getName().equalsIgnoreCase("Info Konsumen:")) {
                    helper.feedLine();
                    byte[] bytes = item.getName().getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    helper.feedLine();
                    bytes = item.getValue().getBytes();
                    cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
                } else {
                    // Name and value totalling more than 42 characters split over two lines. A
                    // total of exactly 42 still fits on one line with no padding.
                    if (item.getValue().length() + item.getName().length() > 42) {
                        helper.feedLine();
                        byte[] bytes = item.getName().getBytes();
                        EscPosCommand cmd = new EscPosCommand();
                        cmd.reset();
                        helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                        helper.feedLine();
                        bytes = item.getValue().getBytes();
                        cmd = new EscPosCommand();
                        cmd.reset();
                        helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
                    } else {
                        helper.feedLine();
                        // For a name of 6 and a value of 8 characters, 42 - 6 - 8 = 28 spaces push
                        // the value to end at column 42.
                        byte[] bytes = (item.getName() + spaces(42 - item.getName().length() - item.getValue().length()) + item.getValue()).getBytes();
                        EscPosCommand cmd = new EscPosCommand();
                        cmd.reset();
                        helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    }
                }

            } catch (IOException e) { e.printStackTrace(); }
        }

        helper.feedLine();
        // The divider separates the item rows from the summary rows.
        helper.printDivider();
    }

    public static void printSummary(ReceiptPrinter helper, PrintModel model) {
        try {

            String hargaText = "Harga:";
            String tagihan = "Tagihan:";
            // getType must be non-null, because toLowerCase on null throws NullPointerException,
            // which the IOException catch does not handle. The listed types print the first row
            // with the label "Tagihan:" instead of "Harga:".
            switch (model.getType().toLowerCase()) {
                case "pdam":
                case "plnpost":
                case "bpjskesehatan":
                case "bpjskes":
                case "pgn":
                case "multifinance":
                case "telkom":
                case "mobilepost":
                case "tv":
                case "tvpost":
                    hargaText = tagihan;
                    break;
                default:
                    break;
            }

            // The first row shows getSubtotal. The Total row shows getTotal as given, not a sum of
            // the rows printed here.
            String amountText = "Rp " + AppUtils.formatNumber(String.valueOf(model.getSubtotal()), "#,###,###");
            // totalText is built before the optional lines because amountText is reused for each of them.
            String totalText = "Rp " + AppUtils.formatNumber(String.valueOf(model.getTotal()), "#,###,###");

            // With a 10-character amount and the 6-character "Harga:", 42 - 6 - 10 = 26 spaces
            // fill the line.
            if (amountText.length() + hargaText.length() > 42) {
                helper.feedLine();
                byte[] bytes = hargaText.getBytes();
                EscPosCommand cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                helper.feedLine();
                bytes = amountText.getBytes();
                cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
            } else {
                helper.feedLine();
                byte[] bytes = (hargaText + spaces(42 - hargaText.length() - amountText.length()) + amountText).getBytes();
                EscPosCommand cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
            }

            // Discount
            if (model.getPromo() > 0) {
                // Reached only for a positive promo. The promo line and the shipping, admin,
                // penalty and service lines below are left out when their value is zero or
                // negative.
                String potonganText = "Potongan:";
                // A null promo code keeps the plain label. Otherwise the code appears in
                // parentheses, which lengthens the label and makes a two-line split more likely.
                if (model.getPromoCode() != null)
                    potonganText = "Potongan ( " + model.getPromoCode() + " ):";
                // The leading minus sign makes the discount amount one character longer than the
                // other amounts.
                amountText = "-Rp " + AppUtils.formatNumber(String.valueOf(model.getPromo()), "#,###,###");

                if (amountText.length() + potonganText.length() > 42) {
                    helper.feedLine();
                    byte[] bytes = potonganText.getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    helper.feedLine();
                    bytes = amountText.getBytes();
                    cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
                } else {
                    helper.feedLine();
                    byte[] bytes = (potonganText + spaces(42 - potonganText.length() - amountText.length()) + amountText).getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                }
            }

            // Shipping
            if (model.getShipping() > 0) {
                amountText = "Rp " + AppUtils.formatNumber(String.valueOf(model.getShipping()), "#,###,###");

                // 11 is the length of "Pengiriman:", and the padded branch uses 31 = 42 - 11.
                if (amountText.length() + 11 > 42) {
                    helper.feedLine();
                    byte[] bytes = "Pengiriman:".getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    helper.feedLine();
                    bytes = amountText.getBytes();
                    cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
                } else {
                    helper.feedLine();
                    byte[] bytes = ("Pengiriman:" + spaces(31 - amountText.length()) + amountText).getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                }
            }

            // Admin Fee
            if (model.getAdmin() > 0) {
                amountText = "Rp " + AppUtils.formatNumber(String.valueOf(model.getAdmin()), "#,###,###");

                // 12 is the length of "Biaya Admin:", and the padded branch uses 30 = 42 - 12.
                if (amountText.length() + 12 > 42) {
                    helper.feedLine();
                    byte[] bytes = "Biaya Admin:".getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    helper.feedLine();
                    bytes = amountText.getBytes();
                    cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
                } else {
                    helper.feedLine();
                    byte[] bytes = ("Biaya Admin:" + spaces(30 - amountText.length()) + amountText).getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                }
            }

            // Penalty
            if (model.getPenalty() > 0) {
                amountText = "Rp " + AppUtils.formatNumber(String.valueOf(model.getPenalty()), "#,###,###");

                // 6 is the length of "Denda:", and the padded branch uses 36 = 42 - 6.
                if (amountText.length() + 6 > 42) {
                    helper.feedLine();
                    byte[] bytes = "Denda:".getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    helper.feedLine();
                    bytes = amountText.getBytes();
                    cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
                } else {
                    helper.feedLine();
                    byte[] bytes = ("Denda:" + spaces(36 - amountText.length()) + amountText).getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                }
            }

            // Service Fee
            if (model.getService() > 0) {
                amountText = "Rp " + AppUtils.formatNumber(String.valueOf(model.getService()), "#,###,###");

                // 14 is the length of "Biaya Layanan:", and the padded branch uses 28 = 42 - 14.
                if (amountText.length() + 14 > 42) {
                    helper.feedLine();
                    byte[] bytes = "Biaya Layanan:".getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                    helper.feedLine();
                    bytes = amountText.getBytes();
                    cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
                } else {
                    helper.feedLine();
                    byte[] bytes = ("Biaya Layanan:" + spaces(28 - amountText.length()) + amountText).getBytes();
                    EscPosCommand cmd = new EscPosCommand();
                    cmd.reset();
                    helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                }
            }

            // Total
            if (totalText.length() + 6 > 42) {
                // "Total:" is also 6 characters, so it uses the same 6 and 36 split as the penalty
                // row.
                helper.feedLine();
                byte[] bytes = "Total:".getBytes();
                EscPosCommand cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
                helper.feedLine();
                bytes = totalText.getBytes();
                cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignRight());
            } else {
                helper.feedLine();
                byte[] bytes = ("Total:" + spaces(36 - totalText.length()) + totalText).getBytes();
                EscPosCommand cmd = new EscPosCommand();
                cmd.reset();
                helper.writeTriple(bytes, cmd.build(), EscPosCommand.alignLeft());
            }

            helper.feedLine();
            helper.printDivider();
            // The feed after the divider separates the summary from the centred footer text.
            helper.feedLine();

        } catch (IOException e) { e.printStackTrace(); }

    }

    public static void printFooter(ReceiptPrinter helper) {
        try {
            // Every footer line is centred and followed by a feed. The fixed texts are encoded
            // with the default charset, not GBK.
            byte[] bytes = "Info lebih lanjut".getBytes();
            EscPosCommand cmd = new EscPosCommand();
            cmd.reset();
            helper.writeTriple(bytes, cmd.build(),EscPosCommand.alignCenter());
            helper.feedLine();
            bytes = "CS 1: 0800-0000-0001".getBytes();
            cmd = new EscPosCommand();
            cmd.reset();
            helper.writeTriple(bytes, cmd.build(),EscPosCommand.alignCenter());
            helper.feedLine();
            bytes = "CS 2: 0800-0000-002".getBytes();
            cmd = new EscPosCommand();
            cmd.reset();
            helper.writeTriple(bytes, cmd.build(),EscPosCommand.alignCenter());
            helper.feedLine();
            bytes = "CS 3: 0800-0000-0003".getBytes();
            cmd = new EscPosCommand();
            cmd.reset();
            helper.writeTriple(bytes, cmd.build(),EscPosCommand.alignCenter());
            helper.feedLine();
            bytes = "www.payments.example".getBytes();
            cmd = new EscPosCommand();
            cmd.reset();
            helper.writeTriple(bytes, cmd.build(),EscPosCommand.alignCenter());

            // Two feeds separate the contact block from the notice lines below it.
            helper.feedLines(2);

            bytes = "Invoice ini merupakan bukti".getBytes();
            cmd = new EscPosCommand();
            cmd.reset();
            helper.writeTriple(bytes, cmd.build(),EscPosCommand.alignCenter());
            helper.feedLine();
            bytes = "pembayaran yang sah".getBytes();
            cmd = new EscPosCommand();
            cmd.reset();
            helper.writeTriple(bytes, cmd.build(),EscPosCommand.alignCenter());

            // Five trailing feeds advance the paper past the last printed line.
            helper.feedLines(5);
        } catch (IOException e) { Logger.error(e.toString()); }

    }

    // Utilities
    public void writePair(byte[] content, byte[] command) {
        try {
            // The command bytes go out before the content. Callers pass the content first
            // and the command second.
            byteStream.write(command);
            byteStream.write(content);
            // Flushing sends the command and content on before the next write through either path.
            byteStream.flush();
        } catch (IOException e) { e.printStackTrace(); }
    }

    public void writeTriple(byte[] content, byte[] command, byte[] alignment) {
        try {
            // The writes run in reverse argument order: alignment, then command (built command),
            // then the text content.
            byteStream.write(alignment);
            byteStream.write(command);
            // The full content array is written after the alignment and command bytes, then the
            // stream is flushed.
            byteStream.write(content, 0, content.length);
            byteStream.flush();
        } catch (IOException e) { e.printStackTrace(); }
    }

    public static String spaces(int n) {
        // n must be zero or more, because a StringBuilder with negative capacity throws
        // NegativeArraySizeException. The callers' over-42 checks keep n at zero or above; for
        // example, 42 - 6 - 36 = 0 when the label and value fill the line exactly.
        StringBuilder s = new StringBuilder(n);
        for (int i = 0; i < n; i++)
            s.append(' ');
        return s.toString();
    }

}
