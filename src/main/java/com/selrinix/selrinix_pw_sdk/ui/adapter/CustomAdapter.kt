/*
 * Generic single-layout RecyclerView adapter that only appends: addItems adds to the end and
 * notifies just the inserted range, and every bind hands the row's view, item and position to the
 * caller's bind and click functions.
 */
package com.selrinix.selrinix_pw_sdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of T shown with one row layout: bind fills a row, click runs when a row is tapped. Both get
 * the row's view, its item and its position.
 */
class CustomAdapter<T>(
    private val layout: Int,
    private val bind: (View, T, Int) -> Unit,
    private val click: (View, T, Int) -> Unit
) : RecyclerView.Adapter<CustomAdapter.ViewHolder>() {

    private val items = ArrayList<T>()

    fun addItems(items: List<T>) {
        val start = this.items.size
        this.items.addAll(items)
        // Notifies from the old size, so with 3 existing items and 2 new ones rows 3 and 4 are
        // reported as inserted.
        notifyItemRangeInserted(start, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        bind(holder.itemView, item, position)
        holder.itemView.setOnClickListener { click(it, item, position) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
