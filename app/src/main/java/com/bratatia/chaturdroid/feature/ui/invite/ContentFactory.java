/*
 * Produces InviteFriendsViewModel objects. get takes one ContactRepository from the stored
 * provider and passes it to the static create, which calls the constructor, so each get returns a
 * new view model.
 */
package com.bratatia.chaturdroid.feature.ui.invite;

import app.data.sync.ContactRepository;
import javax.inject.Provider;

public final class ContentFactory implements dagger.internal.Factory<InviteFriendsViewModel> {
    /**
     * Read on every get call.
     */
    private final Provider<ContactRepository> contactRepositoryProvider;

    public ContentFactory(Provider<ContactRepository> contactRepositoryProvider) {
        this.contactRepositoryProvider = contactRepositoryProvider;
    }

    @Override
    public InviteFriendsViewModel get() {
        return create(contactRepositoryProvider.get());
    }

    /**
     * Only the repository goes in; userApi is set afterwards through FragmentInjector.
     */
    public static InviteFriendsViewModel create(ContactRepository contactRepository) {
        return new InviteFriendsViewModel(contactRepository);
    }
}
