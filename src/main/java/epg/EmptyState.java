package epg;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ItemEpgBinding;

import kotlin.jvm.functions.Function3;

/* Inflates the channel cards of EpgItemBinder. */
public final class EmptyState implements Function3<LayoutInflater, ViewGroup, Boolean, ItemEpgBinding> {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }

    @Override
    public ItemEpgBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return ItemEpgBinding.Companion.inflate(inflater, parent, attachToParent);
    }
}
