/*
 * Binds the views of R.layout.activity_register to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads inflate that layout and hand the root to bind, and
 * callers can also call bind directly on a root they already inflated. bind looks up each view by
 * id in a fixed order and builds the immutable binding only when every required view was found.
 * Otherwise it throws, naming the first missing id. The logo image is the one optional view and
 * may be null, and main is the root itself rather than a looked-up child.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseActivityForRegister;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edTextLastName;

  @NonNull
  public final EditText edTextName;

  @NonNull
  public final EditText edTextPass;

  @NonNull
  public final EditText edTextValPass;

  @NonNull
  public final EditText edTxtTelephone;

  // Not present in every variant of the layout.
  @Nullable
  public final ImageView logoTramite;

  /**
   * Holds the root itself, since bind casts rootView instead of searching its children, so main ==
   * getRoot() for every instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtVwLastName;

  @NonNull
  public final TextView txtVwName;

  @NonNull
  public final TextView txtVwPassword;

  @NonNull
  public final TextView txtVwRepeatPassword;

  @NonNull
  public final TextView txtVwTelephone;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter
   * except logoTramite.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseActivityForRegister, @NonNull Button btnRegister,
      @NonNull EditText edTextLastName, @NonNull EditText edTextName, @NonNull EditText edTextPass,
      @NonNull EditText edTextValPass, @NonNull EditText edTxtTelephone,
      @Nullable ImageView logoTramite, @NonNull ConstraintLayout main,
      @NonNull TextView txtVwLastName, @NonNull TextView txtVwName,
      @NonNull TextView txtVwPassword, @NonNull TextView txtVwRepeatPassword,
      @NonNull TextView txtVwTelephone) {
    this.rootView = rootView;
    this.btnCloseActivityForRegister = btnCloseActivityForRegister;
    this.btnRegister = btnRegister;
    this.edTextLastName = edTextLastName;
    this.edTextName = edTextName;
    this.edTextPass = edTextPass;
    this.edTextValPass = edTextValPass;
    this.edTxtTelephone = edTxtTelephone;
    this.logoTramite = logoTramite;
    this.main = main;
    this.txtVwLastName = txtVwLastName;
    this.txtVwName = txtVwName;
    this.txtVwPassword = txtVwPassword;
    this.txtVwRepeatPassword = txtVwRepeatPassword;
    this.txtVwTelephone = txtVwTelephone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it; the addView below attaches it exactly once, and only when asked.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each required lookup that returns null breaks out of this block, which skips the return and
    // falls through to the throw with id still set to the view that was missing.
    missingId: {
      id = R.id.btnCloseActivityForRegister;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      AppCompatImageView btnCloseActivityForRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityForRegister == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edTextLastName;
      EditText edTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (edTextLastName == null) {
        break missingId;
      }

      id = R.id.edTextName;
      EditText edTextName = ViewBindings.findChildViewById(rootView, id);
      if (edTextName == null) {
        break missingId;
      }

      id = R.id.edTextPass;
      EditText edTextPass = ViewBindings.findChildViewById(rootView, id);
      if (edTextPass == null) {
        break missingId;
      }

      id = R.id.edTextValPass;
      EditText edTextValPass = ViewBindings.findChildViewById(rootView, id);
      if (edTextValPass == null) {
        break missingId;
      }

      id = R.id.edTxtTelephone;
      EditText edTxtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edTxtTelephone == null) {
        break missingId;
      }

      // There is no null check here: a missing logo leaves logoTramite null and is passed through.
      // Because id is overwritten by the next lookup, this view never appears in the error
      // message.
      id = R.id.logoTramite;
      ImageView logoTramite = ViewBindings.findChildViewById(rootView, id);

      // The root is cast rather than looked up by id. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout, and it runs before the txtVw lookups, so a wrong root
      // type surfaces before any missing label does.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtVwLastName;
      TextView txtVwLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwLastName == null) {
        break missingId;
      }

      id = R.id.txtVwName;
      TextView txtVwName = ViewBindings.findChildViewById(rootView, id);
      if (txtVwName == null) {
        break missingId;
      }

      id = R.id.txtVwPassword;
      TextView txtVwPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPassword == null) {
        break missingId;
      }

      id = R.id.txtVwRepeatPassword;
      TextView txtVwRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRepeatPassword == null) {
        break missingId;
      }

      id = R.id.txtVwTelephone;
      TextView txtVwTelephone = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTelephone == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnCloseActivityForRegister,
          btnRegister, edTextLastName, edTextName, edTextPass, edTextValPass, edTxtTelephone,
          logoTramite, main, txtVwLastName, txtVwName, txtVwPassword, txtVwRepeatPassword,
          txtVwTelephone);
    }
    // id still holds the value set just before the failing lookup. For a root lacking both
    // btnRegister and txtVwName, the message names btnRegister, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // com.Brasaza.TramiteRapidito:id/btnRegister.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
