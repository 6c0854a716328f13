/*
 * Maps layout resource ids to binding constructors for the data-binding runtime. The constructor
 * fills parallel SparseArrays keyed by layout id: a name and a one-view constructor for each add
 * call, and multi-root constructors separately. getDataBinder checks the root's tag against the
 * registered name before constructing. getLayoutId turns a tag back into an id. Unknown ids give
 * null and unknown tags give 0.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.function.Function;

import app.databinding.*;

import flash.pro.next.R;

/**
 * What DataBindingUtil instantiates by name (the Android plugin would generate it): each
 * data-binding layout, whose root is tagged "layout/<name>_0", to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds the layout name for each id. It is the source of the tags that getDataBinder checks
     * and getLayoutId scans.
     */
    private final SparseArray<String> names = new SparseArray<>();
    /**
     * Holds a constructor for each id that takes the single root view.
     */
    private final SparseArray<Function<View, ViewDataBinding>> binders = new SparseArray<>();
    /**
     * Holds layouts with several roots. They get no name entry, so getLayoutId never returns them
     * and their views get no tag check.
     */
    private final SparseArray<Function<View[], ViewDataBinding>> multiBinders = new SparseArray<>();

    /**
     * Each add pairs an id with a name and a constructor. Registering an id twice keeps the last
     * pair, because SparseArray.put replaces.
     */
    DataBinderMapperImpl() {
        // one line per layout
        add(R.layout.actor_card, "actor_card", CardBinding::new);
        // The mapping goes by id, and the class names need not follow the layout name
        // (actor_header builds PersonBinding).
        add(R.layout.actor_header, "actor_header", PersonBinding::new);
        add(R.layout.adaptive_channel_card, "adaptive_channel_card", PosterCardBinding::new);
        add(R.layout.background_grid, "background_grid", BackgroundGridBinding::new);
        add(R.layout.buttons, "buttons", ButtonsBinding::new);
        add(R.layout.caption_card, "caption_card", CaptionCardBindingImpl::new);
        add(R.layout.channel_cover, "channel_cover", ChannelCoverBinding::new);
        add(R.layout.channel_groups, "channel_groups", ChannelGroupsBinding::new);
        add(R.layout.dialog_text, "dialog_text", TextBinding::new);
        add(R.layout.elevated_button, "elevated_button", ListItemBinding::new);
        add(R.layout.epg_item, "epg_item", EpgItemBinding::new);
        add(R.layout.grid_item, "grid_item", GridItemBinding::new);
        add(R.layout.grid_section, "grid_section", GridSectionBinding::new);
        add(R.layout.grouped_grid, "grouped_grid", GroupedGridBinding::new);
        add(R.layout.groups, "groups", GroupsBinding::new);
        add(R.layout.header, "header", HeaderBinding::new);
        add(R.layout.header_grid, "header_grid", HeaderGridBinding::new);
        add(R.layout.header_text, "header_text", HeaderTextBinding::new);
        add(R.layout.leading_trailing, "leading_trailing", LeadingTrailingBinding::new);
        add(R.layout.pending_vod_card, "pending_vod_card", PendingVodCardBinding::new);
        add(R.layout.placeholder_vod_card, "placeholder_vod_card", PlaceholderVodCardBinding::new);
        add(R.layout.player, "player", PlayerBinding::new);
        add(R.layout.ranked_vod_card, "ranked_vod_card", RankedVodCardBinding::new);
        add(R.layout.regular_vod_card, "regular_vod_card", RegularVodCardBinding::new);
        add(R.layout.season, "season", SeasonBinding::new);
        add(R.layout.settings_action_button, "settings_action_button", SettingsActionButtonBinding::new);
        add(R.layout.settings_caption, "settings_caption", SettingsCaptionBinding::new);
        add(R.layout.settings_input_button, "settings_input_button", SettingsInputButtonBinding::new);
        add(R.layout.settings_picker_button, "settings_picker_button", SettingsPickerButtonBinding::new);
        add(R.layout.settings_slider_button, "settings_slider_button", SettingsSliderButtonBinding::new);
        add(R.layout.settings_split_button, "settings_split_button", SettingsSplitButtonBinding::new);
        add(R.layout.settings_toggle_button, "settings_toggle_button", SettingsToggleButtonBinding::new);
        add(R.layout.simple_row_view, "simple_row_view", SimpleRowViewBinding::new);
        add(R.layout.tabs, "tabs", TabsBinding::new);
        add(R.layout.vertical_grid, "vertical_grid", VerticalGridBinding::new);
        // a layout with several roots (a <merge>), bound when inflated into a parent
        multiBinders.put(R.layout.multi_view, MultiViewBinding::new);
    }

    /**
     * names and binders are written together, so every id that has a binder also has a name for
     * the tag check.
     */
    private void add(int layoutId, String name, Function<View, ViewDataBinding> binder) {
        names.put(layoutId, name);
        binders.put(layoutId, binder);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids registered only in multiBinders, such as multi_view, also return null here.
        Function<View, ViewDataBinding> binder = binders.get(layoutId);
        if (binder == null) {
            return null;
        }
        // a view of another layout would be cast wrongly slot by slot
        Object tag = view.getTag();
        // For R.layout.tabs the root must carry exactly "layout/tabs_0". A null tag or
        // "layout/tabs_1" throws.
        if (!("layout/" + names.get(layoutId) + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + names.get(layoutId) + " is invalid. Received: " + tag);
        }
        // The registered constructor is called with the root view.
        return binder.apply(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        Function<View[], ViewDataBinding> binder = multiBinders.get(layoutId);
        // Unlike the single-view overload, this one checks no tags.
        return binder == null ? null : binder.apply(views);
    }

    @Override
    public int getLayoutId(String tag) {
        // Scans every name in ascending id order, and the first match wins.
        for (int i = 0; i < names.size(); i++) {
            if (("layout/" + names.valueAt(i) + "_0").equals(tag)) {
                return names.keyAt(i);
            }
        }
        // Returned for a null tag or a tag of no registered layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // the layouts declare no variables: only BR._all exists
        return localId == 0 ? "_all" : null;
    }
}
