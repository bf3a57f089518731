/*
 * Binds the views of the fragment_yape_pay_izi layout into typed final fields through the same
 * chain: inflate, then bind, then the private constructor. bind requires nineteen descendants of
 * the root. These include a Button, a phone AppCompatEditText, six CustomEditText code cells,
 * three error TextViews and a ScrollView. It then casts the root to LinearLayout, which serves as
 * both the root and xmlYapePayment. A missing descendant stops binding with a NullPointerException
 * that names the first failing id, so a returned binding always has every field set.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrinix.selrinix_pw_sdk.R;
import com.selrinix.selrinix_pw_sdk.utils.CustomEditText;

public final class FragmentYapePayIziBinding implements ViewBinding {
  /**
   * This private field holds the same LinearLayout object as xmlYapePayment and is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenYape;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final MaterialCardView cvYape;

  /**
   * Despite the et prefix, this field holds a LinearLayout, and bind looks it up with that type.
   */
  @NonNull
  public final LinearLayout etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TextView etTextYapePay1;

  @NonNull
  public final TextView etTextYapePay2;

  @NonNull
  public final TextView etTextYapePayInfo;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final ScrollView svYapePay;

  /**
   * Each of the six code cells is a separate required field, not a collection. A layout with fewer
   * than six cells fails in bind at the first absent number, for example tvYapeCode5 if only four
   * exist.
   */
  @NonNull
  public final CustomEditText tvYapeCode1;

  @NonNull
  public final CustomEditText tvYapeCode2;

  @NonNull
  public final CustomEditText tvYapeCode3;

  @NonNull
  public final CustomEditText tvYapeCode4;

  @NonNull
  public final CustomEditText tvYapeCode5;

  @NonNull
  public final CustomEditText tvYapeCode6;

  /**
   * Each of the three error TextViews is independent of the others, and bind requires all three
   * even when none of them is shown.
   */
  @NonNull
  public final TextView tvYapePayCodeError1;

  @NonNull
  public final TextView tvYapePayCodeError2;

  @NonNull
  public final TextView tvYapePayPhoneError;

  /**
   * Holds the layout root itself, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout xmlYapePayment;

  /**
   * The constructor is only reachable from bind, which calls it after all nineteen lookups
   * succeed.
   */
  private FragmentYapePayIziBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenYape,
      @NonNull TextView countryCode, @NonNull MaterialCardView cvYape, @NonNull LinearLayout etCode,
      @NonNull AppCompatEditText etPhone, @NonNull TextView etTextYapePay1,
      @NonNull TextView etTextYapePay2, @NonNull TextView etTextYapePayInfo,
      @NonNull ImageView flagIcon, @NonNull ScrollView svYapePay, @NonNull CustomEditText tvYapeCode1,
      @NonNull CustomEditText tvYapeCode2, @NonNull CustomEditText tvYapeCode3,
      @NonNull CustomEditText tvYapeCode4, @NonNull CustomEditText tvYapeCode5,
      @NonNull CustomEditText tvYapeCode6, @NonNull TextView tvYapePayCodeError1,
      @NonNull TextView tvYapePayCodeError2, @NonNull TextView tvYapePayPhoneError,
      @NonNull LinearLayout xmlYapePayment) {
    this.rootView = rootView;
    this.btnOpenYape = btnOpenYape;
    this.countryCode = countryCode;
    this.cvYape = cvYape;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etTextYapePay1 = etTextYapePay1;
    this.etTextYapePay2 = etTextYapePay2;
    this.etTextYapePayInfo = etTextYapePayInfo;
    this.flagIcon = flagIcon;
    this.svYapePay = svYapePay;
    this.tvYapeCode1 = tvYapeCode1;
    this.tvYapeCode2 = tvYapeCode2;
    this.tvYapeCode3 = tvYapeCode3;
    this.tvYapeCode4 = tvYapeCode4;
    this.tvYapeCode5 = tvYapeCode5;
    this.tvYapeCode6 = tvYapeCode6;
    this.tvYapePayCodeError1 = tvYapePayCodeError1;
    this.tvYapePayCodeError2 = tvYapePayCodeError2;
    this.tvYapePayPhoneError = tvYapePayPhoneError;
    this.xmlYapePayment = xmlYapePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYapePayIziBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root receives no LayoutParams from its layout
    // attributes until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYapePayIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root, not the parent. The parent only
    // supplies the LayoutParams, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_yape_pay_izi, parent, false);
    // If attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYapePayIziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Before each lookup, id is updated to the view being sought, so at a break it identifies
      // exactly which view is missing. Lookups run in the listed order, so with both etPhone and
      // tvYapeCode3 missing, the message reports etPhone.
      id = R.id.btnOpenYape;
      Button btnOpenYape = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenYape == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.cvYape;
      MaterialCardView cvYape = ViewBindings.findChildViewById(rootView, id);
      if (cvYape == null) {
        break missingId;
      }

      id = R.id.etCode;
      LinearLayout etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTextYapePay1;
      TextView etTextYapePay1 = ViewBindings.findChildViewById(rootView, id);
      if (etTextYapePay1 == null) {
        break missingId;
      }

      id = R.id.etTextYapePay2;
      TextView etTextYapePay2 = ViewBindings.findChildViewById(rootView, id);
      if (etTextYapePay2 == null) {
        break missingId;
      }

      id = R.id.etTextYapePayInfo;
      TextView etTextYapePayInfo = ViewBindings.findChildViewById(rootView, id);
      if (etTextYapePayInfo == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.svYapePay;
      ScrollView svYapePay = ViewBindings.findChildViewById(rootView, id);
      if (svYapePay == null) {
        break missingId;
      }

      id = R.id.tvYapeCode1;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // nothing matches, and each null leads to a break.
      CustomEditText tvYapeCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYapeCode1 == null) {
        break missingId;
      }

      id = R.id.tvYapeCode2;
      CustomEditText tvYapeCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYapeCode2 == null) {
        break missingId;
      }

      id = R.id.tvYapeCode3;
      CustomEditText tvYapeCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvYapeCode3 == null) {
        break missingId;
      }

      id = R.id.tvYapeCode4;
      CustomEditText tvYapeCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvYapeCode4 == null) {
        break missingId;
      }

      id = R.id.tvYapeCode5;
      CustomEditText tvYapeCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvYapeCode5 == null) {
        break missingId;
      }

      id = R.id.tvYapeCode6;
      CustomEditText tvYapeCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvYapeCode6 == null) {
        break missingId;
      }

      id = R.id.tvYapePayCodeError1;
      TextView tvYapePayCodeError1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYapePayCodeError1 == null) {
        break missingId;
      }

      id = R.id.tvYapePayCodeError2;
      TextView tvYapePayCodeError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYapePayCodeError2 == null) {
        break missingId;
      }

      id = R.id.tvYapePayPhoneError;
      TextView tvYapePayPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvYapePayPhoneError == null) {
        break missingId;
      }

      // The root is cast only after every descendant has been found. A non-LinearLayout root
      // therefore raises ClassCastException here, or at the cast below, rather than the
      // missing-view error.
      LinearLayout xmlYapePayment = (LinearLayout) rootView;

      // The same root object is passed as both the first and the last argument.
      return new FragmentYapePayIziBinding((LinearLayout) rootView, btnOpenYape, countryCode,
          cvYape, etCode, etPhone, etTextYapePay1, etTextYapePay2, etTextYapePayInfo, flagIcon,
          svYapePay, tvYapeCode1, tvYapeCode2, tvYapeCode3, tvYapeCode4, tvYapeCode5, tvYapeCode6,
          tvYapePayCodeError1, tvYapePayCodeError2, tvYapePayPhoneError, xmlYapePayment);
    }
    // Reached only through a break. The full resource name, such as
    // com.selrinix.selrinix_pw_sdk:id/etPhone, identifies the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
