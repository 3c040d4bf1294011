// Stand-in for icepick's Bundles: finds the generated Target$$Icicle helpers of the target's class and
// its superclasses and calls their static saveInstanceState/restoreInstanceState(target, bundle).
package com.github.frankiesardo.icepick.bundle;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Bundles {

    private Bundles() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        callHelpers(target, state, "saveInstanceState");
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        callHelpers(target, state, "restoreInstanceState");
    }

    /**
     * Each helper handles only the fields of its own class, so every helper up the class chain is
     * called; a class without a helper has nothing to save.
     */
    private static void callHelpers(Object target, Bundle state, String methodName) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                return;
            }
            Class<?> helper;
            try {
                helper = Class.forName(name + "$$Icicle", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method method = helper.getDeclaredMethod(methodName, cls, Bundle.class);
                method.setAccessible(true);
                method.invoke(null, target, state);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to call " + helper.getName() + "." + methodName, e);
            }
        }
    }
}
