// Replacement for material-dialogs' commons simple list (not served here; the core is), with only
// the members this app calls: one row of icon and text.
package com.afollestad.materialdialogs.simplelist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class MaterialSimpleListItem {
    private final Builder builder;

    private MaterialSimpleListItem(Builder builder) {
        this.builder = builder;
    }

    public Drawable getIcon() {
        return builder.icon;
    }

    public CharSequence getContent() {
        return builder.content;
    }

    public int getBackgroundColor() {
        return builder.backgroundColor;
    }

    @Override
    public String toString() {
        return getContent() != null ? getContent().toString() : "(no content)";
    }

    public static class Builder {
        private final Context context;
        Drawable icon;
        CharSequence content;
        int backgroundColor = Color.parseColor("#BCBCBC");

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public MaterialSimpleListItem build() {
            return new MaterialSimpleListItem(this);
        }
    }
}
