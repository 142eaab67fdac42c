/*
 * Binds fragment_user, a FrameLayout root holding a Button, an ImageView and three TextViews. bind
 * checks the five children one after another and stops at the first absent one, so an instance
 * carries all five views or none is made. The inflate overloads only create the tree and
 * optionally attach it before delegating to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final TextView txtViewLastNameUser;

  @NonNull
  public final TextView txtViewNameUser;

  @NonNull
  public final TextView txtViewWlc;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once bind
   * returns.
   */
  private FragmentUserBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogOut,
      @NonNull ImageView imgUserIcon, @NonNull TextView txtViewLastNameUser,
      @NonNull TextView txtViewNameUser, @NonNull TextView txtViewWlc) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.imgUserIcon = imgUserIcon;
    this.txtViewLastNameUser = txtViewLastNameUser;
    this.txtViewNameUser = txtViewNameUser;
    this.txtViewWlc = txtViewWlc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent, when given, is used only
    // for layout parameters.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order: btnLogOut, imgUserIcon, txtViewLastNameUser, txtViewNameUser,
      // then txtViewWlc.
      id = R.id.btnLogOut;
      Button btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      ImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.txtViewLastNameUser;
      TextView txtViewLastNameUser = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLastNameUser == null) {
        break missingId;
      }

      id = R.id.txtViewNameUser;
      TextView txtViewNameUser = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNameUser == null) {
        break missingId;
      }

      id = R.id.txtViewWlc;
      TextView txtViewWlc = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWlc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentUserBinding((FrameLayout) rootView, btnLogOut, imgUserIcon,
          txtViewLastNameUser, txtViewNameUser, txtViewWlc);
    }
    // If imgUserIcon and txtViewWlc are both absent, id was last set at the imgUserIcon step, so
    // only that ID is reported until it is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
