/*
 * Checks that HomeActivity opens on HomeFragment. It then checks that selecting each bottom
 * navigation tab puts that tab's fragment into navHostFragment and sets the action bar title to
 * match.
 */
package com.Brasaza.TramiteRapidito

import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetFragment
import com.Brasaza.TramiteRapidito.Fragments.ComunicationFragment.ComunicationFragment
import com.Brasaza.TramiteRapidito.Fragments.HomeFragment.HomeFragment
import com.Brasaza.TramiteRapidito.Fragments.UserFragment.UserFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun cadaPestanaMuestraSuFragmento() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pestanas = activity.findViewById<BottomNavigationView>(R.id.btmNavView)
        assertEquals(HomeFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.javaClass)
        for ((item, fragmento, titulo) in listOf(
            Triple(R.id.navCart, BudgetFragment::class.java, "Tramites"),
            Triple(R.id.navUser, UserFragment::class.java, "Usuarios"),
            Triple(R.id.navComunication, ComunicationFragment::class.java, "Comunicacion"),
            Triple(R.id.navHome, HomeFragment::class.java, "Servicios"),
        )) {
            pestanas.selectedItemId = item
            // Fragment transactions run later by default. Running them now lets the next assertion
            // see the new fragment.
            activity.supportFragmentManager.executePendingTransactions()
            assertEquals(fragmento, activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.javaClass)
            assertEquals(titulo, activity.supportActionBar!!.title)
        }
    }
}
