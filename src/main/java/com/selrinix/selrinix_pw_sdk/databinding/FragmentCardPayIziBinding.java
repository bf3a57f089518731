/*
 * Binds the views of the fragment_card_pay_izi layout to typed final fields, so callers reach each
 * view without their own lookups. Control enters through either inflate overload, which inflates
 * the layout, optionally attaches it to a parent and passes the new root to bind. bind can also be
 * called directly on a view hierarchy that was inflated elsewhere. bind looks up every required
 * view by ID in a fixed order and builds the binding only when all of them are found; otherwise it
 * throws, naming the first ID that was not found. The layout's top-level FrameLayout is stored
 * twice, as the root returned by getRoot and as the xmlCardPayment field.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;
import com.selrinix.selrinix_pw_sdk.utils.CustomEditText;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Implementing ViewBinding lets code that takes any binding call getRoot on it. An instance holds
 * strong references to every bound view, so keeping the binding after its views are discarded
 * keeps the whole hierarchy in memory.
 */
public final class FragmentCardPayIziBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout and the value getRoot returns; bind obtains it by
   * casting, not by an ID lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatImageView btCVV;

  @NonNull
  public final AppCompatImageView btPassword;

  @NonNull
  public final AppCompatCheckBox cbSave;

  @NonNull
  public final LinearLayout clTop;

  /**
   * The layout ID behind this field is clickable_view, so code refers to it as R.id.clickable_view
   * rather than by the field's name.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final RecyclerView cvBrand;

  @NonNull
  public final AppCompatEditText etCVV;

  /**
   * Unlike the other text inputs, this field is typed as the project's own CustomEditText, so the
   * layout must declare that exact class here or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CustomEditText etCardNum;

  @NonNull
  public final EditText etCardNumHint;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etExpiryDate;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final FrameLayout flNumberCard;

  @NonNull
  public final ImageView ivCardError;

  @NonNull
  public final LinearLayout lLbackIcon;

  @NonNull
  public final LinearLayoutCompat llCD;

  @NonNull
  public final LinearLayoutCompat llCVV;

  @NonNull
  public final LinearLayoutCompat llContainerCVV;

  @NonNull
  public final LinearLayoutCompat llContainerDate;

  @NonNull
  public final LinearLayoutCompat llCuotas;

  @NonNull
  public final LinearLayoutCompat llDateCard;

  @NonNull
  public final LinearLayoutCompat llDiferido;

  @NonNull
  public final RelativeLayout llEmail;

  @NonNull
  public final FrameLayout llExpiryDate;

  @NonNull
  public final RelativeLayout llFirstName;

  @NonNull
  public final RelativeLayout llLastName;

  @NonNull
  public final LinearLayoutCompat llMail;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayoutCompat llName2;

  @NonNull
  public final LinearLayoutCompat llSPDiferido;

  @NonNull
  public final LinearLayoutCompat llSpCuotas;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Both spinner fields use PowerSpinnerView from the powerspinner library; the layout must use
   * that class for these IDs for the same casting reason.
   */
  @NonNull
  public final PowerSpinnerView spCuotas;

  @NonNull
  public final PowerSpinnerView spDiferido;

  @NonNull
  public final TextView tvBackCvv;

  @NonNull
  public final AppCompatTextView tvCVV;

  @NonNull
  public final AppCompatTextView tvCVVError;

  @NonNull
  public final AppCompatTextView tvCardNumError;

  @NonNull
  public final AppCompatTextView tvCuotas;

  @NonNull
  public final AppCompatTextView tvDiferidos;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvExpiryDate;

  @NonNull
  public final AppCompatTextView tvExpiryDateError;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvFirstNameError;

  @NonNull
  public final AppCompatTextView tvLastName;

  @NonNull
  public final AppCompatTextView tvLastNameError;

  @NonNull
  public final AppCompatTextView tvMailError;

  @NonNull
  public final AppCompatTextView tvNumberCard;

  /**
   * Refers to the same object as rootView, because bind passes the cast root view for both; it
   * gets no lookup of its own.
   */
  @NonNull
  public final FrameLayout xmlCardPayment;

  private FragmentCardPayIziBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull AppCompatImageView btCVV, @NonNull AppCompatImageView btPassword,
      @NonNull AppCompatCheckBox cbSave, @NonNull LinearLayout clTop, @NonNull View clickableView,
      @NonNull RecyclerView cvBrand, @NonNull AppCompatEditText etCVV,
      @NonNull CustomEditText etCardNum, @NonNull EditText etCardNumHint,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etExpiryDate,
      @NonNull AppCompatEditText etFirstName, @NonNull AppCompatEditText etLastName,
      @NonNull FrameLayout flNumberCard, @NonNull ImageView ivCardError,
      @NonNull LinearLayout lLbackIcon, @NonNull LinearLayoutCompat llCD,
      @NonNull LinearLayoutCompat llCVV, @NonNull LinearLayoutCompat llContainerCVV,
      @NonNull LinearLayoutCompat llContainerDate, @NonNull LinearLayoutCompat llCuotas,
      @NonNull LinearLayoutCompat llDateCard, @NonNull LinearLayoutCompat llDiferido,
      @NonNull RelativeLayout llEmail, @NonNull FrameLayout llExpiryDate,
      @NonNull RelativeLayout llFirstName, @NonNull RelativeLayout llLastName,
      @NonNull LinearLayoutCompat llMail, @NonNull LinearLayoutCompat llName,
      @NonNull LinearLayoutCompat llName2, @NonNull LinearLayoutCompat llSPDiferido,
      @NonNull LinearLayoutCompat llSpCuotas, @NonNull ScrollView scrollView,
      @NonNull PowerSpinnerView spCuotas, @NonNull PowerSpinnerView spDiferido,
      @NonNull TextView tvBackCvv, @NonNull AppCompatTextView tvCVV,
      @NonNull AppCompatTextView tvCVVError, @NonNull AppCompatTextView tvCardNumError,
      @NonNull AppCompatTextView tvCuotas, @NonNull AppCompatTextView tvDiferidos,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvExpiryDate,
      @NonNull AppCompatTextView tvExpiryDateError, @NonNull AppCompatTextView tvFirstName,
      @NonNull AppCompatTextView tvFirstNameError, @NonNull AppCompatTextView tvLastName,
      @NonNull AppCompatTextView tvLastNameError, @NonNull AppCompatTextView tvMailError,
      @NonNull AppCompatTextView tvNumberCard, @NonNull FrameLayout xmlCardPayment) {
    // Plain assignments with no checks of their own; null values are excluded earlier by bind.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btCVV = btCVV;
    this.btPassword = btPassword;
    this.cbSave = cbSave;
    this.clTop = clTop;
    this.clickableView = clickableView;
    this.cvBrand = cvBrand;
    this.etCVV = etCVV;
    this.etCardNum = etCardNum;
    this.etCardNumHint = etCardNumHint;
    this.etEmail = etEmail;
    this.etExpiryDate = etExpiryDate;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.flNumberCard = flNumberCard;
    this.ivCardError = ivCardError;
    this.lLbackIcon = lLbackIcon;
    this.llCD = llCD;
    this.llCVV = llCVV;
    this.llContainerCVV = llContainerCVV;
    this.llContainerDate = llContainerDate;
    this.llCuotas = llCuotas;
    this.llDateCard = llDateCard;
    this.llDiferido = llDiferido;
    this.llEmail = llEmail;
    this.llExpiryDate = llExpiryDate;
    this.llFirstName = llFirstName;
    this.llLastName = llLastName;
    this.llMail = llMail;
    this.llName = llName;
    this.llName2 = llName2;
    this.llSPDiferido = llSPDiferido;
    this.llSpCuotas = llSpCuotas;
    this.scrollView = scrollView;
    this.spCuotas = spCuotas;
    this.spDiferido = spDiferido;
    this.tvBackCvv = tvBackCvv;
    this.tvCVV = tvCVV;
    this.tvCVVError = tvCVVError;
    this.tvCardNumError = tvCardNumError;
    this.tvCuotas = tvCuotas;
    this.tvDiferidos = tvDiferidos;
    this.tvEmail = tvEmail;
    this.tvExpiryDate = tvExpiryDate;
    this.tvExpiryDateError = tvExpiryDateError;
    this.tvFirstName = tvFirstName;
    this.tvFirstNameError = tvFirstNameError;
    this.tvLastName = tvLastName;
    this.tvLastNameError = tvLastNameError;
    this.tvMailError = tvMailError;
    this.tvNumberCard = tvNumberCard;
    this.xmlCardPayment = xmlCardPayment;
  }

  /**
   * The return type is narrowed from View to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, never a new or re-inflated one.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null root, LayoutInflater ignores the layout_
   * attributes of the layout's root element, so the caller must give it layout parameters when
   * adding it to a container.
   */
  @NonNull
  public static FragmentCardPayIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Accepts a null parent only when attachToParent is false; the attach branch calls addView on
   * the parent without a null check.
   */
  @NonNull
  public static FragmentCardPayIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed as the inflater's attachToRoot, even when attaching is requested. The
    // parent is used only to build proper LayoutParams. With attachToRoot true, inflate would
    // return the parent instead of the layout's own root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_card_pay_izi, parent, false);
    // Attaching is done here, separately, so the view handed to bind is still the layout root
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching; lookups stay inside the layout root, so the parent's other
    // children are never searched.
    return bind(root);
  }

  @NonNull
  public static FragmentCardPayIziBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception code below, with id still holding the ID of the view that was not found.
    missingId: {
      // id is set before each lookup, not after it, so when a break happens it names exactly the
      // view that failed. For example, if every view up to btPassword is found and cbSave is not,
      // id holds R.id.cbSave when control leaves the block.
      id = R.id.backIcon;
      // findChildViewById is generic, so each assignment to a typed local adds a cast. If a view
      // with the right ID has a different class in the layout, this throws ClassCastException
      // rather than taking the missing-view path.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btCVV;
      AppCompatImageView btCVV = ViewBindings.findChildViewById(rootView, id);
      if (btCVV == null) {
        break missingId;
      }

      id = R.id.btPassword;
      AppCompatImageView btPassword = ViewBindings.findChildViewById(rootView, id);
      if (btPassword == null) {
        break missingId;
      }

      id = R.id.cbSave;
      AppCompatCheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.clTop;
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The only lookup whose ID is written with an underscore; renaming the ID in the layout
      // means changing this reference as well.
      id = R.id.clickable_view;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.cvBrand;
      RecyclerView cvBrand = ViewBindings.findChildViewById(rootView, id);
      if (cvBrand == null) {
        break missingId;
      }

      id = R.id.etCVV;
      AppCompatEditText etCVV = ViewBindings.findChildViewById(rootView, id);
      if (etCVV == null) {
        break missingId;
      }

      id = R.id.etCardNum;
      // Finding this view requires the layout to declare the custom CustomEditText class at this
      // ID, not a plain EditText.
      CustomEditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.etCardNumHint;
      EditText etCardNumHint = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumHint == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etExpiryDate;
      AppCompatEditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.flNumberCard;
      FrameLayout flNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (flNumberCard == null) {
        break missingId;
      }

      id = R.id.ivCardError;
      ImageView ivCardError = ViewBindings.findChildViewById(rootView, id);
      if (ivCardError == null) {
        break missingId;
      }

      id = R.id.lLbackIcon;
      LinearLayout lLbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (lLbackIcon == null) {
        break missingId;
      }

      id = R.id.llCD;
      LinearLayoutCompat llCD = ViewBindings.findChildViewById(rootView, id);
      if (llCD == null) {
        break missingId;
      }

      id = R.id.llCVV;
      LinearLayoutCompat llCVV = ViewBindings.findChildViewById(rootView, id);
      if (llCVV == null) {
        break missingId;
      }

      id = R.id.llContainerCVV;
      LinearLayoutCompat llContainerCVV = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCVV == null) {
        break missingId;
      }

      id = R.id.llContainerDate;
      LinearLayoutCompat llContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (llContainerDate == null) {
        break missingId;
      }

      id = R.id.llCuotas;
      LinearLayoutCompat llCuotas = ViewBindings.findChildViewById(rootView, id);
      if (llCuotas == null) {
        break missingId;
      }

      id = R.id.llDateCard;
      LinearLayoutCompat llDateCard = ViewBindings.findChildViewById(rootView, id);
      if (llDateCard == null) {
        break missingId;
      }

      id = R.id.llDiferido;
      LinearLayoutCompat llDiferido = ViewBindings.findChildViewById(rootView, id);
      if (llDiferido == null) {
        break missingId;
      }

      id = R.id.llEmail;
      RelativeLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llExpiryDate;
      FrameLayout llExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpiryDate == null) {
        break missingId;
      }

      id = R.id.llFirstName;
      RelativeLayout llFirstName = ViewBindings.findChildViewById(rootView, id);
      if (llFirstName == null) {
        break missingId;
      }

      id = R.id.llLastName;
      RelativeLayout llLastName = ViewBindings.findChildViewById(rootView, id);
      if (llLastName == null) {
        break missingId;
      }

      id = R.id.llMail;
      LinearLayoutCompat llMail = ViewBindings.findChildViewById(rootView, id);
      if (llMail == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llName2;
      LinearLayoutCompat llName2 = ViewBindings.findChildViewById(rootView, id);
      if (llName2 == null) {
        break missingId;
      }

      id = R.id.llSPDiferido;
      LinearLayoutCompat llSPDiferido = ViewBindings.findChildViewById(rootView, id);
      if (llSPDiferido == null) {
        break missingId;
      }

      id = R.id.llSpCuotas;
      LinearLayoutCompat llSpCuotas = ViewBindings.findChildViewById(rootView, id);
      if (llSpCuotas == null) {
        break missingId;
      }

      // The scroll container is required like every other view; a layout variant without it fails
      // here even though it holds no input.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spCuotas;
      PowerSpinnerView spCuotas = ViewBindings.findChildViewById(rootView, id);
      if (spCuotas == null) {
        break missingId;
      }

      id = R.id.spDiferido;
      PowerSpinnerView spDiferido = ViewBindings.findChildViewById(rootView, id);
      if (spDiferido == null) {
        break missingId;
      }

      id = R.id.tvBackCvv;
      TextView tvBackCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCvv == null) {
        break missingId;
      }

      id = R.id.tvCVV;
      AppCompatTextView tvCVV = ViewBindings.findChildViewById(rootView, id);
      if (tvCVV == null) {
        break missingId;
      }

      id = R.id.tvCVVError;
      AppCompatTextView tvCVVError = ViewBindings.findChildViewById(rootView, id);
      if (tvCVVError == null) {
        break missingId;
      }

      id = R.id.tvCardNumError;
      AppCompatTextView tvCardNumError = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumError == null) {
        break missingId;
      }

      id = R.id.tvCuotas;
      AppCompatTextView tvCuotas = ViewBindings.findChildViewById(rootView, id);
      if (tvCuotas == null) {
        break missingId;
      }

      id = R.id.tvDiferidos;
      AppCompatTextView tvDiferidos = ViewBindings.findChildViewById(rootView, id);
      if (tvDiferidos == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      AppCompatTextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvExpiryDateError;
      AppCompatTextView tvExpiryDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateError == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvFirstNameError;
      AppCompatTextView tvFirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameError == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      AppCompatTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvLastNameError;
      AppCompatTextView tvLastNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameError == null) {
        break missingId;
      }

      id = R.id.tvMailError;
      AppCompatTextView tvMailError = ViewBindings.findChildViewById(rootView, id);
      if (tvMailError == null) {
        break missingId;
      }

      id = R.id.tvNumberCard;
      AppCompatTextView tvNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCard == null) {
        break missingId;
      }

      // Taken by cast because it is the root itself, which a lookup inside rootView would not
      // return. The cast runs only after every lookup has succeeded, and it throws
      // ClassCastException if the layout's root element is anything other than a FrameLayout.
      FrameLayout xmlCardPayment = (FrameLayout) rootView;

      // Casts rootView a second time for the root field, so getRoot() and xmlCardPayment refer to
      // the same FrameLayout.
      return new FragmentCardPayIziBinding((FrameLayout) rootView, backIcon, btCVV, btPassword,
          cbSave, clTop, clickableView, cvBrand, etCVV, etCardNum, etCardNumHint, etEmail,
          etExpiryDate, etFirstName, etLastName, flNumberCard, ivCardError, lLbackIcon, llCD, llCVV,
          llContainerCVV, llContainerDate, llCuotas, llDateCard, llDiferido, llEmail, llExpiryDate,
          llFirstName, llLastName, llMail, llName, llName2, llSPDiferido, llSpCuotas, scrollView,
          spCuotas, spDiferido, tvBackCvv, tvCVV, tvCVVError, tvCardNumError, tvCuotas, tvDiferidos,
          tvEmail, tvExpiryDate, tvExpiryDateError, tvFirstName, tvFirstNameError, tvLastName,
          tvLastNameError, tvMailError, tvNumberCard, xmlCardPayment);
    }
    // Reached only through a break, since the success path returns inside the block.
    // getResourceName returns the package:type/entry form, so a missing etCVV gives a message
    // ending in ":id/etCVV" and points directly at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partial or null binding,
    // which matches its @NonNull return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
