/*
 * Binds the activity_new_password layout into final fields: a close image, a button, two password
 * fields, three text labels and a logo. inflate builds the layout and passes its root to bind.
 * bind requires the close image, the button, both fields and txtVwNuevaContraseA, while
 * logoTramite, textView11 and txtVwConfirmarContraseA may be missing and then stay null. The root
 * serves as both rootView and main.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseActivityForNewPassword;

  @NonNull
  public final Button btnNewPass;

  @NonNull
  public final EditText edTextRecPass;

  @NonNull
  public final EditText edTextValRecPass;

  /**
   * Null when the view tree passed to bind has no logoTramite child; the same holds for textView11
   * and txtVwConfirmarContraseA.
   */
  @Nullable
  public final ImageView logoTramite;

  @NonNull
  public final ConstraintLayout main;

  @Nullable
  public final TextView textView11;

  @Nullable
  public final TextView txtVwConfirmarContraseA;

  @NonNull
  public final TextView txtVwNuevaContraseA;

  private ActivityNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseActivityForNewPassword, @NonNull Button btnNewPass,
      @NonNull EditText edTextRecPass, @NonNull EditText edTextValRecPass,
      @Nullable ImageView logoTramite, @NonNull ConstraintLayout main, @Nullable TextView textView11,
      @Nullable TextView txtVwConfirmarContraseA, @NonNull TextView txtVwNuevaContraseA) {
    this.rootView = rootView;
    this.btnCloseActivityForNewPassword = btnCloseActivityForNewPassword;
    this.btnNewPass = btnNewPass;
    this.edTextRecPass = edTextRecPass;
    this.edTextValRecPass = edTextValRecPass;
    this.logoTramite = logoTramite;
    this.main = main;
    this.textView11 = textView11;
    this.txtVwConfirmarContraseA = txtVwConfirmarContraseA;
    this.txtVwNuevaContraseA = txtVwNuevaContraseA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root keeps its own layout params only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Required views are checked in order, and the first one missing is the one reported; with
      // both the button and edTextRecPass absent, btnNewPass is named.
      id = R.id.btnCloseActivityForNewPassword;
      AppCompatImageView btnCloseActivityForNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityForNewPassword == null) {
        break missingId;
      }

      id = R.id.btnNewPass;
      Button btnNewPass = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPass == null) {
        break missingId;
      }

      id = R.id.edTextRecPass;
      EditText edTextRecPass = ViewBindings.findChildViewById(rootView, id);
      if (edTextRecPass == null) {
        break missingId;
      }

      id = R.id.edTextValRecPass;
      EditText edTextValRecPass = ViewBindings.findChildViewById(rootView, id);
      if (edTextValRecPass == null) {
        break missingId;
      }

      // Optional lookups use R.id directly and skip the null check, so a missing view leaves its
      // field null and id keeps its last required value.
      ImageView logoTramite = ViewBindings.findChildViewById(rootView, R.id.logoTramite);

      ConstraintLayout main = (ConstraintLayout) rootView;

      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);

      // The field name differs from its resource id R.id.txtVwConfirmarContraseña, so renaming
      // either one means editing this lookup.
      TextView txtVwConfirmarContraseA = ViewBindings.findChildViewById(rootView, R.id.txtVwConfirmarContraseña);

      // This view is required although its neighbouring label is not, so a layout without it ends
      // bind with the exception below.
      id = R.id.txtVwNuevaContraseña;
      TextView txtVwNuevaContraseA = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNuevaContraseA == null) {
        break missingId;
      }

      // Reached only when all five required lookups succeeded; up to three arguments may still be
      // null.
      return new ActivityNewPasswordBinding((ConstraintLayout) rootView,
          btnCloseActivityForNewPassword, btnNewPass, edTextRecPass, edTextValRecPass, logoTramite,
          main, textView11, txtVwConfirmarContraseA, txtVwNuevaContraseA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
