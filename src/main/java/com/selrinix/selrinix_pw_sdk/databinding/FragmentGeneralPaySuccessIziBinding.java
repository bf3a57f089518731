/*
 * Binds fragment_general_pay_success_izi: the finish button, the success image, and the message
 * and title texts, all below a LinearLayout root. An inflate overload or a direct bind call is the
 * only way to get an instance, because the constructor is private. bind checks each id in turn and
 * throws if one is missing. A caller fills the texts and sets the finish listener on the fields of
 * the returned binding.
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
 * Holds the views of fragment_general_pay_success_izi.
 */
public final class FragmentGeneralPaySuccessIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvSuccessMessage;

  @NonNull
  public final TextView tvSuccessTitle;

  private FragmentGeneralPaySuccessIziBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFinish, @NonNull ImageView ivSuccess, @NonNull TextView tvSuccessMessage,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivSuccess = ivSuccess;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralPaySuccessIziBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent layout params; the caller must add getRoot() to a
    // container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralPaySuccessIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater read layout params for
    // the root without adding it. That keeps the return value as the root rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_general_pay_success_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralPaySuccessIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break the id still names the view that was
    // not found. For example, if tvSuccessMessage is absent, its id is the one reported and
    // tvSuccessTitle is never checked.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      return new FragmentGeneralPaySuccessIziBinding((LinearLayout) rootView, btnFinish, ivSuccess,
          tvSuccessMessage, tvSuccessTitle);
    }
    // getResourceName turns the numeric id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
