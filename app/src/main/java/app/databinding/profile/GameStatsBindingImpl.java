/*
 * Fills a home or profile stats screen from a HomeViewModel, turning the user's details and a
 * loading flag into texts, an image, visibility and a start icon. Each source has a dirty bit: 0x1
 * when the details LiveData changes, 0x2 when the loading LiveData changes, 0x4 when a view model
 * is set and 0x8 for a full rebind. The setters and observer callbacks only set bits and ask for a
 * rebind. executeBindings then reads and clears the bits, rereads only the sources whose bit is
 * set, writes only the views that depend on them, and re-registers the LiveData observers as it
 * goes.
 */
package app.databinding.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.LayoutConstants;
import app.databinding.ViewIds;
import app.resources.DrawableResources;

import com.bratatia.chaturdroid.feature.model.UserDetails;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel;

public class GameStatsBindingImpl extends HomeFragmentBinding  {

    /**
     * Passing null to mapBindings means no included sub-layout bindings are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 through 36 of the bindings array, so views that have an id but no
     * bound expression can be found; slots 0 through 8 hold the views that receive bound values.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(ViewIds.changeImageButton, 9);
        viewIdsMap.put(ViewIds.constraintLayoutCoin, 10);
        viewIdsMap.put(ViewIds.linearLayout12, 11);
        viewIdsMap.put(ViewIds.imageView18, 12);
        viewIdsMap.put(ViewIds.textView25, 13);
        viewIdsMap.put(ViewIds.textView26, 14);
        viewIdsMap.put(ViewIds.textCoins, 15);
        viewIdsMap.put(ViewIds.constraintLayoutEr, 16);
        viewIdsMap.put(ViewIds.linearLayout13, 17);
        viewIdsMap.put(ViewIds.imageView19, 18);
        viewIdsMap.put(ViewIds.textViewWidraw, 19);
        viewIdsMap.put(ViewIds.textViewRup, 20);
        viewIdsMap.put(ViewIds.textViewRupees, 21);
        viewIdsMap.put(ViewIds.constraintLayout4, 22);
        viewIdsMap.put(ViewIds.linearLayout3, 23);
        viewIdsMap.put(ViewIds.linearLayout11, 24);
        viewIdsMap.put(ViewIds.linearLayoutPoints, 25);
        viewIdsMap.put(ViewIds.textView8, 26);
        viewIdsMap.put(ViewIds.view_received, 27);
        viewIdsMap.put(ViewIds.tv_rece_ch_count, 28);
        viewIdsMap.put(ViewIds.view_given, 29);
        viewIdsMap.put(ViewIds.tv_given_ch_count, 30);
        viewIdsMap.put(ViewIds.guideline4, 31);
        viewIdsMap.put(ViewIds.appBar, 32);
        viewIdsMap.put(ViewIds.btnDrawer, 33);
        viewIdsMap.put(ViewIds.btnEditProfile, 34);
        viewIdsMap.put(ViewIds.btnNotification, 35);
        viewIdsMap.put(ViewIds.notificationBadge, 36);
    }
    /**
     * The root view (slot 0) and the slot 6 text view are kept here instead of being passed to the
     * base constructor; statsText receives the games-played text.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView statsText;

    /**
     * Starts all-ones so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns a 37-element array indexed by binding
     * slot, which the private constructor then unpacks.
     */
    public GameStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, viewIdsMap));
    }
    /**
     * The 2 is the local field count, meaning two observable slots: 0 for the details LiveData and
     * 1 for the loading LiveData. The casts must stay in the exact order of the base constructor's
     * parameters.
     */
    private GameStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.ImageButton) bindings[33]
        , (android.widget.ImageButton) bindings[34]
        , (android.widget.ImageButton) bindings[35]
        , (android.widget.Button) bindings[8]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[31]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[28]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.TextView) bindings[5]
        );
        // Clears the tags that were used to find the bound views, so those tags are not mistaken
        // for binding markers later.
        this.addBtn.setTag(null);
        this.txtUnderLevelMax.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statsText = (android.widget.TextView) bindings[6];
        this.statsText.setTag(null);
        this.txtChallengeContestCurrentXp.setTag(null);
        this.txtKing.setTag(null);
        this.txtChallengeAmountMax.setTag(null);
        this.bannerTitleText.setTag(null);
        this.txtTitle.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // complete bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x8 instead of ORing it in drops no pending work, because 0x8 falls inside every
     * mask that executeBindings tests (0xd, 0xe and 0xf).
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(LayoutConstants.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserDetails((LiveData<UserDetails>) object, fieldId);
            case 1 :
                return onChangeBoolean((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserDetails(LiveData<UserDetails> UserDetails, int fieldId) {
        // Only a whole-value change (_all) marks details dirty. Any other field id is ignored
        // and returns false.
        if (fieldId == LayoutConstants._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same _all rule as the details callback. Bit 0x2 is only in the 0xe mask, so a
     * loading change rebinds the loading view and nothing else.
     */
    private boolean onChangeBoolean(LiveData<Boolean> Boolean, int fieldId) {
        if (fieldId == LayoutConstants._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bratatia.chaturdroid.feature.ui.home.HomeViewModel viewModel = this.viewModel;
        // flag 0x8 is only set by invalidateAll, so the icon is applied on a full rebind
        long dirtyFlagsEmailIcon = dirtyFlags & 0x8L;
        boolean viewModelDetailsNotByInvitation = false;
        // Zero when this is not a full rebind, but it is only applied under the same 0x8 test, so
        // the zero is never set on the view.
        int emailIconRes = dirtyFlagsEmailIcon != 0L ? DrawableResources.ic_email : 0;
        java.lang.String pointsText;
        java.lang.String viewModelDetailsDisplayName;
        java.lang.String gamesPlayedText;
        java.lang.Boolean viewModelLoadingValue;
        java.lang.String winsLossesText;
        java.lang.String viewModelDetailsPhotoUrl;
        java.lang.String viewModelDetailsNickname;

        // 0xf matches any bit. With no bits set, every derived value stays null and no view is
        // touched below.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a details change, a new view model or a full rebind. A pass caused only
            // by loading (0x2) skips the details work.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelGetDetails;
                if (viewModel != null) {
                    // read viewModel.getDetails()
                    viewModelGetDetails = viewModel.getDetails();
                } else {
                    viewModelGetDetails = null;
                }
                // Points observer slot 0 at the current details LiveData, or unregisters it when
                // the view model is missing.
                updateLiveDataRegistration(0, viewModelGetDetails);
                com.bratatia.chaturdroid.feature.model.UserDetails viewModelDetails;
                if (viewModelGetDetails != null) {
                    viewModelDetails = (UserDetails) viewModelGetDetails.getValue();
                } else {
                    viewModelDetails = null;
                }
                java.lang.Long viewModelDetailsWins;
                java.lang.Boolean viewModelDetailsByInvitation;
                java.lang.Long viewModelDetailsPoints;
                java.lang.Long viewModelDetailsLosses;
                java.lang.Long viewModelDetailsDraws;
                // Without details every field becomes null, and safeUnbox below turns the numbers
                // into 0 and the flag into false.
                if (viewModelDetails != null) {
                    // read viewModel.details.wins
                    viewModelDetailsWins = viewModelDetails.getWins();
                    // read viewModel.details.byInvitation
                    viewModelDetailsByInvitation = viewModelDetails.getByInvitation();
                    // read viewModel.details.points
                    viewModelDetailsPoints = viewModelDetails.getPoints();
                    // read viewModel.details.losses
                    viewModelDetailsLosses = viewModelDetails.getLosses();
                    // read viewModel.details.displayName
                    viewModelDetailsDisplayName = viewModelDetails.getDisplayName();
                    // read viewModel.details.photoUrl
                    viewModelDetailsPhotoUrl = viewModelDetails.getPhotoUrl();
                    // read viewModel.details.draws
                    viewModelDetailsDraws = viewModelDetails.getDraws();
                    // read viewModel.details.nickname
                    viewModelDetailsNickname = viewModelDetails.getNickname();
                } else {
                    viewModelDetailsNickname = null;
                    viewModelDetailsWins = null;
                    viewModelDetailsByInvitation = null;
                    viewModelDetailsPoints = null;
                    viewModelDetailsLosses = null;
                    viewModelDetailsDisplayName = null;
                    viewModelDetailsPhotoUrl = null;
                    viewModelDetailsDraws = null;
                }
                // safeUnbox maps null to 0 or false, so missing details show "0 - 0 " for the
                // record and "0 " for points and games.
                long wins = ViewDataBinding.safeUnbox(viewModelDetailsWins);
                boolean byInvitation = ViewDataBinding.safeUnbox(viewModelDetailsByInvitation);
                long points = ViewDataBinding.safeUnbox(viewModelDetailsPoints);
                long losses = ViewDataBinding.safeUnbox(viewModelDetailsLosses);
                long draws = ViewDataBinding.safeUnbox(viewModelDetailsDraws);
                // Example: with wins 5, losses 3 and points 120, this gives "5 - " and then "5 - 3
                // ", and pointsText becomes "120 ".
                java.lang.String winsDash = wins + " - ";
                pointsText = points + " ";
                java.lang.String winsDashLosses = winsDash + losses;
                winsLossesText = winsDashLosses + " ";
                // Java evaluates this left to right, so the three longs are added before the
                // string is joined: 5 + 3 + 2 becomes "10 ", not "532 ".
                gamesPlayedText = wins + losses + draws + " ";
                // A null byInvitation unboxes to false, so missing details make this true.
                viewModelDetailsNotByInvitation = !byInvitation;
            } else {
                pointsText = null;
                gamesPlayedText = null;
                winsLossesText = null;
                viewModelDetailsDisplayName = null;
                viewModelDetailsPhotoUrl = null;
                viewModelDetailsNickname = null;
            }
            // 0xe covers a loading change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelGetLoading;
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelGetLoading = viewModel.getLoading();
                } else {
                    viewModelGetLoading = null;
                }
                // Slot 1 tracks the loading LiveData, and its changes come back through
                // onChangeBoolean.
                updateLiveDataRegistration(1, viewModelGetLoading);
                if (viewModelGetLoading != null) {
                    // May still be null when the LiveData has no value yet; setVisibleIf receives
                    // that null as it is.
                    viewModelLoadingValue = (java.lang.Boolean) viewModelGetLoading.getValue();
                } else {
                    viewModelLoadingValue = null;
                }
            } else {
                viewModelLoadingValue = null;
            }
        } else {
            viewModelDetailsPhotoUrl = null;
            pointsText = null;
            gamesPlayedText = null;
            viewModelDetailsNickname = null;
            winsLossesText = null;
            viewModelDetailsDisplayName = null;
            viewModelLoadingValue = null;
        }

        // Every details-driven view is written from the same snapshot, so the name, counts and
        // image always come from a single UserDetails value.
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives true unless the details report byInvitation as true.
            app.databinding.adapters.BindAdaptersKt.setVisibleIf(this.addBtn, java.lang.Boolean.valueOf(viewModelDetailsNotByInvitation));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statsText, gamesPlayedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChallengeContestCurrentXp, pointsText);
            app.databinding.adapters.BindAdaptersKt.loadImage(this.txtKing, viewModelDetailsPhotoUrl);
            app.databinding.adapters.BindAdaptersKt.setTextOrHide(this.txtChallengeAmountMax, viewModelDetailsDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerTitleText, viewModelDetailsNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, winsLossesText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.databinding.adapters.BindAdaptersKt.setVisibleIf(this.txtUnderLevelMax, viewModelLoadingValue);
        }
        // The start icon never depends on data, so it is applied only on a full rebind.
        if (dirtyFlagsEmailIcon != 0L) {
            app.databinding.adapters.BindAdaptersKt.setStartDrawable(this.bannerTitleText, Integer.valueOf(emailIconRes), null);
        }
    }
}
