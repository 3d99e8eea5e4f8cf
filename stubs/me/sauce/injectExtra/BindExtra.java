package me.sauce.injectExtra;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Field;

import me.sauce.InjectExtra;

/**
 * Stand-in for the InjectExtra library (not served): only the member this app calls.
 * Copies each extra into the field annotated with its key, by reflection: an Activity's intent
 * extras, or a Fragment's arguments. A field whose key is absent (or holds a value of another
 * type) keeps its value.
 */
public final class BindExtra {

    private BindExtra() {
    }

    public static void inject(Object target) {
        Bundle extras = null;
        if (target instanceof Activity) {
            if (((Activity) target).getIntent() != null) {
                extras = ((Activity) target).getIntent().getExtras();
            }
        } else if (target instanceof android.support.v4.app.Fragment) {
            extras = ((android.support.v4.app.Fragment) target).getArguments();
        } else if (target instanceof android.app.Fragment) {
            extras = ((android.app.Fragment) target).getArguments();
        }
        if (extras == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                InjectExtra annotation = field.getAnnotation(InjectExtra.class);
                if (annotation == null || !extras.containsKey(annotation.value())) {
                    continue;
                }
                Object value = extras.get(annotation.value());
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                if (value != null && !box(field.getType()).isInstance(value)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject extra into " + field, e);
                }
            }
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
