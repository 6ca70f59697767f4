/*
 * Holds one shared static selected position, which starts at -1.
 */
package com.galvolin.toktokkkvideos;

public class NIKTECHO_Utils {
    public static int selectedPosition = -1;
}
