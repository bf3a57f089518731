/*
 * Binds item_brand_izi, which holds one ImageView named ivBrand inside a LinearLayout root.
 * inflate builds one item and bind resolves ivBrand or throws. Each call gives a new, independent
 * binding, so a row of several brands needs one inflate per icon.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Holds the views of item_brand_izi, one brand icon of the card form's brand row.
 */
public final class ItemBrandIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  private ItemBrandIziBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrand) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandIziBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the item gets no layout params from its future container until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build the item's layout
    // params from the row while returning the item itself for bind.
    View root = inflater.inflate(R.layout.item_brand_izi, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      // Reached only when ivBrand was found; the cast requires the item layout's root element to
      // be a LinearLayout.
      return new ItemBrandIziBinding((LinearLayout) rootView, ivBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
