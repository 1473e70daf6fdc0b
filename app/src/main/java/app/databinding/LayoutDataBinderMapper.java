/*
 * Builds the generated binding object for a layout from its inflated root view. A static
 * SparseIntArray turns each of seven layout ids into a code from 1 to 7. getDataBinder switches on
 * that code, checks the root view's tag against the layout's expected tag, and constructs the
 * matching binding class. collectDependencies supplies two further mappers alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.profile.ActivityInitialSetupBinding;
import app.databinding.profile.ActivityQuizResultBinding;
import app.databinding.profile.AgeSelectionBindingImpl;
import app.databinding.profile.GameStatsBindingImpl;
import app.databinding.profile.NavDrawerBindingImpl;
import app.databinding.profile.ProfileEditBindingImpl;
import app.databinding.profile.RewardsMenuBindingImpl;
import app.resources.DependencyBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, so the codes start at 1 and 0 means the
     * layout id is not mapped here; capacity 7 matches the seven entries.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(7);

    static {
        // Each code must equal its case label in the single-view getDataBinder switch: a swapped
        // code makes that layout throw on its tag, and a code with no case falls through to null.
        layoutIdMap.put(LayoutIds.activity_initial_setup, 1);
        layoutIdMap.put(LayoutIds.activity_quiz_result, 2);
        layoutIdMap.put(LayoutIds.activity_user_details, 3);
        layoutIdMap.put(LayoutIds.fragment_earn_more_coins, 4);
        layoutIdMap.put(LayoutIds.fragment_navigation_drawer, 5);
        layoutIdMap.put(LayoutIds.fragment_profile, 6);
        layoutIdMap.put(LayoutIds.fragment_profile_edit, 7);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        final int layout_type = layoutIdMap.get(layoutId);
        if (layout_type > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root view has no tag cannot be checked, so it fails here
            // rather than binding an unknown view.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (layout_type) {
                case 1:
                    // Only this exact tag string is accepted; any other tag throws, naming the
                    // layout and the tag received.
                    if ("layout/activity_initial_setup_0".equals(tag)) {
                        return new ActivityInitialSetupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_initial_setup is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_quiz_result_0".equals(tag)) {
                        return new ActivityQuizResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_quiz_result is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_user_details_0".equals(tag)) {
                        // activity_user_details is bound by AgeSelectionBindingImpl; the cases for
                        // fragment_earn_more_coins, fragment_navigation_drawer and
                        // fragment_profile likewise use classes named differently from their
                        // layouts.
                        return new AgeSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_earn_more_coins_0".equals(tag)) {
                        return new RewardsMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_earn_more_coins is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_navigation_drawer_0".equals(tag)) {
                        return new NavDrawerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new GameStatsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_profile_edit_0".equals(tag)) {
                        return new ProfileEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
            }
        }
        // Reached when layoutId is absent from the map.
        return null;
    }

    /**
     * Examines only the first view's tag, and only when views is non-empty and the layout is
     * mapped; a missing tag throws, and every other path returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            if (layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Builds a new two-element list on each call: the library base adapters mapper first, then
     * DependencyBinderMapper.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        final List<androidx.databinding.DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new DependencyBinderMapper());
        return result;
    }
}
