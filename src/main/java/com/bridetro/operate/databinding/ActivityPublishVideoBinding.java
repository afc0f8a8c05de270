/*
 * Gives typed access to the views of the publish-video layout. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up seventeen views by id under that root and
 * stops at the first absent one with a NullPointerException naming its resource. Otherwise it
 * casts the root and passes everything to the private constructor. The fields are final and set
 * once, so a binding keeps pointing at the views it found even if the hierarchy is changed later.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Holds the views of activity_publish_video. Instances come only from bind, which passes every
 * field non-null.
 */
public final class ActivityPublishVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type must match the element in the layout; bind assigns the result of
   * findChildViewById to a local of this type, so a mismatch fails there with ClassCastException
   * at run time.
   */
  @NonNull
  public final LinearLayout bottomActionLayout;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * recyclerImage maps to recycler_image and is a separate view from recyclerImage1 to
   * recyclerImage3; there is no index zero.
   */
  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RecyclerView recyclerImage1;

  @NonNull
  public final RecyclerView recyclerImage2;

  @NonNull
  public final RecyclerView recyclerImage3;

  @NonNull
  public final RecyclerView recyclerVideo;

  /**
   * The three RangeSeekBar fields need that library class, or a subclass, under seekBar1, seekBar2
   * and seekBar3 in the layout.
   */
  @NonNull
  public final RangeSeekBar seekBar1;

  @NonNull
  public final RangeSeekBar seekBar2;

  @NonNull
  public final RangeSeekBar seekBar3;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Private, so the null checks in bind are the only way fields get their values. Arguments go by
   * position, so swapping two of one type, such as the image RecyclerViews, still compiles but
   * binds the wrong view.
   */
  private ActivityPublishVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomActionLayout, @NonNull Button btnPreview, @NonNull Button btnSave,
      @NonNull EditText edtDesc, @NonNull EditText edtText, @NonNull LinearLayout imageLayout,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerImage,
      @NonNull RecyclerView recyclerImage1, @NonNull RecyclerView recyclerImage2,
      @NonNull RecyclerView recyclerImage3, @NonNull RecyclerView recyclerVideo,
      @NonNull RangeSeekBar seekBar1, @NonNull RangeSeekBar seekBar2,
      @NonNull RangeSeekBar seekBar3, @NonNull LinearLayout textLayout,
      @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.btnPreview = btnPreview;
    this.btnSave = btnSave;
    this.edtDesc = edtDesc;
    this.edtText = edtText;
    this.imageLayout = imageLayout;
    this.ivBack = ivBack;
    this.recyclerImage = recyclerImage;
    this.recyclerImage1 = recyclerImage1;
    this.recyclerImage2 = recyclerImage2;
    this.recyclerImage3 = recyclerImage3;
    this.recyclerVideo = recyclerVideo;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.textLayout = textLayout;
    this.videoLayout = videoLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's type without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller attaches the root itself.
   */
  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_publish_video, parent, false);
    // addView keeps the LayoutParams built from parent during inflation, so the root's layout_
    // attributes still apply.
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, if btnSave and videoLayout are both missing, id still holds R.id.btnSave when the
    // block is left.
    missingId: {
      id = R.id.bottom_action_layout;
      LinearLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      // btnPreview and btnSave use camel-case ids while most others use underscores; each R.id
      // constant must match the layout's android:id exactly.
      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_text;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.recycler_image1;
      RecyclerView recyclerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage1 == null) {
        break missingId;
      }

      id = R.id.recycler_image2;
      RecyclerView recyclerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage2 == null) {
        break missingId;
      }

      id = R.id.recycler_image3;
      RecyclerView recyclerImage3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage3 == null) {
        break missingId;
      }

      id = R.id.recycler_video;
      RecyclerView recyclerVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      RangeSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      RangeSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      RangeSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a LinearLayout.
      return new ActivityPublishVideoBinding((LinearLayout) rootView, bottomActionLayout,
          btnPreview, btnSave, edtDesc, edtText, imageLayout, ivBack, recyclerImage, recyclerImage1,
          recyclerImage2, recyclerImage3, recyclerVideo, seekBar1, seekBar2, seekBar3, textLayout,
          videoLayout);
    }
    // Turns the kept id into a full resource name, for example com.bridetro.operate:id/edt_text
    // when edt_text is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
