/*
 * Shows the user's budgets (presupuestos) from ProveedorPresupuesto in a RecyclerView.
 * onCreateView inflates the binding, opens the "MyPrefs" preferences that HomeActivity also reads,
 * builds the adapter over an empty list and only then starts the fetch, so the adapter already
 * exists when the success callback runs. On success the adapter's list is swapped for the
 * provider's list, and either the RecyclerView or the empty-state text is shown.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment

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
import com.Brasaza.TramiteRapidito.databinding.FragmentBudgetBinding
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BudgetFragment : Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView; reading binding while this is null
     * throws.
     */
    private var _binding: FragmentBudgetBinding? = null
    private val binding get() = _binding!!

    /**
     * Built in onCreateView; its list starts empty and is replaced when the fetch succeeds.
     */
    lateinit var presupuestoAdapter: PresupuestoAdapter
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Lets showLoadingIndicator schedule the two-second auto-hide only once for each fragment
     * instance.
     */
    private var isFirstLoad = true

    companion object {
        /**
         * Holds the most recently attached BudgetFragment, or null before any attach.
         */
        var instance: BudgetFragment? = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBudgetBinding.inflate(inflater, container, false)


        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)


        // An empty mutable list gives the RecyclerView an adapter to show before any data arrives.
        presupuestoAdapter = PresupuestoAdapter(mutableListOf(), requireContext(), sharedPreferences)

        binding.recyclerViewPresupuestos.adapter = presupuestoAdapter
        binding.recyclerViewPresupuestos.layoutManager = LinearLayoutManager(requireContext())


        fetchPresupuestos()

        return binding.root
    }

    private fun fetchPresupuestos() {
        // The coroutine is bound to the view lifecycle, so it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                ProveedorPresupuesto.fetchPresupuestos(requireContext(),
                    onSuccess ={
                        presupuestoAdapter.presupuestosList = ProveedorPresupuesto.listaPresupuestos
                        presupuestoAdapter.notifyDataSetChanged() // Notificar al adaptador sobre el cambio


                        if(ProveedorPresupuesto.listaPresupuestos.isEmpty()){
                            // An empty result hides the list and shows the "no tramite" text; a
                            // list of one or more items does the reverse.
                            binding.recyclerViewPresupuestos.visibility = View.GONE
                            binding.txtVwNoPresentaTramite.visibility = View.VISIBLE
                        } else{
                            binding.recyclerViewPresupuestos.visibility = View.VISIBLE
                            binding.txtVwNoPresentaTramite.visibility = View.GONE
                        }


                    },
                    onError ={
                    }
                )
            } catch (e: IOException) {
                // Only an IOException thrown while starting the fetch is caught; it is logged and
                // the list keeps its current contents.
                Log.e("BudgetFragment", "Error al cargar los servicios ", e)
            }
        }
    }

    private fun showLoadingIndicator(isLoading: Boolean) {
        // For example, the first call with true shows the bar and also hides it after 2000 ms even
        // if false is never passed; later calls with true only show it.
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading && isFirstLoad) {
            isFirstLoad = false
            // Oculta el indicador tras 2 segundos en la primera carga
            viewLifecycleOwner.lifecycleScope.launch {
                delay(2000)
                binding.progressBar.visibility = View.GONE
            }
        }
    }
}
