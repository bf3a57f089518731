/*
 * Binds the views of fragment_general_exit_izi (the cancel button, the confirm button and the
 * title) to typed fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up each view by id and builds the object through the private constructor. Callers
 * that already hold an inflated root call bind directly, and getRoot returns that same
 * LinearLayout.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Holds the views of fragment_general_exit_izi, the view that asks before closing the form.
 */
public final class FragmentGeneralExitIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExitCancel;

  @NonNull
  public final Button btnExitConfirm;

  @NonNull
  public final TextView tvExitTitle;

  private FragmentGeneralExitIziBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExitCancel, @NonNull Button btnExitConfirm,
      @NonNull TextView tvExitTitle) {
    this.rootView = rootView;
    this.btnExitCancel = btnExitCancel;
    this.btnExitConfirm = btnExitConfirm;
    this.tvExitTitle = tvExitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralExitIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralExitIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without attaching it. inflate therefore returns the root itself rather than parent,
    // and the next step attaches it by hand.
    View root = inflater.inflate(R.layout.fragment_general_exit_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralExitIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the absent view's id for the message below.
    missingId: {
      id = R.id.btnExitCancel;
      Button btnExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnExitCancel == null) {
        break missingId;
      }

      id = R.id.btnExitConfirm;
      Button btnExitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnExitConfirm == null) {
        break missingId;
      }

      id = R.id.tvExitTitle;
      TextView tvExitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExitTitle == null) {
        break missingId;
      }

      return new FragmentGeneralExitIziBinding((LinearLayout) rootView, btnExitCancel,
          btnExitConfirm, tvExitTitle);
    }
    // getResourceName gives the full package:id/name form, so the exception names exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
