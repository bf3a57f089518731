/*
 * Shows payment-type choices as fixed-width cards in a RecyclerView and highlights the checked
 * ones. On each bind, the holder fills in the icon and title. It then gets either the
 * theme-coloured checked styling or a reset to plain styling, and card clicks are passed to the
 * caller's callback with the holder, item and position. The adapter reads and changes the `check`
 * and `title` fields of the shared `TypePayment` objects.
 */
package com.selrinix.selrinix_pw_sdk.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.AppearencePaymentSelrinix
import com.selrinix.selrinix_pw_sdk.databinding.ItemTypePaymentIziBinding
import com.selrinix.selrinix_pw_sdk.domain.model.TypePayment
import com.selrinix.selrinix_pw_sdk.utils.customcolor

class TypePaymentAdapter(
    var context: Context,
    var listPayments: List<TypePayment>,
    private val onItemClick: (holder: PaymentViewHolder, typePayment: TypePayment, position: Int) -> Unit,
    var setTheme: String?,
    var appearance: AppearencePaymentSelrinix?
) : RecyclerView.Adapter<TypePaymentAdapter.PaymentViewHolder>() {

    /**
     * Holds the same list object given as `listPayments` at construction. Later reassigning
     * `listPayments` does not change what is shown.
     */
    var newListPayments = listPayments

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val binding =
            ItemTypePaymentIziBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val displayMetrics = parent.context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Each card is sized from screen width, not from the parent. For example, 1080 px / 2.8 =
        // 385.7, which truncates to 385 px, so about two and a half cards fit across.
        val itemWidth = (screenWidth / 2.8).toInt()

        binding.root.layoutParams = RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)

        return PaymentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return newListPayments.size
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item = newListPayments[position]
        holder.bindData(item)
        // Obtener el color correspondiente al tema
        val color = getColorForTheme()

        // Verificar si el item está seleccionado o no
        if (item.check) {
            // Si lo esta
            holder.applyCheckedState(color, item)
        } else {
            // Si no lo esta
            holder.applyUncheckedState()
        }
        // The position is captured when the row is bound. It is not read again at click time.
        holder.llPayment.setOnClickListener {
            onItemClick(holder, item, position)
        }
    }

    private fun getColorForTheme(): Int {
        // Matching is exact and case-sensitive. Null or any other name falls back to the
        // appearance border colour, then to `customcolor`.
        return when (setTheme) {
            "red" -> ContextCompat.getColor(context, R.color.red)
            "black" -> ContextCompat.getColor(context, R.color.black)
            "green" -> ContextCompat.getColor(context, R.color.sku_blue)
            else -> {
                // Intentar usar el color de textInputBorderColor de appearance
                val colorHex = appearance?.customTheme?.textInputBorderColor
                if (!colorHex.isNullOrBlank()) {
                    // `Color.parseColor` throws `IllegalArgumentException` for a string it cannot
                    // parse, so a malformed custom colour fails here during binding.
                    Color.parseColor(colorHex)
                } else {
                    Color.parseColor(customcolor) // color por defecto
                }
            }
        }
    }

    /**
     * Only clears the flags. No notify is called, so visible cards keep their checked styling
     * until the caller triggers a rebind.
     */
    fun clearCheck() {
        newListPayments.forEach {
            it.check = false
        }
    }

    /**
     * Renames only the first item with a matching id. If none matches, nothing changes, but the
     * whole list is still rebound.
     */
    fun cambiarTitleItem(id: Int, nuevoNombre: String) {
        val item = newListPayments.find { it.id == id }
        item?.title = nuevoNombre
        notifyDataSetChanged()
    }

    /**
     * Caches the binding's views once per holder so that binding does not look them up again.
     */
    class PaymentViewHolder(itemView: ItemTypePaymentIziBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var ivCard: ImageView = itemView.ivPayment
        var ivCheckPayment: ImageView = itemView.ivCheckPayment
        var tvPaymentLabel: TextView = itemView.tvPaymentLabel
        var llPayment: LinearLayout = itemView.llPayment
        var cvPayment: MaterialCardView = itemView.cvPayment

        fun bindData(item: TypePayment) {
            ivCard.setImageResource(item.image)
            tvPaymentLabel.text = item.title
        }

        // Aplicar el estado seleccionado al ViewHolder
        fun applyCheckedState(color: Int, item: TypePayment) {
            tvPaymentLabel.setTypeface(null, Typeface.BOLD)
            ivCheckPayment.visibility = View.VISIBLE
            cvPayment.strokeColor = color
            // The check icon and card stroke share the theme colour so that the selection reads as
            // one accent.
            ivCheckPayment.drawable?.setTint(color)
            // Only these two exact titles keep their icon's own colours. Any other wording,
            // including a renamed title, gets tinted.
            if (!(item.title == "Código Yape" ||
                        item.title == "Yape Code")
            ) {
                // Solo si NO es Yape tintamos el icono
                ivCard.drawable?.setTint(color)
            }
        }

        // Aplicar el estado no seleccionado al ViewHolder
        fun applyUncheckedState() {
            // Undoes every change made by `applyCheckedState`. Holders are recycled, so without
            // this step an unchecked row could show a previous item's highlight.
            tvPaymentLabel.setTypeface(null, Typeface.NORMAL)
            ivCheckPayment.visibility = View.GONE
            cvPayment.strokeColor = ContextCompat.getColor(itemView.context, R.color.transparent)
            ivCheckPayment.drawable?.setTintList(null)
            ivCard.drawable?.setTintList(null)
        }
    }

}
