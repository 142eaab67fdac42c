/*
 * Shows the services list. onCreateView builds a RecyclerView adapter over ProveedorServicio's
 * shared list, then starts a Volley fetch. The fetch's callback refreshes the adapter after the
 * list has been cleared and refilled from the server's JSON. Preferences must be loaded before the
 * adapter is built, because the adapter receives them. The adapter must exist before the callback
 * runs.
 */
package com.Brasaza.TramiteRapidito.Fragments.HomeFragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.Brasaza.TramiteRapidito.databinding.FragmentHomeBinding
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Fragmento principal que muestra la lista de servicios disponibles.
 * Utiliza ProveedorServicio para cargar y mostrar una lista de servicios a través de un RecyclerView con un ServicioAdapter.
 */
class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var servicioAdapter: ServicioAdapter
    /**
     * Valid only from onCreateView until onDestroyView sets _binding to null; any other access
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Runs before the fetch so that servicioAdapter, a lateinit field read in the fetch
        // callback, is already set.
        initRecyclerView()
        fetchServicios()
        return binding.root
    }

    private fun fetchServicios() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
               val context=requireContext()
                ProveedorServicio.fetchServicios( context) {
                    // ProveedorServicio has just cleared and refilled this list;
                    // notifyDataSetChanged then makes the RecyclerView redraw every row from it.
                    servicioAdapter.servicioList = ProveedorServicio.listaServicios
                    servicioAdapter.notifyDataSetChanged()

                }
            } catch (e: IOException) {
                Log.e("HomeFragment", "Error al cargar servicios", e)
            }
        }
    }

    private fun initRecyclerView() {
        // This is the singleton's live list: empty at first, but it keeps any items from an
        // earlier fetch when the fragment is recreated.
        val listaServicios: MutableList<Servicios> = ProveedorServicio.listaServicios
        val context = requireContext()
        servicioAdapter = ServicioAdapter(listaServicios, context, sharedPreferences)
        binding.recyclerServices.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerServices.adapter = servicioAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding= null
    }
}
