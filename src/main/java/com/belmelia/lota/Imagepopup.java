/*
 * Builds a photo dialog in two steps: initiatePopupWithGlide creates the ImageView and starts
 * Glide loading the URL into it, then viewPopup wraps that view in a FrameLayout with the chosen
 * background, adds the close icon unless hidden, and shows the dialog. The setters only change
 * fields that viewPopup reads, so they must come before it. viewPopup needs the ImageView, so
 * initiatePopupWithGlide must run first, and again before any later viewPopup, because a view that
 * already has a parent cannot be added to a second layout.
 */
package com.belmelia.lota;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one photo in a dialog, loaded by Glide, on a background colour, optionally full screen,
 * with a close icon unless it is hidden and, if asked, closed by a tap on the photo.
 */
public class Imagepopup {
    private Context context;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean fullScreen;
    private boolean hideCloseIcon;
    private boolean imageOnClickClose;
    private ImageView imageView;

    public Imagepopup(Context context) {
        this.context = context;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setHideCloseIcon(boolean hideCloseIcon) {
        this.hideCloseIcon = hideCloseIcon;
    }

    public void setImageOnClickClose(boolean imageOnClickClose) {
        this.imageOnClickClose = imageOnClickClose;
    }

    public void initiatePopupWithGlide(String imageUrl) {
        imageView = new ImageView(context);
        Glide.with(context).load(imageUrl).into(imageView);
    }

    public void viewPopup() {
        final Dialog dialog = new Dialog(context, fullScreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Dialog);
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(backgroundColor);
        layout.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // One listener serves both the photo and the close icon, so either tap dismisses this same
        // dialog.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        if (imageOnClickClose) {
            imageView.setOnClickListener(close);
        }
        if (!hideCloseIcon) {
            ImageButton closeIcon = new ImageButton(context);
            closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            closeIcon.setOnClickListener(close);
            // Added after the photo, the icon is drawn above it in the FrameLayout, pinned to the
            // top end corner.
            layout.addView(closeIcon, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(layout);
        dialog.show();
    }
}
