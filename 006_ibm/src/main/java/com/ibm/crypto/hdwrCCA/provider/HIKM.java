/*
 * Binds this class to a native library: the static initializer decodes its message and name
 * strings with two XOR steps, then loads the library. It records success in IsAvailable and gives
 * the native side a hikmNativeInteger instance through CacheHikmNatIntFID. The other native
 * methods get their bodies from that library, so they work only after class initialization
 * finishes without error. If any loading step throws, the failure is logged through Debug when an
 * instance exists, then rethrown as a ProviderException, which makes the class's initialization
 * fail.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.ProviderException;

/**
 * Package-private, so only classes in com.ibm.crypto.hdwrCCA.provider can refer to it. Every
 * native method except CacheHikmNatIntFID is an instance method, so callers must first create an
 * HIKM object, which in turn forces the static initializer to run.
 */
class HIKM
{
    /**
     * Set to true right after System.loadLibrary returns and back to false in the catch block. It
     * is public and non-final, so any class that can see HIKM can also assign it.
     */
    public static boolean IsAvailable;
    /**
     * Assigned first in the static block so it already holds a value when the catch block builds
     * the ProviderException.
     */
    private static final String errorMessage;
    
    /**
     * These two methods take no hikmNativeInteger arguments. SetupCardInformation's first
     * parameter is typed Object, so the compiler places no limit on what callers pass there.
     */
    public native void TestLibrary();
    
    public native void SetupCardInformation(final Object p0, final byte[] p1);
    
