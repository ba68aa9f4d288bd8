package com.ibm.rcp.aaf.util;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A set of convenience functions for manipulating strings
 * 
 * 
 */
public class StringUtils {

    static final String COPYRIGHT = "(c) Copyright Sample Vendor 2007"; //$NON-NLS-1$

    /**
     * Removes anything between "startElem" and "endElem" in "targetString", as
     * well as removed excess whitespace. If anything goes wrong, we just return
     * the original string so that the function appears to have no effect.
     * 
     * @param targetString
     *            The original string
     * @param startElem
     *            An element to start removing text from
     * @param endElem
     *            An element to finish removing from. If this is equal to null,
     *            the original string is returned
     * @return The excluded string, or "targetString" if exclusion wasn't
     *         performed
     */
    public static String exclude(String targetString, String startElem,
            String endElem) {

        // Ensure arguments are valid
        if (targetString == null || startElem == null || endElem == null) {
            // Any null argument returns targetString unchanged, so a null input comes back as
            // null.
            return targetString;
        }

        String newStringValue = null;

        // Remove string from "startElem" to "endElem", inclusive
        int startIndex = targetString.indexOf(startElem);

        if (startIndex != -1) {
            // The end marker is searched from startIndex, so an endElem that occurs only before
            // startElem is ignored and nothing is removed.
            int endIndex = targetString.indexOf(endElem, startIndex);
            // If startElem and endElem are equal, the search finds the same spot, endIndex equals
            // startIndex, and the string is returned as is. Only the first matching pair is
            // removed.
            if (endIndex > startIndex) {
                StringBuffer sb = new StringBuffer();
                // Only the text before startElem is trimmed, and the text after endElem keeps its
                // leading space. Example: exclude("a <x>b</x> c", "<x>", "</x>") gives "a" + " c"
                // = "a c".
                sb.append(targetString.substring(0, startIndex).trim());
                sb.append(targetString.substring(endIndex + endElem.length(),
                        targetString.length()));
                newStringValue = sb.toString();
            }
        }

        if (newStringValue != null) {
            return newStringValue;
        }
        return targetString;
    }

