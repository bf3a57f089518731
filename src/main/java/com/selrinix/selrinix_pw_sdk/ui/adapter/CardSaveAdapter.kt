/*
 * Shows the buyer's saved cards in a RecyclerView, one row per CardSelectorModel, with brand icon,
 * masked number and a check mark on the selected card. The list belongs to the caller and is
 * shared: the fragment flips each card's check and calls notifyDataSetChanged, while removeCard
 * edits it in place after a deletion succeeds. Each row also carries the installment and deferred
 * spinners that the row-click handler fills.
 */
package com.selrinix.selrinix_pw_sdk.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorModel
import com.selrinix.selrinix_pw_sdk.utils.getImageDrawable
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * The buyer's saved cards. A tap on a row calls onItemClick, a tap on its delete icon calls
 * onDeleteClick; removeCard takes a card out of the list.
 */
class CardSaveAdapter(
    val context: Context,
    val cards: MutableList<CardSelectorModel>,
    private val onItemClick: (holder: CardSaveViewHolder, card: CardSelectorModel, position: Int) -> Unit,
    private val onDeleteClick: (card: CardSelectorModel, position: Int) -> Unit
) : RecyclerView.Adapter<CardSaveAdapter.CardSaveViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardSaveViewHolder =
        CardSaveViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_card_save_izi, parent, false)
        )

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CardSaveViewHolder, position: Int) {
        val card = cards[position]
        // A null brand becomes an empty string, so getImageDrawable is always called with a value.
        holder.ivBrand.setImageResource(getImageDrawable(card.brand ?: ""))
        holder.tvPan.text = card.formattedPan ?: card.pan
        holder.ivCheck.visibility = if (card.check) View.VISIBLE else View.GONE
        // bindingAdapterPosition is read at click time, so the position passed to the callbacks
        // matches the row's place after earlier removals.
        holder.itemView.setOnClickListener { onItemClick(holder, card, holder.bindingAdapterPosition) }
        holder.ivDelete.setOnClickListener { onDeleteClick(card, holder.bindingAdapterPosition) }
    }

    fun removeCard(card: CardSelectorModel) {
        val index = cards.indexOf(card)
        // A card not in the list (index -1) is ignored, so a repeated removal neither throws nor
        // notifies.
        if (index < 0) return
        cards.removeAt(index)
        notifyItemRemoved(index)
    }

    class CardSaveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBrand: ImageView = view.findViewById(R.id.ivBrand)
        val tvPan: TextView = view.findViewById(R.id.tvPan)
        val ivDelete: ImageView = view.findViewById(R.id.ivDelete)
        val ivCheck: ImageView = view.findViewById(R.id.ivCheck)
        val llCD: LinearLayoutCompat = view.findViewById(R.id.llCD)
        val llCuotas: LinearLayoutCompat = view.findViewById(R.id.llCuotas)
        val llDiferido: LinearLayoutCompat = view.findViewById(R.id.llDiferido)
        val spCuotas: PowerSpinnerView = view.findViewById(R.id.spCuotas)
        val spDiferido: PowerSpinnerView = view.findViewById(R.id.spDiferido)
    }
}
