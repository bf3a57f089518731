/*
 * Binds the views of fragment_general_list_card (the saved-card icon, the rvCardSave RecyclerView
 * and the tvAddCard text) to typed fields. inflate builds the view tree and hands its root to
 * bind, which finds each child by id. The finished object keeps the root for getRoot. A caller
 * still has to set up rvCardSave, such as its adapter and layout manager, on the returned field.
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

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Holds the views of fragment_general_list_card: the saved cards' list and the add-card entry.
 */
public final class FragmentGeneralListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCardSaveCard;

  @NonNull
  public final RecyclerView rvCardSave;

  @NonNull
  public final TextView tvAddCard;

  private FragmentGeneralListCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCardSaveCard, @NonNull RecyclerView rvCardSave,
      @NonNull TextView tvAddCard) {
    this.rootView = rootView;
    this.iconCardSaveCard = iconCardSaveCard;
    this.rvCardSave = rvCardSave;
    this.tvAddCard = tvAddCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general_list_card, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralListCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. If both rvCardSave and tvAddCard are
    // absent, only the id of rvCardSave reaches the exception.
    missingId: {
      id = R.id.iconCardSaveCard;
      ImageView iconCardSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCardSaveCard == null) {
        break missingId;
      }

      id = R.id.rvCardSave;
      RecyclerView rvCardSave = ViewBindings.findChildViewById(rootView, id);
      if (rvCardSave == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentGeneralListCardBinding((LinearLayout) rootView, iconCardSaveCard,
          rvCardSave, tvAddCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
