/*
 * The single call generated injectors answer; the tests pass the host object itself.
 */
package android.dev.router;

/**
 * Implemented by every generated Foo$Injector: fills the @LinkQuery fields of target.
 */
public interface LinkQueryInjector {
    void inject(Object target);
}
