/*
 * Android UI helpers that act only on the views passed in and share no state. One strips copy, cut
 * and share from an EditText's text-selection menu. One swaps two groups of views: it fades one
 * group out, then slides and fades the other in. One builds a long Snackbar with a rounded black
 * background, white text and a white close icon in place of the action text, then shows it.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.selrinix.selrinix_pw_sdk.R

fun EditText.disableCopyAndCut() {
    // Returning true from onCreateActionMode lets the selection menu open, so only the listed
    // items are taken away.
    this.customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Removing items in onPrepareActionMode strips them again each time the menu is
            // refreshed; paste and other items stay.
            menu?.removeItem(android.R.id.copy)
            menu?.removeItem(android.R.id.cut)
            menu?.removeItem(android.R.id.shareText)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}

fun mostrarLayouts(
    vistasOcultar: List<View>,
    vistasMostrar: List<View>,
    duracion: Long = 150L
) {
    // Views become GONE only in the end action, so they keep their layout space while they fade.
    vistasOcultar.forEach {
        it.animate()
            .alpha(0f)
            .setDuration(duracion)
            .withEndAction { it.visibility = View.GONE }
            .start()
    }

    vistasMostrar.forEach {
        it.apply {
            alpha = 0f
            // The view starts one width to the right, e.g. 300 px wide starts at translationX 300;
            // if it has no width yet it only fades.
            translationX = width.toFloat()
            visibility = View.VISIBLE
            // The start delay equals duracion, so the slide begins after the hide finishes: 300 ms
            // in total by default.
            animate()
                .setStartDelay(duracion)
                .translationX(0f)
                .alpha(1f)
                .setDuration(duracion)
                .start()
        }
    }
}

fun showCustomSnackbar(view: View, message: String) {
    val snackbar = Snackbar.make(
        view,
        message,
        Snackbar.LENGTH_LONG // <- Aquí controlas el tiempo
    )

    val snackbarView = snackbar.view
    val context = snackbarView.context

    // Fondo negro redondeado con padding
    val background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Color.BLACK)
        // Multiplying by density turns dp into pixels: 7 dp at density 3 gives 21 px. The
        // horizontal padding of 13 is raw pixels.
        cornerRadius = context.resources.displayMetrics.density * 7f
    }
    snackbarView.background = background
    snackbarView.setPadding(
        13,
        (3 * context.resources.displayMetrics.density).toInt(),
        13,
        (3 * context.resources.displayMetrics.density).toInt()
    )

    // Ancho fijo
    val displayMetrics = Resources.getSystem().displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val desiredWidth = (screenWidth * 0.85).toInt()
    snackbarView.layoutParams.width = desiredWidth
    // On a 1080 px screen the width is 918 and the shift is 81 px, which centres the bar.
    snackbarView.translationX = ((screenWidth - desiredWidth) / 2).toFloat()

    // Posición desde abajo
    val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(0, 0, 0, (100 * context.resources.displayMetrics.density).toInt())
    snackbarView.layoutParams = params

    // Texto blanco
    val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView.setTextColor(Color.WHITE)

    // Quitar el label de la acción
    snackbar.setAction(" ") {
        snackbar.dismiss()
    }

    val actionButton = snackbarView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)

    // mutate() keeps the tint off other users of the same drawable.
    val icon = ContextCompat.getDrawable(context, R.drawable.ic_closed)?.mutate()
    icon?.setTint(Color.WHITE)

    actionButton.text = ""
    actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    actionButton.compoundDrawablePadding = 0
    actionButton.background = null
    val sizeInDp = (36 * context.resources.displayMetrics.density).toInt()
    actionButton.minWidth = sizeInDp
    actionButton.minHeight = sizeInDp
    actionButton.setPadding(50, 0, 0, 0)

    snackbar.show()
}
