/*
 * Declares ComunicationAdapter as an empty class with no constructor parameters or members.
 */
package com.Brasaza.TramiteRapidito.Fragments.ComunicationFragment

class ComunicationAdapter
