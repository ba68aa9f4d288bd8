/*
 * Holds localized palette strings: the static block fills each public static String field from the
 * bundle entry with the same key when the class loads.
 */
package com.ibm.rcp.aaf.core;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages class for the palette contents.
 */
@SuppressWarnings("javadoc")
public class PaletteContentsMessages extends NLS {

    private static final String BUNDLE_NAME = "com.ibm.rcp.aaf.pc_messages"; //$NON-NLS-1$

    public static String PaletteContents_RegisteredComps;
    public static String PaletteContents_MyPalette;

    static {
        NLS.initializeMessages(BUNDLE_NAME, PaletteContentsMessages.class);
    }
}
