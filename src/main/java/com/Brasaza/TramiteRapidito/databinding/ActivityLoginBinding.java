/*
 * Collects the eight looked-up children of the activity_login layout, which are three buttons, two
 * text fields, two labels and a logo, plus the root, into final fields. inflate inflates the
 * layout and passes its root to bind. bind checks each child in turn, treats the root as main, and
 * builds the binding only if none is missing. Every field is required, so on success none of them
 * is null.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's root; the same object is stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRecover;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edTextEmail;

  @NonNull
  public final EditText edTextPass;

  @NonNull
  public final ImageView logoTramite;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtVwContrasenaLogin;

  @NonNull
  public final TextView txtVwEmailLogin;

  /**
   * Reached only from bind, after all eight child lookups have returned non-null views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRecover, @NonNull Button btnRegister, @NonNull EditText edTextEmail,
      @NonNull EditText edTextPass, @NonNull ImageView logoTramite, @NonNull ConstraintLayout main,
      @NonNull TextView txtVwContrasenaLogin, @NonNull TextView txtVwEmailLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRecover = btnRecover;
    this.btnRegister = btnRegister;
    this.edTextEmail = edTextEmail;
    this.edTextPass = edTextPass;
    this.logoTramite = logoTramite;
    this.main = main;
    this.txtVwContrasenaLogin = txtVwContrasenaLogin;
    this.txtVwEmailLogin = txtVwEmailLogin;
  }

  /**
   * Returns the root stored at construction; it is the same view as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // adding it to the parent is done below instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first miss; if btnLogin and edTextPass are both
      // absent, only btnLogin is reported.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRecover;
      Button btnRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnRecover == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edTextEmail;
      EditText edTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edTextEmail == null) {
        break missingId;
      }

      id = R.id.edTextPass;
      EditText edTextPass = ViewBindings.findChildViewById(rootView, id);
      if (edTextPass == null) {
        break missingId;
      }

      id = R.id.logoTramite;
      ImageView logoTramite = ViewBindings.findChildViewById(rootView, id);
      if (logoTramite == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException once the six lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtVwContrasenaLogin;
      TextView txtVwContrasenaLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtVwContrasenaLogin == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means every field of the binding will be
      // non-null.
      id = R.id.txtVwEmailLogin;
      TextView txtVwEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtVwEmailLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnRecover, btnRegister,
          edTextEmail, edTextPass, logoTramite, main, txtVwContrasenaLogin, txtVwEmailLogin);
    }
    // Thrown as NullPointerException with the resource name, e.g. "Missing required view with ID:
    // com.Brasaza.TramiteRapidito:id/edTextPass".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
