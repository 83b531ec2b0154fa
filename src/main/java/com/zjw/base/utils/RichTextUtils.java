/*
 * Renders an HTML string into a TextView and loads each image with Glide in the background. For
 * every img tag the image getter at once returns an empty ImageHolder, which HtmlCompat places in
 * the text as a zero-size span. When Glide delivers the drawable, the callback sizes it, gives it
 * to that same holder and sets the TextView's text again so the span is measured with its new
 * bounds. Each image has its own holder and its own Glide target.
 */
package com.zjw.base.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichTextUtils {

    /**
     * Shows HTML in the TextView. Each <img> is loaded with Glide, scaled to the view's width and
     * drawn in place once it arrives.
     */
    public static void showRichHtmlWithImageContent(TextView textView, String html) {
        // The lambda runs once per img tag while the HTML is parsed, and it must return a drawable
        // at once; that is why a placeholder is returned instead of the loaded image.
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, source -> {
            ImageHolder holder = new ImageHolder();
            Glide.with(textView.getContext()).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The content width inside the padding. It is zero or negative before the view
                    // has been laid out, and in that case the image keeps its intrinsic size.
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    if (maxWidth > 0 && width > 0) {
                        // Scales height by the same factor as width to keep the aspect ratio: a
                        // 400x300 image in a 1000 px content area becomes 1000x750. The
                        // multiplication comes before the division so the integer ratio is not cut
                        // to zero.
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    // Until this call the holder has empty bounds, so its span took up no space.
                    holder.setDrawable(resource, width, height);
                    // re-set the text so the spans are measured again
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return holder;
        }, null));
    }

    /** Placeholder returned to Html; the loaded image is drawn through it. */
    private static class ImageHolder extends Drawable {

        private Drawable drawable;

        void setDrawable(Drawable drawable, int width, int height) {
            this.drawable = drawable;
            // The holder and the wrapped image get the same box: the text layout measures the
            // holder, and draw paints the wrapped image inside it.
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Nothing is painted before the image arrives.
            if (drawable != null) drawable.draw(canvas);
        }

        /**
         * Alpha and the color filter are not passed on to the wrapped image.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
