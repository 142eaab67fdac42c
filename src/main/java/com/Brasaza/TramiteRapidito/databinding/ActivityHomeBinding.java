/*
 * Holds typed references to the views of the activity_home layout: a bottom navigation bar, a
 * FrameLayout host, two image views and the root. inflate builds the layout and hands its root to
 * bind. bind requires btmNavView and navHostFragment, allows both images to be absent, and then
 * calls the private constructor.
 */
package com.Brasaza.TramiteRapidito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Brasaza.TramiteRapidito.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView btmNavView;

  /**
   * Null when the view tree given to bind has no child with this id, so callers must check it
   * before use; imageView2 follows the same rule.
   */
  @Nullable
  public final ImageView imageView;

  @Nullable
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout navHostFragment;

  /**
   * The two ImageView arguments may be null; all other arguments come from checked lookups or from
   * the root itself.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView btmNavView, @Nullable ImageView imageView,
      @Nullable ImageView imageView2, @NonNull ConstraintLayout main,
      @NonNull FrameLayout navHostFragment) {
    this.rootView = rootView;
    this.btmNavView = btmNavView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.main = main;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that root is the layout itself; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btmNavView;
      BottomNavigationView btmNavView = ViewBindings.findChildViewById(rootView, id);
      if (btmNavView == null) {
        break missingId;
      }

      // Both images are looked up with R.id directly and never checked, so id still names
      // btmNavView and a missing image leaves its field null instead of throwing.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

      // Both main and rootView receive this root, so both fields point to one view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // If navHostFragment is missing, the exception names it even when both images are also
      // absent, because the optional lookups never break.
      id = R.id.navHostFragment;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, btmNavView, imageView, imageView2,
          main, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
