/*
 * Inflates a confirm-delete card layout and gives typed access to its root card and eight child
 * views. Both inflate overloads end in bind, which looks up each child by ID in a fixed order and
 * passes them all to the private constructor. If any lookup fails, no instance is built and an
 * exception names the first missing ID.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrinix.selrinix_pw_sdk.R;

public final class PoputConfirmDeleteCardBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, while the child views are public final
   * fields for direct use by callers.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cardViewSelectorBack;

  @NonNull
  public final MaterialCardView cardViewSelectorConfirm;

  @NonNull
  public final ImageView ivDialogImage;

  @NonNull
  public final LinearLayout oCard;

  @NonNull
  public final TextView tetxCardViewSelectorConfirm;

  @NonNull
  public final TextView textCardViewSelectorBack;

  @NonNull
  public final TextView tvsubtitle;

  @NonNull
  public final TextView tvtitle;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so every field of a
   * built instance refers to a found view.
   */
  private PoputConfirmDeleteCardBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardViewSelectorBack,
      @NonNull MaterialCardView cardViewSelectorConfirm, @NonNull ImageView ivDialogImage,
      @NonNull LinearLayout oCard, @NonNull TextView tetxCardViewSelectorConfirm,
      @NonNull TextView textCardViewSelectorBack, @NonNull TextView tvsubtitle,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.cardViewSelectorBack = cardViewSelectorBack;
    this.cardViewSelectorConfirm = cardViewSelectorConfirm;
    this.ivDialogImage = ivDialogImage;
    this.oCard = oCard;
    this.tetxCardViewSelectorConfirm = tetxCardViewSelectorConfirm;
    this.textCardViewSelectorBack = textCardViewSelectorBack;
    this.tvsubtitle = tvsubtitle;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoputConfirmDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view is inflated detached, without layout params
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoputConfirmDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned root is the inflated view and not the
    // parent. Attaching happens on the next line, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.poput_confirm_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoputConfirmDeleteCardBinding bind(@NonNull View rootView) {
    // This variable holds the ID of the view being looked up, so after a break it still names the
    // one that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the error path, and a complete set of
    // lookups returns from inside it.
    missingId: {
      id = R.id.cardViewSelectorBack;
      MaterialCardView cardViewSelectorBack = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectorBack == null) {
        break missingId;
      }

      id = R.id.cardViewSelectorConfirm;
      MaterialCardView cardViewSelectorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectorConfirm == null) {
        break missingId;
      }

      id = R.id.ivDialogImage;
      ImageView ivDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImage == null) {
        break missingId;
      }

      id = R.id.oCard;
      LinearLayout oCard = ViewBindings.findChildViewById(rootView, id);
      if (oCard == null) {
        break missingId;
      }

      id = R.id.tetxCardViewSelectorConfirm;
      TextView tetxCardViewSelectorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tetxCardViewSelectorConfirm == null) {
        break missingId;
      }

      id = R.id.textCardViewSelectorBack;
      TextView textCardViewSelectorBack = ViewBindings.findChildViewById(rootView, id);
      if (textCardViewSelectorBack == null) {
        break missingId;
      }

      id = R.id.tvsubtitle;
      TextView tvsubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvsubtitle == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a root view of any other type fails with a
      // ClassCastException.
      return new PoputConfirmDeleteCardBinding((CardView) rootView, cardViewSelectorBack,
          cardViewSelectorConfirm, ivDialogImage, oCard, tetxCardViewSelectorConfirm,
          textCardViewSelectorBack, tvsubtitle, tvtitle);
    }
    // The numeric ID is turned into its resource name for the message. For example, a layout
    // without tvtitle fails only at the last lookup, and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
