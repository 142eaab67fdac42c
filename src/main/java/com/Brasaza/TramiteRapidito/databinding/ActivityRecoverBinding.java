/*
 * Holds the views of the activity_recover layout, which are a close image, a button, an email
 * field, a label and an optional logo, in final fields. inflate inflates the layout and passes the
 * root to bind. bind requires four children and the root, allows logoTramite to be absent, and
 * calls the private constructor only when every required lookup succeeded.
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

public final class ActivityRecoverBinding implements ViewBinding {
  /**
   * Root of the layout; the same object is stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseActivityForRecover;

  @NonNull
  public final Button btnRecUser;

  @NonNull
  public final EditText edTextRecEmail;

  /**
   * Null when the view tree given to bind has no logoTramite child; callers must check it before
   * use.
   */
  @Nullable
  public final ImageView logoTramite;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtVwIngreseEmail;

  private ActivityRecoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseActivityForRecover, @NonNull Button btnRecUser,
      @NonNull EditText edTextRecEmail, @Nullable ImageView logoTramite, @NonNull ConstraintLayout main,
      @NonNull TextView txtVwIngreseEmail) {
    this.rootView = rootView;
    this.btnCloseActivityForRecover = btnCloseActivityForRecover;
    this.btnRecUser = btnRecUser;
    this.edTextRecEmail = edTextRecEmail;
    this.logoTramite = logoTramite;
    this.main = main;
    this.txtVwIngreseEmail = txtVwIngreseEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; a non-null parent
    // must be given if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Checks run in order, so if edTextRecEmail is the first absent view, id holds
      // R.id.edTextRecEmail when the block is left.
      id = R.id.btnCloseActivityForRecover;
      AppCompatImageView btnCloseActivityForRecover = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseActivityForRecover == null) {
        break missingId;
      }

      id = R.id.btnRecUser;
      Button btnRecUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRecUser == null) {
        break missingId;
      }

      id = R.id.edTextRecEmail;
      EditText edTextRecEmail = ViewBindings.findChildViewById(rootView, id);
      if (edTextRecEmail == null) {
        break missingId;
      }

      // Unchecked lookup with R.id directly, so a missing logo gives a null field rather than an
      // exception.
      ImageView logoTramite = ViewBindings.findChildViewById(rootView, R.id.logoTramite);

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtVwIngreseEmail;
      TextView txtVwIngreseEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtVwIngreseEmail == null) {
        break missingId;
      }

      return new ActivityRecoverBinding((ConstraintLayout) rootView, btnCloseActivityForRecover,
          btnRecUser, edTextRecEmail, logoTramite, main, txtVwIngreseEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view ends bind here, so no binding with a null required field is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
