/*
 * Inflates the communication screen layout and, each time the view is created, calls
 * ProveedorComunicacion to fetch the inbox, which checks the client code stored in the "MyPrefs"
 * preferences. The view binding exists only between onCreateView and onDestroyView.
 */
package com.Brasaza.TramiteRapidito.Fragments.ComunicationFragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.Brasaza.TramiteRapidito.databinding.FragmentComunicationBinding

class ComunicationFragment : Fragment() {

    private var _binding: FragmentComunicationBinding? = null
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentComunicationBinding.inflate(inflater, container, false)

        // Inicializar SharedPreferences
        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // Both callbacks are empty, so the call's only visible effect is a toast when no client
        // code is stored.
        ProveedorComunicacion.fetchBandejaComunicacion(requireContext(), onComplete = {}, onEmpty = {})

        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
