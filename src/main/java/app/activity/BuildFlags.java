package app.activity;

import app.util.FailureResult;
import app.util.LazyKt;
import app.util.LazyValue;
import app.util.ResultKt;
import app.util.ResultWrapper;

import org.jetbrains.annotations.NotNull;

public final class BuildFlags {

    @NotNull
    public static final BuildFlags INSTANCE = new BuildFlags();

    /**
     * Each flag is computed once, on first read, by its supplier.
     */
    @NotNull
    private static final LazyValue IS_TESTING = LazyKt.lazy(ConstantFalseSupplierFive.INSTANCE);
    @NotNull
    private static final LazyValue IS_HSS = LazyKt.lazy(ConstantFalseSupplierFour.INSTANCE);
    @NotNull
    private static final LazyValue IS_BETTERNET = LazyKt.lazy(ConstantFalseSupplierTwo.INSTANCE);
    @NotNull
    private static final LazyValue IS_VPN360 = LazyKt.lazy(ConstantFalseSupplierSeven.INSTANCE);
    @NotNull
    private static final LazyValue IS_HEXATECH = LazyKt.lazy(ConstantFalseSupplierThree.INSTANCE);
    @NotNull
    private static final LazyValue IS_AURA_AV = LazyKt.lazy(ConstantFalseSupplierOne.INSTANCE);
    @NotNull
    private static final LazyValue IS_TOUCHVPN = LazyKt.lazy(ConstantFalseSupplierSix.INSTANCE);
    @NotNull
    private static final LazyValue IS_VPNINTOUCH = LazyKt.lazy(ConstantFalseSupplierEight.INSTANCE);

    public static boolean isTesting() {
        // The cast and unboxing throw if the lazy value is null or not a Boolean.
        return (Boolean) IS_TESTING.getValue();
    }

    // Tells whether a class with the given name can be loaded.
    private static final boolean loadedClass(String className) {
        Object result;
        // Class.forName also runs the class's static initializer, so a class that fails to
        // initialize counts as not loadable.
        try {
            ResultWrapper.Companion companion = ResultWrapper.Companion;
            result = ResultWrapper.constructor_impl(Class.forName(className));
        } catch (Throwable error) {
            ResultWrapper.Companion companion = ResultWrapper.Companion;
            result = ResultWrapper.constructor_impl(ResultKt.createFailure(error));
        }

        // Only a failure result means false; any loaded Class gives true.
        return !(result instanceof FailureResult);
    }
}
