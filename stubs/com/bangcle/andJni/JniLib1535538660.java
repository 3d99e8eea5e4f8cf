// Stand-in for the Bangcle packer's JNI bridge (not served): only the members this app calls.
// The packer moved the bodies of several DeepKnow methods into its native library, which is not
// here. Each call is identified by its last argument; without the native code every call does
// nothing and returns the neutral value (null, 0, false), so DeepKnow's behaviour collection is
// inert: nothing is recorded, and touches are never intercepted.
package com.bangcle.andJni;

public class JniLib1535538660 {

    private JniLib1535538660() {
    }

    public static void cV(Object... args) {
    }

    public static Object cL(Object... args) {
        return null;
    }

    public static int cI(Object... args) {
        return 0;
    }

    public static boolean cZ(Object... args) {
        return false;
    }
}
