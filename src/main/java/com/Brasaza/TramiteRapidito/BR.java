/*
 * Holds data-binding field identifiers; only _all, valued zero, is declared.
 */
package com.Brasaza.TramiteRapidito;

public class BR {
    public static final int _all = 0;
}
