/*
 * Binds the views of R.layout.activity_validate_email (an image button, a button, an edit text and
 * a text view) to typed fields, and exposes the root ConstraintLayout as main and through getRoot.
 * Both inflate overloads inflate that layout and delegate to bind. bind looks up the four children
 * in order and builds the binding only when all are present. Otherwise it throws, naming the first
 * absent id.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ActivityValidateEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseActivityForValidateEmail;

  @NonNull
  public final Button btnValEmail;

  @NonNull
  public final EditText edTextValEmail;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtVwEmailVerificarRegister;

  private ActivityValidateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseActivityForValidateEmail, @NonNull Button btnValEmail,
      @NonNull EditText edTextValEmail, @NonNull ConstraintLayout main,
      @NonNull TextView txtVwEmailVerificarRegister) {
    this.rootView = rootView;
    this.btnCloseActivityForValidateEmail = btnCloseActivityForValidateEmail;
    this.btnValEmail = btnValEmail;
    this.edTextValEmail = edTextValEmail;
    this.main = main;
    this.txtVwEmailVerificarRegister = txtVwEmailVerificarRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting parent shape the root's layout
    // params; the optional attach happens once below.
    View root = inflater.inflate(R.layout.activity_validate_email, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A null lookup leaves this block early, with id holding the view that was not found.
    missingId: {
      id = R.id.btnCloseActivityForValidateEmail;
      AppCompatImageView btnCloseActivityForValidateEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityForValidateEmail == null) {
        break missingId;
      }

      id = R.id.btnValEmail;
      Button btnValEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnValEmail == null) {
        break missingId;
      }

      id = R.id.edTextValEmail;
      EditText edTextValEmail = ViewBindings.findChildViewById(rootView, id);
      if (edTextValEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-ConstraintLayout root, which happens after
      // the first three lookups succeed but before txtVwEmailVerificarRegister is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtVwEmailVerificarRegister;
      TextView txtVwEmailVerificarRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtVwEmailVerificarRegister == null) {
        break missingId;
      }

      return new ActivityValidateEmailBinding((ConstraintLayout) rootView,
          btnCloseActivityForValidateEmail, btnValEmail, edTextValEmail, main,
          txtVwEmailVerificarRegister);
    }
    // For a root lacking btnValEmail and edTextValEmail, id names btnValEmail, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
