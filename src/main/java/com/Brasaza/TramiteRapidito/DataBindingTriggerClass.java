/*
 * Declares an empty public class with no members, suppressing unused warnings.
 */
package com.Brasaza.TramiteRapidito;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
