/*
 * Holds build-wide flags. isDebug returns a constant, and the others are Kotlin lazy values filled
 * from supplier objects on first read. isTesting reads one of them. loadedClass probes whether a
 * class can be loaded by name.
 */
package app.activity;

import kotlin.Result.Failure;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class BuildFlags {

    @NotNull
    public static final BuildFlags INSTANCE = new BuildFlags();

    /**
     * Kotlin's lazy runs each supplier at most once, on the first getValue, and by default
     * synchronizes that first computation across threads.
     */
    @NotNull
    private static final Lazy IS_TESTING = LazyKt.lazy(ConstantFalseSupplierFive.INSTANCE);
    @NotNull
    private static final Lazy IS_HSS = LazyKt.lazy(ConstantFalseSupplierFour.INSTANCE);
    @NotNull
    private static final Lazy IS_BETTERNET = LazyKt.lazy(ConstantFalseSupplierTwo.INSTANCE);
    @NotNull
    private static final Lazy IS_VPN360 = LazyKt.lazy(ConstantFalseSupplierSeven.INSTANCE);
    @NotNull
    private static final Lazy IS_HEXATECH = LazyKt.lazy(ConstantFalseSupplierThree.INSTANCE);
    @NotNull
    private static final Lazy IS_AURA_AV = LazyKt.lazy(ConstantFalseSupplierOne.INSTANCE);
    @NotNull
    private static final Lazy IS_TOUCHVPN = LazyKt.lazy(ConstantFalseSupplierSix.INSTANCE);
    @NotNull
    private static final Lazy IS_VPNINTOUCH = LazyKt.lazy(ConstantFalseSupplierEight.INSTANCE);

    /**
     * This is a release build, so its debug-only code stays off.
     */
    public static boolean isDebug() {
        return false;
    }

    public static boolean isTesting() {
        // The Object from the lazy is cast to Boolean and unboxed to the primitive return value.
        return (Boolean) IS_TESTING.getValue();
    }

    // Tells whether a class with the given name can be loaded.
    private static final boolean loadedClass(String className) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Class.forName(className);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(error);
        }

        // Class.forName returns a Class, never a Failure. So only a thrown Throwable, such as a
        // missing class, a linkage error or a failing static initializer, gives false.
        return !(result instanceof Failure);
    }
}
