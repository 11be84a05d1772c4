// Stand-in for QRGenerator's androidmads.library.qrgenearator.QRGContents (the content types), which no registry serves.
package androidmads.library.qrgenearator;

public final class QRGContents {
    private QRGContents() {
    }

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}
