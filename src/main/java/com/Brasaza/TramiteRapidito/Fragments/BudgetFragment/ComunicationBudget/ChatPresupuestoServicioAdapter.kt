/*
 * Shows a budget chat thread in a RecyclerView, one row per message. getItemViewType marks a
 * message whose remitente is "01" as type 1, which onCreateViewHolder inflates with the client
 * comment layout, and every other message gets type 2 and the system layout. onBindViewHolder
 * passes the message at that position to the view holder, which copies its date and text into two
 * TextViews. The adapter reads mensajePresupuestoList directly, so changes to that list appear
 * only after the adapter is notified.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationBudget

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Brasaza.TramiteRapidito.R

class ChatPresupuestoServicioAdapter(var mensajePresupuestoList: MutableList<ChatPresupuestoServicio>, private val sharedPreferences: SharedPreferences): RecyclerView.Adapter<ChatPresupuestoServicioAdapter.MensajePresupuestoViewHolder>(){

    /**
     * Set from the parent on each onCreateViewHolder call, so it is not ready before the first
     * view holder is created.
     */
    private  lateinit var  context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MensajePresupuestoViewHolder {
        context = parent.context

        // 1 = comentario del cliente, cualquier otro = comentario del sistema
        val layout = when(viewType){
            1 -> R.layout.item_comentario_cliente_presupuesto
            else -> R.layout.item_comentario_sistema_presupuesto
        }
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        return MensajePresupuestoViewHolder(view)
    }

    override fun onBindViewHolder(holder: MensajePresupuestoViewHolder, position: Int) {
        val item: ChatPresupuestoServicio = mensajePresupuestoList[position]
        holder.render(item)
    }

    /**
     * The comparison is an exact string match. For example, "01" gives 1, while "1", "02" or any
     * other value gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when{
            mensajePresupuestoList[position].remitente == "01" -> {
                1
            }
            else -> 2
        }
    }

    override fun getItemCount(): Int = mensajePresupuestoList.size

    class MensajePresupuestoViewHolder(view: View):RecyclerView.ViewHolder(view){
        /**
         * Either layout may back this holder, so both layouts must contain these two ids.
         */
        private val comentarioChat: TextView = view.findViewById(R.id.txtComentarioPresupuesto)
        private val fechaEnvio: TextView = view.findViewById(R.id.txtFechaMensajePresupuesto)

        fun render(mensajePresupuestoModelo: ChatPresupuestoServicio){
            fechaEnvio.text = mensajePresupuestoModelo.fecha_publicacion
            comentarioChat.text = mensajePresupuestoModelo.descripcion_comentario_presupuesto_servicio
        }
    }
}
