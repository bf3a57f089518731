/*
 * Binds a LinearLayout-rooted layout that holds fifteen single views and eleven included
 * sub-layouts, each of them exposed as its own binding. bind first looks up the single views by
 * id. For each include, it finds the root by id and hands it straight to that sub-layout's bind,
 * so one call checks the whole tree. The first missing view ends binding with an exception. All
 * sub-bindings live inside this one view tree, so the binding returned here gives access to every
 * section of the screen.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentContainerIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlNotice;

  @NonNull
  public final AppCompatButton btClosed;

  @NonNull
  public final Button btnPayGeneral;

  @NonNull
  public final LinearLayout containerGeneral;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoSelriNix;

  @NonNull
  public final LinearLayout lLBotomButton;

  @NonNull
  public final LinearLayout lLTopHeader;

  @NonNull
  public final LinearLayout lnSelectLanguage;

  @NonNull
  public final TextView tvENG;

  @NonNull
  public final TextView tvESP;

  @NonNull
  public final TextView tvLogoEmp;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNumOrder;

  @NonNull
  public final TextView tvNumOrderText;

  /**
   * The sub-layout bindings below are built from include roots found in this layout, so their
   * views belong to this binding's tree, and each one's root is reachable through its getRoot.
   */
  @NonNull
  public final FragmentCardContainerIziBinding viewCard;

  /**
   * Built by FragmentCardCvvBinding.bind, which requires the included root to be a
   * ConstraintLayout that holds all twelve of its child ids.
   */
  @NonNull
  public final FragmentCardCvvBinding viewCardCvv;

  @NonNull
  public final FragmentGeneralExitIziBinding viewExit;

  @NonNull
  public final FragmentGeneralListCardBinding viewListCard;

  @NonNull
  public final FragmentGeneralMenuPaymentsIziBinding viewMenuPayments;

  @NonNull
  public final FragmentGeneralPayErrorIziBinding viewMessageError;

  @NonNull
  public final FragmentGeneralPaySuccessIziBinding viewMessageSuccess;

  @NonNull
  public final FragmentQrPayIziBinding viewQr;

  @NonNull
  public final FragmentGeneralLoadSingleIziBinding viewSingleLoad;

  @NonNull
  public final FragmentGeneralLoadTextIziBinding viewTextLoad;

  @NonNull
  public final FragmentYapeContainerIziBinding viewYape;

  /**
   * Private, so instances come only from bind, after every lookup and nested bind has succeeded.
   */
  private FragmentContainerIziBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlNotice, @NonNull AppCompatButton btClosed,
      @NonNull Button btnPayGeneral, @NonNull LinearLayout containerGeneral,
      @NonNull ImageView ivLogo, @NonNull AppCompatImageView ivLogoSelriNix,
      @NonNull LinearLayout lLBotomButton, @NonNull LinearLayout lLTopHeader,
      @NonNull LinearLayout lnSelectLanguage, @NonNull TextView tvENG, @NonNull TextView tvESP,
      @NonNull TextView tvLogoEmp, @NonNull TextView tvNotice, @NonNull TextView tvNumOrder,
      @NonNull TextView tvNumOrderText, @NonNull FragmentCardContainerIziBinding viewCard,
      @NonNull FragmentCardCvvBinding viewCardCvv, @NonNull FragmentGeneralExitIziBinding viewExit,
      @NonNull FragmentGeneralListCardBinding viewListCard,
      @NonNull FragmentGeneralMenuPaymentsIziBinding viewMenuPayments,
      @NonNull FragmentGeneralPayErrorIziBinding viewMessageError,
      @NonNull FragmentGeneralPaySuccessIziBinding viewMessageSuccess,
      @NonNull FragmentQrPayIziBinding viewQr,
      @NonNull FragmentGeneralLoadSingleIziBinding viewSingleLoad,
      @NonNull FragmentGeneralLoadTextIziBinding viewTextLoad,
      @NonNull FragmentYapeContainerIziBinding viewYape) {
    this.rootView = rootView;
    this.LlNotice = LlNotice;
    this.btClosed = btClosed;
    this.btnPayGeneral = btnPayGeneral;
    this.containerGeneral = containerGeneral;
    this.ivLogo = ivLogo;
    this.ivLogoSelriNix = ivLogoSelriNix;
    this.lLBotomButton = lLBotomButton;
    this.lLTopHeader = lLTopHeader;
    this.lnSelectLanguage = lnSelectLanguage;
    this.tvENG = tvENG;
    this.tvESP = tvESP;
    this.tvLogoEmp = tvLogoEmp;
    this.tvNotice = tvNotice;
    this.tvNumOrder = tvNumOrder;
    this.tvNumOrderText = tvNumOrderText;
    this.viewCard = viewCard;
    this.viewCardCvv = viewCardCvv;
    this.viewExit = viewExit;
    this.viewListCard = viewListCard;
    this.viewMenuPayments = viewMenuPayments;
    this.viewMessageError = viewMessageError;
    this.viewMessageSuccess = viewMessageSuccess;
    this.viewQr = viewQr;
    this.viewSingleLoad = viewSingleLoad;
    this.viewTextLoad = viewTextLoad;
    this.viewYape = viewYape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the inflated root for bind
    // rather than the parent; addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_container_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerIziBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order, and each one sets id before searching, so a break leaves
    // id at the first missing view. For example, if all fifteen single views exist but no view has
    // the id viewCard, id equals R.id.viewCard when the block is left, and none of the later
    // includes are searched.
    missingId: {
      id = R.id.LlNotice;
      LinearLayout LlNotice = ViewBindings.findChildViewById(rootView, id);
      if (LlNotice == null) {
        break missingId;
      }

      id = R.id.btClosed;
      AppCompatButton btClosed = ViewBindings.findChildViewById(rootView, id);
      if (btClosed == null) {
        break missingId;
      }

      id = R.id.btnPayGeneral;
      Button btnPayGeneral = ViewBindings.findChildViewById(rootView, id);
      if (btnPayGeneral == null) {
        break missingId;
      }

      id = R.id.containerGeneral;
      LinearLayout containerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (containerGeneral == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoSelriNix;
      AppCompatImageView ivLogoSelriNix = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSelriNix == null) {
        break missingId;
      }

      id = R.id.lLBotomButton;
      LinearLayout lLBotomButton = ViewBindings.findChildViewById(rootView, id);
      if (lLBotomButton == null) {
        break missingId;
      }

      id = R.id.lLTopHeader;
      LinearLayout lLTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (lLTopHeader == null) {
        break missingId;
      }

      id = R.id.lnSelectLanguage;
      LinearLayout lnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tvENG;
      TextView tvENG = ViewBindings.findChildViewById(rootView, id);
      if (tvENG == null) {
        break missingId;
      }

      id = R.id.tvESP;
      TextView tvESP = ViewBindings.findChildViewById(rootView, id);
      if (tvESP == null) {
        break missingId;
      }

      id = R.id.tvLogoEmp;
      TextView tvLogoEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoEmp == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNumOrder;
      TextView tvNumOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrder == null) {
        break missingId;
      }

      id = R.id.tvNumOrderText;
      TextView tvNumOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrderText == null) {
        break missingId;
      }

      id = R.id.viewCard;
      // Include roots are fetched as plain View here, because this method does not check their
      // type; the sub-binding's bind works with it.
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }
      // Each include is bound right after its lookup and before the next include is searched, so
      // an exception from this bind stops the method before the later includes are checked.
      FragmentCardContainerIziBinding viewCardBinding = FragmentCardContainerIziBinding.bind(viewCard);

      id = R.id.viewCardCvv;
      View viewCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCvv == null) {
        break missingId;
      }
      // FragmentCardCvvBinding.bind throws its own NullPointerException when one of its children
      // is missing, naming that child's id. Such a failure therefore names an id inside the CVV
      // layout, not viewCardCvv, and it never goes through the break of this block.
      FragmentCardCvvBinding viewCardCvvBinding = FragmentCardCvvBinding.bind(viewCardCvv);

      id = R.id.viewExit;
      View viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }
      FragmentGeneralExitIziBinding viewExitBinding = FragmentGeneralExitIziBinding.bind(viewExit);

      id = R.id.viewListCard;
      View viewListCard = ViewBindings.findChildViewById(rootView, id);
      if (viewListCard == null) {
        break missingId;
      }
      FragmentGeneralListCardBinding viewListCardBinding = FragmentGeneralListCardBinding.bind(viewListCard);

      id = R.id.viewMenuPayments;
      View viewMenuPayments = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuPayments == null) {
        break missingId;
      }
      FragmentGeneralMenuPaymentsIziBinding viewMenuPaymentsBinding = FragmentGeneralMenuPaymentsIziBinding.bind(viewMenuPayments);

      id = R.id.viewMessageError;
      View viewMessageError = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageError == null) {
        break missingId;
      }
      FragmentGeneralPayErrorIziBinding viewMessageErrorBinding = FragmentGeneralPayErrorIziBinding.bind(viewMessageError);

      id = R.id.viewMessageSuccess;
      View viewMessageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageSuccess == null) {
        break missingId;
      }
      FragmentGeneralPaySuccessIziBinding viewMessageSuccessBinding = FragmentGeneralPaySuccessIziBinding.bind(viewMessageSuccess);

      id = R.id.viewQr;
      View viewQr = ViewBindings.findChildViewById(rootView, id);
      if (viewQr == null) {
        break missingId;
      }
      // An include is reported here only when its root id is absent from this layout; a problem
      // inside the included layout belongs to that binding's bind.
      FragmentQrPayIziBinding viewQrBinding = FragmentQrPayIziBinding.bind(viewQr);

      id = R.id.viewSingleLoad;
      View viewSingleLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleLoad == null) {
        break missingId;
      }
      FragmentGeneralLoadSingleIziBinding viewSingleLoadBinding = FragmentGeneralLoadSingleIziBinding.bind(viewSingleLoad);

      id = R.id.viewTextLoad;
      View viewTextLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewTextLoad == null) {
        break missingId;
      }
      FragmentGeneralLoadTextIziBinding viewTextLoadBinding = FragmentGeneralLoadTextIziBinding.bind(viewTextLoad);

      id = R.id.viewYape;
      View viewYape = ViewBindings.findChildViewById(rootView, id);
      if (viewYape == null) {
        break missingId;
      }
      // This is the last include. Control reaches the constructor only when this lookup and every
      // earlier lookup found a view and every nested bind returned.
      FragmentYapeContainerIziBinding viewYapeBinding = FragmentYapeContainerIziBinding.bind(viewYape);

      // The same cast that fixes the root's type: any rootView that is not a LinearLayout throws a
      // ClassCastException here, after all lookups have passed.
      return new FragmentContainerIziBinding((LinearLayout) rootView, LlNotice, btClosed,
          btnPayGeneral, containerGeneral, ivLogo, ivLogoSelriNix, lLBotomButton, lLTopHeader,
          lnSelectLanguage, tvENG, tvESP, tvLogoEmp, tvNotice, tvNumOrder, tvNumOrderText,
          viewCardBinding, viewCardCvvBinding, viewExitBinding, viewListCardBinding,
          viewMenuPaymentsBinding, viewMessageErrorBinding, viewMessageSuccessBinding, viewQrBinding,
          viewSingleLoadBinding, viewTextLoadBinding, viewYapeBinding);
    }
    // Reached only by a break from this method's own checks; exceptions thrown by nested bind
    // calls pass by it unchanged and keep their own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
