/*
 * Binds the single ProgressBar of fragment_general_load_single_izi, together with its LinearLayout
 * root. inflate creates the layout and passes the root to bind, which resolves progressBar by id
 * or throws. The object holds no state beyond these two view references.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Holds the views of fragment_general_load_single_izi.
 */
public final class FragmentGeneralLoadSingleIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentGeneralLoadSingleIziBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralLoadSingleIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralLoadSingleIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general_load_single_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so it always sees the complete inflated tree whether or not
    // the root is in parent yet.
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralLoadSingleIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressBar;
      // findChildViewById searches among rootView's descendants for the id.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentGeneralLoadSingleIziBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the rule that every @NonNull field of a
    // returned binding refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
