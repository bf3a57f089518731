/*
 * Wraps the views of the CVV layout in typed fields so callers reach them without repeated
 * lookups. Both inflate overloads build the layout and hand its root to bind. bind checks each
 * required child by id, in a fixed order, and passes all of them to the private constructor. The
 * first child not found stops the checks and raises an exception that names that id.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentCardCvvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatImageView btPassword;

  @NonNull
  public final MaterialCardView cardContainer;

  /**
   * Not looked up by id: bind puts the root view itself here, so this field and rootView are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout containerCardCvv;

  @NonNull
  public final AppCompatEditText etCvv;

  @NonNull
  public final AppCompatImageView ivAlertCVV;

  @NonNull
  public final ImageView ivCardCvv;

  @NonNull
  public final LinearLayout lLbackIcon;

  @NonNull
  public final LinearLayoutCompat llCVV;

  @NonNull
  public final TextView tvBackCvv;

  @NonNull
  public final TextView tvNameBankCvv;

  @NonNull
  public final TextView tvNumCardCvv;

  @NonNull
  public final TextView tvTitleCvv;

  /**
   * Private, so a binding is only built by bind, which has already checked that every argument was
   * found.
   */
  private FragmentCardCvvBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull AppCompatImageView btPassword, @NonNull MaterialCardView cardContainer,
      @NonNull ConstraintLayout containerCardCvv, @NonNull AppCompatEditText etCvv,
      @NonNull AppCompatImageView ivAlertCVV, @NonNull ImageView ivCardCvv,
      @NonNull LinearLayout lLbackIcon, @NonNull LinearLayoutCompat llCVV, @NonNull TextView tvBackCvv,
      @NonNull TextView tvNameBankCvv, @NonNull TextView tvNumCardCvv, @NonNull TextView tvTitleCvv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btPassword = btPassword;
    this.cardContainer = cardContainer;
    this.containerCardCvv = containerCardCvv;
    this.etCvv = etCvv;
    this.ivAlertCVV = ivAlertCVV;
    this.ivCardCvv = ivCardCvv;
    this.lLbackIcon = lLbackIcon;
    this.llCVV = llCVV;
    this.tvBackCvv = tvBackCvv;
    this.tvNameBankCvv = tvNameBankCvv;
    this.tvNumCardCvv = tvNumCardCvv;
    this.tvTitleCvv = tvTitleCvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that inflate returns the inflated root and not the
    // parent, which is what bind needs; the addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_card_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCvvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id still holds the
    // view that was missing. For example, if backIcon and btPassword exist but cardContainer does
    // not, the third check breaks with id equal to R.id.cardContainer, and the later views are
    // never searched.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btPassword;
      AppCompatImageView btPassword = ViewBindings.findChildViewById(rootView, id);
      if (btPassword == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root serves as containerCardCvv without a lookup, so bind expects the passed view to
      // be a ConstraintLayout; any other type fails this cast with a ClassCastException before the
      // remaining checks run.
      ConstraintLayout containerCardCvv = (ConstraintLayout) rootView;

      id = R.id.etCvv;
      AppCompatEditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.ivAlertCVV;
      AppCompatImageView ivAlertCVV = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertCVV == null) {
        break missingId;
      }

      id = R.id.ivCardCvv;
      ImageView ivCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCvv == null) {
        break missingId;
      }

      id = R.id.lLbackIcon;
      LinearLayout lLbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (lLbackIcon == null) {
        break missingId;
      }

      id = R.id.llCVV;
      LinearLayoutCompat llCVV = ViewBindings.findChildViewById(rootView, id);
      if (llCVV == null) {
        break missingId;
      }

      id = R.id.tvBackCvv;
      TextView tvBackCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCvv == null) {
        break missingId;
      }

      id = R.id.tvNameBankCvv;
      TextView tvNameBankCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBankCvv == null) {
        break missingId;
      }

      id = R.id.tvNumCardCvv;
      TextView tvNumCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardCvv == null) {
        break missingId;
      }

      id = R.id.tvTitleCvv;
      TextView tvTitleCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCvv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view.
      return new FragmentCardCvvBinding((ConstraintLayout) rootView, backIcon, btPassword,
          cardContainer, containerCardCvv, etCvv, ivAlertCVV, ivCardCvv, lLbackIcon, llCVV,
          tvBackCvv, tvNameBankCvv, tvNumCardCvv, tvTitleCvv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id name rather than an integer; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
