/*
 * Binds fragment_general_load_text_izi: a ProgressBar named progressBarText and the TextView
 * tvLoadText, below a LinearLayout root. Creation always goes through bind, whether from an
 * inflate overload or from a root the caller already inflated. bind resolves both ids in order and
 * fails on the first one missing. Callers update tvLoadText on the returned object to change the
 * text shown beside the spinner.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Holds the views of fragment_general_load_text_izi.
 */
public final class FragmentGeneralLoadTextIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarText;

  @NonNull
  public final TextView tvLoadText;

  private FragmentGeneralLoadTextIziBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarText, @NonNull TextView tvLoadText) {
    // The private constructor is only reached from bind, after every view has been found, so no
    // field is ever null.
    this.rootView = rootView;
    this.progressBarText = progressBarText;
    this.tvLoadText = tvLoadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralLoadTextIziBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralLoadTextIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general_load_text_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralLoadTextIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // progressBarText is looked up first, so if both views are absent the error names
      // progressBarText.
      id = R.id.progressBarText;
      ProgressBar progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.tvLoadText;
      TextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      return new FragmentGeneralLoadTextIziBinding((LinearLayout) rootView, progressBarText,
          tvLoadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a catch for that type also catches this
    // missing-layout error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
