/*
 * Binds each RequisitoServPresData to a row that shows its requirement, its file name and a marker
 * for an unread office message, and wires three buttons per row. The chat button opens
 * MensajesRequisitosActivity with the row's three codes as extras. The file button borrows a
 * RequisitoPresupuestoAdapter only to call its mostrarArchivo. The update button opens
 * RequirementFile. setRequisitoServPresList only swaps the list reference and does not notify, so
 * whoever calls it must then call a notify method before the rows change.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement

import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement.RequirementFile
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement.RequisitoPresupuestoAdapter
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.chatRequisito.MensajesRequisitosActivity
import com.Brasaza.TramiteRapidito.databinding.ItemRequirementForCommentBinding

/**
 * The budget's requirements with their files, each with its chat with the office.
 */
class RequisitoServPresAdapter(
    private var requisitoServPresList: List<RequisitoServPresData>,
    private val sharedPreferences: SharedPreferences
) : RecyclerView.Adapter<RequisitoServPresAdapter.RequisitoServPresViewHolder>() {

    class RequisitoServPresViewHolder(val binding: ItemRequirementForCommentBinding) : RecyclerView.ViewHolder(binding.root)

    fun setRequisitoServPresList(lista: List<RequisitoServPresData>) {
        requisitoServPresList = lista
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequisitoServPresViewHolder {
        return RequisitoServPresViewHolder(ItemRequirementForCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RequisitoServPresViewHolder, position: Int) {
        val requisito = requisitoServPresList[position]
        val context = holder.itemView.context
        with(holder.binding) {
            txtNombreRequisito.text = requisito.descripcion_requisito
            txtNombreArchivo.text = requisito.nombre_archivo
            // Mensaje de la notaria ("02") aun no leido ("01")
            unreadMessageCountRequirementForComment.visibility =
                if (requisito.remitente == "02" && requisito.estado == "01") View.VISIBLE else View.GONE

            // Unlike the budget card's buttons, this one passes the codes as Intent extras rather
            // than storing them in "MyPrefs", so each tap carries the codes of its own row.
            btnComunicacionRequisito.setOnClickListener {
                val intent = Intent(context, MensajesRequisitosActivity::class.java)
                intent.putExtra("codigo_presupuesto", requisito.codigo_presupuesto)
                intent.putExtra("codigo_servicio", requisito.codigo_servicio)
                intent.putExtra("codigo_requisito", requisito.codigo_requisito)
                context.startActivity(intent)
            }
            btnMostrarArchivo.setOnClickListener {
                // A RequisitoPresupuestoAdapter over an empty list is built only to reach
                // mostrarArchivo. Its context is set first so that the call runs with this row's
                // context.
                val descarga = RequisitoPresupuestoAdapter(emptyList(), sharedPreferences)
                descarga.context = context
                descarga.mostrarArchivo(requisito.nombre_archivo)
            }
            // No extras go with this Intent, unlike the chat button's, so RequirementFile gets
            // nothing from this row.
            btnActualizarArchivo.setOnClickListener {
                context.startActivity(Intent(context, RequirementFile::class.java))
            }
        }
    }

    override fun getItemCount(): Int = requisitoServPresList.size
}
