package com.syvolor.qrscanner.settings;

import android.content.Context;

/**
 * The type Context holder.
 */
public final class ContextHolder {
    /**
     * The Context.
     */
    public Context context;

    /**
     * Instantiates a new Context holder.
     *
     * @param context the context
     */
    public ContextHolder(Context context) {
        this.context = context;
    }
}
