/*
 * Binds the views of R.layout.activity_subir_pago (two image buttons, a button, a progress bar, a
 * RecyclerView and a text view) to typed fields, and exposes the root ConstraintLayout as main and
 * through getRoot. Callers inflate through either overload or call bind on an existing root. bind
 * checks the required views in declaration order. It either returns a binding whose fields are all
 * non-null, or throws NullPointerException naming the first missing view's resource name.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ActivitySubirPagoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCallForSubirPagoActivity;

  @NonNull
  public final AppCompatImageView btnCloseActivityForSubirPagoActivity;

  @NonNull
  public final Button btnSubirVoucher;

  /**
   * Refers to the root object itself, so main and getRoot() always return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Required like the other children: a layout without it fails in bind instead of yielding a null
   * field.
   */
  @NonNull
  public final ProgressBar progressBarSubirPago;

  @NonNull
  public final RecyclerView recyclerViewArchivosVoucher;

  @NonNull
  public final TextView txtVwSubirVoucher;

  private ActivitySubirPagoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCallForSubirPagoActivity,
      @NonNull AppCompatImageView btnCloseActivityForSubirPagoActivity,
      @NonNull Button btnSubirVoucher, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBarSubirPago, @NonNull RecyclerView recyclerViewArchivosVoucher,
      @NonNull TextView txtVwSubirVoucher) {
    this.rootView = rootView;
    this.btnCallForSubirPagoActivity = btnCallForSubirPagoActivity;
    this.btnCloseActivityForSubirPagoActivity = btnCloseActivityForSubirPagoActivity;
    this.btnSubirVoucher = btnSubirVoucher;
    this.main = main;
    this.progressBarSubirPago = progressBarSubirPago;
    this.recyclerViewArchivosVoucher = recyclerViewArchivosVoucher;
    this.txtVwSubirVoucher = txtVwSubirVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubirPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubirPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it while leaving
    // attachment to the addView below.
    View root = inflater.inflate(R.layout.activity_subir_pago, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubirPagoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every required lookup that returns null breaks out of this block, carrying its id to the
    // throw after it.
    missingId: {
      id = R.id.btnCallForSubirPagoActivity;
      AppCompatImageView btnCallForSubirPagoActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnCallForSubirPagoActivity == null) {
        break missingId;
      }

      id = R.id.btnCloseActivityForSubirPagoActivity;
      AppCompatImageView btnCloseActivityForSubirPagoActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityForSubirPagoActivity == null) {
        break missingId;
      }

      id = R.id.btnSubirVoucher;
      Button btnSubirVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnSubirVoucher == null) {
        break missingId;
      }

      // The root is cast, not searched for. A wrong root type throws ClassCastException here, so
      // it is reported before any missing progress bar, RecyclerView or text view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Checked after the cast but before the RecyclerView, so if both the progress bar and the
      // RecyclerView are missing, the message names the progress bar.
      id = R.id.progressBarSubirPago;
      ProgressBar progressBarSubirPago = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubirPago == null) {
        break missingId;
      }

      id = R.id.recyclerViewArchivosVoucher;
      RecyclerView recyclerViewArchivosVoucher = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArchivosVoucher == null) {
        break missingId;
      }

      id = R.id.txtVwSubirVoucher;
      TextView txtVwSubirVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubirVoucher == null) {
        break missingId;
      }

      return new ActivitySubirPagoBinding((ConstraintLayout) rootView,
          btnCallForSubirPagoActivity, btnCloseActivityForSubirPagoActivity, btnSubirVoucher, main,
          progressBarSubirPago, recyclerViewArchivosVoucher, txtVwSubirVoucher);
    }
    // Reached only through a break, so id is always the first required view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
