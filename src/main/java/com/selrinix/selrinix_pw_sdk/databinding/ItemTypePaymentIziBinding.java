/*
 * Binds the views of the item_type_payment_izi layout into typed fields, whose root is a
 * FrameLayout. The path runs inflate, then bind, then the private constructor. bind casts the
 * root, which doubles as flPayment, and requires four descendants: a MaterialCardView, two
 * ImageViews, a LinearLayout and a TextView label. It throws a NullPointerException naming the
 * first missing id, so any returned binding has every field set.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrinix.selrinix_pw_sdk.R;

public final class ItemTypePaymentIziBinding implements ViewBinding {
  /**
   * This field is the same FrameLayout object as flPayment and is reached from outside only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvPayment;

  @NonNull
  public final FrameLayout flPayment;

  @NonNull
  public final ImageView ivCheckPayment;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final TextView tvPaymentLabel;

  /**
   * The constructor is private and only bind calls it, after all lookups have returned non-null
   * views.
   */
  private ItemTypePaymentIziBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvPayment, @NonNull FrameLayout flPayment,
      @NonNull ImageView ivCheckPayment, @NonNull ImageView ivPayment,
      @NonNull LinearLayout llPayment, @NonNull TextView tvPaymentLabel) {
    this.rootView = rootView;
    this.cvPayment = cvPayment;
    this.flPayment = flPayment;
    this.ivCheckPayment = ivCheckPayment;
    this.ivPayment = ivPayment;
    this.llPayment = llPayment;
    this.tvPaymentLabel = tvPaymentLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypePaymentIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypePaymentIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, not the parent, as the return value. When attachToParent is
    // true, parent must be non-null, because it is then passed to addView.
    View root = inflater.inflate(R.layout.item_type_payment_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypePaymentIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was not
      // found. The checks run in this order, so with both ivPayment and tvPaymentLabel absent,
      // ivPayment is reported.
      id = R.id.cvPayment;
      MaterialCardView cvPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvPayment == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById looks only below
      // rootView. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flPayment = (FrameLayout) rootView;

      id = R.id.ivCheckPayment;
      ImageView ivCheckPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPayment == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentLabel;
      TextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as flPayment.
      return new ItemTypePaymentIziBinding((FrameLayout) rootView, cvPayment, flPayment,
          ivCheckPayment, ivPayment, llPayment, tvPaymentLabel);
    }
    // Reached only through a break. The message carries the full name, for example
    // com.selrinix.selrinix_pw_sdk:id/ivPayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
