package me.sauce;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the InjectExtra library (not served): marks a field to be filled by
 * me.sauce.injectExtra.BindExtra.inject from the intent extra (Activity) or argument
 * (Fragment) with this key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectExtra {

    /** The extra's key. */
    String value();
}
