/*
 * Exposes one shared IndexedFunction, built once from the argument 22, as a static constant.
 */
package app;

import providers.IndexedFunction;

public abstract class ConstantHolder {
    public static final IndexedFunction DEFAULT_VALUE = new IndexedFunction(22);
}
