package com.weldaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldaza.app.R;

public final class ActivityMyLinksBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, as ViewBinding expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found only by id, so the layout must hold a LinearLayout under this id; a different widget
   * type there fails the assignment in bind with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The text fields from here down to editYoutube are all required; bind rejects the whole layout
   * if any single one of them is absent.
   */
  @NonNull
  public final EditText editCash;

  @NonNull
  public final EditText editCrypto;

  @NonNull
  public final EditText editFacebook;

  @NonNull
  public final EditText editInsta;

  @NonNull
  public final EditText editLibry;

  @NonNull
  public final EditText editLinkdin;

  @NonNull
  public final EditText editMoj;

  @NonNull
  public final EditText editOnlyFans;

  @NonNull
  public final EditText editPatreon;

  @NonNull
  public final EditText editPaypal;

  @NonNull
  public final EditText editSkype;

  @NonNull
  public final EditText editSnapchat;

  @NonNull
  public final EditText editSoundcloud;

  @NonNull
  public final EditText editTelegram;

  @NonNull
  public final EditText editTiktok;

  @NonNull
  public final EditText editTwitter;

  @NonNull
  public final EditText editVimeo;

  @NonNull
  public final EditText editWeb;

  @NonNull
  public final EditText editYoutube;

  /**
   * Holds a nested binding rather than a view: bind finds the included root by id and hands it to
   * LayoutToolbarBinding.bind, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView txtDescPrivacy;

  @NonNull
  public final TextView txtSkip;

  /**
   * Private, and fed only by bind with values already checked non-null; because most arguments
   * share the EditText type, their order must match the field list exactly, since a swapped pair
   * would still compile.
   */
  private ActivityMyLinksBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull EditText editCash, @NonNull EditText editCrypto,
      @NonNull EditText editFacebook, @NonNull EditText editInsta, @NonNull EditText editLibry,
      @NonNull EditText editLinkdin, @NonNull EditText editMoj, @NonNull EditText editOnlyFans,
      @NonNull EditText editPatreon, @NonNull EditText editPaypal, @NonNull EditText editSkype,
      @NonNull EditText editSnapchat, @NonNull EditText editSoundcloud,
      @NonNull EditText editTelegram, @NonNull EditText editTiktok, @NonNull EditText editTwitter,
      @NonNull EditText editVimeo, @NonNull EditText editWeb, @NonNull EditText editYoutube,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView txtDescPrivacy,
      @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.editCash = editCash;
    this.editCrypto = editCrypto;
    this.editFacebook = editFacebook;
    this.editInsta = editInsta;
    this.editLibry = editLibry;
    this.editLinkdin = editLinkdin;
    this.editMoj = editMoj;
    this.editOnlyFans = editOnlyFans;
    this.editPatreon = editPatreon;
    this.editPaypal = editPaypal;
    this.editSkype = editSkype;
    this.editSnapchat = editSnapchat;
    this.editSoundcloud = editSoundcloud;
    this.editTelegram = editTelegram;
    this.editTiktok = editTiktok;
    this.editTwitter = editTwitter;
    this.editVimeo = editVimeo;
    this.editWeb = editWeb;
    this.editYoutube = editYoutube;
    this.toolbarLayout = toolbarLayout;
    this.txtDescPrivacy = txtDescPrivacy;
    this.txtSkip = txtSkip;
  }

  /**
   * Returns the root given to bind, not any parent it was attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must put getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false stops the inflater from attaching, which
    // would make it return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_my_links, parent, false);
    // An attachToParent of true with a null parent fails at addView with NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLinksBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in field order and the first miss ends them: if edit_skype and txt_skip were
    // both absent, only edit_skype is named in the error.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_cash;
      EditText editCash = ViewBindings.findChildViewById(rootView, id);
      if (editCash == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_crypto;
      EditText editCrypto = ViewBindings.findChildViewById(rootView, id);
      if (editCrypto == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_facebook;
      EditText editFacebook = ViewBindings.findChildViewById(rootView, id);
      if (editFacebook == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_insta;
      EditText editInsta = ViewBindings.findChildViewById(rootView, id);
      if (editInsta == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_libry;
      EditText editLibry = ViewBindings.findChildViewById(rootView, id);
      if (editLibry == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_linkdin;
      EditText editLinkdin = ViewBindings.findChildViewById(rootView, id);
      if (editLinkdin == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_moj;
      EditText editMoj = ViewBindings.findChildViewById(rootView, id);
      if (editMoj == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_only_fans;
      EditText editOnlyFans = ViewBindings.findChildViewById(rootView, id);
      if (editOnlyFans == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_patreon;
      EditText editPatreon = ViewBindings.findChildViewById(rootView, id);
      if (editPatreon == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_paypal;
      EditText editPaypal = ViewBindings.findChildViewById(rootView, id);
      if (editPaypal == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_skype;
      EditText editSkype = ViewBindings.findChildViewById(rootView, id);
      if (editSkype == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_snapchat;
      EditText editSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (editSnapchat == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_soundcloud;
      EditText editSoundcloud = ViewBindings.findChildViewById(rootView, id);
      if (editSoundcloud == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_telegram;
      EditText editTelegram = ViewBindings.findChildViewById(rootView, id);
      if (editTelegram == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_tiktok;
      EditText editTiktok = ViewBindings.findChildViewById(rootView, id);
      if (editTiktok == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_twitter;
      EditText editTwitter = ViewBindings.findChildViewById(rootView, id);
      if (editTwitter == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_vimeo;
      EditText editVimeo = ViewBindings.findChildViewById(rootView, id);
      if (editVimeo == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_web;
      EditText editWeb = ViewBindings.findChildViewById(rootView, id);
      if (editWeb == null) {
        break missingId;
      }

      id = com.app.everid.R.id.edit_youtube;
      EditText editYoutube = ViewBindings.findChildViewById(rootView, id);
      if (editYoutube == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View, since only its presence is checked here; its own children are
      // checked by the nested bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only once the toolbar root is found; an exception thrown inside it propagates from
      // here as is, not through the missing-id report below.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.txt_desc_privacy;
      TextView txtDescPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtDescPrivacy == null) {
        break missingId;
      }

      id = com.app.everid.R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException, even though every child was found.
      return new ActivityMyLinksBinding((RelativeLayout) rootView, bottomLayout, editCash,
          editCrypto, editFacebook, editInsta, editLibry, editLinkdin, editMoj, editOnlyFans,
          editPatreon, editPaypal, editSkype, editSnapchat, editSoundcloud, editTelegram, editTiktok,
          editTwitter, editVimeo, editWeb, editYoutube, binding_toolbarLayout, txtDescPrivacy,
          txtSkip);
    }
    // id holds the value set just before the failed lookup, because each id is assigned
    // immediately before its search, so the name matches the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
