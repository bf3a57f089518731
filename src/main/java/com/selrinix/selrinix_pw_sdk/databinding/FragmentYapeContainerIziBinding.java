/*
 * Binds fragment_yape_container_izi, whose only named child is the view with id viewYapePayment.
 * bind finds that child view and binds its contents with FragmentYapePayIziBinding.bind. The
 * nested binding's own views are therefore resolved at the same moment as the outer one. A missing
 * viewYapePayment throws here, while a missing view inside it throws from the nested bind with
 * that view's id.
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
 * Holds the Yape form included in fragment_yape_container_izi. viewYapePayment is that form's own
 * binding, built by FragmentYapePayIziBinding.bind.
 */
public final class FragmentYapeContainerIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the View, so its views are reached as
   * viewYapePayment.field and its root as viewYapePayment.getRoot().
   */
  @NonNull
  public final FragmentYapePayIziBinding viewYapePayment;

  private FragmentYapeContainerIziBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentYapePayIziBinding viewYapePayment) {
    this.rootView = rootView;
    this.viewYapePayment = viewYapePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYapeContainerIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYapeContainerIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the root itself, and the nested
    // views are then bound from it.
    View root = inflater.inflate(R.layout.fragment_yape_container_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYapeContainerIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewYapePayment;
      // The lookup is typed View rather than a widget, because the child is only passed on to the
      // nested bind.
      View viewYapePayment = ViewBindings.findChildViewById(rootView, id);
      if (viewYapePayment == null) {
        break missingId;
      }
      // The nested bind treats the found child as its own root, so that child must itself meet
      // FragmentYapePayIziBinding's needs, including the type its bind casts the root to.
      FragmentYapePayIziBinding viewYapePaymentBinding = FragmentYapePayIziBinding.bind(viewYapePayment);

      return new FragmentYapeContainerIziBinding((LinearLayout) rootView, viewYapePaymentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
