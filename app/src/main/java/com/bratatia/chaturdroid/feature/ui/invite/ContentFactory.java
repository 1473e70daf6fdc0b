package com.bratatia.chaturdroid.feature.ui.invite;

import app.data.sync.ContactRepository;

public final class ContentFactory implements e.a.c_2<InviteFriendsViewModel> {
    /**
     * Only the repository goes in; userApi is set afterwards through FragmentInjector.
     */
    public static InviteFriendsViewModel create(ContactRepository contactRepository) {
        return new InviteFriendsViewModel(contactRepository);
    }
}
