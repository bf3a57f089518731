package com.selrinix.selrinix_pw_sdk.utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.selrinix.selrinix_pw_sdk.R

/**
 * Sequential crossfade: the second view appears only after the first finishes fading, about 600 ms
 * in total.
 */
fun mostrarLayout(layoutOculta: View, layoutMuestra: View) {
    layoutOculta.animate()
        .alpha(0f)
        .setDuration(300)
        .withEndAction {
            layoutOculta.visibility = View.GONE
            // Alpha is zeroed before VISIBLE so the view does not flash at full opacity.
            layoutMuestra.alpha = 0f
            layoutMuestra.visibility = View.VISIBLE
            layoutMuestra.animate().alpha(1f).setDuration(300).start()
        }.start()
}

fun mostrarLayouts(vistasOcultar: List<View>, vistasMostrar: List<View>, duracion: Long = 150) {
    // Animación para ocultar las vistas originales con desvanecimiento
    for (vista in vistasOcultar) {
        vista.animate()
            .alpha(0f)
            .setDuration(duracion)
            .withEndAction {
                vista.visibility = View.GONE
            }.start()
    }

    // Animación para mostrar las nuevas vistas con deslizamiento desde la derecha
    for (vista in vistasMostrar) {
        // Each view starts transparent and shifted right by its own width; an unmeasured view with
        // width 0 only fades.
        vista.alpha = 0f
        vista.translationX = vista.width.toFloat()
        vista.visibility = View.VISIBLE // Hacerlas visibles antes de la animación
        vista.animate()
            .setStartDelay(duracion)
            .translationX(0f)
            .alpha(1f)
            .setDuration(duracion)
            .start()
    }
}

fun showCustomSnackbar(view: View, message: String) {
    val duration = Snackbar.LENGTH_LONG
    val snackbar = Snackbar.make(view, message, duration)

    // Obtenemos la vista de la snackbar
    val snackbarView = snackbar.view

    // Obtenemos el contexto
    val context = snackbarView.context

    // Creamos el fondo redondeado
    val background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Color.BLACK)
        // Radius and vertical padding scale by density; at density 3, 7 dp is 21 px.
        cornerRadius = 7 * context.resources.displayMetrics.density // Ajusta el radio según tus necesidades
    }

    // Aplicamos el fondo a la snackbar
    snackbarView.background = background
    snackbarView.setPadding(13, (3 * context.resources.displayMetrics.density).toInt(), 13, (3 * context.resources.displayMetrics.density).toInt())

    // Obtenemos las métricas de la pantalla
    val displayMetrics = Resources.getSystem().displayMetrics
    val screenWidth = displayMetrics.widthPixels

    // Calculamos el 85% del ancho de la pantalla
    val targetWidth = (screenWidth * 0.85).toInt()

    // Configuramos el ancho de la snackbar
    snackbarView.layoutParams.width = targetWidth

    // Calculamos la posición horizontal para centrar la snackbar
    val horizontalMargin = (screenWidth - targetWidth) / 2
    snackbarView.translationX = horizontalMargin.toFloat()

    val layoutParams = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(0, 0, 0, (100 * context.resources.displayMetrics.density).toInt()) // 100dp desde abajo
    snackbarView.layoutParams = layoutParams
    // Configuramos el texto de color blanco
    val textView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView.setTextColor(Color.WHITE)
    // Configuramos el action para que muestre un icono blanco
    snackbar.setAction(" ") {
        snackbar.dismiss()
    }
    val actionView = snackbarView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
    // mutate() keeps the white tint from changing other users of the same drawable.
    var closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_closed)?.mutate()
    closeIcon?.setTint(Color.WHITE)
    actionView.text = ""
    actionView.setCompoundDrawablesRelativeWithIntrinsicBounds(closeIcon, null, null, null)
    actionView.compoundDrawablePadding = 0 // Sin padding
    actionView.background = null // Sin fondo
    actionView.minWidth = (36 * context.resources.displayMetrics.density).toInt() // Ajusta el ancho mínimo según tus necesidades
    actionView.minHeight = (36 * context.resources.displayMetrics.density).toInt() // Ajusta la altura mínima según tus necesidades
    actionView.setPadding(50, 0, 0, 0)
    snackbar.show()
}