    /**
     * From here on, every native method except CacheHikmNatIntFID starts with three
     * hikmNativeInteger arguments followed by a byte array. All of them return void, so callers
     * can only read results from the objects they passed in.
     */
    public native void CSNBOWHJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11);
    
    /**
     * KXMDSHA, KXMDSHA256, KXMDSHA384 and KXMDSHA512 take the same eight parameters in the same
     * order, so a caller can switch between them without changing its argument setup.
     */
    public native void KXMDSHA(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6, final byte[] p7);
    
    public native void CSNBRNGJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final byte[] p4, final byte[] p5);
    
    public native void CSNBRNGLJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9);
    
    public native void RANDOMGSK(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3);
    
    public native void CSNDKRCJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6, final hikmNativeInteger p7, final byte[] p8);
    
    public native void CSNDKRDJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6);
    
    public native void CSNDPKGJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final byte[] p10, final hikmNativeInteger p11, final byte[] p12);
    
    public native void CSNDDSGJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final hikmNativeInteger p11, final byte[] p12);
    
    public native void CSNBKGNJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final byte[] p4, final byte[] p5, final byte[] p6, final byte[] p7, final byte[] p8, final byte[] p9, final byte[] p10, final byte[] p11);
    
    public native void CSNBKRCJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final byte[] p4);
    
    public native void CSNBKRWJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final byte[] p4, final byte[] p5);
    
    public native void CSNBKRDJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6);
    
    public native void CSNDSYXJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11);
    
    public native void CSNDSYIJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11);
    
    public native void CSNDDSVJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11);
    
    public native void CSNDPKBJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11, final hikmNativeInteger p12, final byte[] p13, final hikmNativeInteger p14, final byte[] p15, final hikmNativeInteger p16, final byte[] p17, final hikmNativeInteger p18, final byte[] p19, final hikmNativeInteger p20, final byte[] p21);
    
    public native void CSNDPKIJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final byte[] p8, final hikmNativeInteger p9, final byte[] p10);
    
    public native void CSNDRKDJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6);
    
    public native void CSNDRKLJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6, final hikmNativeInteger p7, final hikmNativeInteger p8, final byte[] p9);
    
    public native void CSNDPKXJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9);
    
    public native void CSNBENCJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final byte[] p4, final hikmNativeInteger p5, final byte[] p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11, final byte[] p12);
    
    /**
     * CSNBSYEJ, CSNBSYDJ, CSNBSAEJ and CSNBSADJ share this 21-parameter list, in which p10 and p11
     * are two hikmNativeInteger values in a row rather than a hikmNativeInteger followed by an
     * array.
     */
    public native void CSNBSYEJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final hikmNativeInteger p11, final byte[] p12, final hikmNativeInteger p13, final byte[] p14, final hikmNativeInteger p15, final byte[] p16, final hikmNativeInteger p17, final byte[] p18, final hikmNativeInteger p19, final byte[] p20);
    
    /**
     * KMDESE, KMAESE, KMDESD and KMAESD share one 14-parameter list of alternating
     * hikmNativeInteger and byte array arguments after the first three integers.
     */
    public native void KMDESE(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11, final hikmNativeInteger p12, final byte[] p13);
    
    public native void KMAESE(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11, final hikmNativeInteger p12, final byte[] p13);
    
    public native void CSNBDECJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final byte[] p4, final hikmNativeInteger p5, final byte[] p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final byte[] p10, final byte[] p11);
    
    public native void CSNBSYDJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final hikmNativeInteger p11, final byte[] p12, final hikmNativeInteger p13, final byte[] p14, final hikmNativeInteger p15, final byte[] p16, final hikmNativeInteger p17, final byte[] p18, final hikmNativeInteger p19, final byte[] p20);
    
    public native void KMDESD(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11, final hikmNativeInteger p12, final byte[] p13);
    
    public native void KMAESD(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11, final hikmNativeInteger p12, final byte[] p13);
    
    public native void CSNDPKEJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11, final hikmNativeInteger p12, final byte[] p13);
    
    public native void CSNDPKDJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final byte[] p11, final hikmNativeInteger p12, final byte[] p13);
    
    public native void CSNBCKMJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final byte[] p8);
    
    /**
     * This is the only static native method, and it is private. It is called only from the static
     * block, once per class initialization, right after the library has loaded.
     */
    private static native void CacheHikmNatIntFID(final Object p0);
    
    public native void KXMDSHA256(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6, final byte[] p7);
    
    public native void KXMDSHA384(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6, final byte[] p7);
    
    public native void KXMDSHA512(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final byte[] p6, final byte[] p7);
    
    public native void CSNBSAEJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final hikmNativeInteger p11, final byte[] p12, final hikmNativeInteger p13, final byte[] p14, final hikmNativeInteger p15, final byte[] p16, final hikmNativeInteger p17, final byte[] p18, final hikmNativeInteger p19, final byte[] p20);
    
    public native void CSNBSADJ(final hikmNativeInteger p0, final hikmNativeInteger p1, final hikmNativeInteger p2, final byte[] p3, final hikmNativeInteger p4, final byte[] p5, final hikmNativeInteger p6, final byte[] p7, final hikmNativeInteger p8, final byte[] p9, final hikmNativeInteger p10, final hikmNativeInteger p11, final byte[] p12, final hikmNativeInteger p13, final byte[] p14, final hikmNativeInteger p15, final byte[] p16, final hikmNativeInteger p17, final byte[] p18, final hikmNativeInteger p19, final byte[] p20);
    
    static {
        // The error message is decoded first, then the debug name, the source name and the library name.
        errorMessage = xorString(xorChars(""));
        // Debug.getInstance can return null, which is why the exception logging below is guarded.
        final Debug instance = Debug.getInstance(xorString(xorChars("")));
        // Used only as the second argument of the logging call in the catch block.
        final String xorString = xorString(xorChars(""));
        final String xorString2 = xorString(xorChars(""));
        try {
            // This must succeed before any native method can link, including the
            // CacheHikmNatIntFID call two lines below. The runtime maps the plain name to the
            // platform's library file name.
            System.loadLibrary(xorString2);
            // Set before CacheHikmNatIntFID runs. If that call throws, the catch block resets the
            // flag, so a half-finished load ends with the flag false.
            HIKM.IsAvailable = true;
            // The instance built from 0 is never stored; it is created only to be handed to the
            // native side during setup.
            CacheHikmNatIntFID(new hikmNativeInteger(0));
        }
        catch (Throwable t) {
            // Because the catch block takes Throwable, link errors, security exceptions and
            // failures inside CacheHikmNatIntFID all end up here.
            HIKM.IsAvailable = false;
            if (instance != null) {
                // The Throwable is passed unchanged so the log keeps the original cause.
                instance.exception(16384L, xorString, xorString(xorChars("")), t);
            }
            // ProviderException is unchecked, so it leaves the static initializer and the runtime
            // wraps it in an ExceptionInInitializerError. The class then cannot be initialized.
            throw new ProviderException(HIKM.errorMessage, t);
        }
    }
    
    // First decoding step: a one-character string has its character XORed with 5.
    private static char[] xorChars(final String s) {
        final char[] chars = s.toCharArray();
        int length;
        // The do-while exits through the return when the array holds two or more characters, and
        // falls through to the XOR when it holds exactly one.
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        // For example, a single 'a' (97) becomes 97 ^ 5 = 100, which is 'd'. Strings of two or
        // more characters skip this step and are returned as they are.
        chars[0] ^= 5;
        return chars;
    }
    
    // Second decoding step: every character is XORed with a repeating five-value key.
    private static String xorString(final char[] chars) {
        int i = 0;
        do {
            final int key;
            // The key depends only on the index modulo 5. For example, index 7 gives 7 % 5 = 2 and
            // key 106, and index 0 with 'A' (65) gives 65 ^ 119 = 54, which is '6'. Indexes 1 and
            // 4 both use 5.
            switch (i % 5) {
                case 0:
                    key = 119;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 5;
                    break;
            }
            // Writes back into the caller's array. Since XOR undoes itself, running the same array
            // through this loop twice restores the original characters.
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        // Interning returns the canonical String instance, so equal decoded values are shared as
        // one instance and can be compared with ==.
        return new String(chars).intern();
    }
}
