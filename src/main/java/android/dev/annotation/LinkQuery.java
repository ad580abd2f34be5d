package android.dev.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a non-private field of an Activity or Fragment to be filled from the Intent extras or the
 * arguments Bundle by the generated injector.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface LinkQuery {
    //参数的key
    String value();
}
