/*
 * Shows a list of MensajesRequisito in a RecyclerView, picking one of two row layouts per item.
 * getItemViewType turns each message's remitente into type 1 or 2, onCreateViewHolder inflates the
 * layout for that type, and the holder copies the date and text into two TextViews. The list is a
 * public var that the adapter reads on every call, and the adapter never notifies itself of
 * changes.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.chatRequisito

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.R

class MensajeRequisitoAdapter(
    var mensajeRequisitoList: MutableList<MensajesRequisito>,
    private val sharedPreferences: SharedPreferences
) : RecyclerView.Adapter<MensajeRequisitoAdapter.MensajeRequisitoViewHolder>() {



    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MensajeRequisitoViewHolder {
        context = parent.context

        // Type 1 gets the cliente layout and every other type gets the sistema layout, so both
        // layouts need txtComentarioRequisito and txtFechaMensajeRequisito for the holder's
        // lookups.
        val layoutId = if (viewType == 1) R.layout.item_comentario_cliente_requisito else R.layout.item_comentario_sistema_requisito

        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return MensajeRequisitoViewHolder(view)
    }

    override fun onBindViewHolder(holder: MensajeRequisitoViewHolder, position: Int) {
        holder.render(mensajeRequisitoList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Exact string match: only "01" gives type 1, and any other remitente value falls to type
        // 2.
        return if (mensajeRequisitoList[position].remitente == "01") {
            1 // Para mensajes de cliente
        } else {
            2 // Para mensajes de sistema
        }
    }

    override fun getItemCount(): Int = mensajeRequisitoList.size

    class MensajeRequisitoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var comentarioChat: TextView = view.findViewById(R.id.txtComentarioRequisito)
        var fechaEnvio: TextView = view.findViewById(R.id.txtFechaMensajeRequisito)

        fun render(mensajeRequisitoModelo: MensajesRequisito) {
            fechaEnvio.text = mensajeRequisitoModelo.fecha_publicacion
            comentarioChat.text = mensajeRequisitoModelo.descripcion_comentario_presupuesto_servicio_requisito
        }
    }
}
