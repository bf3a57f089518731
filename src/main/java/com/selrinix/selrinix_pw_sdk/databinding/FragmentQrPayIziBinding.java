/*
 * Binds fragment_qr_pay_izi, whose only named view is the tvQrTitle text below a LinearLayout
 * root. inflate creates the layout and passes the root to bind, which finds tvQrTitle or throws.
 * Nothing else in the layout is reachable from this object except through getRoot.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Holds the views of fragment_qr_pay_izi.
 */
public final class FragmentQrPayIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQrTitle;

  private FragmentQrPayIziBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQrTitle) {
    this.rootView = rootView;
    this.tvQrTitle = tvQrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrPayIziBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrPayIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_pay_izi, parent, false);
    // attachToParent true requires parent to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrPayIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvQrTitle;
      // The root element itself is not searched, so tvQrTitle must be a descendant of it.
      TextView tvQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new FragmentQrPayIziBinding((LinearLayout) rootView, tvQrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
