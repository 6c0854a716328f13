/*
 * Wraps the generated ItemEpgBinding inflate as a Kotlin three-argument function object, so Java
 * code can pass it where an inflater lambda is expected.
 */
package epg;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ItemEpgBinding;

import kotlin.jvm.functions.Function3;

public final class EmptyState implements Function3<LayoutInflater, ViewGroup, Boolean, ItemEpgBinding> {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public ItemEpgBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return ItemEpgBinding.Companion.inflate(inflater, parent, attachToParent);
    }
}