    /**
     * Encodes the xml special characters and replaces every character above 128
     * with a numeric character reference ("&#NNN;").
     * 
     * @param str
     * @return string null if the input string is null
     */
    public static String formatString(String str) {
        if (str == null) {
            return null;
        }
        // Encoding runs first, so the '&' of each "&#NNN;" added below is not escaped again into
        // "&amp;#NNN;".
        str = encode(str);
        
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Only chars strictly above 128 are replaced, so ASCII and 128 itself stay. Example:
            // 'é' (233) becomes "&#233;".
            if (chars[i] > 128) {
                StringBuilder encode = new StringBuilder("&#").append((int) chars[i]).append(";");
                // replaceAll swaps every occurrence of this char at once, so later repeats of it
                // in chars find nothing left to replace.
                str = str.replaceAll(""+chars[i], encode.toString());
            }            
        }
        return str;
    }
    
    /**
     * Decodes an encoded string.
     * 
     * @param str
     *                The encoded string
     * @return The raw string
     */
    public static String decode(String str) {
        if (str != null) {
            str = str.replaceAll("&lt;", "<"); //$NON-NLS-1$ //$NON-NLS-2$
            str = str.replaceAll("&gt;", ">"); //$NON-NLS-1$ //$NON-NLS-2$
            str = str.replaceAll("&quot;", "\""); //$NON-NLS-1$ //$NON-NLS-2$
            str = str.replaceAll("&#39;", "'"); //$NON-NLS-1$ //$NON-NLS-2$
            // "&amp;" is decoded last so that "&amp;lt;" becomes the text "&lt;" and not "<".
            str = str.replaceAll("&amp;", "&"); //$NON-NLS-1$ //$NON-NLS-2$
            
            /* Decode every numeric character reference ("&#NNN;") */
            int startIndex = 0;
            // Each pass rescans from the start of the string and decodes its first "&#...;". The
            // loop ends once no "&#" is left.
            while (startIndex <= str.lastIndexOf("&#")) {
                startIndex = str.indexOf("&#");
                int indexOfMark = str.indexOf(";", startIndex);//$NON-NLS-1$
                if (startIndex != -1 && indexOfMark != -1) {
                    String replacedChar = str.substring(startIndex + 2); // purge
                    // "&#"
                    // char
                    replacedChar = replacedChar.substring(0, indexOfMark
                            - startIndex - 2);//$NON-NLS-1$
                    // The text between "&#" and ";" must be a decimal integer, otherwise a
                    // NumberFormatException is thrown. Example: "&#233;" gives 233, that is 'é'.
                    int charValue = new Integer(replacedChar);//$NON-NLS-1$
                    
                    Character chValue = new Character((char) charValue);//$NON-NLS-1$
                    String s = chValue.toString();//$NON-NLS-1$
                    // The "+ 3" skips the two chars of "&#" and the trailing ";" around the
                    // digits.
                    str = str
                            .substring(0, startIndex)
                            + s // replace every "&#XX;"char with an actual
                    // char
                    + str
                            .substring(startIndex
                                    + replacedChar.length() + 3,
                                    str.length());
                } else {
                    // No terminating ';', nothing more can be decoded
                    break;
                }
            }
        }

        return str;
    }


    /**
     * Encodes a string.
     * 
     * @param str
     *                The raw string
     * @return The encoded string
     */
    public static String encode(String str) {
        if (str != null) {
            str = str.replaceAll("&", "&amp;"); //$NON-NLS-1$ //$NON-NLS-2$
            str = str.replaceAll("<", "&lt;"); //$NON-NLS-1$ //$NON-NLS-2$
            str = str.replaceAll(">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$
            str = str.replaceAll("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$
            str = str.replaceAll("'", "&#39;"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        return str;
    }
    
    /**
     * This will just remove/replace all non-alphanumeric 
     * characters with underscores (no param checking).
     * The purpose of this is to create alphanumeric strings
     * from strings that may have invalid chars in them (like the
     * client name). Thus there is a potential for a collision
     * between two newly created alphanumeric strings from two
     * differently non-alphanumeric strings.
     */
    public static String toAlphanumeric( String string ) {
        // Each run of non-alphanumerics becomes one underscore: "a b-c" gives "a_b_c" and "a--b"
        // gives "a_b". Non-ASCII letters are replaced too. A null string throws
        // NullPointerException.
        String newString = string.replaceAll( "[^A-Za-z0-9]+", "_" ); //$NON-NLS-1$ //$NON-NLS-2$
        return newString;
    }

    /**
     * Gets the filename without the extension.
     * 
     * @param fileName
     * @return The filename without the extension
     */
    public static String getFileBaseName(String fileName) {

        if (fileName != null) {

            IPath path = new Path(fileName);
            // Only the last segment is kept, so "dir/report.txt" gives "report".
            path = new Path(path.lastSegment());
            return path.removeFileExtension().toString();
        }

        return fileName;
    }
    
    /**
     * Gets the directory of the file/directory passed in
     * @param fileName
     * @return The file's directory
     */
    public static String getDirectory( String fileName ) {

        if (fileName != null) {
            IPath path = new Path(fileName);
            // Only the name of the parent folder is returned, not its full path: "a/b/c.txt" gives
            // "b". The result is empty when there is no parent segment.
            path = path.removeLastSegments(1);
            String result = path.lastSegment();
            if(result == null){
                result = "";
            }
            return result;
        }

        return fileName;
    }

    /**
     * Gets the filename
     * @param fileName
     * @return The filename
     */
    public static String getFileName( String fileName ) {

        if (fileName != null) {

            IPath path = new Path(fileName);
            // lastSegment() returns null when the path has no segments, as with "/".
            return path.lastSegment();
        }

        return fileName;
    }
    
    public static String[] toStringArray( int[] ints ) {
        String[] strings = new String[ints.length];
        for( int i=0; i<ints.length; i++ ) {
            strings[i] = ""+ints[i]; //$NON-NLS-1$
        }
        return strings;
    }

    public static String[] toStringArray( boolean[] booleans ) {
        String[] strings = new String[booleans.length];
        for( int i=0; i<booleans.length; i++ ) {
            strings[i] = ""+booleans[i]; //$NON-NLS-1$
        }
        return strings;
    }

    public static int[] toIntArray( String[] strings ) {
        int[] ints = new int[strings.length];
        for( int i=0; i<strings.length; i++ ) {
            // Throws NumberFormatException on any non-numeric entry. A null array throws
            // NullPointerException.
            ints[i] = Integer.parseInt(strings[i]);
        }
        return ints;
    }

    /**
     * Zero's the contents of the char[].
     * @param charArray
     */
    public static void zero( char[] charArray ) {
        // A null array is a no-op.
        if( charArray == null ) return;
        final int limit = charArray.length;
        for( int i=0; i < limit; i++ ) charArray[i] = (char)0;
    }

}
