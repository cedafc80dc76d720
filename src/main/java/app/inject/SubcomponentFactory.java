/*
 * Factory contract that returns an AndroidInjector for the object passed in.
 */
package app.inject;

public interface SubcomponentFactory extends dagger.android.AndroidInjector.Factory {
    @Override
    dagger.android.AndroidInjector create(Object obj);
}
