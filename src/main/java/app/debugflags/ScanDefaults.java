package app.debugflags;

public final class ScanDefaults {

    public static final ScanDefaults instance = new ScanDefaults();

    /**
     * One static flag shared by every user of the class; it starts false.
     */
    public static boolean scanning = false;

    /**
     * Set by the debug menu's "Fail next scan"; nothing clears it.
     */
    public static boolean failNextScan = false;

    public final void scanWillFailNext() {
        failNextScan = true;
    }
}
