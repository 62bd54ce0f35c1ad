package app.bluetooth.printer;

public class EscPosCommand {
    /**
     * The last byte holds flag bits. setFontB ORs in bit 0 in place, and build returns this same
     * array.
     */
    public byte[] mode = {27, 33, 0};

    public static byte[] alignCenter() {
        return new byte[]{27, 97, 1};
    }

    public static byte[] alignLeft() {
        return new byte[]{27, 97, 0};
    }

    public static byte[] alignRight() {
        return new byte[]{27, 97, 2};
    }

    public byte[] build() {
        return this.mode;
    }

    /**
     * Back to the normal font: no flag bits set.
     */
    public EscPosCommand reset() {
        this.mode[2] = 0;
        return this;
    }

    public EscPosCommand setFontB() {
        this.mode[2] = (byte) (this.mode[2] | 1);
        return this;
    }
}
