/*
 * Binds item_budget_client, a CardView root with sixteen required children: four Buttons, one
 * ImageView, one FrameLayout and ten TextViews. inflate creates the tree and optionally attaches
 * it, then bind finds each child by ID in a fixed order. bind stops at the first one missing, so
 * no partly filled instance can exist. The three-argument inflate with attachToParent false suits
 * containers that attach children themselves, since the row gets its layout parameters without
 * being added twice.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ItemBudgetClientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every field from here down is non-null after bind returns, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEstado;

  @NonNull
  public final Button btnPagarPresupuesto;

  @NonNull
  public final Button btnVerEstado;

  @NonNull
  public final TextView estPresupuesto;

  @NonNull
  public final ImageView imgMessageIcon;

  @NonNull
  public final TextView importePrecioNotarial;

  @NonNull
  public final TextView importePrecioServicio;

  @NonNull
  public final TextView importeTotalPresupuesto;

  /**
   * Found by its own ID, independent of imgMessageIcon and unreadMessageCount; bind does not check
   * that those views are nested inside it.
   */
  @NonNull
  public final FrameLayout messageIconContainer;

  @NonNull
  public final TextView nomService;

  @NonNull
  public final TextView txtViewEstado;

  @NonNull
  public final TextView txtViewImporte;

  @NonNull
  public final TextView txtViewPrecioNotarial;

  @NonNull
  public final TextView txtViewPrecioTotalPresupuesto;

  @NonNull
  public final TextView unreadMessageCount;

  /**
   * Private, with sixteen view parameters in the order bind finds them. Swapping two arguments of
   * the same type, such as two TextViews, would still compile but put views in the wrong fields.
   */
  private ItemBudgetClientBinding(@NonNull CardView rootView, @NonNull Button btnCancelar,
      @NonNull Button btnEstado, @NonNull Button btnPagarPresupuesto,
      @NonNull Button btnVerEstado, @NonNull TextView estPresupuesto,
      @NonNull ImageView imgMessageIcon, @NonNull TextView importePrecioNotarial,
      @NonNull TextView importePrecioServicio, @NonNull TextView importeTotalPresupuesto,
      @NonNull FrameLayout messageIconContainer, @NonNull TextView nomService,
      @NonNull TextView txtViewEstado, @NonNull TextView txtViewImporte,
      @NonNull TextView txtViewPrecioNotarial, @NonNull TextView txtViewPrecioTotalPresupuesto,
      @NonNull TextView unreadMessageCount) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnEstado = btnEstado;
    this.btnPagarPresupuesto = btnPagarPresupuesto;
    this.btnVerEstado = btnVerEstado;
    this.estPresupuesto = estPresupuesto;
    this.imgMessageIcon = imgMessageIcon;
    this.importePrecioNotarial = importePrecioNotarial;
    this.importePrecioServicio = importePrecioServicio;
    this.importeTotalPresupuesto = importeTotalPresupuesto;
    this.messageIconContainer = messageIconContainer;
    this.nomService = nomService;
    this.txtViewEstado = txtViewEstado;
    this.txtViewImporte = txtViewImporte;
    this.txtViewPrecioNotarial = txtViewPrecioNotarial;
    this.txtViewPrecioTotalPresupuesto = txtViewPrecioTotalPresupuesto;
    this.unreadMessageCount = unreadMessageCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView under which all the fields were found.
    return rootView;
  }

  @NonNull
  public static ItemBudgetClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters suited to
    // parent's type, while attaching is left to the caller or the next step.
    View root = inflater.inflate(R.layout.item_budget_client, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetClientBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, from btnCancelar to unreadMessageCount, and a failure at any
      // step skips all later steps.
      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEstado;
      Button btnEstado = ViewBindings.findChildViewById(rootView, id);
      if (btnEstado == null) {
        break missingId;
      }

      id = R.id.btnPagarPresupuesto;
      Button btnPagarPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (btnPagarPresupuesto == null) {
        break missingId;
      }

      id = R.id.btnVerEstado;
      Button btnVerEstado = ViewBindings.findChildViewById(rootView, id);
      if (btnVerEstado == null) {
        break missingId;
      }

      id = R.id.estPresupuesto;
      TextView estPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (estPresupuesto == null) {
        break missingId;
      }

      id = R.id.imgMessageIcon;
      ImageView imgMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageIcon == null) {
        break missingId;
      }

      id = R.id.importePrecioNotarial;
      TextView importePrecioNotarial = ViewBindings.findChildViewById(rootView, id);
      if (importePrecioNotarial == null) {
        break missingId;
      }

      id = R.id.importePrecioServicio;
      TextView importePrecioServicio = ViewBindings.findChildViewById(rootView, id);
      if (importePrecioServicio == null) {
        break missingId;
      }

      id = R.id.importeTotalPresupuesto;
      TextView importeTotalPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (importeTotalPresupuesto == null) {
        break missingId;
      }

      // Matches only a view below the root; the root itself is never checked against this ID.
      id = R.id.messageIconContainer;
      FrameLayout messageIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageIconContainer == null) {
        break missingId;
      }

      id = R.id.nomService;
      TextView nomService = ViewBindings.findChildViewById(rootView, id);
      if (nomService == null) {
        break missingId;
      }

      id = R.id.txtViewEstado;
      TextView txtViewEstado = ViewBindings.findChildViewById(rootView, id);
      if (txtViewEstado == null) {
        break missingId;
      }

      id = R.id.txtViewImporte;
      TextView txtViewImporte = ViewBindings.findChildViewById(rootView, id);
      if (txtViewImporte == null) {
        break missingId;
      }

      id = R.id.txtViewPrecioNotarial;
      TextView txtViewPrecioNotarial = ViewBindings.findChildViewById(rootView, id);
      if (txtViewPrecioNotarial == null) {
        break missingId;
      }

      id = R.id.txtViewPrecioTotalPresupuesto;
      TextView txtViewPrecioTotalPresupuesto = ViewBindings.findChildViewById(rootView, id);
      if (txtViewPrecioTotalPresupuesto == null) {
        break missingId;
      }

      id = R.id.unreadMessageCount;
      TextView unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      // The argument order must line up with the constructor's parameter list, and the cast needs
      // a CardView root.
      return new ItemBudgetClientBinding((CardView) rootView, btnCancelar, btnEstado,
          btnPagarPresupuesto, btnVerEstado, estPresupuesto, imgMessageIcon,
          importePrecioNotarial, importePrecioServicio, importeTotalPresupuesto,
          messageIconContainer, nomService, txtViewEstado, txtViewImporte,
          txtViewPrecioNotarial, txtViewPrecioTotalPresupuesto, unreadMessageCount);
    }
    // Example: with btnPagarPresupuesto and nomService both absent, the break happens at the third
    // step, so the exception names btnPagarPresupuesto. nomService is only reported after the
    // first one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
