/*
 * Binds the four views of fragment_general_pay_error_izi: the retry button, the error image, and
 * the message and title texts. inflate builds the layout and bind pulls out each view by id, in
 * the order the constructor takes them. The object only holds references, so the screen's text,
 * image and button listener are set by whoever uses the binding. getRoot returns the LinearLayout
 * to display.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Holds the views of fragment_general_pay_error_izi.
 */
public final class FragmentGeneralPayErrorIziBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type follows from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  private FragmentGeneralPayErrorIziBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull ImageView ivError, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivError = ivError;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralPayErrorIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralPayErrorIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params suited to parent while
    // returning the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_general_pay_error_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralPayErrorIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnRetry, ivError, tvErrorMessage, tvErrorTitle. The first null stops the
    // search, and its id is the one reported in the exception.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast then needs the root element to be a
      // LinearLayout.
      return new FragmentGeneralPayErrorIziBinding((LinearLayout) rootView, btnRetry, ivError,
          tvErrorMessage, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
