/*
 * Shows a list of requisitos as numbered rows in a RecyclerView, using the platform's built-in
 * one-line list item layout. Rows are inflated once per holder and then refilled by position as
 * they scroll.
 */
package com.Brasaza.TramiteRapidito.Fragments.HomeFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class RequisitoAdapter(private val items: List<VistaPreviaRequisitos.Requisitos>) :
    RecyclerView.Adapter<RequisitoAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 is the TextView id inside simple_list_item_1, so this lookup matches the layout
         * inflated below.
         */
        val textView: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        val view =
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions are shown from 1, and the text is lowercased then capitalized. For example,
        // "ACTA DE NACIMIENTO" at position 0 becomes "1.Acta de nacimiento".
        val text = "${position+1}." + items[position].descripcion_requisito.lowercase()
            .replaceFirstChar { it.uppercase() }
        holder.textView.text = text
        // Size is in sp and is set on every bind.
        holder.textView.textSize = 12f
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount() = items.size
}
