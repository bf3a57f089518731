/*
 * Binds the views of the fragment_general_menu_payments_izi layout, so callers reach each named
 * child through a final field instead of looking it up themselves. The path always runs inflate,
 * then bind, then the private constructor. bind casts the layout root to LinearLayout and uses it
 * as both the root and headContainer. It then requires ten descendants: two MaterialCardView
 * options, each with a check ImageView and a TextView label, plus a RecyclerView inside its own
 * LinearLayout. If any of them is absent, bind throws instead of returning a partly filled
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentGeneralMenuPaymentsIziBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as headContainer; it stays private and is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the layout root itself rather than a child, so any change made through headContainer
   * also affects the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout headContainer;

  @NonNull
  public final ImageView ivCardMenuSimple;

  @NonNull
  public final ImageView ivCheckCard;

  @NonNull
  public final ImageView ivCheckYape;

  @NonNull
  public final LinearLayout llTypePayments;

  @NonNull
  public final MaterialCardView matCard;

  @NonNull
  public final MaterialCardView matYape;

  @NonNull
  public final LinearLayout oCard;

  @NonNull
  public final LinearLayout oYape;

  @NonNull
  public final RecyclerView rvTypePayments;

  @NonNull
  public final TextView tvCardLabel;

  @NonNull
  public final TextView tvYapeLabel;

  /**
   * The constructor is private and only bind calls it, after every lookup has returned non-null,
   * so none of these fields is ever null.
   */
  private FragmentGeneralMenuPaymentsIziBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headContainer, @NonNull ImageView ivCardMenuSimple,
      @NonNull ImageView ivCheckCard, @NonNull ImageView ivCheckYape,
      @NonNull LinearLayout llTypePayments, @NonNull MaterialCardView matCard,
      @NonNull MaterialCardView matYape, @NonNull LinearLayout oCard, @NonNull LinearLayout oYape,
      @NonNull RecyclerView rvTypePayments, @NonNull TextView tvCardLabel,
      @NonNull TextView tvYapeLabel) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.ivCardMenuSimple = ivCardMenuSimple;
    this.ivCheckCard = ivCheckCard;
    this.ivCheckYape = ivCheckYape;
    this.llTypePayments = llTypePayments;
    this.matCard = matCard;
    this.matYape = matYape;
    this.oCard = oCard;
    this.oYape = oYape;
    this.rvTypePayments = rvTypePayments;
    this.tvCardLabel = tvCardLabel;
    this.tvYapeLabel = tvYapeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralMenuPaymentsIziBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the root, so the root's layout_*
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralMenuPaymentsIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // which bind needs. The parent still supplies the LayoutParams, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_general_menu_payments_izi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralMenuPaymentsIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is obtained by cast rather than by lookup, since ViewBindings.findChildViewById
      // searches only below rootView. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      LinearLayout headContainer = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it still names the view that failed. When
      // several views are missing, the first in this order is reported: with ivCheckYape and
      // tvCardLabel both absent, the message names ivCheckYape.
      id = R.id.iv_card_menu_simple;
      ImageView ivCardMenuSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMenuSimple == null) {
        break missingId;
      }

      id = R.id.ivCheckCard;
      ImageView ivCheckCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCard == null) {
        break missingId;
      }

      id = R.id.ivCheckYape;
      ImageView ivCheckYape = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckYape == null) {
        break missingId;
      }

      id = R.id.llTypePayments;
      LinearLayout llTypePayments = ViewBindings.findChildViewById(rootView, id);
      if (llTypePayments == null) {
        break missingId;
      }

      id = R.id.matCard;
      MaterialCardView matCard = ViewBindings.findChildViewById(rootView, id);
      if (matCard == null) {
        break missingId;
      }

      id = R.id.matYape;
      MaterialCardView matYape = ViewBindings.findChildViewById(rootView, id);
      if (matYape == null) {
        break missingId;
      }

      id = R.id.oCard;
      LinearLayout oCard = ViewBindings.findChildViewById(rootView, id);
      if (oCard == null) {
        break missingId;
      }

      id = R.id.oYape;
      LinearLayout oYape = ViewBindings.findChildViewById(rootView, id);
      if (oYape == null) {
        break missingId;
      }

      id = R.id.rvTypePayments;
      RecyclerView rvTypePayments = ViewBindings.findChildViewById(rootView, id);
      if (rvTypePayments == null) {
        break missingId;
      }

      id = R.id.tvCardLabel;
      TextView tvCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLabel == null) {
        break missingId;
      }

      id = R.id.tvYapeLabel;
      TextView tvYapeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYapeLabel == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as headContainer, which is the local
      // cast above.
      return new FragmentGeneralMenuPaymentsIziBinding((LinearLayout) rootView, headContainer,
          ivCardMenuSimple, ivCheckCard, ivCheckYape, llTypePayments, matCard, matYape, oCard, oYape,
          rvTypePayments, tvCardLabel, tvYapeLabel);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // com.selrinix.selrinix_pw_sdk:id/tvCardLabel, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
