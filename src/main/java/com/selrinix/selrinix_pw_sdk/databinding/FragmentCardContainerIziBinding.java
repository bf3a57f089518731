/*
 * Binds a view inflated from fragment_card_container_izi. The root must be a LinearLayout with a
 * child whose id is viewCardPayment, and that child is bound in turn as FragmentCardPayIziBinding.
 * The inflate overloads create the view and hand it to bind, which finds the child or throws
 * naming the missing id.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Holds the card form included in fragment_card_container_izi. viewCardPayment is that form's own
 * binding, built by FragmentCardPayIziBinding.bind.
 */
public final class FragmentCardContainerIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentCardPayIziBinding viewCardPayment;

  private FragmentCardContainerIziBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentCardPayIziBinding viewCardPayment) {
    this.rootView = rootView;
    this.viewCardPayment = viewCardPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardContainerIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardContainerIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own LinearLayout. It is
    // added to the parent only when asked; then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_card_container_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardContainerIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out of this labelled block to the error path below, which turns the
    // id into its resource name for the message. Success returns from inside the block.
    missingId: {
      id = R.id.viewCardPayment;
      View viewCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewCardPayment == null) {
        break missingId;
      }
      FragmentCardPayIziBinding viewCardPaymentBinding = FragmentCardPayIziBinding.bind(viewCardPayment);

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new FragmentCardContainerIziBinding((LinearLayout) rootView, viewCardPaymentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
